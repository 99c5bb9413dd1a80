/*
 * Holds a headline page and its news item; a click opens VideoDetailActivity_ from the page's
 * context.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Intent;
import android.view.View;

import com.daltalix.fhrinstruments.bean.response.HomeInfo;
import com.daltalix.fhrinstruments.clazz.activity.VideoDetailActivity_;

/**
 * Opens the detail screen of the headline news shown by the page.
 */
class HomeNewsClickListener implements View.OnClickListener {
    final HomeViewpagerItemNew itemView;
    final HomeInfo.HomeHeadNews headNews;

    HomeNewsClickListener(HomeViewpagerItemNew itemView, HomeInfo.HomeHeadNews headNews) {
        this.itemView = itemView;
        this.headNews = headNews;
    }

    @Override
    public void onClick(View view) {
        // Only the id extra is sent, unlike the help tile, which also sends url, title and
        // collection.
        itemView.getContext().startActivity(new Intent(itemView.getContext(), VideoDetailActivity_.class).putExtra("id", headNews.id));
    }
}
