/*
 * Records the selected ViewPager page on the fragment and shows that page's date, reading the
 * dates in reverse order. A null or empty dates list skips both steps.
 */
package com.daltalix.fhrinstruments.fragment;

import android.support.v4.view.ViewPager;

class TemperatureHistoryPageListener implements ViewPager.OnPageChangeListener {
    final TemperatureHistoryFragment fragment;

    TemperatureHistoryPageListener(TemperatureHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int page) {
        if (fragment.dates == null || fragment.dates.size() == 0) {
            return;
        }
        fragment.currentPage = page;
        if (page < fragment.dates.size()) {
            // The index is reversed: with 5 dates, page 0 shows dates.get(4) and page 4 shows
            // dates.get(0).
            fragment.dateText.setText(fragment.dates.get(fragment.dates.size() - page - 1));
        }
    }
}
