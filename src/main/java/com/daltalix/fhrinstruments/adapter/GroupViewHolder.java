/*
 * Caches the text view that shows a record group's type name.
 */
package com.daltalix.fhrinstruments.adapter;

import android.widget.TextView;

class GroupViewHolder {
		TextView typeText;
	}
