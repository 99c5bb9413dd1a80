package com.daltalix.fhrinstruments.myinfo.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

public class MySerViceActivity$MyPagerAdapter extends FragmentPagerAdapter {

    MySerViceActivity activity;

    private String[] titles;

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return activity.createFragment(position);
    }

    protected MySerViceActivity$MyPagerAdapter() {
        super(null);
    }
}
