package com.daltalix.fhrinstruments.widget;

import android.view.animation.Animation;

/**
 * Once the message has slid in, it is hidden again (FetalMoveMentView_ delays the hide).
 */
class MoveAnimationListener implements Animation.AnimationListener {
    final FetalMoveMentView view;

    MoveAnimationListener(FetalMoveMentView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.hideMessage();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
