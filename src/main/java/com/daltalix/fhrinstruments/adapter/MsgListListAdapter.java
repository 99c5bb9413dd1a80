/*
 * Shows push messages as Item_MsgListView rows filled with each message's push time and content.
 * The backing list is made non-null in the constructor. One upData replaces all messages; the
 * other replaces or appends depending on isFirst.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.PushMsgInfo;
import com.daltalix.fhrinstruments.widget.Item_MsgListView;
import com.daltalix.fhrinstruments.widget.Item_MsgListView_;

import java.util.ArrayList;
import java.util.List;

public class MsgListListAdapter extends BaseAdapter {

	Context context;
	List<PushMsgInfo> pushMsgList;

	public MsgListListAdapter(Context context, List<PushMsgInfo> pushMsgList) {
		this.context = context;
		this.pushMsgList = pushMsgList;
		if (this.pushMsgList == null) {
			this.pushMsgList = new ArrayList<PushMsgInfo>();
		}
	}

	@Override
	public int getCount() {
		return pushMsgList.size();
	}

	@Override
	public PushMsgInfo getItem(int position) {
		return pushMsgList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Item_MsgListView view;
		// A new row view is built only when no recycled one is passed in; otherwise the recycled
		// view is cast and refilled.
		if (convertView == null) {
			view = Item_MsgListView_.build(context);
			convertView = view;
		} else {
			view = (Item_MsgListView) convertView;
		}

		view.setTime(getItem(position).push_time);
		view.setContent(getItem(position).content);
		return convertView;
	}

	/**
	 * Clears and refills the existing list rather than swapping it, so a list handed to the
	 * constructor changes too.
	 */
	public void upData(List<PushMsgInfo> pushMsgList) {

		this.pushMsgList.clear();
		this.pushMsgList.addAll(pushMsgList);
		notifyDataSetChanged();

	}

	public void upData(List<PushMsgInfo> dataList, boolean isFirst) {
		if (pushMsgList == null) {
			pushMsgList = new ArrayList<PushMsgInfo>();
		}
		// True drops earlier messages first; false appends the new page after them.
		if (isFirst) {
			pushMsgList.clear();
		}
		pushMsgList.addAll(dataList);
		notifyDataSetChanged();
	}

}
