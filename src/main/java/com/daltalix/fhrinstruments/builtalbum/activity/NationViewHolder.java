/*
 * Holds a nation row's letter header and name views, cached in the row's tag by NationAdapter.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.widget.TextView;

class NationViewHolder {
	TextView letterView;
	TextView nameView;
	final ChooseNationActivity activity;
	NationViewHolder(ChooseNationActivity activity) {
		this.activity = activity;

	}

}
