/*
 * Swaps the login screen's content background when the watched field gains or loses focus.
 */
package com.daltalix.fhrinstruments.activity;

import com.daltalix.fhrinstruments.R;
import android.view.View;

class LoginFocusListener implements View.OnFocusChangeListener {

    final LoginActivity activity;

    LoginFocusListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // Gaining focus shows colse_eyes and losing it shows open_eyes; the early return makes
        // each change set exactly one background.
        if (b) {
            activity.contentLayout.setBackgroundResource(R.drawable.colse_eyes);
            return;
        }
        activity.contentLayout.setBackgroundResource(R.drawable.open_eyes);
    }

}
