/*
 * Gives a click handler the clicked view and the report behind it in a single call.
 */
package com.daltalix.fhrinstruments.widget;

import android.view.View;

import com.daltalix.fhrinstruments.bean.response.RemotemonitorReportInfo;

/**
 *@describtion 列表中报告的点击回调
 */
public interface ReportClickListener {
	void onItemClick(View v,RemotemonitorReportInfo report);
}
