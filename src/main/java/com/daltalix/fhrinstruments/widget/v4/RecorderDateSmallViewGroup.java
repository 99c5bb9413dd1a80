package com.daltalix.fhrinstruments.widget.v4;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * Compact reading: icon, title and value with unit. Used for the recorder summary and for the
 * body composition values on the weight screens.
 */
@EViewGroup
public class RecorderDateSmallViewGroup extends LinearLayout {
    @ViewById
    ImageView iconView;
    @ViewById
    TextView titleText;
    @ViewById
    TextView tvNumber;
    @ViewById
    TextView unitText;

    public RecorderDateSmallViewGroup(Context context) {
        super(context);
    }

    public RecorderDateSmallViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setView(IndicatorItem item) {
        if (item.iconRes != 0) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(item.iconRes);
        } else {
            iconView.setVisibility(View.GONE);
        }
        titleText.setText(item.title);
        tvNumber.setText(item.value);
        unitText.setText(item.unit);
    }

    /**
     * Mirrors the item that a large RecorderDataViewGroup shows.
     */
    public void setView(RecorderDataViewGroup group) {
        setView(group.item);
    }

    /**
     * Weight composition layout: no icon, and the value waits for setTvNumberTextAndColor.
     */
    public void setWetView(IndicatorItem item) {
        iconView.setVisibility(View.GONE);
        titleText.setText(item.title);
        unitText.setText(item.unit);
        setTvNumberTextAndColor(item.value);
    }

    public void setTvNumber(String text) {
        tvNumber.setText(text);
    }

    /**
     * Empty, "0" and "0.0" show a grey "--"; any other text is shown in blue.
     */
    public void setTvNumberTextAndColor(String text) {
        if (TextUtils.isEmpty(text) || "0".equals(text) || "0.0".equals(text)) {
            tvNumber.setTextColor(getResources().getColor(R.color.gray_b3));
            tvNumber.setText("--");
        } else {
            tvNumber.setTextColor(getResources().getColor(R.color.blue_button));
            tvNumber.setText(text);
        }
    }
}
