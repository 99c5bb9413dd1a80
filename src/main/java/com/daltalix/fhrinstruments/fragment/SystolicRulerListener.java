/*
 * Converts the systolic ruler's scroll offset into a reading: 40 plus the number of whole steps,
 * rounded up when the leftover is at least half a step.
 */
package com.daltalix.fhrinstruments.fragment;

import java.text.DecimalFormat;

import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.ruler.ValueListener;

class SystolicRulerListener implements ValueListener {
	final BloodPressureHomeFragment fragment;

	SystolicRulerListener(BloodPressureHomeFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onValueChanged(int value) {
		if (value < 0)
			value = 0;

		// This uses integer division. With a 20 px step, offset 1610 gives 40 + 80; the leftover
		// of 10 reaches half a step, so the reading becomes 121. rulerTwoLineHeight must be at
		// least 1 px.
		float foo = 40.0f + value / (int) fragment.rulerTwoLineHeight * 1.0f;
		Logger.debug("textNumber---->" + foo);

		int i = value % (int) fragment.rulerTwoLineHeight;
		if (i != 0) {
			if (i >= (fragment.rulerTwoLineHeight / 2f))
				foo += 1;
		}
		DecimalFormat df = new DecimalFormat("##");
		fragment.setSystolic(df.format(foo));
		fragment.updateLevelText();

	}
}
