/*
 * A selectable cell that shows a title and a value, used for urine readings. bind colours the
 * value grey when it is "无" and uses the top_bg colour otherwise, and it marks the selected state
 * with a check icon and a background change. getValue returns whatever text is currently
 * displayed.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemUrineView extends SqureRelativlayout {

    @ViewById
    TextView titleText, valueText;

    @ViewById
    ImageView checkIcon;

    public ItemUrineView(Context context) {
        super(context);
    }

    public String getValue() {
        // Returns the displayed text, so the result is whatever the last bind set, or the layout's
        // default before any bind.
        return valueText.getText().toString();
    }

    public void bind(String title, String value, boolean isSelected) {
        titleText.setText(title);
        // Only the exact string "无" gets the grey colour; the literal comes first in the
        // comparison so a null value just takes the other branch.
        if ("无".equals(value)) {
            valueText.setTextColor(getResources().getColor(R.color.text_color_black_919191));
        } else {
            valueText.setTextColor(getResources().getColor(R.color.top_bg));
        }
        valueText.setText(value);
        // Both branches set the icon and the background, so rebinding a reused cell always resets
        // the selection look.
        if (isSelected) {
            checkIcon.setVisibility(VISIBLE);
            setBackgroundColor(Color.parseColor("#F5F5F5"));
        } else {
            setBackgroundColor(getResources().getColor(R.color.white_color));
            checkIcon.setVisibility(GONE);
        }
    }
}
