/*
 * Links a Gallery to a ViewPager of forty BabyChangeFragment pages and reports each page change to
 * a PageSelectListener, flagging whether a swipe caused it. The constructor registers this object
 * as the pager's adapter and page listener and as the gallery's click listener. A gallery tap sets
 * userSwiped, which the next onPageSelected reads and then resets.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;

import com.daltalix.fhrinstruments.fragment.BabyChangeFragment_;

public class GalleryViewpagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener {

	private final Context context;
	private final ViewPager viewPager;

	private boolean userSwiped=true;

	private PageSelectListener pageListener;


	public GalleryViewpagerAdapter(FragmentActivity frgmntActivity,Gallery gallery,ViewPager viewPagers,PageSelectListener listener) {
		super(frgmntActivity.getSupportFragmentManager());
		this.context=frgmntActivity;
		this.viewPager = viewPagers;
		this.viewPager.setAdapter(this);
		this.viewPager.setOnPageChangeListener(this);
		gallery.setOnItemClickListener(this);
		pageListener=listener;
	}
	@Override
	public int getCount() {
		return 40;
	}

	@Override
	public Fragment getItem(int position) {	
		Bundle bundle = new Bundle();
		// Each fragment receives its page index under the key "args".
		bundle.putInt("args", position);
		return	Fragment.instantiate(context, BabyChangeFragment_.class.getName(), bundle);
	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
	@Override
	public void onPageSelected (int position) {
		boolean fromUser=false;
		if(userSwiped){
			fromUser=true;
		}
		if (pageListener != null) {
			pageListener.onPageSelected(position,fromUser);
		}
		userSwiped=true;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (viewPager != null && viewPager.getAdapter().getCount() > 0 ) {
			// Tapping item 5 while page 3 shows stores false, so the selection that follows
			// reports fromUser false. Tapping the page already shown stores true, and no new
			// selection follows.
			userSwiped = viewPager.getCurrentItem() == position;
			viewPager.setCurrentItem(position, true);
		}
	}


}
