/*
 * Scrolls the systolic and diastolic rulers to their default readings. The pixel offset is
 * (reading - 40) times rulerTwoLineHeight, so a reading of 120 with a 20 px step scrolls to 1600.
 */
package com.daltalix.fhrinstruments.fragment;

class BloodPressureScrollRunnable implements Runnable {
	final BloodPressureHomeFragment fragment;

	BloodPressureScrollRunnable(BloodPressureHomeFragment bloodPressureHomeFragment) {
		super();
		fragment = bloodPressureHomeFragment;
	}

	@Override
	public void run() {
		fragment.systolicScroll.smoothScrollTo((int) ((fragment.defaultSystolic - 40.0) * fragment.rulerTwoLineHeight), fragment.systolicScroll
				.getScrollY());
		fragment.diastolicScroll.smoothScrollTo((int) ((fragment.defaultDiastolic - 40.0) * fragment.rulerTwoLineHeight),
				fragment.systolicScroll.getScrollY());
	}

}
