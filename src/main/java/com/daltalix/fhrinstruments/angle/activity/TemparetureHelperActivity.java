/*
 * Shows a static temperature-help screen: once views are injected it turns on the back button and
 * sets the title from a string resource, ignores results, and switches off event bus and input.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.Result;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_tempareture_helper)
public class TemparetureHelperActivity extends TopBaseActivity {
	
	@AfterViews void afterView(){
		setBackOn();
		setTopTitle(R.string.temparetureHelperString);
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
