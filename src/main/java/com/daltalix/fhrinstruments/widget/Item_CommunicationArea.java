/*
 * Communication list item with title, content, time and count views. Once the views are bound it
 * sets its own background and side padding.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.util.DensityUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class Item_CommunicationArea extends RelativeLayout {
    @ViewById
    TextView titleText;

    @ViewById
    TextView contentText;

    @ViewById
    TextView timeText;

    @ViewById
    TextView countText;

    public Item_CommunicationArea(Context context) {
        super(context);
    }

    @AfterViews
    void applyStyle() {
        // 添加背景，和调整左右边距
        int sidePadding = DensityUtil.dip2px(getContext(), 25.0f);
        setBackgroundResource(R.drawable.item_communicationlist_bg);
        setPadding(sidePadding, 0, sidePadding, 0);
    }

}
