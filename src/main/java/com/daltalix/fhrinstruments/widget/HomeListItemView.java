/*
 * A list row with a check box, icon, title and subtitle. After its children are bound it sets a
 * row background and padding, and it exposes the check box so callers can read or change its
 * state.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.util.DensityUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class HomeListItemView extends RelativeLayout
{

    @ViewById
    CheckBox checkBox;
    @ViewById
    ImageView iconView;
    @ViewById
    TextView subtitleView;
    @ViewById
    TextView titleView;

    public HomeListItemView(Context context)
    {
        super(context);
    }

    @AfterViews
    void applyLayout()
    {
        setBackgroundResource(R.drawable.item_communicationlist_bg);
        // Padding is 3dp at the top and bottom and 8dp on the right, converted to pixels by
        // DensityUtil.dipToPx; the left padding is 0.
        int i = DensityUtil.dipToPx(getContext(), 3F);
        setPadding(0, i, DensityUtil.dipToPx(getContext(), 8F), i);
    }

    public CheckBox getCheckBox()
    {
        return checkBox;
    }

}
