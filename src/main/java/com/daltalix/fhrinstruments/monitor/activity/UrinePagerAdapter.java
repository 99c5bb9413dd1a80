/*
 * Pager adapter whose page count is the activity's record count plus one. Record pages hold
 * UrineCheckHisoryFragment_ with the record id as the "id" argument, and the last page holds
 * UrineCheckFragment_. Example: 3 records give 4 pages, with the check page at position 3.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.daltalix.fhrinstruments.fragment.UrineCheckFragment_;
import com.daltalix.fhrinstruments.fragment.UrineCheckHisoryFragment_;

/**
 * One page per earlier check time of the activity's records, then the check page.
 */
class UrinePagerAdapter extends FragmentPagerAdapter {
    final UrineActivity activity;

    public UrinePagerAdapter(UrineActivity activity, FragmentManager manager) {
        super(manager);
        this.activity = activity;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager re-place every page on notifyDataSetChanged, looking each
        // one up again through getItemId.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return activity.records.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags each fragment with this id, so a page stays tied to its
        // record's id when positions shift; the check page uses -1.
        return position < activity.records.size() ? activity.records.get(position).id : -1;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == activity.records.size()) {
            return new UrineCheckFragment_();
        }
        Bundle args = new Bundle();
        args.putInt("id", activity.records.get(position).id);
        Fragment frag = new UrineCheckHisoryFragment_();
        frag.setArguments(args);
        return frag;
    }
}
