/*
 * Smoothly scrolls the blood sugar ruler to offset × 10 × getTwoLineHeight() pixels, keeping Y as
 * it is. An offset of 5.6 with a 20 px step gives 1120.
 */
package com.daltalix.fhrinstruments.fragment;

class BloodSugarHomeScrollRunnable implements Runnable {
	final BloodSugarHomeFragment fragment;
	final float offset;

	BloodSugarHomeScrollRunnable(BloodSugarHomeFragment fragment, float f) {
		super();
		this.fragment = fragment;
		offset = f;

	}

	@Override
	public void run() {
		fragment.scrollView.smoothScrollTo((int) ((offset - 0.0f) * fragment.getTwoLineHeight() * 10F), fragment.scrollView.getScrollY());
	}
}
