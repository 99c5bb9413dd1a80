/*
 * Commits the tapped UrineInputViewGroup, copies its value to the fragment's indicator, hides the
 * ruler and clears rulerPending; nothing happens while the fragment is hidden.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;

import com.daltalix.fhrinstruments.widget.v4.UrineInputViewGroup;

public class UrineInputClickListener implements View.OnClickListener {
    final UrineNewHomeFragment fragment;

    public UrineInputClickListener(UrineNewHomeFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        if (fragment.hidden)
            return;
        // The listener must only be set on UrineInputViewGroup views, or this cast fails.
        UrineInputViewGroup inputView = (UrineInputViewGroup) v;
        inputView.commit();
        fragment.setIndicatorValue(inputView.getValue());
        fragment.hideRuler();
        fragment.rulerPending = false;
    }
}
