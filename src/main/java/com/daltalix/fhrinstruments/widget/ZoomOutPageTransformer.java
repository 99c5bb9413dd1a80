/*
 * Page transformer that shrinks pages to no less than 85% and fades them to no less than 50% as
 * they move off centre. Pages more than one page away are hidden.
 */
package com.daltalix.fhrinstruments.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shrinks and fades pages as they slide away from the centre.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();
        if (position < -1 || position > 1) {
            view.setAlpha(0);
        } else {
            // For example, at position 0.1 scale is 0.9, and at 0.5 it is held at 0.85.
            float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
            float vertMargin = pageHeight * (1 - scale) / 2;
            float horzMargin = pageWidth * (1 - scale) / 2;
            // The shrink leaves a margin at each side, and the page is moved back towards the
            // centre by it. For example, a 1000 × 1600 page at scale 0.9 has horzMargin 50 and
            // vertMargin 80, so it moves 50 − 40 = 10 px.
            if (position < 0) {
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }
            view.setScaleX(scale);
            view.setScaleY(scale);
            // Alpha runs linearly from 0.5 at scale 0.85 up to 1 at scale 1. For example, scale
            // 0.9 gives 0.5 + (0.05 / 0.15) × 0.5 ≈ 0.67.
            view.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        }
    }
}
