/*
 * An animator listener that detaches the given FetalStartGuildViewGroup from its parent when the
 * animation ends, and logs the removal. Its other callbacks do nothing.
 */
package com.daltalix.fhrinstruments.widget.viewgroup;

import android.animation.Animator;
import android.view.ViewGroup;

import com.daltalix.fhrinstruments.util.Logger;

class FetalStartGuildRemoveListener implements Animator.AnimatorListener {

    final FetalStartGuildViewGroup group;

    FetalStartGuildRemoveListener(FetalStartGuildViewGroup group) {
        this.group = group;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewGroup parent = (ViewGroup) group.getParent();
        // An already detached group has no parent, so removal is skipped instead of failing on
        // null.
        if (parent != null) {
            parent.removeView(group);
        }
        Logger.debug(" FetalStartGuildViewGroup remove");
        animation.cancel();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

}
