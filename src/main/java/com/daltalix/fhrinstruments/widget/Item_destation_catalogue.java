/*
 * Shows a single title line on a white row with 15 dp of padding above and below.
 */
package com.daltalix.fhrinstruments.widget;

import android.graphics.Color;
import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.util.DensityUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class Item_destation_catalogue extends RelativeLayout {

    @ViewById
    TextView titleText;

    public Item_destation_catalogue(Context context) {
        super(context);
    }

    @AfterViews
    void setupLayout() {
        // The padding is converted from dp so it scales with screen density; no horizontal padding
        // is added.
        int padding = DensityUtil.dip2px(getContext(), 15);
        setBackgroundColor(Color.WHITE);
        setPadding(0, padding, 0, padding);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }
}
