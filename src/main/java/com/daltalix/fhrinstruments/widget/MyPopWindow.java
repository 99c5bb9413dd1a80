/*
 * A small popup holding one of two content views, chosen at construction. Type 0, the default,
 * uses a PopView sized 160 by 240; any other type uses a Mode_Choose_View sized 160 by 100. Both
 * sizes pass through Tools.dp2px.
 */
package com.daltalix.fhrinstruments.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.daltalix.fhrinstruments.tools.Tools;

public class MyPopWindow extends PopupWindow{
	private Activity activity;
	private PopView popView;
	/**
	 * Only the field matching the constructor's type is set and the other stays null. So
	 * setOnItemClickListener suits type 0, while setCheckID and setOnCheckChangeListener suit
	 * other types.
	 */
	private Mode_Choose_View mode_choose_view;
	
	
	public MyPopWindow(Activity activity){
		this(activity,0);
	}

	public MyPopWindow(Activity activity, int type){
		this.activity = activity;
		if(type==0){
			initPopUpWindow();
		}else{
			initfhrModeChoosePopWindow();
		}
	}
	
	void initPopUpWindow(){
		popView =  PopView_.build(activity);
		setContentView(popView);
		setWidth(Tools.dp2px(activity, 160));
		setHeight(Tools.dp2px(activity, 240));
		setBackgroud();
	}
	
	void initfhrModeChoosePopWindow(){
		mode_choose_view =  Mode_Choose_View_.build(activity);
		setContentView(mode_choose_view);
		setWidth(Tools.dp2px(activity, 160));
		setHeight(Tools.dp2px(activity, 100));
		setBackgroud();
	}
	
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener){
		popView.setOnItemClickListener(listener);
	}
	
	public void setCheckID(int id){
		mode_choose_view.setCheckID(id);
	}
	
	public void setOnCheckChangeListener(RadioGroup.OnCheckedChangeListener listener){
		mode_choose_view.setOnCheckChange(listener);
	}
	
	/**
	 * 设置popWindow 属性
	 */
    void setBackgroud(){
    	setFocusable(true);
    	// A ColorDrawable built with no arguments is transparent.
    	setBackgroundDrawable(new ColorDrawable());
		
	}
}
