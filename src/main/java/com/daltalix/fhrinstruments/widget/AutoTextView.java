/*
 * TextSwitcher that shows one line of white, horizontally centred text and animates each text
 * change with FlipAnimation rotations. Text size comes from the auto3d styleable attributes. The
 * animations are built once in the constructor, and the switcher uses itself as the factory for
 * the TextViews it alternates between.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.daltalix.fhrinstruments.R;

public class AutoTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private Context mContext;
    private float mTextSize;
    private FlipAnimation mInAnimation;
    private FlipAnimation mOutAnimation;

    private FlipAnimation mReverseInAnimation;
    private FlipAnimation mReverseOutAnimation;


    public AutoTextView(Context context) {
        // With null attrs, obtainStyledAttributes yields no values, so the text size falls back to
        // 14.
        this(context, null);
    }


    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.auto3d);
        // Reads index 0 of the auto3d styleable as an int, defaulting to 14. makeView passes it to
        // setTextSize, which treats it as sp.
        mTextSize = mTypedArray.getInt(0, 14);
        mTypedArray.recycle();
        mContext = context;
        // mContext and mTextSize must be set before this call, because setFactory inside it
        // immediately calls makeView, which uses both.
        initAnimation();
    }

    private void initAnimation() {
        setFactory(this);
        // The incoming view turns from -90 to 0 degrees and the outgoing one from 0 to 90. These
        // two are the pair set as the switcher's in and out animations.
        mInAnimation = createAnimation(-90, 0, true, true);
        mOutAnimation = createAnimation(0, 90, false, true);
        mReverseInAnimation = createAnimation(90, 0, true, false);
        mReverseOutAnimation = createAnimation(0, -90, false, false);
        setInAnimation(mInAnimation);
        setOutAnimation(mOutAnimation);
    }

    private FlipAnimation createAnimation(float start, float end,
                                          boolean turnIn, boolean turnUp) {
        // Each rotation lasts 800 ms and speeds up as it goes. fillAfter is false, so a view is
        // not held at the animation's end angle once it finishes.
        FlipAnimation animation = new FlipAnimation(this, start, end, turnIn, turnUp);
        animation.setDuration(800);
        animation.setFillAfter(false);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }

    @Override
    public View makeView() {
        // Called by the switcher for each child it needs; every child gets the same gravity, size,
        // single-line and white colour settings.
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextSize(this.mTextSize);
        textView.setSingleLine(true);
        textView.setTextColor(Color.WHITE);
        return textView;
    }
}
