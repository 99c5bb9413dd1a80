/*
 * Large reading on the recording screen, drawn from an IndicatorItem it keeps a reference to. The
 * views are bound by RecorderDataViewGroup_, so instances come from its build. setView must come
 * first: setNumber and setTipText write into the item as well as the view, so a later refresh
 * shows the same values.
 */
package com.daltalix.fhrinstruments.widget.v4;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * Large indicator on the recording screen: icon, title, value with unit and a tip line. The value
 * is greyed until the item is started.
 */
@EViewGroup
public class RecorderDataViewGroup extends LinearLayout {
    @ViewById
    ImageView iconView;
    @ViewById
    TextView titleText;
    @ViewById
    TextView numberText;
    @ViewById
    TextView unitText;
    @ViewById
    TextView tipText;
    /**
     * Public because RecorderDateSmallViewGroup.setView reads it to mirror this reading.
     */
    public IndicatorItem item;

    public RecorderDataViewGroup(Context context) {
        super(context);
    }

    public void setView(IndicatorItem item) {
        this.item = item;
        refresh();
    }

    public void setNumber(String number) {
        item.value = number;
        numberText.setText(number);
    }

    public void setTipText(String text) {
        item.message = text;
        tipText.setText(text);
    }

    public void refresh() {
        // An iconRes of zero keeps whatever icon is already shown.
        if (item.iconRes != 0) {
            iconView.setImageResource(item.iconRes);
        }
        titleText.setText(item.title);
        numberText.setText(item.value);
        unitText.setText(item.unit);
        tipText.setText(item.message);
        // The value is blue only once the item's started flag is set, and grey before that.
        numberText.setTextColor(getResources().getColor(item.started ? R.color.blue_button : R.color.gray_b3));
    }
}
