/*
 * Shows the text of one pushed message, fetched by the id passed in the msg_id extra. initView
 * reads msg_id (0 when absent) and the push flag, then requests the detail. onResult puts the
 * first returned PushMsgInfo's content on screen. reloadData repeats the same request. Confirming
 * returns to the main screen when the message was opened from a push.
 */
package com.daltalix.fhrinstruments.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.base.ErrorActivity;
import com.daltalix.fhrinstruments.bean.response.PushMsgInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class MsgDetialActivity extends ErrorActivity {

	@ViewById
	TextView contentText;
	@ViewById
	Button confirmButton;
	@Bean
	ApiService apiService;
	int msgId = 0;
	boolean fromPush = false;

	@AfterViews
	void initView() {
		// Both extras must be read before the request below, which uses msgId.
		msgId = getIntent().getIntExtra("msg_id", 0);
		fromPush = getIntent().getBooleanExtra("push", false);
		setupTitleBar();
		requestMsgDetail();
	}

	void setupTitleBar() {
		setTopTitle("消息提醒");
		setBackOn(new MsgDetailClickListener(this));
	}

	@Click
	void onConfirmClick() {
		returnToMain();
	}

	// 从推送打开时返回主界面
	void returnToMain() {
		if (fromPush) {
			// NEW_TASK with CLEAR_TOP brings up MainActivity_ above the pushed message, in a new
			// task if needed, before this activity finishes.
			Intent intent = new Intent();
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.setClass(getApplicationContext(), MainActivity_.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		finish();
	}


	void requestMsgDetail() {
		apiService.getDetailByKey(msgId + "");
	}


	@Override
	public void onResult(Result<?> result) {
		// Only a result with msg 1 is shown, and only its first entry.
		if (result.msg != 1)
			return;
		setContentText(((PushMsgInfo) result.data.get(0)).content);
	}

	public void setContentText(String txt) {
		// A null content is shown as empty text.
		contentText.setText(txt == null ? "" : txt);

	}

	@Override
	public boolean isNeedEventBus() {
		return true;
	}

	@Override
	public boolean isNeedInPut() {
		return false;
	}

	@Override
	public void reloadData() {
		requestMsgDetail();
	}
}
