/*
 * RelativeLayout that, while needSquare is true (the default), swaps both measure specs for an
 * exact spec of its default width before its children are measured, so it comes out square.
 * setIsNeedSqure(false) takes effect on the next measure pass.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 *@describtion 绘制为正方形
 */
public class SqureRelativlayout extends RelativeLayout{
	
	private boolean needSquare = true;
	public SqureRelativlayout(Context context) {
		super(context);
	}

	public SqureRelativlayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SqureRelativlayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setIsNeedSqure(boolean need){
		this.needSquare = need;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (needSquare){
			// A 0 minimum gives the spec size for AT_MOST and EXACTLY but 0 for UNSPECIFIED, so in
			// an unbounded parent the square becomes 0 by 0.
			setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
			int childWidthSize = getMeasuredWidth();
			// 高度和宽度一样
			heightMeasureSpec = widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
