/*
 * Dismisses a DatePopup on presses above getGvTop() or below getGvBottom() of its date view; it
 * returns false, so the event is never consumed.
 */
package com.daltalix.fhrinstruments.widget.popup;

import android.view.MotionEvent;
import android.view.View;

/**
 * 弹出框的点击响应
 */
class DatePopupTouchListener implements View.OnTouchListener {
    final DatePopup popup;

    DatePopupTouchListener(DatePopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN is checked, and a press exactly on either edge keeps the popup
            // open.
            if (event.getY() > popup.dateView.getGvBottom()|| event.getY()<popup.dateView.getGvTop()) {
                popup.dismiss();
            }
        }
        return false;
    }
}
