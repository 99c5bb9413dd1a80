/*
 * A row that shows one NutritionInfo's element name and value on a white background. The two text
 * views are assigned by ItemNutrientElements_ after inflation, so setView needs an instance built
 * through it.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.NutritionInfo;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemNutrientElements extends LinearLayout {
	
	@ViewById
	TextView elementNameView ;
	
	@ViewById
	TextView valueView ;

	public ItemNutrientElements(Context context) {
		super(context);
		setBackgroundColor(getResources().getColor(R.color.white_color));
	}

	/**
	 * Both fields of info are passed to setText as they are, so info must be non-null.
	 */
	public void setView(NutritionInfo info) {
		elementNameView.setText(info.element);
		valueView.setText(info.value);
	}
	
	

}
