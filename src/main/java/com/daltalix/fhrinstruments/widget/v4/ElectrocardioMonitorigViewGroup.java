/*
 * Row view for one electrocardiogram report. setViews fills in the test time, average heart rate
 * and state, using text views that a subclass binds after inflating the layout.
 */
package com.daltalix.fhrinstruments.widget.v4;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.ElectrocardioReportInfo;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ElectrocardioMonitorigViewGroup extends LinearLayout {
	@ViewById
	TextView testTimeView;
	@ViewById
	TextView heartRateView;
	@ViewById
	TextView stateView;
	
	public ElectrocardioMonitorigViewGroup(Context context) {
		super(context);
	}
	
	public void setViews(ElectrocardioReportInfo.ReportInfo info) {
		testTimeView.setText(info.test_time);
		
		heartRateView.setText(info.avr_heartrate);
		
		// A state of 1 shows "正常" (normal); any other value shows "状态异常" (abnormal state).
		stateView.setText(info.state==1? "正常":"状态异常");
	}

}
