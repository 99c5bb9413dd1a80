/*
 * Slides recordIcon under the tab row so it follows ViewPager swipes and selections. Offsets are
 * pixels: page index times itemWidth. rowCount holds the offset the indicator should reach, and
 * columnCount the offset the next animation starts from. pending stops onPageScrolled from
 * tracking while the pager settles. tabClicked marks a tab tap, which suppresses drag animations
 * and gives onPageSelected a relative jump before clearing.
 */
package com.daltalix.fhrinstruments.fragment;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

class BloodSugarPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Starts at 0, so page 0 counts as selected before any callback arrives.
     */
    int lastPosition;
    final BloodSugarHomeFragment fragment;

    BloodSugarPageChangeListener(BloodSugarHomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onPageScrollStateChanged(int state) {
        // State 1 is SCROLL_STATE_DRAGGING and re-enables tracking. State 2 is
        // SCROLL_STATE_SETTLING and freezes it.
        if (state == 1) {
            this.fragment.pending = false;
        } else if (state == 2) {
            this.fragment.pending = true;
            if (!this.fragment.tabClicked) {
                this.fragment.columnCount = this.lastPosition * this.fragment.itemWidth;
            }

            // A release that settles back on the same page animates from wherever the drag left
            // rowCount back to the page offset. For example, lastPosition 1 with itemWidth 120
            // ends at 120.
            if (this.fragment.viewPager.getCurrentItem() == this.lastPosition) {
                this.fragment.recordIcon.clearAnimation();
                Animation animation = new TranslateAnimation(this.fragment.rowCount, this.lastPosition * this.fragment.itemWidth, 0.0F, 0.0F);
                animation.setFillAfter(true);
                animation.setDuration(200L);
                if (!this.fragment.tabClicked) {
                    this.fragment.recordIcon.startAnimation(animation);
                }

                this.fragment.rowCount = this.lastPosition * this.fragment.itemWidth;
            }
        }

    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (!this.fragment.pending) {
            // When dragging toward the next page, position equals lastPosition and the offset
            // grows from 0. For example, lastPosition 1, itemWidth 120 and offset 0.25 give 120 +
            // 30 = 150.
            if (this.lastPosition == position) {
                this.fragment.rowCount = this.fragment.itemWidth * this.lastPosition + (int) (this.fragment.itemWidth * positionOffset);
            }

            // When dragging toward the previous page, position is lastPosition - 1 and the offset
            // falls from 1. For example, lastPosition 1, itemWidth 120 and offset 0.75 give 120 -
            // 30 = 90.
            if (this.lastPosition == position + 1) {
                this.fragment.rowCount = this.fragment.itemWidth * this.lastPosition - (int) (this.fragment.itemWidth * (1.0F - positionOffset));
            }

            Animation animation = new TranslateAnimation(this.fragment.columnCount, this.fragment.rowCount, 0.0F, 0.0F);
            animation.setFillAfter(true);
            animation.setDuration(200L);
            if (!this.fragment.tabClicked) {
                this.fragment.recordIcon.startAnimation(animation);
            }

            // The next animation starts where this one ended, which keeps the chained 200 ms
            // animations continuous.
            this.fragment.columnCount = this.fragment.rowCount;
        }

    }

    public void onPageSelected(int position) {
        TranslateAnimation animation;
        if (!this.fragment.tabClicked) {
            animation = new TranslateAnimation(this.fragment.rowCount, this.fragment.itemWidth * position, 0.0F, 0.0F);
            this.fragment.columnCount = this.fragment.itemWidth * position;
        } else {
            // Type 1 is RELATIVE_TO_SELF, so the icon moves from lastPosition to position in
            // multiples of its own width. A tap from tab 0 to tab 2 therefore moves it two icon
            // widths.
            animation = new TranslateAnimation(1, this.lastPosition, 1, position, 0, 0.0F, 0, 0.0F);
            this.fragment.tabClicked = false;
        }

        animation.setFillAfter(true);
        animation.setDuration(200L);
        this.fragment.recordIcon.startAnimation(animation);
        LinearLayout tabs = this.fragment.tabContainer;
        // The previous tab is re-enabled and the selected one disabled, so the current tab cannot
        // be clicked. This must run before lastPosition is overwritten.
        tabs.getChildAt(this.lastPosition).setEnabled(true);
        tabs.getChildAt(position).setEnabled(false);
        this.lastPosition = position;
    }
}
