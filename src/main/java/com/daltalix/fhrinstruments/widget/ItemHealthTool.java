/*
 * Row for a health tool, showing an icon and a name plus an add or delete button. bindData fills
 * the row and stores the position and tool id in the button's tag. setOnclick attaches the
 * caller's listener to that button, and setLineVis shows or hides the dashed line.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.HealthToolInfo;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemHealthTool extends RelativeLayout
{
    @ViewById
    TextView nameView;//名称
    @ViewById
    TextView actionView;//操作（增加/删除按钮）
    @ViewById
    ImageView lineView;//虚线

    public ItemHealthTool(Context context)
    {
        super(context);
    }

    public void bindData(HealthToolInfo healthToolInfo, Drawable drawable, int pos)
    {
        nameView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // The two leading spaces put a gap between the icon and the name.
        nameView.setText("  " + healthToolInfo.name);
        // The tag joins position and id with a semicolon; for example, pos 2 and id 15 give
        // "2;15", so a click handler can split it to recover both.
        actionView.setTag(pos + ";" + healthToolInfo.id);
        // State 0 shows the add button; any other state shows delete.
        if (healthToolInfo.state == 0)
        {
            actionView.setText(getResources().getString(R.string.add));
            actionView.setBackgroundResource(R.drawable.add_tool_selector);
        }
        else
        {
            actionView.setText(getResources().getString(R.string.delete));
            actionView.setBackgroundResource(R.drawable.delete_tool_selector);
        }
    }

    public void setLineVis(int vis)
    {
        lineView.setVisibility(vis);
    }

    public void setOnclick(View.OnClickListener onclick)
    {
        actionView.setOnClickListener(onclick);
    }
}
