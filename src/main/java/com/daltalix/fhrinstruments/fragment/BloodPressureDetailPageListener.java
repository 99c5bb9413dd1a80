/*
 * Keeps the date label and state text in step with the pager: each selected page shows the time
 * and state of the timeList entry at the same index, so pages and entries must stay aligned.
 */
package com.daltalix.fhrinstruments.fragment;

import android.support.v4.view.ViewPager;

import com.daltalix.fhrinstruments.bean.response.BPTimeInfo;

class BloodPressureDetailPageListener implements ViewPager.OnPageChangeListener {
    final BloodPressureDetailFragment fragment;

    BloodPressureDetailPageListener(BloodPressureDetailFragment f) {
        fragment = f;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With an empty timeList, as when only the placeholder page built for no data is shown,
        // the labels keep the text set when the pages were built.
        if (fragment.timeList == null || fragment.timeList.size() == 0)
            return;

        fragment.dateText.setText(fragment.timeList.get(position).time);
        fragment.updateStateText(fragment.timeList.get(position).state);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
