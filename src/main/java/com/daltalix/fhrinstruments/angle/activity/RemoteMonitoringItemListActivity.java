/*
 * Lists the monitoring projects of one remote-monitoring booking, opens the matching measuring
 * screen for a tapped item, and offers an instant consultation through the Easemob chat SDK. The
 * booking id, the hospital id and whether the screen came from a push are read from the launching
 * intent. The project list is requested again on every resume and arrives through onResult. The
 * consultation button starts a chain across threads: registHX creates the chat account in the
 * background, and login signs in on the UI thread. On success, login installs a contact listener
 * and calls addfrend, which adds the hospital as a contact and opens the chat screen. The
 * StatusCallback methods switch between the loading view and the network or no-data error views.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.easemob.EMCallBack;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactListener;
import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.MonitorItemProjectListAdapter;
import com.daltalix.fhrinstruments.base.StatusCallback;
import com.daltalix.fhrinstruments.base.PullRefreshActivity;
import com.daltalix.fhrinstruments.bean.MonitorItemInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.DataSerVice;
import com.daltalix.fhrinstruments.tools.L;
import com.daltalix.fhrinstruments.tools.Tools;
import com.daltalix.fhrinstruments.widget.ErrorType;
import com.daltalix.fhrinstruments.widget.ErrorView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 远程监控列表
 */
@EActivity(R.layout.activity_momcircle_list)
public class RemoteMonitoringItemListActivity extends PullRefreshActivity  implements PullToRefreshBase.OnRefreshListener2<ListView>, View.OnClickListener, StatusCallback {
	/**
	 * Fixed password used for every user's chat account, both when it is created and when signing
	 * in.
	 */
	private static final String PASSWORD = "HX_ACCOUNT_PASSWORD";
	private static final int forResult = 11;
	@Bean
	DataSerVice dataSerVice;
	
	@ViewById
	PullToRefreshListView mPullToRefreshListView;
	MonitorItemProjectListAdapter mAdapter;
	@ViewById
	Button bottom_zixun;
	
