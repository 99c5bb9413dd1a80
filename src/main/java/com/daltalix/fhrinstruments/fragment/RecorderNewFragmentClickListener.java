/*
 * Click handler that calls openRecorderActivity on the given fragment. The clicked view itself is
 * ignored.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;

class RecorderNewFragmentClickListener implements android.view.View.OnClickListener {
    final RecorderNewFragment_ fragment;

    RecorderNewFragmentClickListener(RecorderNewFragment_ fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        fragment.openRecorderActivity();
    }
}
