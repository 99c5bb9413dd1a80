/*
 * Copies the wheel's current item into the dialog's position field each time a scroll ends,
 * ignoring the start of scrolling. The position is therefore the item the wheel settled on, not
 * one it passed while moving.
 */
package com.daltalix.fhrinstruments.widget;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelScrollListener;

/**
 * Keeps the dialog's position on the wheel's item once scrolling stops.
 */
class WheelScrollListener implements OnWheelScrollListener {
    final WeekChooseDialog dialog;

    WheelScrollListener(WeekChooseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrollingStarted(AbstractWheel wheel) {
    }

    @Override
    public void onScrollingFinished(AbstractWheel wheel) {
        dialog.position = wheel.getCurrentItem();
    }
}
