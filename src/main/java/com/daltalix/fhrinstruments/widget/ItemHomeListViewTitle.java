/*
 * Header row for a home list, showing a title and a count. setView writes the title and fills the
 * count_value format string with the info's resid field.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.HomeTitleInfo;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemHomeListViewTitle extends LinearLayout
{
    @ViewById
    TextView titleView;//标题
    @ViewById
    TextView countView;//统计

    public ItemHomeListViewTitle(Context context)
    {
        super(context);
    }

    public void setView(HomeTitleInfo homeTitleInfo)
    {
        titleView.setText(homeTitleInfo.title);
        // String.format places resid into the count_value pattern, and that pattern decides how
        // the count reads.
        countView.setText(String.format(getResources().getString(R.string.count_value), homeTitleInfo.resid));
    }
}
