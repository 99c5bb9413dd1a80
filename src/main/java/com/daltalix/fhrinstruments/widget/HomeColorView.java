/*
 * A card-style vertical LinearLayout with a color swatch, a title and a label. Once
 * AndroidAnnotations binds the child views, it gives the card a white background with a grey
 * border and gives the swatch its own fill and stroke.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class HomeColorView extends LinearLayout
{

    private int fillColor;
    private int strokeColor;
    @ViewById
    TextView colorView;
    @ViewById
    TextView labelView;
    @ViewById
    TextView titleView;

    public HomeColorView(Context context)
    {
        super(context);
    }

    @AfterViews
    void applyColors()
    {
        int i = Color.parseColor("#d6d6d6");
        setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setStroke(1, i);
        setBackgroundDrawable(background);
        GradientDrawable gradientdrawable1 = new GradientDrawable();
        gradientdrawable1.setColor(fillColor);
        gradientdrawable1.setStroke(1, strokeColor);
        colorView.setBackgroundDrawable(gradientdrawable1);
    }

}
