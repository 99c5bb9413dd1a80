/*
 * Lays out up to three HelpItemView entries in one row. bind always fills the first item. A null
 * second or third entry hides that slot with INVISIBLE, which keeps its space, so the visible
 * items keep their positions.
 */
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

    public void bind(NewsInfo news, NewsInfo news1, NewsInfo news2)
    {
        // news must not be null: HelpItemView.bind reads its fields directly.
        firstItem.bind(news);
        if (news1 != null)
            secondItem.bind(news1);
        else
            secondItem.setVisibility(View.INVISIBLE);
        if (news2 != null)
        {
            thirdItem.bind(news2);
            return;
        } else
        {
            thirdItem.setVisibility(View.INVISIBLE);
            return;
        }
    }
}
