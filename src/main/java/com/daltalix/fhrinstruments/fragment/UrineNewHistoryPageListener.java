/*
 * When a page is selected, stores the index in the fragment's currentIndex before calling
 * refreshUi, so refreshUi sees the new index. Scroll callbacks are ignored.
 */
package com.daltalix.fhrinstruments.fragment;

import android.support.v4.view.ViewPager;

class UrineNewHistoryPageListener implements ViewPager.OnPageChangeListener {
    final UrineNewHistoryFragment fragment;

    UrineNewHistoryPageListener(UrineNewHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int index) {
        fragment.currentIndex = index;
        fragment.refreshUi();
    }
}
