/*
 * Row showing the name of one FoodLimitInfo entry on the item background. setView copies the name
 * into nameView, which is null until ItemLikeFood_ binds the layout.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.FoodLimitInfo;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemLikeFood extends LinearLayout
{
    @ViewById
    TextView nameView;

    public ItemLikeFood(Context context)
    {
        super(context);
        setBackgroundColor(getResources().getColor(R.color.item_bg));
    }

    public void setView(FoodLimitInfo likeOrDislikeFoodInfo)
    {
        nameView.setText(likeOrDislikeFoodInfo.name);
    }
}
