package com.daltalix.fhrinstruments.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.bean.response.PushMsgInfo;

/**
 * Opens the detail screen for a tapped message row. It reads the row's item from the AdapterView
 * at the reported position and passes its id as the msg_id extra.
 */
class MsgListItemClickListener implements AdapterView.OnItemClickListener {
	final MsgListActivity activity;
	MsgListItemClickListener(final MsgListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(final android.widget.AdapterView<?> parent, final View view, final int position, final long id) {
		// The cast assumes every row item is a PushMsgInfo; any other item type throws
		// ClassCastException here.
		PushMsgInfo pushMsgInfo = (PushMsgInfo) parent.getItemAtPosition(position);
		activity.startActivity(new Intent(activity, MsgDetialActivity_.class).putExtra("msg_id", pushMsgInfo.id));
	}

}
