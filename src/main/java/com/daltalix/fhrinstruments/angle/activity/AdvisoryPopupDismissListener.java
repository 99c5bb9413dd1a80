/*
 * Popup dismiss listener that unchecks the AdvisoryActivity major view whenever the popup closes,
 * however it is closed.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.widget.PopupWindow;

class AdvisoryPopupDismissListener implements PopupWindow.OnDismissListener {

    final AdvisoryActivity activity;
    
    AdvisoryPopupDismissListener(AdvisoryActivity act ) {
        activity = act;
        
    }
    
    @Override
    public void onDismiss() {
        activity.majorView.setChecked(false);
    }
}
