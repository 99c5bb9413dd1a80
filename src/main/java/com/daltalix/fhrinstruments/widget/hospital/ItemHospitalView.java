/*
 * A list row with a fixed background that shows a title, a subtitle and an optional extra text.
 * ItemHospitalView_ fills in its three text views once it inflates the layout, so the bind methods
 * work only after that inflation.
 */
package com.daltalix.fhrinstruments.widget.hospital;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemHospitalView extends LinearLayout {
	@ViewById
	TextView titleView;

	@ViewById
	TextView subtitleView;

	@ViewById
	TextView extraView;

	public ItemHospitalView(Context context) {
		super(context);
		initBackground();
	}

	private void initBackground() {
		this.setBackgroundResource(R.drawable.item_communicationlist_bg);
	}

	public void bindData(String title, String sub_title) {
		titleView.setText(title);
		titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		((LinearLayout.LayoutParams) titleView.getLayoutParams()).weight = 8;
		subtitleView.setText(sub_title);
		extraView.setVisibility(View.GONE);
	}

	/**
	 * Calls bindData first because it clears the title's drawable and hides the extra view; the
	 * drawable and visibility set next override those defaults.
	 */
	public void setText(int drawable, String title, String sub_title, boolean showExtra) {
		bindData(title, sub_title);
		titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
		extraView.setVisibility(showExtra ? View.VISIBLE : View.GONE);
	}

}
