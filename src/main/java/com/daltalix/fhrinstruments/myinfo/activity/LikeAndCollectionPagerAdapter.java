/*
 * Serves LikeAndCollectionActivity's fragments list to a view pager. The list is read on every
 * call, so the pages always match what the activity currently holds.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class LikeAndCollectionPagerAdapter extends FragmentPagerAdapter
{
  final LikeAndCollectionActivity activity;

  public LikeAndCollectionPagerAdapter(LikeAndCollectionActivity activity, FragmentManager fm)
  {
    super(fm);
    this.activity = activity;
  }

  @Override
  public int getCount()
  {
    // The activity must fill fragments before the pager asks for a count.
    return this.activity.fragments.size();
  }

  @Override
  public Fragment getItem(int position)
  {
    // Position runs from 0 to getCount() - 1 of that list.
    return this.activity.fragments.get(position);
  }
}
