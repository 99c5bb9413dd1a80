/*
 * Forwards any click, whichever view it came from, to onLoginClick on MyinfoFragment_.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;

class MyinfoClickListener implements View.OnClickListener {
    final MyinfoFragment_ fragment;

    MyinfoClickListener(MyinfoFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onLoginClick();
    }
}
