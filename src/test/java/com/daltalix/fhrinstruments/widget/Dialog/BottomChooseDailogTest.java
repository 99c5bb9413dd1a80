/*
 * Builds the bottom choice list on a bare activity, shows it, and checks that a tap on its cancel
 * button through MeTestSupport.tap leaves the dialog no longer showing.
 */
package com.daltalix.fhrinstruments.widget.Dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The bottom choice list (profile, registration and archive forms) closes on its cancel button. */
@RunWith(RobolectricTestRunner.class)
public class BottomChooseDailogTest {

	@Test
	public void cancelClosesTheList() {
		// setup() takes the activity through create, start and resume, so the dialog has a live
		// window to show in.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		BottomChooseDailog dialog = new BottomChooseDailog(activity, new String[]{"A", "B"}, null);
		dialog.show();
		assertTrue(dialog.isShowing());
		MeTestSupport.tap(dialog.findViewById(R.id.btn_cancle));
		assertFalse(dialog.isShowing());
	}
}
