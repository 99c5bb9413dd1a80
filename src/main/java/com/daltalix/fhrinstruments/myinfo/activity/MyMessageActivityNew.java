/*
 * Shows the signed-in user's list of messages. Once the views are bound, initViews puts an empty
 * adapter on the list view and asks the API service for the user's messages. Replies arrive in
 * onResult, which updates the adapter only when the result is a success for the message-list
 * method. reloadData sends the same request again.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import com.daltalix.fhrinstruments.R;
import android.widget.ListView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.base.ErrorActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class MyMessageActivityNew extends ErrorActivity {

	@Bean
	ApiService messageService;
	@ViewById
	ListView listView;
	private MessageListAdapter adapter;

	@Override
	public void onResult(Result<?> result) {
		// A result changes the list only when msg equals 1 and it comes from the message-list
		// method. Any other result is ignored here.
		if (result.msg == 1) {
			if (result.method.equals("get_mymessage_list")) {
				ArrayList<?> arraylist = result.data;
				if(arraylist != null){
					adapter.setData((List) arraylist);
				}
			} 
		}
	}

	@Override
	public boolean isNeedEventBus() {
		return true;
	}

	@Override
	public boolean isNeedInPut() {
		return false;
	}

	@AfterViews
	void initViews() {
		setBackOn();
		setTopTitle(R.string.monitor_check_bottom_tip_2);
		
		// The adapter must exist before loadMessages runs, because onResult calls setData on it.
		adapter = new MessageListAdapter(this, this, null);
		listView.setAdapter(adapter);
		
		loadMessages();
	}

	private void loadMessages() {
		// Sends the request with the current user's id, so user info must already be set on the
		// app instance.
		messageService.getMyMessageList(MyApp_.getInstance().getUserInfo().id);
	}

	@Override
	public void reloadData() {
		loadMessages();
	}
}
