/*
 * Forwards every click on its view to onNextClicked of the held BuiltAlbumHealthyActivity_,
 * whichever view was clicked.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.view.View;

class HealthyClickListener implements View.OnClickListener {
	final BuiltAlbumHealthyActivity_ activity;
	HealthyClickListener(BuiltAlbumHealthyActivity_ activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {
		activity.onNextClicked();
	}
}
