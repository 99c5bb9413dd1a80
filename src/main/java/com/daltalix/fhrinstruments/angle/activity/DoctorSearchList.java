/*
 * Searches doctors by keyword, optionally limited to a hospital id from the intent (0 when
 * absent), and shows paged results 10 per page in a pull-to-refresh list. A keyword passed as
 * "text" prefills the input and starts a search at once. Editor-action and text-watcher listeners
 * are built with this activity. Pulling down resets pageNo to 1 and pulling up advances it, both
 * calling searchDoctors. Tapping a result opens DoctorDetailActivity with the "id" and
 * "doctor_name" extras it reads.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.DoctorNewsAdapter;
import com.daltalix.fhrinstruments.base.PullRefreshActivity;
import com.daltalix.fhrinstruments.base.PullRefreshErrorListener;
import com.daltalix.fhrinstruments.bean.response.DoctorInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 医生搜索列表
 */
@EActivity()
public class DoctorSearchList extends PullRefreshActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnRefreshListener2<ListView>{

	@ViewById
	protected PullToRefreshListView refreshListView;
	
	@ViewById
	protected TextView noResultText;
	
	// 搜索框layout
	@ViewById
	protected RelativeLayout hintLayout;
	@ViewById
	protected LinearLayout searchLayout;
	@ViewById
	protected TextView titleText;
	@ViewById
	protected ImageView searchIcon;
	@ViewById
	protected EditText keywordInput;
	@ViewById
	protected LinearLayout searchBar;

	@ViewById
	protected FrameLayout contentContainer;
	
	@Bean
	protected ApiService doctorService;

	DoctorNewsAdapter searchAdapter;

	/**
	 * 从前一个页面传递过来的信息
	 */
	private String keyword;
	
	private int hospitalId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@AfterViews
	void initViews() {
		// The extras must be read before initList uses the keyword. initSearchBox runs first, so
		// the text watcher is already attached when the keyword is prefilled.
		readIntentExtras();
		initSearchBox();
		initList();
	}
	
	/**
	 * onRefreshComplete is forced onto the main thread.
	 */
	@UiThread
	void finishRefresh() {
		getPullListView().onRefreshComplete();
	}
	
	@Override
	public ViewGroup getContentView() {
		return contentContainer;
	}

	private void readIntentExtras() {
		keyword = getIntent().getStringExtra("text");
		hospitalId = getIntent().getIntExtra("hospitalId", 0);
	}

	private void initList() {
		// The inherited listView is set here so the base class can reach the inner ListView.
		refreshListView.setOnRefreshListener(this);
		listView = refreshListView.getRefreshableView();
		listView.setOnItemClickListener(this);
		searchAdapter = new DoctorNewsAdapter(this, null);
		listView.setAdapter(searchAdapter);
		
		if (!TextUtils.isEmpty(keyword)) {
			keywordInput.setText(keyword);
			// The prefilled search uses the current pageNo.
			searchDoctors();
		}
	}

	
	private void initSearchBox() {
		hintLayout.setVisibility(View.GONE);
		setBackgroud(R.color.apointment_green);
		setTopTitle("搜索医生");
		setBackOn();
		setRight(R.drawable.icon_search_circle);
		keywordInput.setOnEditorActionListener(new DoctorSearchEditorActionListener(this));
		keywordInput.addTextChangedListener(new SearchTextWatcher(this));
	}
	

	public void searchDoctors() {
		// With an empty keyword no request is sent, so the refresh indicator is ended here
		// instead.
		if (TextUtils.isEmpty(keywordInput.getText().toString())) {
			MyApp_.getInstance().showToast("请输入你想搜索的关键字");
			finishRefresh();
		} else
			doctorService.searchDoctor(keywordInput.getText().toString(),
				pageNo, 10, hospitalId, new DoctorSearchResponseCallback(this, true),
				new PullRefreshErrorListener(this));
	}

	@Override
	public void onResult(Result<?> result) {
		
		
		
	}

	@Override
	public boolean isNeedEventBus() {
		return true;
	}

	@Override
	public boolean isNeedInPut() {
		return true;
	}

	@Override
	public PullToRefreshListView getPullListView() {
		return refreshListView;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		pageNo = 1;
		searchDoctors();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// This adds one to pageNo, for example 2 becomes 3, to load the next 10 results.
		pageNo = ++pageNo;
		searchDoctors();
	}

	@Override
	public void onClick(View v) {
	}

	@Click()
	void onSearchClick(View v) {
		switch (v.getId()) {

		// title bar 右侧的搜索按钮
		case R.id.right:
			// The search bar is revealed with an animation and the keyboard is opened.
			searchLayout.setVisibility(View.VISIBLE);
			hintLayout.setVisibility(View.GONE);
			// 添加搜索框动画
			Animation animation = AnimationUtils.loadAnimation(this,
					R.anim.roate_right);
			searchBar.startAnimation(animation);
			// 打开键盘
			toggleKeyboard(keywordInput, "open");

			break;

		// 关闭搜索框
		case R.id.cancleButton:
			searchLayout.setVisibility(View.GONE);
			hintLayout.setVisibility(View.VISIBLE);
			toggleKeyboard(keywordInput, "close");
			break;
			
		case R.id.clearButton:
			// Clearing the input also fires the attached text watcher.
			keywordInput.setText("");
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Each list item is expected to be a DoctorInfo.
		DoctorInfo doctor = (DoctorInfo) parent.getItemAtPosition(position);
		
		startActivity(new Intent(this, DoctorDetailActivity_.class).putExtra("id", doctor.id).putExtra("doctor_name", doctor.name));
	}

	public void setListVisible(boolean visible) {
		if (visible)
			refreshListView.setVisibility(View.VISIBLE);
		else
			refreshListView.setVisibility(View.GONE);
	}
	
	/**
	 * The keyboard action is posted 100 ms later through a Handler bound to the calling thread's
	 * Looper, so this must be called from a thread that has one, such as the main thread. status
	 * is passed through as "open" or "close".
	 */
	public static void toggleKeyboard(EditText v, String status) {
		Handler hd = new Handler();
		Runnable run = new KeyboardToggleRunnable(v, status);
		hd.postDelayed(run, 100);
	}

}
