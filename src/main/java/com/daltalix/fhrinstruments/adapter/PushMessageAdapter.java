/*
 * Lists push messages in Item_MsgListView rows that show each message's push time and content.
 * updateMessages appends a new batch or, with update set, replaces the list, and then refreshes
 * the view. A null list at construction becomes an empty one.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.PushMsgInfo;
import com.daltalix.fhrinstruments.widget.Item_MsgListView;
import com.daltalix.fhrinstruments.widget.Item_MsgListView_;

import java.util.ArrayList;
import java.util.List;

public class PushMessageAdapter extends BaseAdapter{
	
	Context context;
	List<PushMsgInfo> messages;
	
	public PushMessageAdapter(Context context, List<PushMsgInfo> messages) {
		this.context = context;
		this.messages = messages;
		if(this.messages == null){
			this.messages = new ArrayList<PushMsgInfo>();
		}
	}
	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return getMessage(position);
	}

	public PushMsgInfo getMessage(int position){
		// An empty list yields null instead of throwing; the null check in getView then leaves the
		// row's old content in place.
		return messages.size() == 0 ? null : messages.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Item_MsgListView messageView;
		if(convertView == null){
			messageView = Item_MsgListView_.build(context);
			convertView = messageView;
		}else{
			messageView = (Item_MsgListView) convertView;
		}
		
		if(getMessage(position) != null){
			messageView.setTime(getMessage(position).push_time);
			messageView.setContent(getMessage(position).content);
		}
		return convertView;
	}
	
	public void updateMessages(List<PushMsgInfo> list, boolean update){
		if(messages == null){
			messages = new ArrayList<PushMsgInfo>();
		}
		if(update){
			// Without update, the batch is appended after the messages already shown.
			messages.clear();
		}
		
		// list must not be null, because addAll would throw before the view is refreshed.
		messages.addAll(list);
		notifyDataSetChanged();
	}
}
