/*
 * Adapter over a list of MyMessageBean that it keeps by reference; setData swaps in a new list and
 * tells the list view to redraw, and getView reuses recycled rows.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.myinfo.premium.bean.MyMessageBean;
import com.daltalix.fhrinstruments.myinfo.premium.widget.MyMessageListItem;
import com.daltalix.fhrinstruments.myinfo.premium.widget.MyMessageListItem_;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the message list: one MyMessageListItem per MyMessageBean.
 */
class MessageListAdapter extends BaseAdapter {

	final MyMessageActivityNew activity;
	private final Context context;
	private List<MyMessageBean> messages;

	MessageListAdapter(MyMessageActivityNew activity, Context context, List<MyMessageBean> messages) {
		this.activity = activity;
		this.context = context;
		// A null list at construction becomes an empty one, so getCount returns 0 instead of
		// throwing.
		this.messages = messages == null ? new ArrayList<MyMessageBean>() : messages;
	}

	public void setData(List<MyMessageBean> messages) {
		this.messages = messages;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so an item's id changes when items before it are added or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row can be cast back because this adapter only ever creates MyMessageListItem
		// rows; a null convertView gets a new one.
		MyMessageListItem item = convertView == null ? MyMessageListItem_.create(context) : (MyMessageListItem) convertView;
		item.setMessageListView(messages.get(position));
		return item;
	}
}
