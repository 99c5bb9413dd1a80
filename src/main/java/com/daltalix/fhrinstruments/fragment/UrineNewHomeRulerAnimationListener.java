/*
 * Follows the ruler's opening animation: loading is true while it runs, and rulerEnabled becomes
 * true when it ends; elapsed times are logged from fragment.timestamp. At the end, an empty sg or
 * ph on the fragment's info is filled with 0.98 or 4.0, the values the scroll runnables place at X
 * 0, and pushed to itemAdapter.
 */
package com.daltalix.fhrinstruments.fragment;

import android.text.TextUtils;
import android.view.animation.Animation;

import com.daltalix.fhrinstruments.util.Logger;

class UrineNewHomeRulerAnimationListener implements Animation.AnimationListener {
    final UrineNewHomeFragment fragment;

    UrineNewHomeRulerAnimationListener(UrineNewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Logger.error("点击到显示时间差：" + (System.currentTimeMillis() - fragment.timestamp));
        // Restarted here so the end log measures the animation itself, not the delay from tap to
        // start.
        fragment.timestamp = System.currentTimeMillis();
        fragment.loading = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // 尺子动画完成
        fragment.rulerEnabled = true;
        Logger.error("显示结束时间差：" + (System.currentTimeMillis() - fragment.timestamp));
        fragment.timestamp = System.currentTimeMillis();
        fragment.loading = false;
        if (fragment.rulerType == RulerType.RULER_SG
                && TextUtils.isEmpty(fragment.info.sg)) {
            fragment.info.sg = (0.98F + "");
            fragment.itemAdapter.setInfo(fragment.info);
        } else if (fragment.rulerType == RulerType.RULER_PH
                && TextUtils.isEmpty(fragment.info.ph)) {
            fragment.info.ph = (4.0F + "");
            fragment.itemAdapter.setInfo(fragment.info);
        }
    }
}
