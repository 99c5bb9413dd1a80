package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.daltalix.fhrinstruments.bean.response.NewsInfo;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class HelpViewpagerItem extends LinearLayout
{

    @ViewById
    HelpItemView firstItem;
    @ViewById
    HelpItemView secondItem;
    @ViewById
    HelpItemView thirdItem;

    public HelpViewpagerItem(Context context)
    {
        super(context);
    }

    /**
     * The first item must be non-null. A null second or third item is made INVISIBLE rather than
     * GONE, so it keeps its space and the other tiles do not shift.
     */
    public void bind(NewsInfo newsinfo, NewsInfo newsinfo1, NewsInfo newsinfo2)
    {
        firstItem.bind(newsinfo);
        if (newsinfo1 != null)
            secondItem.bind(newsinfo1);
        else
            secondItem.setVisibility(View.INVISIBLE);
        if (newsinfo2 != null)
        {
            thirdItem.bind(newsinfo2);
            return;
        } else
        {
            thirdItem.setVisibility(View.INVISIBLE);
            return;
        }
    }
}
