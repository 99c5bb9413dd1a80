/*
 * Shows reply messages in Item_Reply_Message rows, each one given its reply through setTitle. The
 * held list may be null after construction, so getCount reports zero until updateReplies creates
 * the list on first use before appending or replacing. clear and removeReply do nothing while the
 * list is null.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.ReplyMessage;
import com.daltalix.fhrinstruments.widget.Item_Reply_Message;
import com.daltalix.fhrinstruments.widget.Item_Reply_Message_;

import java.util.ArrayList;
import java.util.List;

public class ReplyMessageAdapter extends BaseAdapter {

	private List<ReplyMessage> replies;
	private Context context;
	
	public ReplyMessageAdapter(Context context, List<ReplyMessage> replies) {
		this.context = context;
		this.replies = replies;
		if (this.replies==null) {
			// The new list is not kept; the other members handle a null list
			new ArrayList<ReplyMessage>();
		}
	}
	
	@Override
	public int getCount() {
		return replies==null?0:replies.size();
	}

	@Override
	public Object getItem(int position) {
		return getReply(position);
	}

	public ReplyMessage getReply(int position) {
		return replies.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Item_Reply_Message message;
		if(convertView==null){
			message = Item_Reply_Message_.build(context);
			convertView = message;
		}else {
			message = (Item_Reply_Message_) convertView;
		}
		message.setTitle(getReply(position));
		return convertView;
	}

	public void updateReplies(List<ReplyMessage> replies,boolean update){
		if (this.replies==null) {
			this.replies = new ArrayList<ReplyMessage>();
		}
		if (update) {
			this.replies.clear();
		}
		// The parameter shadows the field: this.replies is the held list and replies is the
		// incoming batch.
		this.replies.addAll(replies);
		notifyDataSetChanged();
	}

	public void clear() {
		if(replies != null){
			replies.clear();
			notifyDataSetChanged();
		}
	}

	public void removeReply(int position) {
		if (replies != null) {
			// position must be a valid index, because List.remove(int) throws otherwise.
			replies.remove(position);
			notifyDataSetChanged();
		}
	}
	
}
