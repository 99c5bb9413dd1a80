/*
 * Home screen fragment for the currently selected hospital. It asks the server for that hospital's
 * homepage data, then builds the banner carousel, the service cards and the menu grid from the
 * result. Until data arrives it shows defaults for the angel hospital. homeInfo, hospitalId and
 * hospitalName are shared by every refresh, click and switch path. A switch first saves the old id
 * and name in the previous fields so a failure can restore them. onAttach must run before
 * onCreate, and every receiver and event-bus registration made in onCreate is undone in onDestroy.
 */
package com.daltalix.fhrinstruments.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonListRequest;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.daltalix.fhrinstruments.MainActivity;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.RemoteMonitor.activity.FetalMoniterIndexActivity_;
import com.daltalix.fhrinstruments.RemoteMonitor.activity.FetalMoniterTipActivity;
import com.daltalix.fhrinstruments.RemoteMonitor.activity.FetalMoniterTipActivity_;
import com.daltalix.fhrinstruments.adapter.AngleDoctorGridAdapter;
import com.daltalix.fhrinstruments.angle.activity.AdvisoryActivity_;
import com.daltalix.fhrinstruments.angle.activity.CommonWebActivity_;
import com.daltalix.fhrinstruments.api.ApiRequests;
import com.daltalix.fhrinstruments.model.CodeMessage;
import com.daltalix.fhrinstruments.event.RequestFailedEvent;
import com.daltalix.fhrinstruments.base.TopBaseFragment;
import com.daltalix.fhrinstruments.bean.db.MessageDaoHelper;
import com.daltalix.fhrinstruments.bean.db.Messages;
import com.daltalix.fhrinstruments.bean.db.RecordsDaoHelper;
import com.daltalix.fhrinstruments.bean.response.HomeInfoV4;
import com.daltalix.fhrinstruments.bean.response.RemoteRecorders;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.bean.ui.PrioritizedItem;
import com.daltalix.fhrinstruments.bean.ui.h5.IUrlAppend;
import com.daltalix.fhrinstruments.bean.ui.h5.UrlAppendHealth;
import com.daltalix.fhrinstruments.builtalbum.activity.BuiltAlbumActivity_;
import com.daltalix.fhrinstruments.health.activity.HealthHomeActivity_;
import com.daltalix.fhrinstruments.hospital.activity.DoctorListActivity_;
import com.daltalix.fhrinstruments.hospital.activity.DoctorRegisterActivity_;
import com.daltalix.fhrinstruments.hospital.activity.HospitalAdvisoryActivity_;
import com.daltalix.fhrinstruments.hospital.activity.HospitalQueryPayActivity_;
import com.daltalix.fhrinstruments.hospital.activity.MaternityCenterForKnownHospitalActivity_;
import com.daltalix.fhrinstruments.hospital.activity.MaternityCentersActivityNew_;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.LoginGuard;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.daltalix.fhrinstruments.widget.AngleDoctorHomeViewGroup;
import com.daltalix.fhrinstruments.widget.AngleDoctorHomeViewGroup_;
import com.daltalix.fhrinstruments.widget.Dialog.LoadingDialog;
import com.daltalix.fhrinstruments.widget.InputLineView;
import com.daltalix.fhrinstruments.widget.LoopViewPager;
import com.daltalix.fhrinstruments.widget.v4.AngelDoctorHomeSmallViewGroup;
import com.daltalix.fhrinstruments.widget.v4.SmallHomeViewBuilder;
import com.daltalix.fhrinstruments.widget.viewgroup.NoticeViewGroup;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Collections;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OrmLiteDao;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * This one object is the click listener for the home cards, the item listener for the menu grid
 * and a Volley error listener.
 */
@EFragment
public class AngelDoctorFragment extends TopBaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, Response.ErrorListener{


    /**
     * Used for the consultation single-item request in onClick and for setCommonHospital in
     * onEvent.
     */
    @Bean
	ApiService consultService;
	/**
	 * Shows either the failed-upload notice or the hospital notice text, chosen by
	 * checkUploadStatus.
	 */
	@ViewById
	NoticeViewGroup uploadStatusView;
	
	/**
	 * Holds either the large cards with divider lines (angel layout) or one compact view built by
	 * SmallHomeViewBuilder.
	 */
	@ViewById
	LinearLayout itemContainer;
	@ViewById
	FrameLayout headerFrame;
	@ViewById
	GridView menuGrid;
	@ViewById
	RelativeLayout bannerLayout;
	@ViewById
	LoopViewPager bannerPager;
	@ViewById
	CirclePageIndicator bannerIndicator;

