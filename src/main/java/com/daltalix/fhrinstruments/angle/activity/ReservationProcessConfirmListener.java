/*
 * Forwards each comment callback to submitComment on the held activity, keeping the string and int
 * arguments in the order they arrive.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.daltalix.fhrinstruments.widget.CommentListener;

class ReservationProcessConfirmListener implements CommentListener {

	final ReservationProcessConfirmActivity activity;

	ReservationProcessConfirmListener(ReservationProcessConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComment(String firstValue, int secondValue) {
		activity.submitComment(firstValue, secondValue);
	}
}
