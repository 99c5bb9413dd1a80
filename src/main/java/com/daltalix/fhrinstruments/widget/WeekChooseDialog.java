/*
 * Bottom-docked dialog fragment with a wheel of week choices. The arguments bundle supplies
 * "state" and the starting "position", and the wheel opens at that position. The scroll listener
 * is given this fragment. Confirm dismisses the dialog and posts a PointLabel of state and
 * position on the application event bus, while cancel only dismisses.
 */
package com.daltalix.fhrinstruments.widget;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import antistatic.spinnerwheel.WheelVerticalView;
import antistatic.spinnerwheel.adapters.ArrayWheelAdapter;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.model.PointLabel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 *	@describtion 星期选择器
 */
@EFragment
public class WeekChooseDialog extends DialogFragment{
	@ViewById
	TextView titleView;
	@ViewById
	TextView confirmView; 
	@ViewById
	WheelVerticalView wheelView;
	/**
	 * The wheel index that confirm posts. readArguments sets it, and a missing key gives 0.
	 */
	int position = 0;
	private int state = 0;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.week_choose_dialog, container,false);
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs in onResume, once the dialog has been created and shown, to stretch it to the
		// display width and dock it at the bottom.
		adjustWindow();
	}
	
	 @AfterViews
	 void initViews(){
		readArguments();
		setupWheel();
	}

	 private void readArguments(){
		 state = getArguments().getInt("state");
		 position = getArguments().getInt("position");
	}
	 
	 /**
	  * @describtion 设置滚轮
	  */	
	void setupWheel(){
		/** 初始化滑动器 **/
		String unit = getString(R.string.week_unit);
		// 41 entries: index 0 holds a fixed label and indexes 1 to 40 are week numbers, so valid
		// positions run from 0 to 40.
		String[] weekArray = new String[41];
		for (int i = 0;i < weekArray.length;i++){
			if (i == 0){
				weekArray[i] = "无";
			}else{
				// For example, i = 12 fills the week_unit format with 12.
				weekArray[i] = String.format(unit, i);
			}
		}
		ArrayWheelAdapter adapter = new ArrayWheelAdapter<>(getActivity(), weekArray);
		wheelView.setViewAdapter(adapter);
		wheelView.setCurrentItem(position);
		wheelView.setSelectionDivider(new ColorDrawable(getResources().getColor(R.color.dashed_color)));
		wheelView.addScrollingListener(new WheelScrollListener(this));
	}
	
	public void adjustWindow(){
		 Display d = getDialog().getWindow().getWindowManager().getDefaultDisplay();
	    WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();
	    p.width = d.getWidth(); 
	    p.gravity = Gravity.BOTTOM;
	    getDialog().getWindow().setAttributes(p);
	}
	
	@Click
	void onCancelClicked(){
		dismiss();
	}
	
	@Click
	void onConfirmClicked(){
		// Dismisses first and then posts a new PointLabel built from state and the position held
		// at that moment.
		dismiss();
		PointLabel s = new PointLabel(state,position);
		MyApp_.getInstance().eventBus.post(s);
	}
	
}
