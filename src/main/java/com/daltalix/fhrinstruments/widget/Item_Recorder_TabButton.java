/*
 * A tab button that shows one title, supplied as a string or as a string resource. The title is
 * held in text until bindText writes it into titleView once the views are bound.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class Item_Recorder_TabButton extends LinearLayout {
	@ViewById
	TextView titleView;

	String text;

	public Item_Recorder_TabButton(Context context) {
		super(context);
	}

	public Item_Recorder_TabButton(Context context, String text) {
		super(context);
		applyLayoutParams();
		this.text = text;
	}

	public Item_Recorder_TabButton(Context context, int resId) {
		super(context);
		applyLayoutParams();
		text = getContext().getString(resId);
	}

	/**
	 * Giving each tab weight 1 in LinearLayout params lets sibling tabs that use the same params
	 * split the parent's space evenly. The one-argument constructor skips this step and leaves
	 * text null.
	 */
	void applyLayoutParams() {
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		layoutParams.weight = 1;
		layoutParams.gravity = Gravity.CENTER;
		setLayoutParams(layoutParams);
	}

	/**
	 * This runs after titleView is bound, so the text kept from the constructor reaches the view.
	 */
	@AfterViews
	void bindText() {
		titleView.setText(text);
	}

}
