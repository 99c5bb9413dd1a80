/*
 * A white row showing a title and a content text, with the title styled by a numeric flag.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.tools.Tools;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_teperature_help)
public class ItemTemperatureHelp extends RelativeLayout{
	
	public ItemTemperatureHelp(Context context) {
		super(context);
	}
	
	@ViewById
	TextView title;
	@ViewById
	TextView content;
	 
	@AfterViews
	void afterView(){
		this.setBackgroundResource(R.color.white_color);
	}


	public void setTitle(String t,String c,int iscolor) {
		// Flags 3 and 4 get the progress color and a left icon. Every other value gets grey text
		// and no icon.
		if(iscolor == 3 || iscolor == 4){
			title.setTextColor(getResources().getColor(R.color.progress_color));
			Drawable d = getResources().getDrawable(R.drawable.icon_method);
			// setCompoundDrawables draws nothing without bounds, so the icon is sized to its
			// minimum width and height.
			d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
			title.setCompoundDrawables(d, null, null, null);
			title.setCompoundDrawablePadding(Tools.dp2px(getContext(), 5));
		}else{
			title.setTextColor(getResources().getColor(R.color.text_color_black_666666));
			// Clearing the drawables keeps an icon set by an earlier call from staying on this
			// title.
			title.setCompoundDrawables(null, null, null, null);
		}
		title.setText(t);
		content.setText(c);
	}

	

	
	

}
