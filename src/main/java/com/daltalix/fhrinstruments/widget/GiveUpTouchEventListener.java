package com.daltalix.fhrinstruments.widget;

/**
 * Asked by FixVerticalViewPager whether the current page lets the pager take a vertical drag.
 */
public interface GiveUpTouchEventListener {
    boolean canGiveUp();
}
