/*
 * Lists temperature help entries: once views are injected it turns on back navigation, sets the
 * title and attaches a TemperatureHelpAdapter built from this activity alone, so the rows come
 * from the adapter rather than from any request.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.widget.ListView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.TemperatureHelpAdapter;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.Result;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_temperature_help)
public class TemperatureHelpActivity extends TopBaseActivity {
	@ViewById ListView hlep_list;
	TemperatureHelpAdapter mAdapter;
	@AfterViews void afterView(){
		setBackOn();
		setTopTitle("体温帮助");
		mAdapter = new TemperatureHelpAdapter(this);
		hlep_list.setAdapter(mAdapter);
	}
	/**
	 * No requests are made here, so results are ignored, and event bus and input support are both
	 * switched off below.
	 */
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
