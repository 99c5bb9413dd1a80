/*
 * On a tap on a home news item, opens the video detail activity with the item's url, id, title and
 * collection values as extras.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Intent;
import android.view.View;

import com.daltalix.fhrinstruments.bean.response.NewsInfo;
import com.daltalix.fhrinstruments.clazz.activity.VideoDetailActivity_;

class NewsClickListener implements View.OnClickListener {
    final Item_Home_View view;
    final NewsInfo info;

    NewsClickListener(Item_Home_View item_Home_View, NewsInfo newsInfo) {
        this.view = item_Home_View;
        this.info = newsInfo;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Uses the item view's context; the clicked view passed in is not used.
        this.view.getContext().startActivity(new Intent(this.view.getContext(), VideoDetailActivity_.class).putExtra("url", this.info.newsUrl).putExtra("id", this.info.id).putExtra("title", this.info.title).putExtra("collection", this.info.collection));
    }
}
