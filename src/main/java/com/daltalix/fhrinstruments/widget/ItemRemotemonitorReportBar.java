/*
 * A horizontal row of four text views and a status icon, with no binding method; its view fields
 * are package-private and are filled by the generated subclass after its layout is inflated.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemRemotemonitorReportBar extends LinearLayout {

    @ViewById
    TextView titleText;
    @ViewById
    TextView valueText;
    @ViewById
    TextView unitText;
    @ViewById
    TextView timeText;
    @ViewById
    ImageView statusIcon;

    public ItemRemotemonitorReportBar(Context context) {
        super(context);
    }
}
