/*
 * Shows one blood-sugar reading on a white tile, with a status flag beside it. ItemBloodSugar_
 * inflates the layout and assigns titleView, valueView and statusFlag, so the setters here only
 * work after that binding. updateStatus passes the reading to compareWithRange, which removes '<'
 * and '>' and sorts the number against an inclusive min..max range. It then hides the flag or
 * shows it labelled low or high.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.BloodSugarDetailInfo;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemBloodSugar extends SqureRelativlayout {

	@ViewById
	TextView titleView, valueView, statusFlag;

	public ItemBloodSugar(Context context) {
		super(context);

		initBackground();
	}

	void initBackground() {
		this.setBackgroundColor(Color.WHITE);
	}

	public void setTitleAndValue(String title, String value) {
		titleView.setText(title);
		valueView.setText(value);
	}

	public void setView(BloodSugarDetailInfo info) {
		// info.status must be non-null; only the exact string "2" shows the flag, and any other
		// value hides it.
		statusFlag.setVisibility( info.status.equals("2") ? View.VISIBLE : View.INVISIBLE );
		valueView.setText( info.average_value );
	}

	public void updateStatus(float min, float max, String value) {
		
		int compareStatus = compareWithRange( min, max, value);
		// Both -3 (empty) and -2 (unparseable or negative) hide the flag, the same as 0 (in
		// range); only -1 and 1 show it. Example: min 3.9, max 6.1 and value "7.2" give 1, so the
		// flag reads 偏高.
		if( compareStatus < -1 || compareStatus == 0){
			statusFlag.setVisibility(View.INVISIBLE);
		}else{
			statusFlag.setVisibility(View.VISIBLE);
			statusFlag.setText(compareStatus < 0 ? "偏低" : "偏高");
		}
		// An empty reading leaves the previously shown value text unchanged.
		if( !TextUtils.isEmpty(value)){
			valueView.setText(value);
		}
	}
	
	// -3: empty, -2: invalid or negative, -1: below min, 0: in range, 1: above max
	public int compareWithRange( float min, float max, String value ){
		if ( TextUtils.isEmpty(value) ) {
			return -3;
		}else{
			// Bound markers are removed so the rest can parse, e.g. "<2.2" becomes "2.2" and is
			// then compared as the plain number 2.2.
			value = value.replaceAll("<", "").replaceAll(">", "");
			try {
				float fValue =  Float.parseFloat( value );
				if( fValue < 0 ){
					return -2;
				}
				// The min check runs first, so if min were greater than max, a value below min
				// would still report -1.
				if( fValue < min){
					return -1;
				}
				// Both bounds are inclusive: a value exactly equal to min or max returns 0.
				if( fValue > max){
					return 1;
				}else{
					return 0;
				}
			} catch ( NumberFormatException e) {
				return -2;
			}
		}
	}
}
