/*
 * A row of a title and a subtitle in a LinearLayout, with setters for each text and for the
 * title's layout weight.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class InputTextView extends LinearLayout
{

	@ViewById
	TextView subTitleView;
	@ViewById
	TextView titleView;

	public InputTextView(Context context)
	{
		super(context);
	}

	public void setTitleName(String s)
	{
		titleView.setText(s);
	}
	/**
	 * Changes the weight on the title's existing LinearLayout params, and the next layout pass
	 * picks up the change.
	 */
	public void setWeight(float s){
		((LinearLayout.LayoutParams)titleView.getLayoutParams()).weight = s;
	}

	public void setSubTitleName(String s)
	{
		subTitleView.setText(s);
	}
	public void setTexts(String title, String subTitle){
		titleView.setText(title);
		subTitleView.setText(subTitle);
		
	}
}
