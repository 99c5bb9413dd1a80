package com.daltalix.fhrinstruments.widget;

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
        setBackgroundResource(2131493114);
    }

    public void setTitle(String title) {
        // The title is shown as given.
        titleText.setText(title);
    }
}
