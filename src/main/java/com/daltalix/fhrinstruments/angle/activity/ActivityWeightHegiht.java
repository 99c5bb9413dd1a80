/*
 * Lets the user pick height and weight digit by digit and submits them for the current user. Six
 * number pickers are created in code, three per row, and each is tagged with its digit index.
 * onValueChange writes the chosen digit into a three-character buffer for height or weight. submit
 * parses both buffers and calls the data service. On a success code of 1, onResult stores the
 * returned user, broadcasts a refresh and moves on to the weight screen.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.NumberPicker.OnValueChangeListener;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.service.DataSerVice;
import com.daltalix.fhrinstruments.tools.Tools;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 身高体重界面
 * 
 */
@EActivity(R.layout.activity_weight_height_setting)
public class ActivityWeightHegiht extends TopBaseActivity implements OnValueChangeListener {
	/** 身高 */
	private int height;
	/** 体重 */
	private int weight;
	/** 身高,数字拼接 */
	private StringBuilder sbHeight;
	/** 体重，数字拼接 */
	private StringBuilder sbWeight;
	/** 身高体重布局 */
	@ViewById
	LinearLayout height_layout, weight_layout;
	/** 提交按钮 */
	@ViewById
	Button submit;
	/** 身高体重数值拾取控件 */
	NumberPicker[] numberPicker = new NumberPicker[6];
	
	@Bean
	DataSerVice dataSerVice;

	@AfterViews
	void afterView() {
		initTopView();
		initViewsData();
		initViews();
	}

	private void initViewsData() {
		sbHeight = new StringBuilder(3);
		sbWeight = new StringBuilder(3);
		// Both buffers start as "000" so each picker can overwrite its own single character by
		// index, and submit treats an unchanged "000" as no selection.
		sbHeight.append("0").append(0).append(0);
		sbWeight.append("0").append(0).append(0);
	}

	private void initViews() {
		int padding = Tools.dp2px(this, 8);
		for (int i = 0; i < numberPicker.length; i++) {
			numberPicker[i] = new NumberPicker(this);
			numberPicker[i].setTag(i);
			// The first picker of each row sets the hundreds digit: it allows 0–2 for height and
			// 0–1 for weight, and all other pickers allow 0–9. This gives ranges of 000–299 for
			// height and 000–199 for weight.
			if (i == 0) {
				setNumberPicker(numberPicker[i], 2, 0);
			} else if (i == 3) {
				setNumberPicker(numberPicker[i], 1, 0);
			} else {
				setNumberPicker(numberPicker[i], 9, 0);
			}

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
			lp.weight = 1;
			lp.setMargins(padding, padding, padding, padding);
			// Tags 0–2 go to the height row and tags 3–5 to the weight row, and onValueChange
			// relies on this mapping.
			if (i < 3) {
				height_layout.addView(numberPicker[i], lp);
			} else {
				weight_layout.addView(numberPicker[i], lp);
			}
		}

		submit.setText("确定");
	}

	private void setNumberPicker(NumberPicker picker, int max, int min) {
		picker.setMaxValue(max);
		picker.setMinValue(min);
		picker.setValue(0);
		picker.setOnValueChangedListener(this);
	}

	@Override
	public void onResult(Result<?> result) {
		// Only msg 1 is handled, and any other result leaves the screen as it is. The first
		// element of data is taken as the updated user.
		if(result.msg == 1){
			sendBroadcast(new Intent("refreshs"));
			UserInfo userInfo = (UserInfo) result.data.get(0);
			if(null != userInfo){
				MyApp_.getInstance().saveUserInfo(userInfo);
			}
			startActivity(new Intent(this, WeightActivity_.class));
			finish();
		}
	}

	@Override
	public boolean isNeedEventBus() {
		return true;
	}

	@Override
	public boolean isNeedInPut() {
		return false;
	}

	private void initTopView() {
		setBackOn();
		setTopTitle(R.string.weight_height_title);
	}

	@Click
	void submit() {
		if (sbWeight.toString().equals("000")) {
			MyApp_.getInstance().showToast("请选择正确的体重");
		} else if (sbHeight.toString().equals("000")) {
			MyApp_.getInstance().showToast("请选择正确的身高");
		} else {
			// Leading zeros parse away: pickers set to 1, 6 and 5 give "165" and a height of 165,
			// while "070" gives 70.
			weight = Integer.parseInt(sbWeight.toString());
			height = Integer.parseInt(sbHeight.toString());
			addData();
		}
	}

	void addData() {
		dataSerVice.user_height_update(MyApp_.getInstance().getUserInfo().id, height, weight);
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		int tag = (Integer) picker.getTag();
		switch (tag) {
		case 0:
			// No picker's maximum is above 9, so newVal is always one digit and the buffer stays
			// three characters long.
			sbHeight.replace(0, 1, newVal + "");
			break;
		case 1:
			sbHeight.replace(1, 2, newVal + "");
			break;
		case 2:
			sbHeight.replace(2, 3, newVal + "");
			break;
		// 以下控制体重选择，选择范围000-199kg
		case 3:
			sbWeight.replace(0, 1, newVal + "");
			break;
		case 4:
			sbWeight.replace(1, 2, newVal + "");
			break;
		case 5:
			sbWeight.replace(2, 3, newVal + "");
			break;
		}

	}

}
