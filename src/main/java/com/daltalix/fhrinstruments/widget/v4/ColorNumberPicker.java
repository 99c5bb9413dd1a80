/*
 * NumberPicker that recolors its internal children as they are added. Every addView overload
 * passes the new child to updateView, which sets the text color of EditText and Button children.
 * The three-argument constructor also reads the pickerTextColor attribute and falls back to a gray
 * default.
 */
package com.daltalix.fhrinstruments.widget.v4;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.daltalix.fhrinstruments.R;

public class ColorNumberPicker extends NumberPicker {
	private int textColor;
	private final static int defaultTextColor = Color.parseColor("#ff666666");

	public ColorNumberPicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(attrs, defStyle);
	}

	public ColorNumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void readAttributes(AttributeSet attrs, int defStyle) {
		TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
				R.styleable.ColorNumberPicker, defStyle, 0);
		textColor = typedArray.getColor(R.styleable.ColorNumberPicker_pickerTextColor,
				defaultTextColor);

		// A TypedArray must be recycled once read so the system can reuse it.
		typedArray.recycle();
	}

	@Override
	public void addView(View child) {
		super.addView(child);
		updateView(child);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
		updateView(child);
	}

	@Override
	public void addView(View child, ViewGroup.LayoutParams params) {
		super.addView(child, params);
		updateView(child);
	}

	/**
	 * Updates a virtual child view's properties.
	 * 
	 * @param view the child view
	 */
	public void updateView(View view) {

		// EditText is tested first; a child that is neither an EditText nor a Button is left as it
		// is.
		if (view instanceof EditText) {
			((EditText) view).setTextColor(defaultTextColor);
		} else if (view instanceof Button) {
			((Button) view).setTextColor(getContext().getResources().getColor(R.color.main_tab_item_name_normal));
		}
	}
}
