/*
 * Ties the sliding-up panel to RecorderNewFragment's views. Sliding fades smallContainer by the
 * slide offset, collapsing during a recording hides it and shows the pull-down prompt, and
 * expanding shows the pull-up prompt.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.util.Logger;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

class RecorderNewPanelSlideListener extends SlidingUpPanelLayout.SimplePanelSlideListener {
    private final RecorderNewFragment fragment;

    RecorderNewPanelSlideListener(RecorderNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPanelSlide(View view, float f) {
        super.onPanelSlide(view, f);
        // smallContainer becomes visible again as soon as the offset rises above 0, since
        // collapsing while recording set it to GONE. The alpha then equals the offset, so at 0.5
        // the container is half transparent.
        if (fragment.smallContainer.getVisibility() == View.GONE && f > 0.0F) {
            fragment.smallContainer.setVisibility(View.VISIBLE);
        }
        fragment.smallContainer.setAlpha(f);

    }

    @Override
    public void onPanelCollapsed(View view) {
        super.onPanelCollapsed(view);
        Logger.debug("------onPanelCollapsed------");

        // Outside a recording, the prompt text and smallContainer are left as they were.
        if (fragment.isRecording()) {
            Logger.debug("------onPanelCollapsed---isStart---");
            fragment.messageText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_btn_arrow_pulldown, 0, 0);
            fragment.messageText.setText(R.string.up_to_stop);
            fragment.smallContainer.setVisibility(View.GONE);

        }

    }

    @Override
    public void onPanelExpanded(View view) {
        super.onPanelExpanded(view);
        // Unlike onPanelCollapsed, this updates the arrow and text whether or not recording is active.
        fragment.messageText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_btn_arrow_pullup, 0, 0);
        fragment.messageText.setText(R.string.down_to_stop);


    }
}
