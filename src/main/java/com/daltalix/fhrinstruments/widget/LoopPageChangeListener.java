/*
 * Page-change listener for LoopViewPager that maps adapter positions to real item positions before
 * forwarding each callback to the pager's own listener. When the pager settles on the first or
 * last adapter page, it calls setCurrentItem with the real position and no animation. lastOffset
 * and lastSelected persist between callbacks, to detect a settled scroll and to drop repeated
 * selections.
 */
package com.daltalix.fhrinstruments.widget;

import android.support.v4.view.ViewPager;

class LoopPageChangeListener implements ViewPager.OnPageChangeListener {
    final LoopViewPager pager;
    private float lastOffset = -1.0f;
    private float lastSelected = -1.0f;

    LoopPageChangeListener(LoopViewPager loopViewPager) {
        this.pager = loopViewPager;
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
        if (this.pager.adapter != null) {
            int realPosition = this.pager.adapter.getRealPosition(i);
            // Two consecutive zero offsets on adapter page 0 or the last adapter page mean the
            // scroll has settled on an edge page, so the pager jumps without animation.
            if (positionOffset == 0.0f && this.lastOffset == 0.0f && (i == 0 || i == this.pager.adapter.getCount() - 1)) {
                this.pager.setCurrentItem(realPosition, false);
            }
            i = realPosition;
        }
        this.lastOffset = positionOffset;
        if (this.pager.listener != null) {
            // On the last real item the offset is not passed through: past halfway the listener
            // hears page 0 at offset 0, and otherwise the last page at offset 0. For example, with
            // 5 real items, i=4 and offset 0.7 report page 0.
            if (i != this.pager.adapter.getRealCount() - 1) {
                this.pager.listener.onPageScrolled(i, positionOffset, positionOffsetPixels);
            } else if (positionOffset > 0.5d) {
                this.pager.listener.onPageScrolled(0, 0.0f, 0);
            } else {
                this.pager.listener.onPageScrolled(i, 0.0f, 0);
            }
        }
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageSelected(int i) {
        int realPosition = this.pager.adapter.getRealPosition(i);
        // lastSelected starts at -1, so the first non-negative real position is forwarded, and
        // later repeats of the same real position are dropped.
        if (this.lastSelected != realPosition) {
            this.lastSelected = realPosition;
            if (this.pager.listener != null) {
                this.pager.listener.onPageSelected(realPosition);
            }
        }
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int i) {
        if (this.pager.adapter != null) {
            int realCurrentItem = this.pager.getRealCurrentItem();
            int realPosition = this.pager.adapter.getRealPosition(realCurrentItem);
            // The same edge jump as in onPageScrolled, done once the pager becomes idle.
            if (i == ViewPager.SCROLL_STATE_IDLE && (realCurrentItem == 0 || realCurrentItem == this.pager.adapter.getCount() - 1)) {
                this.pager.setCurrentItem(realPosition, false);
            }
        }
        if (this.pager.listener != null) {
            this.pager.listener.onPageScrollStateChanged(i);
        }
    }
}
