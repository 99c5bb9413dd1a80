/*
 * Pages a list of NewsInfo through a ViewPager, three entries per page, with each page a
 * HelpViewpagerItem bound to up to three entries. getCount works out the page count and stores in
 * lastPageCount how many entries the final page holds. instantiateItem reads that field to fill
 * the last page with nulls.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.daltalix.fhrinstruments.bean.response.NewsInfo;
import com.daltalix.fhrinstruments.widget.HelpViewpagerItem;
import com.daltalix.fhrinstruments.widget.HelpViewpagerItem_;

import java.util.ArrayList;

public class ButtomViewPagerAdapter extends PagerAdapter{
	private ArrayList<NewsInfo> newsList;
	private Context context;
	/**
	 * The size modulo three, written as a side effect of getCount. Zero means every page is full.
	 */
	private int lastPageCount;
	
	public ButtomViewPagerAdapter(ArrayList<NewsInfo> newsList,Context context){
		this.newsList=newsList;
		this.context=context;
	}
	
	@Override
	public int getCount() {
		if (null == newsList) {
			return 0;
		}
		lastPageCount = newsList.size() % 3;
		// Rounds up: seven entries give 7 % 3 = 1, so 7 / 3 + 1 = 3 pages.
		return lastPageCount == 0 ? newsList.size() / 3 : newsList.size() / 3 + 1;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((HelpViewpagerItem) object);
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		HelpViewpagerItem item = HelpViewpagerItem_.build(context);
		
		// getCount runs first in this condition, so lastPageCount is current. With seven entries,
		// page 2 is the last page and its remainder is 1, so it binds entry 6 and two nulls.
		if (position == getCount() - 1 && lastPageCount != 0) {
			if (lastPageCount == 2) {
				item.bind(newsList.get(position * 3), newsList.get(position * 3 + 1), null);
			} else {
				item.bind(newsList.get(position * 3), null, null);
			}
		} else {
			item.bind(newsList.get(position * 3), newsList.get(position * 3 + 1), newsList.get(position * 3 + 2));
		}
		
		container.addView(item);
		return item;
	}
}
