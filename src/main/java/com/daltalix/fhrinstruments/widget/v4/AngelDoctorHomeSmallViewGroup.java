/*
 * Shows one item as a tile with a title, subtitle and icon, on a background that turns solid when
 * selected, focused or pressed. The constructor builds only the background. The text and image
 * fields are assigned by the subclass that inflates the layout, so setViews works only after that
 * binding.
 */
package com.daltalix.fhrinstruments.widget.v4;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.ui.PrioritizedItem;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class AngelDoctorHomeSmallViewGroup extends LinearLayout {
	@ViewById
	TextView titleText;
	@ViewById
	TextView subtitleText;
	@ViewById
	ImageView iconView;
	
	public AngelDoctorHomeSmallViewGroup(Context context) {
		super(context);
		
        GradientDrawable gd_0 = new GradientDrawable();
        gd_0.setColor(Color.parseColor("#ffffff"));//设置填充颜色
        gd_0.setStroke(1, getResources().getColor(R.color.main_tab_selected));

        GradientDrawable gd_1 = new GradientDrawable();
        gd_1.setColor(getResources().getColor(R.color.main_tab_selected));

        // StateListDrawable uses the first entry whose states all match. The outlined white look
        // therefore needs focused, selected and pressed all off, and any one of them on gives the
        // solid fill.
        StateListDrawable sld = new StateListDrawable();
        sld.addState(new int[] { -android.R.attr.state_focused, -android.R.attr.state_selected, -android.R.attr.state_pressed }, gd_0);
        sld.addState(new int[] { -android.R.attr.state_focused, android.R.attr.state_selected, -android.R.attr.state_pressed }, gd_1);
        sld.addState(new int[] { android.R.attr.state_focused, -android.R.attr.state_selected, -android.R.attr.state_pressed }, gd_1);
        sld.addState(new int[] { android.R.attr.state_focused, android.R.attr.state_selected, -android.R.attr.state_pressed }, gd_1);
        sld.addState(new int[] { android.R.attr.state_selected, android.R.attr.state_pressed }, gd_1);
        sld.addState(new int[] { android.R.attr.state_pressed }, gd_1);
        this.setBackgroundDrawable(sld);
	}

	public void setViews(PrioritizedItem item) {
    	titleText.setText(item.title);
    	subtitleText.setText(item.subtitle);
        // Both values are used as drawable resource ids: the group id when the item is not
        // visible, otherwise the item id.
        if(!item.visible){
            iconView.setImageResource(item.group);
        } else {
            iconView.setImageResource(item.id);
        }
        titleText.setTextColor(resolveColor(item.priority));
        // Keeps the priority as an Integer tag, which getTag() returns later.
        this.setTag(Integer.valueOf(item.priority));
    	
    }
    
    /**
     * Priorities 0 to 3 each get their own title color; any other value, negatives included, keeps
     * text_gray.
     */
    private int resolveColor(int priority) {
		int colId = R.color.text_gray;
		switch (priority) {
        case 0:
        	colId = R.color.aruging_big_title;
            break;
        case 1:
        	colId = R.color.aruging_big_title_0;
            break;
        case 2:
        	colId = R.color.aruging_big_title_1;
            break;
        case 3:
        	colId = R.color.aruging_big_title_2;
            break;
        default:
            break;
		}
		return getResources().getColor(colId);
	}
}
