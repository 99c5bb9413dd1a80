/*
 * Page-change listener for the tip pager that only reacts when a page is selected, ignoring scroll
 * offsets and scroll state changes.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class FetalMoniterTipPageListener implements ViewPager.OnPageChangeListener {
    final FetalMoniterTipActivity activity;

    FetalMoniterTipPageListener(FetalMoniterTipActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Index 2 is the last of the three pages the adapter supplies. Once it is reached, the
        // indicator is hidden and swiping is turned off, so the user stays on that page.
        if (position == 2) {
            activity.pageIndicator.setVisibility(View.GONE);
            activity.viewPager.setIsCanScroll(false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
