/*
 * Serves TemperatureHistoryFragment.pages through a FragmentPagerAdapter. Count and items are read
 * from that list on each call, so the list must change before notifyDataSetChanged.
 */
package com.daltalix.fhrinstruments.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class TemperatureHistoryPagerAdapter extends FragmentPagerAdapter {

    private final TemperatureHistoryFragment fragment;

    public TemperatureHistoryPagerAdapter(TemperatureHistoryFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public int getItemPosition(Object obj) {
        // -2 is PagerAdapter.POSITION_NONE. On each notifyDataSetChanged every page counts as
        // moved, so the pager rebuilds all of them.
        return -2;
    }

    @Override
    public long getItemId(int i) {
        // Pages inserted at the front move the others: each page keeps its own tag, not its position's.
        return System.identityHashCode(fragment.pages.get(i));
    }

    @Override
    public Fragment getItem(int i) {
        return fragment.pages.get(i);
    }

    @Override
    public int getCount() {
        return fragment.pages.size();
    }
}
