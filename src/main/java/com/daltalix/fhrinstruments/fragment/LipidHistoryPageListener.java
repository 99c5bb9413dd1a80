/*
 * Keeps LipidRecordFragment's date label in step with its history pager: when a page is selected,
 * that LipidHistory's add time is shown, and the scroll callbacks do nothing.
 */
package com.daltalix.fhrinstruments.fragment;

import android.support.v4.view.ViewPager;

import com.daltalix.fhrinstruments.bean.response.LipidHistory;

class LipidHistoryPageListener implements ViewPager.OnPageChangeListener {
    final LipidRecordFragment fragment;

    LipidHistoryPageListener(LipidRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Position indexes the pager adapter's own item list, so it matches the page on screen.
        LipidHistory history = fragment.pagerAdapter.getItems().get(position);
        fragment.dateText.setText(history.getAddTime());
    }
}
