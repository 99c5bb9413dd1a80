/*
 * Pager adapter whose pages come from a list of fragments that can be replaced as a whole;
 * getItemPosition and getItemId together make the pager drop the old pages and create fresh ones
 * after each replacement.
 */
package com.daltalix.fhrinstruments.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

class BloodPressureDetailPagerAdapter extends FragmentPagerAdapter {
    final BloodPressureDetailFragment fragment;
    List<Fragment> fragments;

    public BloodPressureDetailPagerAdapter(BloodPressureDetailFragment f, FragmentManager fm, List fragments) {
        super(fm);
        fragment = f;
        this.fragments = fragments;
        if (this.fragments == null)
            this.fragments = new ArrayList<>();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every page count as gone on notifyDataSetChanged, so the pager
        // rebuilds them all instead of keeping stale ones.
        return POSITION_NONE;
    }

    @Override
    public long getItemId(int position) {
        // A replaced list brings new fragments: each gets its own tag, or the pager shows the old one again.
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void setFragments(List<Fragment> list) {
        // The list given to the constructor is kept, not copied, so clearing it here also empties
        // the caller's list; passing that same list back in would leave the adapter with no pages.
        fragments.clear();
        fragments.addAll(list);
        notifyDataSetChanged();
    }
}
