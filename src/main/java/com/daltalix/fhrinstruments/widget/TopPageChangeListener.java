/*
 * Sets the top pager's title text to the selected news item's title and ignores the scroll
 * callbacks.
 */
package com.daltalix.fhrinstruments.widget;

import android.support.v4.view.ViewPager;

import com.daltalix.fhrinstruments.bean.response.NewsInfo;

class TopPageChangeListener implements ViewPager.OnPageChangeListener {
    final Item_Viewpager_Top top;

    TopPageChangeListener(Item_Viewpager_Top item_Viewpager_Top) {
        this.top = item_Viewpager_Top;
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int i) {
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageSelected(int i) {
        // Expects the pager's adapter to be a NewsPagerAdapter, and uses the page index directly
        // as the news index.
        NewsInfo news = ((NewsPagerAdapter) this.top.pager.getAdapter()).getNews(i);
        this.top.titleText.setText(news.title);
    }
}
