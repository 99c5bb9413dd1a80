/*
 * Entry in a home side bar, showing an icon, a title and a vertical line. bindInfo fills the entry
 * and then calls setMyEnable, which switches between the normal selector background at 18sp and
 * the held hover background at 20sp. getTv and getIv are public and return the two views that
 * setMyEnable changes.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.HomeTitleInfo;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemHomeTitle extends RelativeLayout
{
    @ViewById
    TextView titleView;//标题
    @ViewById
    ImageView iconView;//图标
    @ViewById
    ImageView lineView;//竖线

    public ItemHomeTitle(Context context)
    {
        super(context);
    }

    /**
     * 绑定信息
     * @param homeTitleInfo
     * @param hideLine
     * @param isHold
     */
    public void bindInfo(HomeTitleInfo homeTitleInfo, boolean hideLine, boolean isHold)
    {
        titleView.setText(homeTitleInfo.title);//标题
        iconView.setImageResource(homeTitleInfo.resid);//图标
        setBackgroundResource(R.drawable.home_leftbar_bg_selector);//背景
        // When hideLine is true, GONE removes the line from the layout; when false, the line is
        // shown.
        if (hideLine)
        {
            lineView.setVisibility(View.GONE);
        }
        else
        {
            lineView.setVisibility(View.VISIBLE);
        }
        // A held entry is disabled, so isHold true gives the hover background and 20sp text,
        // replacing the background set above.
        setMyEnable(!isHold);
    }

    public TextView getTv()
    {
        return titleView;
    }

    public ImageView getIv()
    {
        return iconView;
    }

    /**
     * The enabled state is also passed to both child views, so their state-based drawables follow
     * the entry.
     */
    public void setMyEnable(boolean enable)
    {
        getTv().setEnabled(enable);
        getIv().setEnabled(enable);
        if (enable)
        {
            setBackgroundResource(R.drawable.home_leftbar_bg_selector);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
        else
        {
            setBackgroundResource(R.drawable.home_leftbar_hover);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
    }
}
