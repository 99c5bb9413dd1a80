/*
 * Click handler that forwards each click to the SpringActivity_ onCloseClick method.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class SpringRetryClickListener implements View.OnClickListener {

    final SpringActivity_ activity;
    
    SpringRetryClickListener(SpringActivity_ act ) {
        activity = act;
        
    }
    
    @Override
    public void onClick(View v) {
        activity.onCloseClick();
    }
}
