/*
 * Row view for one help item that shows a title and a detail text. setContent picks the title's
 * look from a style code and fills both texts. The @ViewById fields stay null until the layout is
 * bound, so setContent works only after that point. setupBackground applies the item background at
 * that same point.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.util.DensityUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemFetalHelp extends RelativeLayout
{
    @ViewById
    TextView titleView;//提示标题
    @ViewById
    TextView detailView;//内容详情

    public ItemFetalHelp(Context context)
    {
        super(context);
    }

    /**
     * Runs once the annotated views are bound, which is after the constructor has finished.
     */
    @AfterViews
    void setupBackground()
    {
        setBackgroundResource(R.color.item_bg);

    }

    public void setContent(String title, String content, int style)
    {
        // Style 6 gives a red title with a warning icon on its left; any other value gives the
        // blue title with no icon.
        if (style == 6)
        {
            titleView.setTextColor(getResources().getColor(R.color.font_color_red));
            Drawable drawable = getResources().getDrawable(R.drawable.warning);
            // setCompoundDrawables draws a drawable at its own bounds, so the bounds are set to
            // the drawable's minimum size first; with empty bounds the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            titleView.setCompoundDrawables(drawable, null, null, null);
            titleView.setCompoundDrawablePadding(DensityUtil.dp2px(getContext(), 5.0F));
        }
        else
        {
            titleView.setTextColor(getResources().getColor(R.color.font_color_bule));
            // Clearing the icon matters when the same view is reused, so a row that once had style
            // 6 does not keep the warning icon.
            titleView.setCompoundDrawables(null, null, null, null);
        }
        titleView.setText(title);
        detailView.setText(content);
    }
}
