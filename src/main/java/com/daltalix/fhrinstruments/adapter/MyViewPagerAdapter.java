/*
 * Pages a list of HomeAdvertising entries through a ViewPager, one Item_Home_View per entry,
 * created on demand and removed when the pager discards it. The styleId given at construction
 * picks which factory builds each view.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.daltalix.fhrinstruments.bean.response.HomeAdvertising;
import com.daltalix.fhrinstruments.widget.Item_Home_View;
import com.daltalix.fhrinstruments.widget.Item_Home_View_;

import java.util.ArrayList;

public class MyViewPagerAdapter extends PagerAdapter{

	private ArrayList<HomeAdvertising> advertisements;
	private Context context;
	private int styleId;

	public MyViewPagerAdapter(ArrayList<HomeAdvertising> advertisements, Context context, int styleId) {
		this.advertisements = advertisements;
		this.context = context;
		this.styleId = styleId;
	}

	@Override
	public int getCount() {
		// A null list yields zero pages instead of throwing.
		return advertisements == null ? 0 : advertisements.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page's key object is its view, so the pager matches them by identity.
		return view == object;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((Item_Home_View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
	    Item_Home_View view;
	    // styleId 0 uses create. Any other value is passed to createWithIndex.
	    if(styleId == 0){
	         view = Item_Home_View_.create(context);
	    }else{
	    	view = Item_Home_View_.createWithIndex(context, styleId);
	    }
		view.bindAdvertising(advertisements.get(position));
		container.addView(view);
		return view;
	}

}
