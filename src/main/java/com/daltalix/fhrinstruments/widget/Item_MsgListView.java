/*
 * A message list row whose timeText and contentText are bound by an extending class after
 * inflation. setTime passes the raw time through DateUtil before showing it, while setContent
 * shows its text as given.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.util.DateUtil;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class Item_MsgListView extends LinearLayout {

	public Item_MsgListView(Context context) {
		super(context);
	}

	@ViewById
	TextView timeText;

	@ViewById
	TextView contentText;

	public void setTime(String time) {
		// Concatenating with the empty string turns a null result into the text "null".
		timeText.setText(""
				+ DateUtil.formatTime(time));
	}

	public void setContent(String content) {
		contentText.setText(content);
	}
}
