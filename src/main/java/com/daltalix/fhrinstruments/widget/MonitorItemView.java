/*
 * Fills one list row for a monitoring request: a text line built from the request and a button
 * whose label, color and click handling follow the request's state. The row position is stored as
 * the button's tag, so one shared listener can tell the rows apart.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.MonitorInfo;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.layout_item_monitor)
public class MonitorItemView extends LinearLayout{
	@ViewById
	Button submit;
	@ViewById
	TextView tv;
	
	

	public MonitorItemView(Context context) {
		super(context);
	}

	public MonitorItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MonitorItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void initViews(MonitorInfo info,int pos,View.OnClickListener onClickListener) {
		String reString= info.rmProjectStr;
		// Project text over 17 characters is cut to its first 17 plus "...". For example, a
		// 25-character name shows as 17 characters followed by three dots.
		if(info.rmProjectStr.length()>17)
		{
			reString= info.rmProjectStr.substring(0,17);
			reString += "...";
		}
		tv.setText(getResources().getString(R.string.romnteMonitor_item_text, info.monitor_time,reString,info.hospitalName,getStateString(info.state)));
		submit.setTag(pos);
		if(info.state==1)
		{
			submit.setText("立即开始");
		}
		else
		{
			submit.setText(getStateString(info.state));
		}
		// Only states 1 and 4 get the active color and the listener. Other states clear any
		// listener an earlier call set.
		if(info.state==1||info.state==4)
		{
			submit.setBackgroundColor(getResources().getColor(R.color.layout_input_button_bg_color));
			submit.setOnClickListener(onClickListener);
		}
		else
		{
			submit.setBackgroundColor(getResources().getColor(R.color.monitor_refuse));
			submit.setOnClickListener(null);
		}
		
	}
	
	/**
	 * Maps states 0 to 4 to their status labels; any other value gives null.
	 */
	public String getStateString(int state)
	{
		String text =null;
		switch (state) {
		case 0:
			text="审核中";
			break;
		case 1:
			text="已批准";
			break;
		case 2:
			text="已拒绝";
			break;
		case 3:
			text="已过期";
			break;
		case 4:
			text="已完成";
			break;
		}

		return text;
	}

}
