/*
 * Supplies the urine screen's two pager pages: position 0 is the activity's home fragment and
 * every other position its history fragment. The activity owns both fragments; none are created
 * here.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class UrineNewPagerAdapter extends FragmentPagerAdapter {
    final UrineNewActivity activity;

    public UrineNewPagerAdapter(UrineNewActivity activity, FragmentManager manager) {
        super(manager);
        this.activity = activity;
    }

    @Override // android.support.v4.app.FragmentPagerAdapter
    public Fragment getItem(int pos) {
        return (pos == 0 ? this.activity.homeFragment : this.activity.historyFragment);
    }

    @Override // android.support.v4.view.PagerAdapter
    public int getCount() {
        return 2;
    }
}
