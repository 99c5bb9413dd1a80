/*
 * Forwards every click on its view to onNextClicked of the held BuiltAlbumContactActivity_,
 * whichever view was clicked.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.view.View;

class ContactClickListener implements View.OnClickListener {
	final BuiltAlbumContactActivity_ activity;
	ContactClickListener(BuiltAlbumContactActivity_ activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {
		activity.onNextClicked();
	}
}
