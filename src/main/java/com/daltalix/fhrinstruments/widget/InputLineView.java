/*
 * A thin horizontal divider: a TextView that fills its parent's width and is 0.8dp tall. It is
 * colored with R.color.line_color, or with a caller's color when built with the int constructor.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.util.DensityUtil;

public class InputLineView extends TextView
{

    public InputLineView(Context context)
    {
        super(context);
        applyStyle();
    }

    public InputLineView(Context context, int i)
    {
        super(context);
        setBackgroundColor(i);
        // Uses the same sizing as applyStyle, but with the given color in place of line_color.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dipToPx(getContext(), 0.8F)));
    }

    public InputLineView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        applyStyle();
    }

    public InputLineView(Context context, AttributeSet attrs, int i)
    {
        super(context, attrs, i);
        applyStyle();
    }

    void applyStyle()
    {
        setBackgroundColor(getResources().getColor(R.color.line_color));
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dipToPx(getContext(), 0.8F)));
    }
}
