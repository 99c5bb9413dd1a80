/*
 * Shows a single title on a row whose white background is set once the views are bound.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class Item_destation_intro extends RelativeLayout {

    @ViewById
    TextView titleText;

    public Item_destation_intro(Context context) {
        super(context);
    }

    @AfterViews
    void setupLayout() {
        setBackgroundResource(R.color.white_color);
    }

    /**
     * titleText is null until binding, so call this only after the view has been built.
     */
    public void setTitle(String title) {
        titleText.setText(title);
    }
}
