/*
 * Pager adapter that creates one Item_Home_View per news entry, binding it when instantiated and
 * removing it when destroyed. Each page's view is also its key object, which isViewFromObject
 * checks by identity.
 */
package com.daltalix.fhrinstruments.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.daltalix.fhrinstruments.bean.response.NewsInfo;

import java.util.ArrayList;

class NewsPagerAdapter extends PagerAdapter {
    private ArrayList<NewsInfo> news;
    final Item_Viewpager_Top top;

    public NewsPagerAdapter(Item_Viewpager_Top item_Viewpager_Top, ArrayList<NewsInfo> arrayList) {
        this.top = item_Viewpager_Top;
        this.news = arrayList;
    }

    @Override // android.support.v4.view.PagerAdapter
    public int getCount() {
        // A null list counts as zero pages; getNews and instantiateItem index the list directly.
        return this.news == null ? 0 : this.news.size();
    }

    @Override // android.support.v4.view.PagerAdapter
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override // android.support.v4.view.PagerAdapter
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // The key is cast back to Item_Home_View, which matches what instantiateItem returns.
        viewGroup.removeView((Item_Home_View) obj);
    }

    @Override // android.support.v4.view.PagerAdapter
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        Item_Home_View create = Item_Home_View_.create(this.top.getContext());
        create.bindNews(this.news.get(i));
        // The view is added to the container before it is returned as the page key, as
        // PagerAdapter expects.
        viewGroup.addView(create);
        return create;
    }

    public NewsInfo getNews(int i) {
        return this.news.get(i);
    }
}
