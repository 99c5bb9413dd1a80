/*
 * Serves one LipidRecordChildFragment per LipidHistory entry, built from the entry's id and time.
 * It loads a page's records whenever that page is instantiated, and setItems replaces the entries.
 */
package com.daltalix.fhrinstruments.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.daltalix.fhrinstruments.bean.response.LipidHistory;
import com.daltalix.fhrinstruments.util.DensityUtil;

import java.util.ArrayList;

class LipidHistoryPagerAdapter extends FragmentPagerAdapter {
    final LipidRecordFragment fragment;
    private ArrayList<LipidHistory> items;

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    public ArrayList<LipidHistory> getItems() {
        return items;
    }

    public LipidHistoryPagerAdapter(LipidRecordFragment fragment, FragmentManager fm, ArrayList list) {
        super(fm);
        this.fragment = fragment;
        items = list;
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        if (items == null) {
            items = new ArrayList();
        }
    }

    public LipidRecordChildFragment createFragment(int position) {
        LipidHistory bloodSugarHistory = items.get(position);
        return LipidRecordChildFragment.newInstance("" + bloodSugarHistory.id, bloodSugarHistory.time);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LipidRecordChildFragment fragment = (LipidRecordChildFragment) super.instantiateItem(container, position);
        // super may hand back a fragment that already exists, so loading here refreshes records
        // even for reused pages.
        fragment.loadRecords("" + items.get(position).id, true);
        return fragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged every page is dropped
        // and instantiated again.
        return -2;
    }

    public void setItems(ArrayList<LipidHistory> list, boolean clear) {
        items.clear();
        if (!clear || (list != null && !list.isEmpty())) {
            items.addAll(list);
        } else {
            // The placeholder has id -1 and keeps the pager at one page, and the date label is
            // cleared to match.
            items.add(new LipidHistory(DensityUtil.getEmptyText(), -1));
            fragment.dateText.setText(DensityUtil.getEmptyText());
        }
        notifyDataSetChanged();
    }
}
