/*
 * A pager page holding two HomeGridView cells, leftGrid and rightGrid, in a LinearLayout; both
 * stay null until the subclass's onViewChanged binds them.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.LinearLayout;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class HomeViewpagerItem extends LinearLayout
{

    @ViewById
    HomeGridView leftGrid;
    @ViewById
    HomeGridView rightGrid;

    public HomeViewpagerItem(Context context)
    {
        super(context);
    }
}
