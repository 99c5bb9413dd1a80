/*
 * Pager adapter that shows one HomeViewpagerItemNew page per head news entry. Each page is built
 * from the stored context, bound to its entry and added to the container. The page view itself is
 * returned as the key object that the pager tracks.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.daltalix.fhrinstruments.bean.response.HomeInfo;
import com.daltalix.fhrinstruments.widget.HomeViewpagerItemNew;
import com.daltalix.fhrinstruments.widget.HomeViewpagerItemNew_;

import java.util.ArrayList;

class HomeHeadNewsPagerAdapter extends PagerAdapter {
	final HomeFragmentV3New		homeFragment;
	private Context				context;
	private ArrayList<HomeInfo.HomeHeadNews>	headNews;

	public HomeHeadNewsPagerAdapter(HomeFragmentV3New homeFragment,
	                                ArrayList headNews, Context context) {
		super();
		this.homeFragment = homeFragment;
		this.headNews = headNews;
		this.context = context;
	}

	@Override
	public void destroyItem(ViewGroup container, int i, Object obj) {
		// The object is the view that instantiateItem returned, so it can be removed from the
		// container directly.
		container.removeView((HomeViewpagerItemNew) obj);
	}

	@Override
	public int getCount() {
		int count;
		// A null list counts as zero pages rather than failing.
		if (headNews == null) {
			count = 0;
		} else {
			count = headNews.size();
		}
		return count;
	}

	public HomeInfo.HomeHeadNews getHeadNews(int i) {
		return headNews.get(i);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int i) {
		HomeViewpagerItemNew item = HomeViewpagerItemNew_.build(context);
		item.setView(getHeadNews(i));
		container.addView(item);
		return item;
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		boolean flag;
		// Identity comparison works because instantiateItem returns the page view itself as its
		// key.
		if (view == obj) {
			flag = true;
		} else {
			flag = false;
		}
		return flag;
	}
}
