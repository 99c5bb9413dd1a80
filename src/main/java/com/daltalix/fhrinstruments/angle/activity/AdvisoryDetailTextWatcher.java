/*
 * Text watcher that shows the submit button when the input gains text and hides it when the input
 * is emptied.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class AdvisoryDetailTextWatcher implements TextWatcher {

    final AdvisoryDetailActivity activity;
    
    /**
     * Records whether the input was already non-empty, so the open animation plays once for each
     * change from empty to text.
     */
    boolean hasText;
    
    AdvisoryDetailTextWatcher(AdvisoryDetailActivity act ) {
        activity = act;
        
        hasText = false;
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
    }
    
    @Override
    public void afterTextChanged(Editable s) {
        // For example, typing "a" animates and shows the button, typing "ab" does nothing, and
        // clearing the input hides the button and resets the flag.
        if (s .length() > 0 && !hasText ) {
            hasText = true;
            activity .submitButton.startAnimation (activity .openAnimation );
            activity .submitButton.setVisibility(View.VISIBLE);
        } else if (s.length() == 0) {
            hasText = false;
            activity .submitButton.setVisibility(View.GONE);
        }
    }
}
