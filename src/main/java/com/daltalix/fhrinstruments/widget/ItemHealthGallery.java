/*
 * Cell showing a health measurement type and its value. setView copies the type and shows the
 * data, replacing a missing value with "--".
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.HealthGalleryInfo;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemHealthGallery extends LinearLayout
{
    @ViewById
    TextView typeView;
    @ViewById
    TextView dataView;

    public ItemHealthGallery(Context context)
    {
        super(context);
    }

    public void setView(HealthGalleryInfo healthGalleryInfo)
    {
        typeView.setText(healthGalleryInfo.type);
        // Null, empty and the exact string "0" all show "--". For example, data "0" gives "--",
        // while "0.0" is shown as is.
        if (TextUtils.isEmpty(healthGalleryInfo.data) || "0".equals(healthGalleryInfo.data))
        {
            dataView.setText("--");
        }
        else
        {
            dataView.setText(healthGalleryInfo.data);
        }
    }
}
