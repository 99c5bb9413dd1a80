package com.daltalix.fhrinstruments.activity;

import android.view.View;

class LoginFocusListener implements View.OnFocusChangeListener {

    final LoginActivity activity;

    LoginFocusListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // Gaining focus sets one background and losing it sets the other, so the two states always
        // alternate.
        if (b) {
            activity.contentLayout.setBackgroundResource(2130837723);
            return;
        }
        activity.contentLayout.setBackgroundResource(2130838299);
    }

}