	@ViewById
	TextView switchButton;


	/**
	 * Wrapped by messageHelper in onCreate; the badge methods only reach it through that helper.
	 */
	@OrmLiteDao(helper = DBHelper.class)
	Dao<Messages, Integer> messageDao;
	/**
	 * Read by checkUploadStatus to find a failed recorder.
	 */
	@OrmLiteDao(helper = DBHelper.class)
	Dao<RemoteRecorders, Integer> recorderDao;




	/**
	 * Set to true when an event-bus switch starts and reset to false in onSwitchFailed; while
	 * true, onResume does not start the initial load.
	 */
	boolean switchPending;
	/**
	 * Stays 0 until the user's hospital, a picked hospital or an event supplies one;
	 * onActivityResult also maps one returned id back to 0.
	 */
	int hospitalId = 0;
	String hospitalName = null;
	/**
	 * Receives the delayed bannerScrollMessage posted by scheduleRefresh.
	 */
	private AngelDoctorHandler handler = new AngelDoctorHandler(this);
	private AngelDoctorReceiver newsReceiver;

    public final int bannerScrollMessage = 1;
	/**
	 * Delay in milliseconds before the first banner message after each resume.
	 */
	long refreshInterval = 4000l;

	/**
	 * Restore targets for onSwitchFailed, written just before hospitalId and hospitalName change.
	 */
	private int previousHospitalId;
	private String previousHospitalName;
	/**
	 * Rebuilt on a background thread by loadReportTypes and passed into the report URL in
	 * onItemClick.
	 */
	private ArrayList<String> reportTypes = new ArrayList<String>(6);


    /**
     * Paired by index with menuTypes and the angle_doctor_menu titles; loadMenuItems loops over
     * this array's length, so the other two must have at least five entries.
     */
    private int[] menuIcons = { R.drawable.icon_health_paper,
            R.drawable.icon_calendar, R.drawable.icon_qa,
            R.drawable.icon_medical_news, R.drawable.icon_write_record };

    /**
     * Each value becomes a grid item's priority, which decides its place after sorting and its
     * case in onItemClick.
     */
    public final static int[] menuTypes = { 0, 1, 4, 5, 7 };
    private LoadingDialog loadingDialog;

    private AngleDoctorGridAdapter menuAdapter;
	MainActivity mainActivity;
	private MessageDaoHelper messageHelper;



    @Override
	public void onAttach(Activity activity) {
		// The cast fails unless the host is a MainActivity. onCreate and initViews depend on
		// mainActivity being set here first.
		super.onAttach(activity);
		this.mainActivity = (MainActivity) activity;
	}
	

	/**
	 * Counts stored messages of the given type for the loaded hospital's id, or for hospitalId
	 * when no data is loaded. Only type 13 with a positive count is passed on, so this path can
	 * only show the hospital-news badge.
	 */
	@Background
	public void updateMessageBadge(int type){
		int unreadCount = messageHelper.getMessages(type, homeInfo!=null?homeInfo.hospitalId:hospitalId);
		if(unreadCount>0 && type == 13)
		updateMenuBadge(unreadCount>0, -2);
	}

	/**
	 * Rebuilds the report kinds from the counts of message types 15 and 19. Example: counts 2 and
	 * 0 give ["ReportBaby"], and the badge on grid entry 4 is shown.
	 */
	@Background
	public void loadReportTypes(){
		reportTypes.clear();
		int countLabor= messageHelper.getMessages(15);
		int countHD = messageHelper.getMessages(19);
		if(countLabor>0)
		reportTypes.add("ReportBaby");
		if(countHD>0)
		reportTypes.add("ReportHomeDoctor");
		boolean hasUnread = countLabor>0 || countHD>0;
		updateMenuBadge(hasUnread, 4);
	}
	

	/**
	 * A failed recorder takes precedence and is handed to the notice so the view can act on it;
	 * otherwise the hospital notice is shown, or null text before any data.
	 */
	@Background
	public void checkUploadStatus() {
		RecordsDaoHelper helper = new RecordsDaoHelper(recorderDao);
		RemoteRecorders r = helper.getFailRecorder();
		if (r != null) {
			uploadStatusView.showNotice(4,
					"胎心数据上传失败，点击重新上传", r);
		} else {
			uploadStatusView.showText(2, homeInfo==null?null:homeInfo.notice);

		}
	}

