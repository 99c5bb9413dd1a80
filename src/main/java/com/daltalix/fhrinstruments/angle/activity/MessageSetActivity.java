/*
 * A screen that only sets a back button and a title after the views bind. It uses neither the
 * event bus nor the input, and it ignores results.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.Result;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity
public class MessageSetActivity extends TopBaseActivity {
	
	@AfterViews
	void initViews(){
		setBackOn();
		setTopTitle("\u6d88\u606f\u8bbe\u7f6e");
	}
	@Override
	public void onResult(Result<?> result) {
		
	}

	@Override
	public boolean isNeedEventBus() {
		return false;
	}

	@Override
	public boolean isNeedInPut() {
		return false;
	}

}
