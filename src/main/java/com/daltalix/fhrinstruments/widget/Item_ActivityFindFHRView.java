/*
 * A row with a number and a title. setNumber builds a string from the int so that setText treats
 * it as text and not as a string resource id.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class Item_ActivityFindFHRView extends LinearLayout {
    @ViewById
    TextView numberText, titleText;

    public Item_ActivityFindFHRView(Context context) {
        super(context);
    }

    public void setNumber(int number) {
        // Concatenation turns 7 into "7"; passing the int directly would call the setText overload
        // that looks up a resource id.
        numberText.setText("" + number);
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }
}
