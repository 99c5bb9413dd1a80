/*
 * An animator listener that applies a target visibility to a NoticeViewGroup at the matching end
 * of its slide animation.
 */
package com.daltalix.fhrinstruments.widget.viewgroup;

import android.animation.Animator;
import android.view.View;

class NoticeAnimationListener implements Animator.AnimatorListener {

    final NoticeViewGroup noticeGroup;
    final int targetVisibility;

    NoticeAnimationListener(NoticeViewGroup noticeGroup, int visibility) {
        this.noticeGroup = noticeGroup;
        this.targetVisibility = visibility;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // VISIBLE is set at the start so the slide-in can be seen.
        if (targetVisibility == View.VISIBLE) {
            noticeGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE is set only at the end so the slide-out plays before the view disappears. Any other
        // target value changes nothing.
        if (targetVisibility == View.GONE) {
            noticeGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
