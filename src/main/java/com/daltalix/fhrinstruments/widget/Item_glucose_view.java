/*
 * Shows a time and a glucose reading whose text colour is picked from BleFragmentActivity.resIds.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.ble.BleFragmentActivity;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class Item_glucose_view extends RelativeLayout {

    @ViewById
    TextView timeText;
    @ViewById
    TextView glucoseText;

    /**
     * Index into resIds; it is 1 unless setState changes it.
     */
    private int colorIndex = 1;

    public Item_glucose_view(Context context) {
        super(context);
    }

    public void setTimeTextMessage(String time) {
        timeText.setText(time);
    }

    public void setGText(String message) {
        // Reads colorIndex at call time, so setState must come first to affect this text; an index
        // outside resIds throws ArrayIndexOutOfBoundsException.
        glucoseText.setTextColor(BleFragmentActivity.resIds[colorIndex]);
        glucoseText.setText(message);
    }

    public void setState(int colorIndex) {
        this.colorIndex = colorIndex;
    }

}
