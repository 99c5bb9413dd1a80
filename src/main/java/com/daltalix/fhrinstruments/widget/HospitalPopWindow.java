/*
 * Shows a full-screen-width popup listing HospitalAndMajorInfo entries over the given activity.
 * The constructor only stores the activity. initHospitalPopWindow must run first, because it
 * creates the content view that setOnItemClickListener and showAgain reuse; showAgain only refills
 * that view with a new list.
 */
package com.daltalix.fhrinstruments.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.daltalix.fhrinstruments.bean.response.HospitalAndMajorInfo;

import java.util.ArrayList;

public class HospitalPopWindow extends PopupWindow{
	public Activity mActivity;
	private Item_Pop_Hospital popView; 
	
	
	public HospitalPopWindow(Activity mActivity){
		this.mActivity = mActivity;
	}
	
	
	public void initHospitalPopWindow(ArrayList<HospitalAndMajorInfo> list){
		DisplayMetrics dm = new DisplayMetrics();  
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);  
		popView =  Item_Pop_Hospital_.create(mActivity);
		
		popView.setViews(list);
		setContentView(popView);
		
		// Width comes from the activity's display metrics, so the popup spans the screen, while
		// the height fits the content.
		setWidth(dm.widthPixels);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		
		setBackgroud();
		setTouchInterceptor(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A press below popView.getBottomL() dismisses the popup. Returning false leaves
				// the touch to the popup's normal handling.
				if(event.getAction()==MotionEvent.ACTION_DOWN&&event.getY()> popView.getBottomL()){
					dismiss();
				}
				return false;
			}
		});
	}
	
	public void setOnItemClickListener(AdapterView.OnItemClickListener onclick){
		popView.setonItemClick(onclick);
	}
	
	
	public void showAgain(ArrayList<HospitalAndMajorInfo> list){
		popView.setViews(list);
	}
	
	
	/**
	 * 设置popWindow 属性
	 */
    void setBackgroud(){
    	setFocusable(true);
    	// Focusable with a semi-transparent black backdrop behind the content.
    	setBackgroundDrawable(new ColorDrawable(Color.parseColor("#44000000")));
		
	}
	
}
