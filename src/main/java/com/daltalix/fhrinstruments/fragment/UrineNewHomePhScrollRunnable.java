/*
 * Scrolls the ruler horizontally to a PH value, with 4.0 at X 0 and ten line spacings per unit:
 * for example, ratio 6.5 and lineHeight 12 give X 300.
 */
package com.daltalix.fhrinstruments.fragment;

class UrineNewHomePhScrollRunnable implements Runnable {
    final UrineNewHomeFragment fragment;

    final float ratio;

    UrineNewHomePhScrollRunnable(UrineNewHomeFragment fragment,
            float ratio) {
        this.fragment = fragment;
        this.ratio = ratio;
    }

    @Override
    public void run() {
        fragment.scrollView
                .smoothScrollTo(
                        (int) ((ratio - 4.0F)
                                * fragment.lineHeight * 10.0F),
                        fragment.scrollView.getScrollY());
    }
}
