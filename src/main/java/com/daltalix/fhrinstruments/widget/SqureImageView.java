/*
 * ImageView kept square. onMeasure takes the width it would get with no preferred size, then
 * measures again with that width as an exact size on both axes. For example, a width spec of
 * exactly 300 gives 300 by 300.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 *@describtion 设置为正方形的imageView
 */
public class SqureImageView extends ImageView{

	public SqureImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SqureImageView(Context context) {
		super(context);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
		int childWidthSize = getMeasuredWidth();
		// 高度和宽度一样
		heightMeasureSpec = widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
