/*
 * Feeds a ViewPager with one UrineCheckHisoryFragment_ page per check record and passes each
 * record's id through the fragment arguments. With no records it still reports one page, whose id
 * is -1. replaceItems swaps the list contents in place. Because getItemPosition answers
 * POSITION_NONE, the pager then rebuilds every page.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.daltalix.fhrinstruments.bean.response.UrineCheckTimeInfo;

import java.util.ArrayList;
import java.util.List;

class UrineHistoryPagerAdapter extends FragmentPagerAdapter {
    final UrineNewHistoryFragment fragment;
    private List<UrineCheckTimeInfo> items;

    public UrineHistoryPagerAdapter(UrineNewHistoryFragment fragment, FragmentManager fm, List items) {
        super(fm);
        this.fragment = fragment;
        // The caller's list is kept rather than copied, so replaceItems later clears and refills
        // that same list.
        this.items = items;

        if (this.items == null) {
            this.items = new ArrayList<UrineCheckTimeInfo>();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop and recreate all pages instead of keeping
        // stale ones.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return items.size() == 0 ? 1 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return items.size() == 0 ? -1 : items.get(position).id;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putInt("id", items.size() == 0 ? -1 : items.get(position).id);

        Fragment frag = new UrineCheckHisoryFragment_();
        frag.setArguments(args);

        return frag;
    }

    final void replaceItems(List<UrineCheckTimeInfo> timeInfos) {
        items.clear();
        items.addAll(timeInfos);
        if (items == null) {
            items = new ArrayList<UrineCheckTimeInfo>();
        }
        this.notifyDataSetChanged();
    }
}
