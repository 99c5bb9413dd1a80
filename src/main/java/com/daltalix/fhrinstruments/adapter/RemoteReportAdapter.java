/*
 * Lists remote monitoring reports. Each row is a freshly built RemoteReportItemView_ that receives
 * title and subtitle string arrays loaded once from resources, a shared ReportClickListener, and a
 * MessageDaoHelper it uses when binding. updateReports appends a batch or, with update set,
 * replaces the held list before refreshing. A null list at construction becomes an empty one.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.db.MessageDaoHelper;
import com.daltalix.fhrinstruments.bean.response.RemotemonitorReportInfo;
import com.daltalix.fhrinstruments.widget.ReportClickListener;
import com.daltalix.fhrinstruments.widget.RemoteReportItemView_;
import com.daltalix.fhrinstruments.widget.ReportItemView;

import java.util.ArrayList;
import java.util.List;

public class RemoteReportAdapter extends BaseAdapter {

	private List<RemotemonitorReportInfo> recorders;
	private Context context;
	private ReportClickListener listener;
	private MessageDaoHelper daoHelper;
	/**
	 * Loaded once in the constructor, so every row build gets the same arrays without reading
	 * resources again.
	 */
	private String[] titles;
	private String[] subtitles;
	
	public RemoteReportAdapter(List<RemotemonitorReportInfo> recorders,
			Context context,ReportClickListener listener,MessageDaoHelper daoHelper) {
		this.recorders = recorders;
		this.context = context;
		if (this.recorders==null) {
			this.recorders = new ArrayList<RemotemonitorReportInfo>();
		}
		this.daoHelper = daoHelper;
		this.listener = listener;
		titles = context.getResources().getStringArray(R.array.titles_report_remote);
		subtitles = context.getResources().getStringArray(R.array.subtitles_report_remote);
	}

	@Override
	public int getCount() {
		return recorders.size();
	}

	@Override
	public Object getItem(int position) {
		return getReport(position);
	}

	public RemotemonitorReportInfo getReport(int position){
		return recorders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReportItemView reportView = null;
		// Always builds a fresh item view; convert views are not reused
		if (true) {
			reportView = RemoteReportItemView_.build(context,titles,subtitles,listener);
			convertView = reportView;
		}else {
			reportView = (ReportItemView)convertView;
		}
		reportView.bindReport(getReport(position), false, daoHelper);
		return convertView;
	}

	public void updateReports(List<RemotemonitorReportInfo> recorderList,boolean update){
		if (update) {
			recorders.clear();
		}
		// recorderList must not be null, because addAll would throw.
		recorders.addAll(recorderList);
		notifyDataSetChanged();
	}

}
