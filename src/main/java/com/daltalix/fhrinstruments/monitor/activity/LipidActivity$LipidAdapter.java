package com.daltalix.fhrinstruments.monitor.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Fixed two pages that return the owner's fragment fields, which must be set before the pager
 * asks, as onCreate does.
 */
public class LipidActivity$LipidAdapter extends FragmentPagerAdapter {

    final LipidActivity owner;

    public LipidActivity$LipidAdapter(LipidActivity lipidActivity, FragmentManager fm) {
        super(fm);
        owner = lipidActivity;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0)
            return ((LipidActivity) owner).dataFragment;
        return owner.recordFragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