	/**
	 * Runs on the UI thread because the background methods call it. Hiding the -2 badge also
	 * deletes the stored type 13 messages, so the next count does not bring the badge back.
	 */
	@UiThread
	public void updateMenuBadge(boolean visible, int type){
		menuAdapter.updateEntryFlag(visible, type);
		if(type==-2 && !visible){
		messageHelper.DeleteMessages(13);
		}
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before any badge method can run, since each of them uses messageHelper.
		messageHelper=new MessageDaoHelper(messageDao);
		MyApp_.getInstance().eventBus.register(this);
		// Listens on the activity for three actions; the matching unregister is in onDestroy.
		newsReceiver = new AngelDoctorReceiver(this);
		IntentFilter filter2 = new IntentFilter();
		filter2.addAction("com.daltalix.fhrinstruments.newnews");
		filter2.addAction("action_upload_fhr_progress");
		filter2.addAction("action_upload_fhr_result");
		mainActivity.registerReceiver(newsReceiver, filter2);
		// Starts with no items; loadMenuItems fills it during initViews.
		menuAdapter = new AngleDoctorGridAdapter(mainActivity, null);
		// default hospital name
		hospitalName = "天使医院";
		// update hospital
		UserInfo user = MyApp_.getInstance().getUserInfo();
		// The user's saved hospital is adopted only while no hospital has been chosen yet.
		if (user != null && this.hospitalId == 0
				&& !TextUtils.isEmpty(user.hospitalName)) {
			hospitalName = user.hospitalName;
			previousHospitalId = user.hospitalId;
			previousHospitalName = user.hospitalName;
		}
		// With no saved hospital, a failed switch falls back to the default name.
		if (previousHospitalId == 0) {
			previousHospitalName = "天使医院";
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is stored in the inherited contentView field; the view returned is whatever
		// the superclass call produces.
		contentView = inflater.inflate(R.layout.fragment_angel_doctor, container, false);
		return super.onCreateView(inflater, container, savedInstanceState);
	}


	
	@AfterViews
	void initViews() {
		disableTitleFocus();
        setTopTitle(hospitalName);
		switchButton.setText("切换");
		switchButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_home, 0);
		// The switch button is 45dp tall and pinned to the left edge with a 6dp margin.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				DensityUtil.dip2px(mainActivity, 45f));
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lp.leftMargin = DensityUtil.dip2px(mainActivity, 6f);
		switchButton.setLayoutParams(lp);
		switchButton.setVisibility(View.VISIBLE);
		switchButton.setOnClickListener(new HospitalSwitchClickListener(this));

		menuGrid.setAdapter(menuAdapter);
		DisplayMetrics dm = mainActivity.getResources().getDisplayMetrics();
		int w = dm.widthPixels;
		menuGrid.setOnItemClickListener(this);
		// Four columns share the screen width minus 30dp, and the grid is sized for two rows plus
		// 18dp. Example: 1080px wide at density 3 gives (1080-90)/4 = 247 per item and a height of
		// 2*247+54 = 548px.
		int itemWidth = (w - DensityUtil.dip2px(mainActivity, 30f)) / 4;
		menuGrid.getLayoutParams().height = 2 * (itemWidth) + DensityUtil.dip2px(mainActivity, 18f);
		// Builds the default views; a full refresh only runs if data has already arrived before
		// the views exist.
		updateBanners();
		loadMenuItems();
		if (this.homeInfo != null)
			refreshAll();
	}

