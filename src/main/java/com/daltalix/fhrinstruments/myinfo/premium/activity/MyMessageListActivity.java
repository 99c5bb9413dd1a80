/*
 * Shows the signed-in user's push messages in a list, and opens an order detail screen for some
 * message types. initView starts a MessageListReq for the user and attaches an adapter over the
 * messages list. The reply comes back through onResult, which swaps in the returned list and hands
 * it to the adapter. onItemClick reads the same messages field, so it indexes the list most
 * recently accepted from a result, and reloadData repeats the request.
 */
package com.daltalix.fhrinstruments.myinfo.premium.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.ErrorActivity;
import com.daltalix.fhrinstruments.bean.request.MessageListReq;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.util.UiHelper;
import com.daltalix.fhrinstruments.myinfo.premium.bean.MyMessageBean;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class MyMessageListActivity extends ErrorActivity implements
		AdapterView.OnItemClickListener {

	@ViewById
	ListView messageListView;

	private ArrayList<MyMessageBean> messages = new ArrayList<MyMessageBean>();
	private MyMessageListAdapter messageAdapter;

	@AfterViews
	void initView() {
		setBackOn();
		setTopTitle(R.string.push_messages);
		loadMessages();
		messageAdapter = new MyMessageListAdapter(this, this, messages);
		messageListView.setAdapter(messageAdapter);
		messageListView.setOnItemClickListener(this);
	}

	/**
	 * Sends the request with the current user's id, five false flags and the Type from
	 * MyMessageListTypeToken; nothing is returned here, and the data arrives later in onResult.
	 */
	private void loadMessages() {
		new MessageListReq<ArrayList<MyMessageBean>>(MyApp_
				.getInstance().getUserInfo().id).requestInfo(false, false, false,
				false, false,
				new MyMessageListTypeToken(this).getType());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (messages != null) {
			messages.clear();
			messages = null;
		}
	}

	@Override
	public void onResult(Result<?> result) {// 收到消息更新消息列表
		// A result is accepted only when msg is 1 and the method name matches the message-list
		// call, so other results delivered to this activity are ignored.
		if (result.msg == 1
				&& "jumper.message.myMessage.myMessageList".equals(result.method)) {
			messages = (ArrayList<MyMessageBean>) result.data;
			if (messages != null) {
				messageAdapter.replaceMessages(messages);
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

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		MyMessageBean bean = messages.get(position);
		// Only types 2 and 3 open a screen; the numeric order and product ids are turned into
		// strings with + "".
		switch (bean.type) {
		case 2:
		case 3:
			UiHelper.openOrderDetail(
					this, bean.detailUrl,
					bean.orderId + "", bean.productType + "", bean.refundHelpUrl);
			break;
		default:
			break;
		}
	}

	@Override
	public void reloadData() {
		loadMessages();
	}

}
