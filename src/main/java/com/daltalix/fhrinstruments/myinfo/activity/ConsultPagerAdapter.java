/*
 * Serves ViewPager pages straight from ConsultActivity.fragments, so the page count and page order
 * follow that shared list.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class ConsultPagerAdapter extends FragmentPagerAdapter {
  final ConsultActivity activity;

  public ConsultPagerAdapter(ConsultActivity activity, FragmentManager fm) {
    super(fm);
    this.activity = activity;
  }

  @Override
  public Fragment getItem(int position) {
    return activity.fragments.get(position);
  }

  @Override
  public int getItemPosition(Object object) {
    // Returning POSITION_NONE for every object makes notifyDataSetChanged treat all current pages
    // as removed and re-instantiate them from the list.
    return POSITION_NONE;
  }

  @Override
  public int getCount() {
    return activity.fragments.size();
  }
}
