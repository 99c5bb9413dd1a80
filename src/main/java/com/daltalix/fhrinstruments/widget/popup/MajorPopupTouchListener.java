/*
 * Dismisses a MajorInfoPopup when a press lands below the list in whichever column it falls in.
 */
package com.daltalix.fhrinstruments.widget.popup;

import android.view.MotionEvent;
import android.view.View;

/**
 * 弹出框的点击响应
 */
class MajorPopupTouchListener implements View.OnTouchListener {
    final MajorInfoPopup popup;

    MajorPopupTouchListener(MajorInfoPopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // An x strictly between the left list's edges selects the left column. Anything else,
            // including a point on those edges, is judged against the right list's bottom.
            if (popup.majorView.leftList.getLeft() < event.getX() && event.getX() < popup.majorView.leftList.getRight()) {//点击落在左侧列表
                if (event.getY() > popup.majorView.leftList.getBottom()) {
                    popup.dismiss();
                }
            } else if (event.getY() > popup.majorView.rightList.getBottom()) {
                popup.dismiss();
            }
        }
        // Returning false lets the press still reach the list views.
        return false;
    }
}
