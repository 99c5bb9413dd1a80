// Stand-in for com.dynamicbutton.DynamicButton (dynamic/morphing button library, not served): a Button whose size,
// corners, colours and text morph to those of the builder `i` over its duration; a(i) is how the app calls it, and
// a() tells whether a morph is running.
package com.dynamicbutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;

public class DynamicButton extends Button {

	private final GradientDrawable mBackground = new GradientDrawable();
	private int mCornerRadius;
	private int mColor;
	private int mStrokeColor;
	private final int mStrokeWidth;
	private ValueAnimator mAnimator;

	public DynamicButton(Context context) {
		this(context, null);
	}

	public DynamicButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		mStrokeWidth = (int) context.getResources().getDisplayMetrics().density;
		setBackgroundDrawable(mBackground);
	}

	/** Whether a morph is still running. */
	public boolean a() {
		return mAnimator != null && mAnimator.isRunning();
	}

	public void a(final i params) {
		setText(params.text);
		final ViewGroup.LayoutParams lp = getLayoutParams();
		final int fromWidth = getWidth() > 0 ? getWidth() : params.width;
		final int fromHeight = getHeight() > 0 ? getHeight() : params.height;
		final int fromRadius = mCornerRadius;
		mColor = params.color;
		mStrokeColor = params.strokeColor;
		mBackground.setColor(mColor);
		mBackground.setStroke(mStrokeWidth, mStrokeColor);
		if (mAnimator != null) {
			mAnimator.cancel();
		}
		ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
		mAnimator = animator;
		animator.setDuration(Math.max(params.duration, 0));
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float f = (Float) animation.getAnimatedValue();
				mCornerRadius = (int) (fromRadius + (params.cornerRadius - fromRadius) * f);
				mBackground.setCornerRadius(mCornerRadius);
				if (lp != null) {
					lp.width = (int) (fromWidth + (params.width - fromWidth) * f);
					lp.height = (int) (fromHeight + (params.height - fromHeight) * f);
					setLayoutParams(lp);
				}
			}
		});
		animator.start();
	}
}
