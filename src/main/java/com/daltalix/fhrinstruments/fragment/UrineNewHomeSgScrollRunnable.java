/*
 * Scrolls the ruler horizontally to an SG value, with 0.98 at X 0 and one line spacing per 0.001:
 * for example, ratio 1.02 and lineHeight 12 give about 480, which the int cast truncates.
 */
package com.daltalix.fhrinstruments.fragment;

class UrineNewHomeSgScrollRunnable implements Runnable {
    final UrineNewHomeFragment fragment;

    final float ratio;

    UrineNewHomeSgScrollRunnable(UrineNewHomeFragment fragment, float ratio) {
        this.fragment = fragment;
        this.ratio = ratio;
    }

    @Override
    public void run() {
        fragment.scrollView.smoothScrollTo(
                (int) ((ratio - 0.98F)
                        * fragment.lineHeight
                        * 1000.0F), fragment.scrollView
                        .getScrollY());
    }

}
