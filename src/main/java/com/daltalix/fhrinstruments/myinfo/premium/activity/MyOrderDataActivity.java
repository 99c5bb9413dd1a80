/*
 * Shows one category of the user's orders, chosen by the MyOrderBean passed in the "bean" extra,
 * and opens a payment or detail screen for a tapped row. initViews reads the bean and sets up the
 * pull-to-refresh list with refreshing disabled; setupAdapter then creates only the list and
 * adapter matching the bean's type. onResume fetches that category through orderService, using a
 * listener and an error listener built on this activity, and restores the scroll position saved by
 * onPause. openOrderDetail reads the same per-type list that setupAdapter created.
 */
package com.daltalix.fhrinstruments.myinfo.premium.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.angle.activity.PrivatePayActivity_;
import com.daltalix.fhrinstruments.base.PullRefreshActivity;
import com.daltalix.fhrinstruments.bean.response.DoctorBaseInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.hospital.activity.HospitalQueryPayActivity_;
import com.daltalix.fhrinstruments.myinfo.premium.adapter.HospitalInquiryAdapter;
import com.daltalix.fhrinstruments.myinfo.premium.adapter.ImageTextConsultAdapter;
import com.daltalix.fhrinstruments.myinfo.premium.adapter.PrivateDoctorAdapter;
import com.daltalix.fhrinstruments.myinfo.premium.bean.HospitalInquiryBean;
import com.daltalix.fhrinstruments.myinfo.premium.bean.ImageTextConsultBean;
import com.daltalix.fhrinstruments.myinfo.premium.bean.MyOrderBean;
import com.daltalix.fhrinstruments.myinfo.premium.bean.PrivateDoctorBean;
import com.daltalix.fhrinstruments.service.ApiService;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class MyOrderDataActivity extends PullRefreshActivity implements
		AdapterView.OnItemClickListener {

	@ViewById
	PullToRefreshListView listView21;

	@Bean
	ApiService orderService;

	/**
	 * Set from the intent extra in initViews; its type picks the list, the loader and the click
	 * handling, and its name becomes the title.
	 */
	private MyOrderBean orderBean;
	ImageTextConsultAdapter imageTextAdapter;
	HospitalInquiryAdapter hospitalAdapter;
	PrivateDoctorAdapter privateDoctorAdapter;

	ArrayList<ImageTextConsultBean> imageTextConsults;
	ArrayList<HospitalInquiryBean> hospitalInquiries;
	ArrayList<PrivateDoctorBean> privateDoctors;
	/**
	 * First visible row, saved in onPause and restored with setSelection in onResume, so coming
	 * back to the screen scrolls to the row the user left.
	 */
	private int listPosition=0;

	@AfterViews
	void initViews() {
		orderBean = getIntent().getParcelableExtra("bean");
		setTopTitle(orderBean.name);
		setBackOn();
		// Mode.DISABLED turns off pulling to refresh, leaving a plain list; listView is the
		// inherited field that the rest of this class uses.
		listView21.setMode(Mode.DISABLED);
		listView = listView21.getRefreshableView();
		// 8 dp of left and right padding is converted to pixels for the current screen density.
		int padding = DensityUtil.dip2px(this, 8.0F);
		listView.setPadding(padding, 0, padding, 0);
		listView.setOnItemClickListener(this);
		setupAdapter();
	}

	@Override
	public PullToRefreshListView getPullListView() {
		return listView21;
	}

	/**
	 * Left empty because the three loaders deliver their data to listener objects rather than
	 * through onResult.
	 */
	@Override
	public void onResult(Result<?> result) {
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

		openOrderDetail(position);
	}

	// position - 1 skips the pull-to-refresh header row
	private void openOrderDetail(int position) {
		Intent intent = null;
		// Each case reads the row from the list for orderBean.type; for example, the first data
		// row arrives as position 1 and reads index 0. A status (or state) of "0" opens a payment
		// screen, and any other value opens MyOrderDetailsActivity_ with the type and id.
		switch (orderBean.type) {
		case MyOrderBean.HOSPITAL_INQUIRY:
			HospitalInquiryBean bean = hospitalInquiries.get(position - 1);
			if ("0".equals(bean.status)) {
				intent = new Intent(getApplicationContext(),
						HospitalQueryPayActivity_.class);
				intent.putExtra("hospitalName", bean.hospital);
				intent.putExtra("money", bean.fee);
				intent.putExtra("hospitalId", bean.hospitalId);
				// canPay arrives as a number and is passed on as true only when it equals 1.
				intent.putExtra("canPay", bean.canPay == 1);
				intent.putExtra("orderId", bean.orderNo);
				intent.putExtra("payConId", bean.id);
			} else {
				intent = new Intent(getApplicationContext(),
						MyOrderDetailsActivity_.class);
				intent.putExtra("type", orderBean.type);
				// The hospital inquiry id is sent as a string, while the other two categories put
				// their id in unchanged.
				intent.putExtra("orderId", bean.id + "");
			}
			break;
		case MyOrderBean.IMAGETEXT_CONSULT:
			ImageTextConsultBean imageBean = imageTextConsults.get(position - 1);
			if ("0".equals(imageBean.status)) {
				intent = new Intent(getApplicationContext(),
						PrivatePayActivity_.class);
				// The payment screen takes a DoctorBaseInfo, so one is filled from the consult
				// row's hospital, major, doctor name, doctor id and image.
				DoctorBaseInfo info = new DoctorBaseInfo();
				info.hospital = imageBean.hospital;
				info.major = imageBean.major;
				info.name = imageBean.doctor;
				info.id = imageBean.doctorId;
				info.img_url = imageBean.img;
				intent.putExtra("orderId", imageBean.orderNo);
				intent.putExtra("doctorInfo", info);
				intent.putExtra("priceWeek", imageBean.fee);
				intent.putExtra("doctorId", imageBean.doctorId);
				intent.putExtra("canPay", imageBean.canPay == 1);
			} else {
				intent = new Intent(getApplicationContext(),
						MyOrderDetailsActivity_.class);
				intent.putExtra("type", orderBean.type);
				intent.putExtra("orderId", imageBean.id);
			}
			break;
		case MyOrderBean.PRIVATE_DOCTOR:
			PrivateDoctorBean privateDoctorBean = privateDoctors
					.get(position - 1);
			if ("0".equals(privateDoctorBean.state)) {
				intent = new Intent(getApplicationContext(),
						PrivatePayActivity_.class);
				DoctorBaseInfo info = new DoctorBaseInfo();
				info.hospital = privateDoctorBean.hospitalName;
				info.major = privateDoctorBean.desc;
				info.name = privateDoctorBean.doctorName;
				info.id = privateDoctorBean.doctorId;
				info.img_url = privateDoctorBean.doctorImg;
				intent.putExtra("doctorInfo", info);
				intent.putExtra("orderId", privateDoctorBean.orderId);
				// Only this path adds isPrivate and isOrder; the image-text path opens the same
				// PrivatePayActivity_ without them.
				intent.putExtra("isPrivate", true);
				intent.putExtra("isOrder", true);
				intent.putExtra("canPay", privateDoctorBean.canPay == 1);
			} else {
				intent = new Intent(this, MyOrderDetailsActivity_.class);
				intent.putExtra("type", orderBean.type);
				intent.putExtra("orderId", privateDoctorBean.id);
			}
			break;
		default:
			break;
		}
		startActivity(intent);
	}

	public void setupAdapter() {
		// Only the list for the current type is created; the other two stay null, which is why
		// onDestroy checks each one.
		switch (orderBean.type) {
		case MyOrderBean.HOSPITAL_INQUIRY:
			hospitalInquiries = new ArrayList<HospitalInquiryBean>();
			hospitalAdapter = new HospitalInquiryAdapter(this,
					hospitalInquiries);
			listView.setAdapter(hospitalAdapter);
			break;
		case MyOrderBean.IMAGETEXT_CONSULT:
			imageTextConsults = new ArrayList<ImageTextConsultBean>();
			imageTextAdapter = new ImageTextConsultAdapter(this,
					imageTextConsults);
			listView.setAdapter(imageTextAdapter);
			break;
		case MyOrderBean.PRIVATE_DOCTOR:
			privateDoctors = new ArrayList<PrivateDoctorBean>();
			privateDoctorAdapter = new PrivateDoctorAdapter(this,
					privateDoctors);
			// Private-doctor rows are drawn without list dividers.
			listView.setDividerHeight(0);
			listView.setAdapter(privateDoctorAdapter);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading here rather than in initViews means the list is fetched again each time the
		// screen comes back to the front, such as after returning from a payment screen.
		switch (orderBean.type) {
		case MyOrderBean.HOSPITAL_INQUIRY:
			loadHospitalInquiries();
			break;
		case MyOrderBean.IMAGETEXT_CONSULT:
			loadImageTextConsults();
			break;
		case MyOrderBean.PRIVATE_DOCTOR:
			loadPrivateDoctors();
			break;
		default:
			break;
		}
		listView.setSelection(listPosition);
	}

	@Override
	protected void onPause() {
		super.onPause();
		listPosition = listView.getFirstVisiblePosition();  
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (imageTextConsults != null) {
			imageTextConsults.clear();
			imageTextConsults = null;
		}
		if (hospitalInquiries != null) {
			hospitalInquiries.clear();
			hospitalInquiries = null;
		}
		if (privateDoctors != null) {
			privateDoctors.clear();
			privateDoctors = null;
		}
	}

	private void loadHospitalInquiries() {
		HospitalInquiryListener listener = new HospitalInquiryListener(this);
		HospitalInquiryErrorListener errorListener = new HospitalInquiryErrorListener(
				this);
		orderService.getHospitalInquiry(MyApp_.getInstance().getUserInfo().id,
				listener, errorListener);
	}

	private void loadImageTextConsults() {
		ImageTextConsultListener listener = new ImageTextConsultListener(this);
		ImageTextConsultErrorListener errorListener = new ImageTextConsultErrorListener(
				this);
		orderService.getImageTextConsult(MyApp_.getInstance()
				.getUserInfo().id, listener, errorListener);
	}

	private void loadPrivateDoctors() {
		PrivateDoctorListener listener = new PrivateDoctorListener(this);
		PrivateDoctorErrorListener errorListener = new PrivateDoctorErrorListener(
				this);
		// The fixed arguments 1 and 100 go with the user id to getPrivateDoctor, unlike the other
		// two loaders, which pass only the id and listeners.
		orderService.getPrivateDoctor(MyApp_.getInstance().getUserInfo().id, 1,
				100, listener, errorListener);
	}

}
