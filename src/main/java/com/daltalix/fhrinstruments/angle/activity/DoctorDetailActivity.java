/*
 * Shows one hospital doctor's detail page: profile, skill text, comments, services and a follow
 * toggle in the top bar. The doctor's id and name come from intent extras, and every onResume or
 * reloadData requests the detail with the user's id, or 0 when logged out. Replies arrive in
 * onResult and are routed by result.method. The detail reply fills the views and adapters and
 * enables the follow button, while the add and delete replies swap the icon and the cached
 * is_payed_attention flag. A receiver for the private-pay broadcast lives from onCreate to
 * onDestroy.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.adapter.CommentsAdapter;
import com.daltalix.fhrinstruments.adapter.DoctorServiceAdapter;
import com.daltalix.fhrinstruments.base.MutipleErrorActivity;
import com.daltalix.fhrinstruments.bean.response.DoctorDetail;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.AdvisoryDoctorViewGroup;
import com.daltalix.fhrinstruments.widget.MyListView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity()
public class DoctorDetailActivity extends MutipleErrorActivity implements
		View.OnClickListener {

	@Bean
	protected ApiService doctorService;

	@ViewById
	protected MyListView commentList;

	@ViewById
	protected MyListView serviceList;

	@ViewById
	protected AdvisoryDoctorViewGroup advisoryView;

	@ViewById
	protected TextView serviceNumText;

	@ViewById
	protected CheckedTextView expandToggle;

	@ViewById
	protected TextView introText;

	DoctorDetail doctorDetail;

	CommentsAdapter commentAdapter;
	
	DoctorServiceAdapter serviceAdapter;

	/**
	 * 从前一个页面传递过来的信息
	 */
	int doctorId;
	
	String doctorName;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// payReceiver is created by its field initializer before onCreate runs, so it is non-null
		// here. It is unregistered in onDestroy.
		registerPayReceiver();
	}

	@AfterViews
	void initView() {
		readIntentExtras();
		bindListeners();
		initToolbar();
	}

	private void initToolbar() {
		setBackOn();
		setTopTitle(doctorName);
		setRight(R.drawable.star, this);
		// The follow button stays disabled until the detail arrives, because onClick reads
		// doctorDetail.is_payed_attention. onResult enables it.
		getRightButton().setEnabled(false);
	}

	private void bindListeners() {
		serviceList.setOnItemClickListener(new DoctorServiceItemClickListener(
				this));
	}

	void readIntentExtras() {
		doctorId = getIntent().getIntExtra("id", 0);
		doctorName = getIntent().getStringExtra("doctor_name");
	}

	void loadAttentionStatus() {
		// A user id of 0 is sent when nobody is logged in.
		int userId = 0;
		if (MyApp_.getInstance().isLogin()) {
			userId = MyApp_.getInstance().getUserInfo().id;
		}
		doctorService.getHospitalDoctorDetail(doctorId, userId);
	}

	void addAttention() {
		// This is only reached from onClick after an isLogin check, so user info is present.
		doctorService.addInterest(MyApp_.getInstance().getUserInfo().id, doctorId);
	}

	void cancelAttention() {
		doctorService.deleteInterest(MyApp_.getInstance().getUserInfo().id, doctorId);
	}

	@Override
	public void onResult(Result<?> result) {
		// Results with any other msg value are ignored, so the views keep their last state.
		if (result.msg == 1) {
			if ("interest_add".equals(result.method)) {  	//关注成功，设定关注图标
				showFollowed();
				// The cached flag is updated so that the next tap on the star picks the opposite
				// request.
				doctorDetail.is_payed_attention = 1;
			} else if ("interest_delete".equals(result.method)) { //取消关注
				showUnfollowed();
				doctorDetail.is_payed_attention = 0;
			} else if("hospital_doctor_detail".equals(result.method)) { 	//获取详细信息
				// The detail is taken as the first element of result.data.
				doctorDetail = (DoctorDetail) result.data.get(0);
				showDetail(doctorDetail);
				getRightButton().setEnabled(true);

				// Both adapters are rebuilt on every detail reply, which happens on each resume.
				commentAdapter = new CommentsAdapter(this, doctorDetail.comments, false);
				commentList.setAdapter(commentAdapter);
				
				serviceAdapter = new DoctorServiceAdapter(this, doctorDetail.services, false);
				serviceList.setAdapter(serviceAdapter);
			}
		}
	}

	private void showUnfollowed() {
		setRightImage(R.drawable.attention_nor);
	}

	private void showFollowed() {
		setRightImage(R.drawable.attention_h);
	}

	/**
	 * AndroidAnnotations runs this on the main thread, since it touches views.
	 */
	@UiThread
	void showDetail(DoctorDetail detail) {
		advisoryView.setViews(detail);
		serviceNumText.setText(getString(R.string.doctor_service_num,
				detail.serviceNum));
		
		if (detail.is_payed_attention == 1) {
			setRightImage(R.drawable.attention_h);
		} else {
			setRightImage(R.drawable.attention_nor);
		}

		// The skilled text is preferred. introduction is used when skilled is null or empty.
		String skill = TextUtils.isEmpty(detail.skilled) ? detail.introduction
				: detail.skilled;
		introText.setText(skill);

		// When the text fits, the toggle gets no click listener and cannot take focus, so it
		// cannot expand anything.
		if (!isTextOverflow(introText)) {
			expandToggle.setFocusable(false);
			expandToggle.setFocusableInTouchMode(false);
		} else {
			expandToggle.setOnClickListener(this);
		}
	}

	/**
	 * This estimates overflow by comparing the single-line text width with three line widths. For
	 * example, with 300 px available, a text measuring 950 px exceeds 900 and counts as
	 * overflowing.
	 */
	private boolean isTextOverflow(TextView view) {
		String text = view.getText().toString();
		float textWidth = view.getPaint().measureText(text);

		if (textWidth > getAvailableWidth(view) * 3) {
			return true;
		} else {
			return false;
		}
	}

	private int getAvailableWidth(TextView view) {
		return view.getWidth() - view.getPaddingLeft()
				- view.getPaddingRight();
	}

	@Click()
	void onCommentsClick() {
		openCommentList();
	}
	
	void openCommentList() {
		// The detail is passed as a Parcelable under "doctorInfo", the key
		// DoctorCommentListActivity reads as a DoctorBaseInfo.
		startActivity(new Intent(this, DoctorCommentListActivity_.class).putExtra("doctorInfo", (Parcelable) doctorDetail));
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
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The detail is re-requested on every resume, so returning from the login screen refetches
		// with the now-known user id and follow state.
		loadAttentionStatus();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterPayReceiver();
	}

	private BroadcastReceiver payReceiver = new DoctorOrderReceiver(this);
	@Click
	void onAdvisoryClick() {
		// Taps are ignored until the detail has loaded, because major and majorid come from it.
		if (doctorDetail == null) {
			return;
		}
		startActivity(new Intent(this, AdvisoryActivity_.class).putExtra("doc_id", doctorId)
				.putExtra("majorId", doctorDetail.majorid)
				.putExtra("major", doctorDetail.major));
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		// The top-bar right button was given this listener in initToolbar. Logged-out users are
		// sent to login instead of toggling follow.
		case R.id.right:
			if (MyApp_.getInstance().isLogin()) {
				if (doctorDetail.is_payed_attention == 1) {
					cancelAttention();
				} else
					addAttention();
			} else {
				startActivity(new Intent(this, LoginActivity_.class));
			}
			break;
			
		// The checked state means expanded: unchecking limits the intro to 3 lines, and checking
		// allows up to 20.
		case R.id.cbIsAllOpen:
			if (expandToggle.isChecked()) {
				expandToggle.setChecked(false);
				introText.setMaxLines(3);
			} else {
				expandToggle.setChecked(true);
				introText.setMaxLines(20);
			}
			break;
			
		// Any other view id using this listener opens the doctor's hospital, which needs
		// doctorDetail to be loaded.
		default:
			Intent intent0 = new Intent(this, HospitalDetailActivity_.class);
			intent0.putExtra("hospital_id", doctorDetail.hospital_id);
			startActivity(intent0);
		}
	}
	
	private void registerPayReceiver() {
		registerReceiver(payReceiver, new IntentFilter("com.daltalix.fhrinstruments.privatepay"));
	}
	
	private void unregisterPayReceiver() {
		unregisterReceiver(payReceiver);
	}

	@Override
	public void reloadData() {
		loadAttentionStatus();
	}

	@Override
	public String getErrorTag() {
		// This matches the method name of the detail request handled in onResult.
		return "hospital_doctor_detail";
	}
}
