/*
 * Serves the new oximeter activity's two fixed pages from fragments the activity already holds:
 * position 0 is the home fragment, and any other position is the history fragment.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class OximeterPagerAdapter extends FragmentPagerAdapter {
  final OximeterNewActivity activity;

  public OximeterPagerAdapter(OximeterNewActivity activity, FragmentManager fm) {
    super(fm);
    this.activity = activity;
  }

  @Override
  public Fragment getItem(int position) {
    return (position == 0) ? activity.homeFragment : activity.historyFragment;
  }

  @Override
  public int getCount() {
    return 2;
  }
}
