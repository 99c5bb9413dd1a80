/*
 * Tracks the ruler panel's collapse animation: hidden is true while it runs. At the end the
 * content is cleared and the ruler is marked disabled, and then either a pending ruler is shown or
 * the panel is hidden.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;
import android.view.animation.Animation;

class UrineNewHomeCollapseAnimationListener implements Animation.AnimationListener {

    final UrineNewHomeFragment fragment;

    UrineNewHomeCollapseAnimationListener(UrineNewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.hidden = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.contentContainer.removeAllViews();
        // 尺子窗口消失
        fragment.hidden = false;
        fragment.rulerEnabled = false;
        // When rulerPending is set, the ruler is displayed again instead of the panel being
        // hidden.
        if (fragment.rulerPending) {
            fragment.displayRuler();
        } else {
            fragment.panel.setVisibility(View.GONE);
        }
    }
}
