/*
 * Extends AngelDoctorFragment to set up its data access, view binding and threading. During
 * onCreate it fills in the DB helper, the RemoteRecorders and Messages DAOs and the consult
 * service. Once the view exists, onViewChanged looks up the widget fields and calls initViews. Six
 * overridden methods do not do their work directly: two are posted to the main thread, one is
 * posted with a 100 ms delay, and three go to BackgroundExecutor. The private superX methods reach
 * the parent versions.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.db.Messages;
import com.daltalix.fhrinstruments.bean.response.RemoteRecorders;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.widget.LoopViewPager;
import com.daltalix.fhrinstruments.widget.viewgroup.NoticeViewGroup;
import com.viewpagerindicator.CirclePageIndicator;

import java.sql.SQLException;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AngelDoctorFragment_ extends AngelDoctorFragment implements HasViews, OnViewChangedListener {

	/**
	 * Owned by this instance; listeners registered while it is installed are told when the view
	 * becomes available.
	 */
	private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
	private View rootView2;
	private DBHelper dbHelper;
	/**
	 * Bound to the main looper, so runnables posted here run on the UI thread whichever thread
	 * calls the overrides.
	 */
	private Handler handler3 = new Handler(Looper.getMainLooper());

	// Entry points used by the posted runnables and background tasks to run the superclass implementations
	static void callSuperReloadHospital(AngelDoctorFragment_ fragment) {
		fragment.superReloadHospital();
	}

	static void callSuperUpdateMessageBadge(AngelDoctorFragment_ fragment, int count) {
		fragment.superUpdateMessageBadge(count);
	}

	static void callSuperShowLoading(AngelDoctorFragment_ fragment, String msg) {
		fragment.superShowLoading(msg);
	}

	static void callSuperUpdateMenuBadge(AngelDoctorFragment_ fragment, boolean show, int badgeNum) {
		fragment.superUpdateMenuBadge(show, badgeNum);
	}

	static void callSuperLoadReportTypes(AngelDoctorFragment_ fragment) {
		fragment.superLoadReportTypes();
	}

	static void callSuperCheckUploadStatus(AngelDoctorFragment_ fragment) {
		fragment.superCheckUploadStatus();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Installs this instance's notifier before initDataAccess registers the listener, so the
		// registration lands here and not on whatever notifier was current. The previous one is
		// put back afterwards so the swap does not outlast this call.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
		// Runs before super.onCreate, so the DAOs and consultService are already set when the
		// parent's onCreate executes.
		initDataAccess(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public View findViewById(int id) {
		// Lookups resolve only inside this fragment's root view, so this returns null before
		// onCreateView or after onDestroyView.
		return rootView2 == null ? null : rootView2.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView2 = super.onCreateView(inflater, container, savedInstanceState);
		return rootView2;
	}

	@Override
	public void onDestroyView() {
		// Cleared before the parent tears down, so later lookups return null instead of views from
		// a destroyed layout.
		rootView2 = null;
		super.onDestroyView();
	}

	private void initDataAccess(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		this.dbHelper = OpenHelperManager.getHelper(getActivity(), DBHelper.class);
		try {
			this.recorderDao = dbHelper.getDao(RemoteRecorders.class);
		} catch (SQLException e) {
			Log.e("AngelDoctorFragment_", "Could not create DAO remoteRcordersDAO", e);
		}
		try {
			this.messageDao = dbHelper.getDao(Messages.class);
		} catch (SQLException e) {
			Log.e("AngelDoctorFragment_", "Could not create DAO messagesDao", e);
		}
		consultService = ServiceSingleton.getInstance(getActivity());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Calls onViewChanged on every listener registered with this notifier, which includes this
		// fragment.
		viewChangedNotifier.notifyViewChanged((HasViews) this);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Binding happens here, after onViewCreated, so initViews sees all eight widgets; an id
		// missing from the layout leaves its field null.
		uploadStatusView = (NoticeViewGroup) hasViews.findViewById(R.id.upload_status_view);
		headerFrame = (FrameLayout) hasViews.findViewById(R.id.home_header_frame);
		bannerIndicator = (CirclePageIndicator) hasViews.findViewById(R.id.banner_indicator);
		itemContainer = (LinearLayout) hasViews.findViewById(R.id.item_container);
		bannerLayout = (RelativeLayout) hasViews.findViewById(R.id.banner_layout);
		bannerPager = (LoopViewPager) hasViews.findViewById(R.id.banner_pager);
		menuGrid = (GridView) hasViews.findViewById(R.id.griditem);
		switchButton = (TextView) hasViews.findViewById(R.id.textSwitch);
		initViews();
	}

	@Override
	public void updateMenuBadge(boolean show, int badgeNum) {
		// Callers on any thread can ask for the badge update; the UI work itself runs later on the
		// main thread.
		handler3.post(new AngelDoctorRunnable(this, show, badgeNum));
	}

	@Override
	public void showLoading(String msg) {
		handler3.post(new AngelDoctorMessageRunnable(this, msg));
	}

	@Override
	public void reloadHospital() {
		// Runs about 100 ms later on the main thread rather than immediately.
		handler3.postDelayed(new AngelDoctorRunnable2(this), 100L);
	}

	@Override
	public void updateMessageBadge(final int count) {
		BackgroundExecutor.execute(new AngelDoctorIndexedTask(this, "", 0, "", count));
	}

	@Override
	public void loadReportTypes() {
		BackgroundExecutor.execute(new AngelDoctorFirstTask(this, "", 0, ""));
	}

	@Override
	public void checkUploadStatus() {
		BackgroundExecutor.execute(new AngelDoctorSecondTask(this, "", 0, ""));
	}

	private void superReloadHospital() {
		// Calls the parent directly, because going through reloadHospital here would only post
		// another runnable and never reach the real work.
		super.reloadHospital();
	}

	private void superUpdateMessageBadge(int count) {
		super.updateMessageBadge(count);
	}

	private void superShowLoading(String msg) {
		super.showLoading(msg);
	}

	private void superUpdateMenuBadge(boolean show, int badgeNum) {
		super.updateMenuBadge(show, badgeNum);
	}

	private void superLoadReportTypes() {
		super.loadReportTypes();
	}

	private void superCheckUploadStatus() {
		super.checkUploadStatus();
	}
}
