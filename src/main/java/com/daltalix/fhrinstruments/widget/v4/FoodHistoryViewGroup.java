/*
 * Row view for one day of food history. bindInfo writes the pregnancy week, date and total
 * calories, and marks each of six meals with a background drawable. Its views are bound by a
 * subclass that inflates the layout, so bindInfo has to run after that.
 */
package com.daltalix.fhrinstruments.widget.v4;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.FoodHistoryInfo;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class FoodHistoryViewGroup extends LinearLayout {
	@ViewById
	TextView pregnantWeekView;
	@ViewById
	TextView dateView;
	@ViewById
	TextView calorieView;
	@ViewById
	RelativeLayout breakfastView;
	@ViewById
	RelativeLayout breakfastAddView;
	@ViewById
	RelativeLayout lunchView;
	@ViewById
	RelativeLayout lunchAddView;
	@ViewById
	RelativeLayout dinnerView;
	@ViewById
	RelativeLayout dinnerAddView;
	@ViewById
	public LinearLayout mealsContainer;
	
	public FoodHistoryViewGroup(Context context) {
		super(context);
	}
	
	public void bindInfo(FoodHistoryInfo info, boolean showWeek) {
		
		// A negative week shows "孕前" (before pregnancy); otherwise "12" shows "第12孕周" (week 12). A
		// null or non-numeric value makes parseInt throw NumberFormatException.
		if (Integer.parseInt(info.pregnant_week) < 0) {
			pregnantWeekView.setText("孕前");
		} else {
			pregnantWeekView.setText("第" + info.pregnant_week + "孕周");
		}
		dateView.setText(info.date);
		// E.g. a calorie_daily of 1800 gives "摄入总热量: 1800Kcal" (total intake).
		calorieView.setText("摄入总热量: " + info.calorie_daily + "Kcal");
		
		// GONE is used rather than INVISIBLE, so a hidden week label takes up no space in the row.
		if (showWeek) {
			pregnantWeekView.setVisibility(View.VISIBLE);
		} else {
			pregnantWeekView.setVisibility(View.GONE);
		}
		
		
		// Each meal flag equal to 1 gets that meal's own colored drawable; 0 or any other value
		// shows the white circle.
		if (info.breakfast == 1) {
			breakfastView.setBackgroundResource(R.drawable.f_red_circle);
		} else {
			breakfastView.setBackgroundResource(R.drawable.f_white_circle);
		}
		
		if (info.breakfast_add == 1) {
			breakfastAddView.setBackgroundResource(R.drawable.f_do_circle);
		} else {
			breakfastAddView.setBackgroundResource(R.drawable.f_white_circle);
		}
		
		if (info.lunch == 1) {
			lunchView.setBackgroundResource(R.drawable.f_orange_circle);
		} else {
			lunchView.setBackgroundResource(R.drawable.f_white_circle);
		}
		
		if (info.lunch_add == 1) {
			lunchAddView.setBackgroundResource(R.drawable.f_green_round);
		} else {
			lunchAddView.setBackgroundResource(R.drawable.f_white_circle);
		}
		
		if (info.dinner == 1) {
			dinnerView.setBackgroundResource(R.drawable.f_purple_circle);
		} else {
			dinnerView.setBackgroundResource(R.drawable.f_white_circle);
		}
		
		if (info.dinner_add == 1) {
			dinnerAddView.setBackgroundResource(R.drawable.f_red_round);
		} else {
			dinnerAddView.setBackgroundResource(R.drawable.f_white_circle);
		}
		
	}

}
