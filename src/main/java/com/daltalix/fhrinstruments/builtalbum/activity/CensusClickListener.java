/*
 * Forwards every click on its view to submitForm of the held BuiltAlbumCensusActivity_, whichever
 * view was clicked.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.view.View;

class CensusClickListener implements View.OnClickListener {
	final BuiltAlbumCensusActivity_ activity;
	CensusClickListener(BuiltAlbumCensusActivity_ activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {
		activity.submitForm();
	}
}
