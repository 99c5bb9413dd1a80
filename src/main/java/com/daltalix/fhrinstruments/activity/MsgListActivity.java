/*
 * Lists the user's push messages in a pull-to-refresh list that loads in pages of 10. Pulling down
 * resets pageNo to 1 and pulling up moves to the next page. Both call requestMsgList, which sends
 * the user id and page to apiService. Replies go to MsgListRequestCallback and failures to
 * PullRefreshErrorListener, not to onResult. pageNo and listView come from PullRefreshActivity and
 * are shared with those handlers.
 */
package com.daltalix.fhrinstruments.activity;

import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.PushMessageAdapter;
import com.daltalix.fhrinstruments.base.PullRefreshActivity;
import com.daltalix.fhrinstruments.base.PullRefreshErrorListener;
import com.daltalix.fhrinstruments.bean.response.PushMsgInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DensityUtil;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class MsgListActivity extends PullRefreshActivity implements
		OnRefreshListener2<ListView> {

	@ViewById
	PullToRefreshListView listView4;
	PushMessageAdapter adapter;
	ArrayList<PushMsgInfo> msgList;
	@Bean
	ApiService apiService;

	@AfterViews
	void initViews() {
		setupTitleBar();
		setupListView();
		// Puts the list into the refreshing state, which calls the refresh listener for the first
		// load.
		listView4.setRefreshing();
	}

	void setupTitleBar() {
		setBackOn();
		setTopTitle(R.string.localMessage);
	}

	void setupListView() {
		adapter = new PushMessageAdapter(this, msgList);
		// BOTH enables pull-down refresh and pull-up paging.
		listView4.setMode(Mode.BOTH);
		listView4.setOnRefreshListener(this);
		// Fills the listView field inherited from PullRefreshActivity with the inner ListView that
		// the divider, adapter and click setup below use.
		listView = listView4.getRefreshableView();
		listView.setDivider(new ColorDrawable(getResources().getColor(
				R.color.gray)));
		listView.setDividerHeight(DensityUtil.dip2px(this, 1));
		listView.setHeaderDividersEnabled(false);
		listView.setAdapter(adapter);

		bindItemClick();

	}

	// 按页请求推送消息，每页10条
	void requestMsgList() {
		// The callback is tagged "get_user_push_msg_list"; pageNo is the page just set by a pull,
		// 1 on refresh, N+1 after N.
		apiService.getPushMessages(
				MyApp_.getInstance().getUserInfo().id,
				pageNo,
				10,
				new MsgListRequestCallback(this, "get_user_push_msg_list",
						false), new PullRefreshErrorListener(this));
	}

	void bindItemClick() {
		listView.setOnItemClickListener(new MsgListItemClickListener(this));
	}

	/**
	 * Left empty because list replies are handled by the callback passed in requestMsgList.
	 */
	@Override
	public void onResult(Result<?> result) {

	}


	@Override
	public boolean isNeedEventBus() {
		return true;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		pageNo = 1;
		requestMsgList();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		pageNo++;
		requestMsgList();
	}

	@Override
	public boolean isNeedInPut() {
		return false;
	}

	@Override
	public PullToRefreshListView getPullListView() {
		return listView4;
	}

}