	private Button button;
	private int id;
	private int hospitalId;
	private boolean isFromPush;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The adapter starts empty in onCreate, before views are injected, so afterView can attach
		// it; onResult fills it later.
		mAdapter = new MonitorItemProjectListAdapter(this,null);
		setErrorPagerListener(this);
	}
	
	@AfterViews
	void afterView(){
		getIntents();
		initTopView();
		initViews();
		
	}
	
	@Background
	 void addFriend(String userName) {
		try {
			EMChatManager.getInstance().acceptInvitation(userName);
		} catch (EaseMobException e) {
			e.printStackTrace();
		}
	}
	
	
	private void getIntents(){
		id = getIntent().getIntExtra("id", 0);
		hospitalId = getIntent().getIntExtra("hospitalId", 0);
		
		isFromPush=getIntent().getBooleanExtra("push", false);
	}
	
	private void getData(){
		dataSerVice.monitoring_getprojectlist(id);
	}


	private void initViews() {
		mPullToRefreshListView.setOnRefreshListener(this);
		mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		listView = mPullToRefreshListView.getRefreshableView();
		listView.setDivider(new ColorDrawable(0));
		listView.setDividerHeight(Tools.dp2px(this, 10));
		
		bottom_zixun.setVisibility(View.GONE);

		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long itemId) {
				MonitorItemInfo itemInfo = (MonitorItemInfo) parent.getItemAtPosition(position);
				// Items with state 1 do nothing on tap. Project 2 sends tag "1" and every other
				// project sends "2" to the opened screen.
				if(itemInfo.state!=1){
					String tag="";
					if(itemInfo.monitor_project==2){
						tag="1";
					}else{
						tag="2";
					}
					// Projects 1 and 8 open on any Android version. The others need API level 18
					// or higher, the level that added Bluetooth Low Energy, and otherwise only
					// show a toast.
					if (itemInfo.monitor_project == 1||itemInfo.monitor_project == 8||Build.VERSION.SDK_INT >= 18) {
						startActivity(new Intent(RemoteMonitoringItemListActivity.this,getClasz(itemInfo.monitor_project))
						.putExtra("monitorId", itemInfo.monitorId)
						.putExtra("THRIFT_ADDR", itemInfo.host)
						.putExtra("THRIFT_PORT", itemInfo.port)
						.putExtra("TAG", tag)
						.putExtra("thrift", true));
					}else{
						MyApp_.getInstance().showToast("你的手机版本过底，不支持蓝牙4.0");
					}
				}
			}
		});
		button = (Button) this.getLayoutInflater().inflate(R.layout.v2button, null);
		button.setText("即时问诊");
		// A screen opened from a push gets no consultation footer.
		if(!isFromPush){
			listView.addFooterView(button, null, false);
		}
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				EMChatManager.getInstance().getChatOptions().setUseRoster(true);
				RemoteMonitoringItemListActivity.this.showLoading("请求咨询中...");
				registHX();
			}
		});
	}

	@Background
	public void registHX() {
		try {
			// The account name is "user" plus the app user id, e.g. id 42 gives "user42"; the
			// hospital contact name uses the same pattern with "hospital".
			EMChatManager.getInstance().createAccountOnServer(getUserId_2(), PASSWORD);
			login();
		} catch (final EaseMobException e) {
			int errorCode = e.getErrorCode();
			// -1001: no network, -1015: account already exists, -1021: unauthorized
			if (errorCode == -1001) {
				cancleHxLoading();
				MyApp_.getInstance().showToast("网络异常，请检查网络！");
			} else if (errorCode == -1015) {
				// An account that already exists is treated as registered, so the flow goes
				// straight to login.
				login();
			} else if (errorCode == -1021) {
				cancleHxLoading();
				MyApp_.getInstance().showToast("注册失败，无权限！");
			} else {
				cancleHxLoading();
				MyApp_.getInstance().showToast("注册失败: " + e.getMessage());
			}
		}
	}
	
	@UiThread
	public void login() {
		EMChatManager.getInstance().login(getUserId_2(), PASSWORD, new EMCallBack() {
			@Override
			public void onSuccess() {
				EMChatManager.getInstance().updateCurrentUserNick(getUserId_2());
				// The contact listener is installed before the hospital is added, so any
				// invitation that follows is accepted automatically through addFriend.
				addListener();
				addfrend(hospitalId);
			}

			@Override
			public void onProgress(int progress, String status) {
			}

			@Override
			public void onError(int code, String message) {
				cancleHxLoading();
				MyApp_.getInstance().showToast("咨询失败");
			}
		});
	}
	
	@Background
	public void addfrend(int hospitalId){
		try {
			// Adds contact "hospital" plus the id with a fixed reason text, then opens the chat
			// with getHospital, which builds the same name from the field; login passes that same
			// field.
			EMContactManager.getInstance().addContact("hospital" + hospitalId, "aaa");
			startActivity(new Intent(this,RemoteMonitorAdvisoryActivity_.class).putExtra("toChatUser", getHospital()));
			cancelLoading();
		} catch (EaseMobException e) {
			cancelLoading();
			MyApp_.getInstance().showToast("咨询失败");
			e.printStackTrace();
		}
	}
	
	private void addListener(){
		EMContactManager.getInstance().setContactListener(new EMContactListener() {
			@Override
			public void onContactDeleted(List<String> usernameList) {
				
			}
			@Override
			public void onContactInvited(String username, String reason) {
				
				L.d("好友请求。。。。。username="+username);
				addFriend(username);
				//接收到好友邀请，默认为要接收
			}
			@Override
			public void onContactAdded(List<String> usernameList) {
				
			}
			@Override
			public void onContactAgreed(String username) {
			
				//好友请求被同意
			}
			@Override
			public void onContactRefused(String username) {
				//好友请求被拒绝
			}

		});
		// Tells the chat helper to start delivering events once the listener is in place.
		HXSDKHelper.getInstance().notifyForRecevingEvents();
	}
	
	private String getUserId_2(){
		return "user"+MyApp_.getInstance().getUserInfo().id;
	}
	private String getHospital(){
		return "hospital"+hospitalId;
	}


	
	@UiThread
	void cancleHxLoading(){
		cancelLoading();
	}
	
	
	/**
	 * Maps a project code to its screen: 2 and 3 share the oximeter screen, and any code outside
	 * 1–8 falls back to the weight screen.
	 */
	private Class<?> getClasz(int type){
		Class c;
		switch (type) {
		case 1:
			c = RecordFragmentActivity_.class;
			break;
		case 2:
			c = OximeterActivity_.class;
			break;
		case 3:
			c = OximeterActivity_.class;
			break;
		case 4:
			c = TemperatureActivity_.class;
			break;
		case 5:
			c = WeightActivity_.class;
			break;
		case 6:
			c = BloodpressureActivity_.class;
			break;
		case 7:
			c = GlucoseActivity_.class;
			break;
		case 8:
			c = FetalMovementListActivity_.class;
			break;
		default:
			c = WeightActivity_.class;
			break;
		}

		return c;
	}
	
	private void initTopView() {
		setBackgroud(R.color.post_bg);
		setTopTitle("远程监控列表");
		setBackOn(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				back();
			}

		});
		setRightText("报告", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(RemoteMonitoringItemListActivity.this,ReporDistanceActivity_.class).putExtra("reportid", id));
			}
		});
	
	}
	
	
	void back(){
		// When opened from a push, back starts the main activity with NEW_TASK and CLEAR_TOP
		// before finishing; otherwise it only finishes. The system back key and the top back
		// button both come here.
		if(isFromPush){
			Intent intent=new Intent();
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.setClass(getApplicationContext(), MainActivity_.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP); 
			startActivity(intent);
		}
		finish();
	}
	
	@Override
	public void onBackPressed() {
		back();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, so returning from a measuring screen shows the current item
		// states.
		getData();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}
	
	@Override
	public void onResult(Result<?> result) {
		// Only successful project-list results are applied; results for any other method are
		// ignored.
		if(result.msg==1&&"monitoring_getprojectlist".equals(result.method)){
			mAdapter.upData((List<MonitorItemInfo>)result.data, true);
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
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		pageNo = 1;
		getData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		pageNo += 1;
		getData();
	}

	@Override
	public PullToRefreshListView getPullListView() {
		return mPullToRefreshListView;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Pairs with onClick: a booking finished on the application screen comes back as RESULT_OK
		// and starts a list refresh.
		if(resultCode==RESULT_OK&&requestCode==forResult){
			mPullToRefreshListView.setRefreshing();
		}
	}

	@Override
	public void onClick(View v) {
		startActivityForResult(new Intent(this, RemonteMoniterApplicationActivity_.class), forResult);
	}

	@Override
	public void showMessage(String method) {
		// Network failure: hides the loading view and the consultation button, then shows the
		// network error page.
		setLoadViewVisable(false);
		button.setVisibility(View.GONE);
		showErrorView(ErrorType.NetWork);
	}

	@Override
	public boolean shouldIntercept() {
		return true;
	}

	@Override
	public void setLoading(boolean isDateEmpty) {
		setLoadViewVisable(false);
		// An empty project list shows the no-data page and hides the consultation button;
		// otherwise any error page is removed.
		if(isDateEmpty){
			showErrorView(ErrorType.NoData);
			button.setVisibility(View.GONE);
		}else{
			hideErrorView();
		}
	}

	@Override
	public void onRefresh() {
		// Shows the loading view again and requests the list, which onResult and setLoading will
		// then update.
		setLoadViewVisable(true);
		getData();
	}
}