	/**
	 * A non-angel hospital gets the compact layout. The angel layout gets a remote-monitor card
	 * tagged 0 and a free-consultation card tagged 5, and onClick reads those tags.
	 */
	private void showHospitalCards(boolean isRemote,boolean isFree,boolean isConsultant,String info){
		Logger.error("hospitalInformation-------------->" + info);

		if (!isAngelHospital()) {
			showSmallHomeView(homeInfo);
		} else {
			ArrayList<PrioritizedItem> infos = new ArrayList<PrioritizedItem>();
			infos.add(new PrioritizedItem(mainActivity.getApplicationContext(), R.drawable.icon_remote_monitor, R.string.angel_fhr_title,
					R.string.angel_fhr_content, isRemote, 0));
			if (isAngelHospital()) {
				infos.add(new PrioritizedItem(mainActivity.getApplicationContext(), R.drawable.icon_free,
						R.string.angel_free_text, R.string.angel_free_content, isFree,
						5));
			} else {
				infos.add(new PrioritizedItem(mainActivity.getApplicationContext(), R.drawable.icon_advising,
						R.string.angel_advising_text, isConsultant ? getString(R.string.angel_advising_content) + "\n" + info
								: getString(R.string.angel_advising_content), isConsultant, 2));
			}
			itemContainer.removeAllViews();
			for (int i = 0; i < infos.size(); i++) {
				AngleDoctorHomeViewGroup group = AngleDoctorHomeViewGroup_.create(mainActivity);
				group.setView(infos.get(i));
				group.setOnClickListener(this);
				itemContainer.addView(group);
				// A 1dp divider, inset 10dp on each side, goes between cards but not after the
				// last one.
				if (i != infos.size() - 1) {
					InputLineView lineView = new InputLineView(mainActivity,
							Color.parseColor("#f5f5f5"));
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mainActivity, 1f));
					int px = DensityUtil.dip2px(mainActivity, 10f);
					lp.setMargins(px, 0, px, 0);
					lineView.setLayoutParams(lp);
					itemContainer.addView(lineView);
				}
			}

		}
	}
	HomeInfoV4 homeInfo;
	private void showHospitalInfo(HomeInfoV4  hd ) {

		// Price 0 shows the free label; any other price shows the amount with a per-visit suffix,
		// for example 30 becomes "30元/次".
		String mIsOpenConsultant = hd.price == 0 ? "免费" : hd.price + "元/次";
		showHospitalCards(hd.isOpenRemote, hd.isOpenFree, hd.isOpenConsultant,
				getResources().getString(R.string.angel_advising_content2,hd.consultantTime,mIsOpenConsultant));

	}


	HomeBannerAdapter bannerAdapter ;
	private void updateBanners() {
		// Without data the default angel cards are shown and the banner is hidden.
		if(homeInfo==null){
			showHospitalCards(true, true, true,"");
			bannerLayout.setVisibility(View.GONE);
		}else{

			showHospitalInfo(homeInfo);
			if (homeInfo.banners != null
					&& !homeInfo.banners.isEmpty()) {
				// update banner adapter
				int w = getResources().getDisplayMetrics().widthPixels;
				// banner images are 640x300
				int h = (int) ((float) w / 640.0F * 300.0F);
				bannerLayout.setVisibility(View.VISIBLE);
				bannerPager.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, h));
				// A new adapter is built on every refresh so the pager shows the current banner
				// list.
				bannerAdapter = null;
				bannerAdapter = new HomeBannerAdapter(homeInfo.banners, mainActivity, this);
				bannerPager.setAdapter(bannerAdapter);
				bannerIndicator.setViewPager(bannerPager);
			} else {
				bannerLayout.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * Adds the five fixed entries, then either one advising entry (priority 3) for the angel
	 * hospital, or hospital news (-2) and archives (6) for others. The news entry's last flag is
	 * true when the stored pref equals hospitalId. The list is then sorted by PrioritizedItem's
	 * natural order.
	 */
	private void loadMenuItems() {
		
		ArrayList<PrioritizedItem> list = new ArrayList<PrioritizedItem>();
        String[] menuTitles = mainActivity.getResources().getStringArray(R.array.angle_doctor_menu);
		for(int i=0;i<menuIcons.length;i++){
			list.add(new PrioritizedItem(menuIcons[i], menuTitles[i], false,
					menuTypes[i],false));
		}
		
		if(isAngelHospital()){
			list.add(new PrioritizedItem(R.drawable.icon_family_planning,
					mainActivity.getResources().getString(R.string.angel_advising_text), true,
					3,false));
		}else {
			list.add(new PrioritizedItem(R.drawable.icon_hospital_advising,
					mainActivity.getResources().getString(R.string.angle_doctor_hospital_query), false,
					-2,
					PrefsUtils.getInt(mainActivity,"redpointer_hopitalnews") == hospitalId));
			list.add(new PrioritizedItem(R.drawable.icon_health_file,
					mainActivity.getResources().getString(R.string.angle_doctor_build_archives), false,
					6,false));
		}
		
		Collections.sort(list);
		menuAdapter.replaceItems(list);
	}

	// compact home layout for hospitals other than the angel hospital
	private void showSmallHomeView(HomeInfoV4 info) {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The builder receives this fragment as listener, so compact items also reach onClick.
		View view = new SmallHomeViewBuilder(mainActivity, buildSmallItems(info), this).build();
		itemContainer.removeAllViews();
		itemContainer.addView(view, lp);
	}

	/**
	 * Builds four compact items tagged 0 to 3. Fetal monitoring and health are always enabled;
	 * consultation and school follow isOpenConsultant and isOpenSchool. consultantTime must be
	 * non-null, and every dash gets a line break after it: "8:00-17:00" becomes "8:00-\n17:00".
	 */
	private ArrayList<PrioritizedItem> buildSmallItems(HomeInfoV4 info) {
		ArrayList<PrioritizedItem> items = new ArrayList<PrioritizedItem>();
		items.add(new PrioritizedItem(R.drawable.icon_small_fhr, R.drawable.icon_small_fhr_gray, "胎心监护",
				getString(R.string.small_fhr_content), true, 0));
		items.add(new PrioritizedItem(R.drawable.icon_small_health, R.drawable.icon_small_health_gray, "健康营养管理",
				getString(R.string.small_health_content), true, 1));
		String consultInfo = info.price == 0
				? getResources().getString(R.string.angel_advising_content2, info.consultantTime.replace("-", "-\n"), "免费")
				: getResources().getString(R.string.angel_advising_content2, info.consultantTime.replace("-", "-\n"), info.price + "元/次");
		items.add(new PrioritizedItem(R.drawable.icon_small_advising, R.drawable.icon_small_advising_gray, "医院问诊",
				!info.isOpenConsultant ? getString(R.string.angel_advising_content) : consultInfo, info.isOpenConsultant, 2));
		items.add(new PrioritizedItem(R.drawable.icon_small_school, R.drawable.icon_small_school_gray, "孕妇学校",
				getString(R.string.small_school_content), info.isOpenSchool, 3));
		return items;
	}
	
	/**
	 * Missing data counts as the angel hospital, so the defaults use the angel layout.
	 */
	private boolean isAngelHospital(){
		return homeInfo == null || homeInfo.isAngelsoundHospital;
	}

	@Override
	public void onClick(View view) {
		// Only home cards are handled, and login is required first. The tag must hold an Integer
		// that matches the card types set when the cards were built.
		if (view instanceof AngleDoctorHomeViewGroup
				|| view instanceof AngelDoctorHomeSmallViewGroup) {
			if (!LoginGuard.ensureLoggedIn(mainActivity)) {
				return;
			}
			int type = (Integer) view.getTag();
			switch (type) {
				case 2:
					// Consultation needs loaded data with consultation open. A non-angel hospital
					// must also be within service time (valid). The angel hospital does nothing
					// here.
					if(homeInfo == null || !homeInfo.isOpenConsultant ){
						showNotOpenToast();
						return;
					}
					if(!homeInfo.isAngelsoundHospital){
						if(!homeInfo.valid){
							MyApp_.getInstance().showToast("亲，当前不在医院服务时间");
							return;
						}
						// The outcome of this request goes to AngelDoctorResultListener.
						consultService.getSingleItem(hospitalId, MyApp_.getInstance().getUserInfo().id, new AngelDoctorResultListener(this));
						return;
					}else{
						return;
					}


			case 0:
				// Both the first-run tip screen and the index screen receive remoteType 0 and the
				// hospital id, which is 0 before data loads.
				Bundle b = new Bundle();
				b.putInt("remoteType", 0);
				b.putInt("hospitalId", homeInfo==null ? 0:
						homeInfo.hospitalId);
				if (FetalMoniterTipActivity.isFirstRun(mainActivity.getApplicationContext())) {
					openActivity(FetalMoniterTipActivity_.class, b);
					return;
				} else {
					openActivity(FetalMoniterIndexActivity_.class, b);
				}
				break;
			case 5:
				openActivity(AdvisoryActivity_.class, null);
				break;
			case 3:
				// The school page opens only when data is loaded and isOpenSchool is set, and it
				// carries the field hospitalId.
				if (homeInfo == null || !homeInfo.isOpenSchool ) {
					showNotOpenToast();
					return;
				}
				startActivity(new Intent(mainActivity,CommonWebActivity_.class).putExtra("url", "http://203.0.113.10:8086/appweb/school/index.do").putExtra("id", hospitalId).
						putExtra("isHaveVideo",true));
				break;
			case 1:
				startActivity(new Intent(mainActivity,
						HealthHomeActivity_.class).putExtra("hospitalId", hospitalId));
				break;
			}
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// A failed request is turned into a RequestFailedEvent on the app event bus, to be handled
		// wherever that event is subscribed.
		MyApp_.getInstance().eventBus.post(new RequestFailedEvent());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PrioritizedItem info = (PrioritizedItem) parent.getItemAtPosition(position);
		// Entry 6 (archives) is the only one that opens without a login.
		if(info.priority!=6
				&& !LoginGuard.ensureLoggedIn(mainActivity)){
			return;
		}
		Intent intent = new Intent();
		switch (info.priority) {
		case 5:
			openBuiltAlbum();
			break;
		case 0:
            // Registration is chosen in this order: no data opens the native register screen; a
            // registerUrl opens it as a web page; an appointmentId opens the native screen,
            // passing the parsed id for non-angel hospitals; failing those, the angel hospital
            // opens the native screen and others show a toast.
            if(homeInfo==null){
                    intent.setClass(mainActivity,
                            DoctorRegisterActivity_.class);
                startActivity(intent);
                return;
            }
            if(!TextUtils.isEmpty(homeInfo.registerUrl)){
                String registerUrl = buildUrl(homeInfo.registerUrl, true, null);
                if(registerUrl != null){
					startActivityForResult(new Intent(mainActivity, CommonWebActivity_.class).putExtra("title",
											"预约挂号").putExtra("url", registerUrl), -1);
				}else{
					MyApp_.getInstance().showToast("该医院暂未开通预约挂号");
				}
				return;
			}
			if (!TextUtils.isEmpty(homeInfo.appointmentId)) {
					intent.setClass(mainActivity,
							DoctorRegisterActivity_.class);
					if(homeInfo != null && !homeInfo.isAngelsoundHospital){
						intent.putExtra("hospitalId",
								DensityUtil.toInt(homeInfo.appointmentId));
					}
					startActivity(intent);
			} else {
				if(homeInfo.isAngelsoundHospital){
					intent.setClass(mainActivity,
							DoctorRegisterActivity_.class);
					startActivity(intent);
				}else{
					MyApp_.getInstance().showToast("该医院暂未开通预约挂号");
				}
			}
			break;
		case -1:
			// isDataMissing shows its own toast, so the case only needs to break.
			if(isDataMissing()) break;
			openWebPage(homeInfo.weightUrl, false);
			break;
		case 6:
			// Uses the field hospitalId, so it works before data loads.
			intent.setClass(mainActivity, MaternityCenterForKnownHospitalActivity_.class);
			intent.putExtra("hospitalId", this.hospitalId);
			startActivity(intent);
			break;
		case 1:
			intent.setClass(mainActivity, DoctorListActivity_.class);
			if(homeInfo != null && !homeInfo.isAngelsoundHospital){
				intent.putExtra("hospitalId", homeInfo.hospitalId);
			}
			startActivity(intent);
			break;
		case 3:
			// For non-angel hospitals, price 0 opens the free advisory screen; otherwise the paid
			// query screen gets the service time, the price as a string and the id. The angel
			// hospital goes to the maternity centers list.
			if(homeInfo != null && !homeInfo.isAngelsoundHospital){
				if(homeInfo.price==0){
					startActivity(new Intent(mainActivity, HospitalAdvisoryActivity_.class).putExtra(
							"hospitalName", hospitalName).putExtra("hospitalId",homeInfo.hospitalId));
				}else{
					startActivity(new Intent(mainActivity, HospitalQueryPayActivity_.class).putExtra(
							"hospitalName", hospitalName).putExtra("offtime", homeInfo.consultantTime).
							putExtra("money", homeInfo.price+"").putExtra("hospitalId",homeInfo.hospitalId));
				}
				return;
			}
			intent.setClass(mainActivity, MaternityCentersActivityNew_.class);
			startActivity(intent);
			break;
		case -2:
			if(homeInfo==null){ MyApp_.getInstance().showToast("数据异常");
				return;}
				// The badge is cleared, which also deletes the type 13 messages, before the news
				// page opens.
				updateMenuBadge(false, -2);
				startActivity(new Intent(mainActivity,CommonWebActivity_.class).putExtra("url",
								homeInfo.hospitalNewsUrl).putExtra("title", "医院资讯").putExtra("isNeedShare", true));
		break;
		case 4:
			if(isDataMissing()) break;
			// A trailing "&" is added to reportUrl before building, and the current reportTypes
			// list goes to the URL builder.
			openUrl(homeInfo.reportUrl+"&", false, reportTypes);
			break;
		case 7:
			if(isDataMissing()) break;
			openWebPage(homeInfo.moreUrl, true);
			break;
		}
	}

	/**
	 * Falls back to the native album screen when there is no archiveUrl or the URL can't be built.
	 * The web page uses request code 34, and its result reloads the home data in onActivityResult.
	 */
	public void openBuiltAlbum() {
		if (isDataMissing()) {
			return;
		}
		if(homeInfo == null || TextUtils.isEmpty(homeInfo.archiveUrl)){
			openActivity(BuiltAlbumActivity_.class, null);
			return;
		}
		String url = buildUrl(homeInfo.archiveUrl, true, null);
		if(url == null){
			openActivity(BuiltAlbumActivity_.class, null);
		}else{
			startActivityForResult(new Intent(mainActivity, CommonWebActivity_.class).putExtra(
					"title", "医院建册").putExtra("url", url), 34);
		}
	}
	
	private void openWebPage(String url, boolean isMore){
		openUrl(url, isMore, null);
	}

	/**
	 * Reads homeInfo.timestamp and the current user's id, so both must be non-null. If getUrl
	 * throws any exception, a toast is shown and null is returned, and callers then skip
	 * navigation.
	 */
	private String buildUrl(String url, boolean includeCommonInfo, ArrayList<String> types) {
		IUrlAppend append = new UrlAppendHealth(
				homeInfo.timestamp,
				url,
				MyApp_.getInstance().getUserInfo().id,
				hospitalId,
				includeCommonInfo,
				types
		);
		try {
			return append.getUrl();
		} catch (Exception e) {
			MyApp_.getInstance().showToast("数据异常");
			return null;
		}
	}

	private void openUrl(String url, boolean includeCommonInfo, ArrayList<String> types) {
		// A null URL means buildUrl already showed a toast, so nothing opens.
		String targetUrl = buildUrl(url, includeCommonInfo, types);
		if(targetUrl != null){
			startActivity(new Intent(mainActivity, CommonWebActivity_.class)
					.putExtra("url", targetUrl));
		}
	}



	/**
	 * A loading dialog appears only when data already exists, which means this is a switch.
	 * first=true adopts the logged-in user's hospitalId. With no user, the request goes out with
	 * user id 0.
	 */
	public void loadHomeInfo(boolean first){
		if (this.homeInfo != null) {
			// show loading dialog
			showLoading("正在切换...");
		}
		int userId = 0;
		if (MyApp_.getInstance().getUserInfo()!=null){
			userId = MyApp_.getInstance().getUserInfo().id;
			if (first){
				this.hospitalId = MyApp_.getInstance().getUserInfo().hospitalId;
			}
		}
		// The response and error listeners receive this fragment, so the request's outcome comes
		// back into its state.
		GsonListRequest<HomeInfoV4> request = new GsonListRequest(
				ApiRequests.getHospitalHomepage(this.hospitalId , userId),
				new HomeInfoTypeToken(this).getType(), new AngelDoctorResponseListener(
				this), new AngelDoctorErrorListener(this), true);
		MyApp_.getInstance().requestQueue.add(request);

	}
	/**
	 * Builds a new dialog on each call; the user can cancel it by back or by touching outside it.
	 */
	@UiThread
	public void showLoading(String text) {
		loadingDialog = new LoadingDialog(getActivity());
		loadingDialog.setCancelable(true);
		loadingDialog.setCanceledOnTouchOutside(true);
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
		loadingDialog.setMessage(text);
	}
	/**
	 * Safe to call when no dialog was ever shown.
	 */
	final void dismissLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	/**
	 * Rebuilds the UI synchronously, then starts the background badge and upload-status checks,
	 * which post their results back through updateMenuBadge or the notice view.
	 */
	final void refreshAll() {
		updateBanners();
		showHospitalInfo(homeInfo);
		loadMenuItems();
		loadReportTypes();
		updateMessageBadge(13);
		checkUploadStatus();
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 33 with data saves the current hospital as previous, then adopts the
		// returned name and id; a returned 49 is stored as 0 before reloading.
		if(requestCode == 33 && data!=null){
			previousHospitalId = hospitalId;
			previousHospitalName = hospitalName;
			hospitalName = data.getStringExtra("hospital_name");
			hospitalId = data.getIntExtra("hospital_id", 0);
			if(49 == hospitalId){
				hospitalId = 0;
			}
			loadHomeInfo(false);
		}
		else if(34 == requestCode){
			loadHomeInfo(false);
		}
	}
	
	/**
	 * Runs only when data is present. It persists the id, name and timestamp to prefs and stores
	 * hospitalHost. The group tip is shown once, when hospitalGroupId is positive and jieanState
	 * is 0, by clearing the gdfy_first flag first.
	 */
	final void onSwitchSuccess(){
		if (homeInfo!=null){
			dismissLoading();
			setTopTitle(hospitalName);
			// update sharte preference
			PrefsUtils.putInt(getActivity(),
					"swich_hospital_id", hospitalId);
			PrefsUtils.putString(getActivity(), "swich_hospital_name",
					hospitalName);
			PrefsUtils.putString(getActivity(), 
            		"swich_times_tamp", homeInfo.timestamp);
			if(homeInfo.hospitalGroupId>0 && homeInfo.jieanState==0 && PrefsUtils.getBoolean(mainActivity, "gdfy_first", true)){
				PrefsUtils.putBoolean(mainActivity, "gdfy_first", false);
				mainActivity.showHospitalGroupTip(hospitalName);
			}
			PrefsUtils.putString(mainActivity, "gdfy", homeInfo.hospitalHost);
		}
	}
	/**
	 * switchPending is cleared so a later onResume can retry the initial load when no data exists.
	 */
	final void onSwitchFailed() {
		switchPending = false;
		// A failed first load only resets the title. A failed switch restores the previous id, name
		// and title.
		if (!(homeInfo != null)) {
			setTopTitle("天使医院");
		} else {
			dismissLoading();
			MyApp_.getInstance().showToast("切换失败，请稍后重试");
			hospitalId = previousHospitalId;
			hospitalName = previousHospitalName;
			setTopTitle(hospitalName);
		}
	}

	
	@Override
	public void onResume() {
		super.onResume();
		// The initial load runs only when no data is loaded and no switch is in flight; the banner
		// timer is restarted on every resume.
		if (this.homeInfo == null && !switchPending) {
			loadHomeInfo(true);
		}
		startRefresh();
	}

	
	@Override
	public void onPause() {
		super.onPause();
		// Stops banner messages while the fragment is not visible.
		stopRefresh();
	}
	
	public void startRefresh(){
		scheduleRefresh(refreshInterval);
	}
	public void stopRefresh(){
		handler.removeMessages(bannerScrollMessage);
	}
	/**
	 * Any pending message is removed first, so at most one banner message is queued.
	 */
	void scheduleRefresh(long delayMillis){
		handler.removeMessages(bannerScrollMessage);
		handler.sendEmptyMessageDelayed(bannerScrollMessage, delayMillis);
	}
	
	/**
	 * Returns early when there is no adapter or no banners; otherwise it wraps to the first page.
	 * Example: with 3 banners at position 2, (2+1)%3 = 0.
	 */
	final void advanceBanner(){
		if (bannerPager.getAdapter() == null ||
				bannerAdapter.getCount() <= 0) {
			return;
		}
		int currentPosition = bannerPager.getCurrentItem();
		int total = bannerAdapter.getCount();
		int nextPosition = (currentPosition + 1) % total;
		bannerPager.setCurrentItem(nextPosition);
	}
	
	public void onEvent(CodeMessage msg) {
		// Code -1 for a loaded angel hospital marks it as the common hospital. Any other code is
		// taken as the new hospital id and the message as its name. The old pair is saved first so
		// onSwitchFailed can restore it.
		if(msg.code == -1 && homeInfo!=null && homeInfo.isAngelsoundHospital){
			consultService.setCommonHospital(MyApp_.getInstance().getUserInfo().id, homeInfo.hospitalId);
		}else{
			switchPending = true;
			previousHospitalId = hospitalId;
			previousHospitalName = hospitalName;
			hospitalId = msg.code;
			hospitalName = msg.message;
			setTopTitle(hospitalName);
			reloadHospital();
		}
	}

	/**
	 * Runs on the UI thread because the loading dialog and title updates run during the reload.
	 */
	@UiThread
	public void reloadHospital() {
		loadHomeInfo(false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the OrmLite helper and undoes the receiver and event-bus registrations made in
		// onCreate.
		OpenHelperManager.releaseHelper();
		mainActivity.unregisterReceiver(newsReceiver);
		MyApp_.getInstance().eventBus.unregister(this);
	}

	private void showNotOpenToast(){
		MyApp_.getInstance().showToast("傲娇的医院还没有开通服务~");
	}
	
	/**
	 * Shows a toast and returns true when there is no data; callers just stop.
	 */
	private boolean isDataMissing(){
		boolean isNull = homeInfo == null;
		if(isNull){
			MyApp_.getInstance().showToast("数据异常");
		}
		return isNull;
	}
	

}
