/*
 * Holds a tile and its NewsInfo; a click starts VideoDetailActivity_ from the tile's context.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Intent;
import android.view.View;

import com.daltalix.fhrinstruments.bean.response.NewsInfo;
import com.daltalix.fhrinstruments.clazz.activity.VideoDetailActivity_;

/**
 * Opens the help article of the tile with its url, id, title and collection values.
 */
class HelpItemClickListener implements View.OnClickListener {
    final HelpItemView itemView;
    final NewsInfo info;

    HelpItemClickListener(HelpItemView itemView, NewsInfo info) {
        this.itemView = itemView;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        // The info fields are read at click time, and the detail screen must read the extras under
        // these same four keys.
        itemView.getContext().startActivity(new Intent(itemView.getContext(), VideoDetailActivity_.class).putExtra("url", info.newsUrl).putExtra("id", info.id).putExtra("title", info.title).putExtra("collection", info.collection));
    }
}
