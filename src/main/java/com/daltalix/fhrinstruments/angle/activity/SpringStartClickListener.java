/*
 * Click handler that hides the error display and requests the share URL only when the app reports
 * a network connection; offline clicks do nothing.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

import com.daltalix.fhrinstruments.MyApp_;

class SpringStartClickListener implements View.OnClickListener {

    final SpringActivity activity;
    
    SpringStartClickListener(SpringActivity act ) {
        activity = act;
        
    }
    
    @Override
    public void onClick(View v) {
        if (MyApp_.getInstance().isNetworkConnected()) {
            activity.hideError();
            activity.requestShareUrl();
        }
    }
}
