/*
 * Shows the user's remote-monitoring records in a pull-to-refresh list, loaded ten at a time
 * through DataSerVice. Tapping a control inside a row asks the server for that record's project
 * list, and a non-empty reply opens the item list. A long press opens a delete dialog, and
 * confirming it sends a delete request. Replies to both requests arrive in onResult, told apart by
 * method name, so itemId, hospitalId and positionId carry state from the click to the reply. When
 * the screen is opened from a push, back navigation relaunches the main screen.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.android.volley.tool.VolleyErrorListener;
import com.android.volley.tool.VolleyListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.MonitorItemListAdapter;
import com.daltalix.fhrinstruments.base.PullRefreshFramentActivity;
import com.daltalix.fhrinstruments.bean.MonitorInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.myinfo.activity.EditDataActivity_;
import com.daltalix.fhrinstruments.service.DataSerVice;
import com.daltalix.fhrinstruments.tools.DeleteDialog;
import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.daltalix.fhrinstruments.tools.Tools;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_momcircle_list)
public class RemoteMonitoringListActivity extends
		PullRefreshFramentActivity implements
		PullToRefreshBase.OnRefreshListener2<ListView>, View.OnClickListener, ISimpleDialogListener {
	@ViewById
	PullToRefreshListView mPullToRefreshListView;
	/**
	 * Built in onCreate, before view injection, because afterView attaches it to the list; the
	 * third argument makes this activity the click listener for controls inside rows.
	 */
	MonitorItemListAdapter mAdapter;
	/**
	 * Set from the clicked row in onClick and read when the project-list reply arrives, so the
	 * item screen opens for the row that was tapped.
	 */
	int itemId = 0;
	int hospitalId = 0;
	boolean buttonState;

	@Bean
	DataSerVice dataSerVice;
	/**
	 * Request code for the application screen; onActivityResult reloads the list only when that
	 * screen returns RESULT_OK with this code.
	 */
	private final static int forResult = 11;
	
	@ViewById
	Button bottom_zixun;
	
	boolean push;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mAdapter = new MonitorItemListAdapter(this, null, this);
		// True when launched from a push message; it changes both which user id is used and what
		// back() does.
		push = getIntent().getBooleanExtra("push",false);
	}
	@AfterViews
	void afterView() {
		initTopView();
		initViews();
		getData();
	}
	
	private void getData() {
		// The user id falls back in order: the logged-in user, then the stored "uid" preference
		// when opened from a push, else 0.
		int userId = 0;
		if (MyApp_.getInstance().getUserInfo()!=null)
			userId = MyApp_.getInstance().getUserInfo().id;
		else if(push){
			userId = PrefsUtils.getInt(this, "uid", 0);
		}
			
		// The page size is ten, and the success callback uses that same number to decide whether
		// more pages may exist.
		dataSerVice.monitoring_getlist(userId, pageNo, 10, new VolleyListener<Result<MonitorInfo>>(true,true) {

			@Override
			public void onSuccess(Result<MonitorInfo> result) {
				// Passing pageNo==1 tells the adapter this is a first-page load, as after a
				// pull-down.
				mAdapter.upData(result.data, pageNo==1);
				mPullToRefreshListView.onRefreshComplete();
				// A full page means more may follow, so pull-up paging is enabled; for example,
				// seven rows on page 2 leave only pull-down refresh.
				if (result.data.size()>=10)
					getPullListView().setMode(PullToRefreshBase.Mode.BOTH);
				else 
					getPullListView().setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			}
		}, new VolleyErrorListener());
	}

	private void initViews() {
		mPullToRefreshListView.setOnRefreshListener(this);
		mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listView = mPullToRefreshListView.getRefreshableView();
		listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
		// Transparent dividers ten dp tall space the rows without drawing a line.
		listView.setDividerHeight(Tools.dp2px(this, 10));
		 
		bottom_zixun.setVisibility(View.GONE);
		
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			}
		});
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The row position is handed to the dialog, and onPositiveButtonClicked turns the
				// request code back into it by subtracting one.
				deleteDialog = DeleteDialog.getFragment(RemoteMonitoringListActivity.this, getSupportFragmentManager(), position);
				return true;
			}
		});
	}

	void checkData(int id) {
		dataSerVice.monitoring_getprojectlist(id);
	}

	/**
	 * Adapter position of the row awaiting a delete reply; -1 means none, so a monitoring_delete
	 * reply with nothing pending removes no row.
	 */
	private int positionId = -1;
	/**
	 * 删除
	 */
	void deleteData(int id) {
		dataSerVice.monitoring_delete(id);
	}
	
	protected DialogFragment deleteDialog;
	private void initTopView() {
		setBackgroundColorRes(R.color.post_bg);
		setTopTitle("远程监控列表");
		setRight(R.drawable.selector_top_add, this);
		setBackOn(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				back();
			}
		});
	}
	void back(){
		// A push may leave no screen underneath, so the main screen is started with NEW_TASK and
		// CLEAR_TOP before this one finishes.
		if(push){
			Intent intent=new Intent();   
			intent.addCategory(Intent.CATEGORY_LAUNCHER);   
			intent.setClass(getApplicationContext(), MainActivity_.class);   
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
			                |Intent.FLAG_ACTIVITY_CLEAR_TOP);   
			startActivity(intent); 
		}
		finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	

	@Override
	public void onResult(Result<?> result) {

		// A msg of 1 marks success; replies are then told apart by their method name.
		if (result.msg==1) {
			if ("monitoring_getprojectlist".equals(result.method)) {
				// An empty project list opens nothing.
				if (result.data.size()>0) {
				startActivity(new Intent(RemoteMonitoringListActivity.this,
						RemoteMonitoringItemListActivity_.class).putExtra("id", itemId).putExtra("hospitalId", hospitalId));
				buttonState = false;
				}
			}
			if ("monitoring_delete".equals(result.method) && positionId != -1) {
				// Clearing the pending position means a repeated reply cannot remove a second row.
				mAdapter.delete(positionId);
				positionId = -1;
			}
		}
	}
	
	@Override
	public void onError() {
		super.onError();;
		buttonState = false;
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
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		pageNo = 1;
		// A refresh reloads all positions, so any pending delete position is dropped.
		positionId = -1;
		getData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		pageNo +=1;
		getData();
	}

	@Override
	public PullToRefreshListView getPullListView() {
		return mPullToRefreshListView;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode==RESULT_OK && requestCode==forResult) {
			// Puts the list into its refreshing state after a new application is submitted.
			mPullToRefreshListView.setRefreshing();
		}
		
	}
	@Override
	public void onClick(View v) {
		if (v.getId()==R.id.right) {
			
			// A logged-in user whose profile fails check() is sent to complete it first, with the
			// "checked" extra set.
			if(MyApp_.getInstance().isLogin()&&!MyApp_.getInstance().getUserInfo().check()){
				startActivity(new Intent(this, EditDataActivity_.class).putExtra("checked", true));
				return;
			}else{
				startActivityForResult(new Intent(this, RemonteMoniterApplicationActivity_.class), forResult);
			}
		} else {
			
			// Any other clicked view comes from a row and carries that row's adapter position as
			// its tag.
			MonitorInfo info = mAdapter.getItem((Integer) v.getTag());
			hospitalId = info.hospitalId;
			itemId = info.id;
			checkData(info.id);
		}
		
	}
	@Override
	public void onPositiveButtonClicked(int requestCode) {
		// The request code is read as the row position plus one.
		positionId = requestCode - 1;
		MonitorInfo item = mAdapter.getItem(positionId);
		deleteData(item.id);
		// After the activity is recreated the field can be null, so the dialog is then looked up
		// by its fragment tag.
		if (deleteDialog == null) deleteDialog = (DialogFragment) getSupportFragmentManager().findFragmentByTag("custom-tag");
		deleteDialog.dismiss();
	}
	@Override
	public void onNegativeButtonClicked(int requestCode) {
		
	}
	@Override
	public void onNeutralButtonClicked(int requestCode) {
		deleteDialog.dismiss();
		
	}
	
}
