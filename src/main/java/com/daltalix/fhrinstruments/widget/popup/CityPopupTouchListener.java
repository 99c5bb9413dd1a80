/*
 * Dismisses a CityPopup when a press lands above the top or below the bottom of the city list,
 * reading both bounds from the popup's cityView.
 */
package com.daltalix.fhrinstruments.widget.popup;

import android.view.MotionEvent;
import android.view.View;

/**
 * 弹出框的点击响应
 */
class CityPopupTouchListener implements View.OnTouchListener {
    final CityPopup popup;

    CityPopupTouchListener(CityPopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (event.getY() > popup.cityView.getListViewBottom() || event.getY() < popup.cityView.getListViewTop()) {
                popup.dismiss();
            }
        }
        // Returning false never consumes the event, so presses inside the list still reach it.
        return false;
    }
}
