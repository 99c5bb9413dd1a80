/*
 * A grid cell of an icon, a title and a subtitle in a RelativeLayout. It holds only the bound
 * child fields and the three standard view constructors, so XML inflation with attributes works.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class HomeGridView extends RelativeLayout
{

    /**
     * Filled in by the subclass's onViewChanged, and null until then.
     */
    @ViewById
    ImageView iconView;
    @ViewById
    TextView subtitleView;
    @ViewById
    TextView titleView;

    public HomeGridView(Context context)
    {
        super(context);
    }

    public HomeGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public HomeGridView(Context context, AttributeSet attrs, int i)
    {
        super(context, attrs, i);
    }
}
