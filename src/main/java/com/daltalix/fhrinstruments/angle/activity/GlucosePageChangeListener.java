/*
 * Stores each newly selected pager position in the activity's timeSlot. Scroll progress and
 * scroll-state callbacks do nothing.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.support.v4.view.ViewPager;

class GlucosePageChangeListener implements ViewPager.OnPageChangeListener {
    final GlucoseActivity activity;

    GlucosePageChangeListener(GlucoseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.timeSlot = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
