/*
 * Shows one system notice as a white vertical row with its title, push time and content.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.SystemMessage;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class Item_System_Message extends LinearLayout {

    @ViewById
    TextView titleText, timeText, contentText;

    public Item_System_Message(Context context) {
        super(context);
    }

    /**
     * Called once the views are bound, so the orientation and background apply to the inflated
     * children.
     */
    @AfterViews
    void setupLayout() {
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.white_color);
    }

    public void setTitle(SystemMessage message) {
        // Each field goes straight to its view; a null message makes this throw
        // NullPointerException.
        titleText.setText(message.title);
        timeText.setText(message.push_time);
        contentText.setText(message.content);
    }
}
