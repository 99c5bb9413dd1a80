/*
 * Shows the signed-in user's recordings from the local ORMLite table in pages of ten inside a
 * pull-to-refresh list, and falls back to a cloud request when the table holds no rows for that
 * user. AndroidAnnotations runs initData, loadPage and uploadPending on a background thread, and
 * they hand results to the @UiThread methods that touch views. The page field links them:
 * queryPage turns it into an offset, and showRecorders passes page == 1 to the adapter. onAttach
 * must store the activity before onCreate registers the upload receiver on it, and onDestroy
 * unregisters that receiver and releases the database helper.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.db.DBHelper;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.PlayRecorderWavActivity_;
import com.daltalix.fhrinstruments.adapter.RecorderAdapter;
import com.daltalix.fhrinstruments.base.TopBaseFragment;
import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.event.DismissProgressEvent;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.FileUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.ErrorType;
import com.daltalix.fhrinstruments.widget.ErrorView;
import com.daltalix.fhrinstruments.widget.ErrorView_;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OrmLiteDao;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment
public class RecorderCloudListFragment extends TopBaseFragment {

	@ViewById
	PullToRefreshListView pullRefreshList;

	@Bean
	ApiService cloudService;

	/**
	 * Injected through DBHelper; the helper is released in onDestroy.
	 */
	@OrmLiteDao(helper = DBHelper.class)
	Dao<Recorders, Integer> recorderDao;

	RecorderAdapter adapter;

	ListView listView;

	List<Recorders> recorders = new ArrayList<Recorders>();

	/**
	 * uploadPending does nothing while this is null.
	 */
	List<Recorders> pendingRecorders = null;

	/**
	 * One-based page number. Page 1 maps to offset 0 and page 3 to offset 20.
	 */
	int page = 1;

	PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new CloudListRefreshListener(
			this);

	/**
	 * Kept in step by setUserVisibleHint; postMessage posts events only while it is true.
	 */
	boolean userVisible;

	/**
	 * Stored in onAttach and used by onCreate, countLocal and the player intent, so those need the
	 * fragment to be attached.
	 */
	Activity activity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	private ErrorView errorView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The receiver is registered on the stored activity here and unregistered from the same
		// activity in onDestroy; the two calls must stay paired.
		uploadReceiver = new UploadResultReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("action_upload_fhr_result");
		activity.registerReceiver(uploadReceiver, intentFilter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated layout is stored in the inherited contentView before delegating; the
		// returned view comes from the base class.
		contentView = inflater.inflate(R.layout.fragment_recorder_cloud_list,
				container, false);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Runs in the background. A zero local count for the user starts a cloud sync; any other count
	 * loads the current page from the database.
	 */
	@Background
	void initData() {

		int countLocal = countLocal();
		Logger.debug("胎心数量---》" + countLocal);

		if (countLocal == 0) {

			syncFromCloud();
		} else {
			loadPage();
		}
	}

	/**
	 * A non-empty page posts "getData" on the app event bus. A page shorter than ten rows means no
	 * older rows remain, so pulling up is turned off. An empty result shows the plain empty view
	 * on page 1; on later pages it only ends the refresh animation.
	 */
	@Background
	public void loadPage() {
		List<Recorders> pageResult = queryPage();
		if (pageResult != null && pageResult.size() > 0) {

			MyApp_.getInstance().eventBus.post("getData");

			showRecorders(pageResult);

			if (pageResult.size() < 10) {
				setPullFromStartMode();
			}
		} else {
			if (page == 1) {
				showEmptyView(false);

			} else {

				stopRefresh();
			}
		}
	}

	/**
	 * Returns null when page is past the last page or the query fails. Otherwise it returns up to
	 * ten of the user's rows, newest id first.
	 */
	private List<Recorders> queryPage() {

		int countLocal = countLocal();
		Logger.debug("数据库查询数据   第" + page + "页");
		Logger.debug("数据库查询数据   总页数" + countLocal + "页");

		// 判断总页数和当前页数
		if (countLocal % 10 == 0) {

			countLocal = countLocal / 10;

		} else {

			countLocal = countLocal / 10 + 1;
		}

		List<Recorders> recs = null;
		if (page > countLocal) {

			stopRefresh();
			setPullFromStartMode();

		} else {
			long offset = (page - 1) * 10L;
			try {
				QueryBuilder<Recorders, Integer> qb = recorderDao
						.queryBuilder();

				UserInfo userInfo = MyApp_.getInstance().getUserInfo();
				// Falls back to uId 0 when no user is stored.
				qb.where().eq("uId", userInfo == null ? 0 : userInfo.id);
				int id = (int) offset;
				qb.orderBy("id", false);
				qb.offset(id);
				// The limit of 10 must match the page size in the division above and in loadPage's
				// short-page check.
				qb.limit(Long.valueOf(10L));
				// db查询
				recs = qb.query();

			} catch (SQLException e) {
				Logger.error("数据库分页报错", e);
			}
		}
		return recs;
	}

	/**
	 * Counts the user's rows with a raw SQL count; the first column of the first result row is
	 * converted with DensityUtil.toInt. With no user, it finishes the activity and returns 0. A
	 * SQLException also yields 0.
	 */
	private int countLocal() {
		try {
			UserInfo userInfo = MyApp_.getInstance().getUserInfo();
			if (null == userInfo) {
				activity.finish();
				return 0;
			}
			return DensityUtil
					.toInt(recorderDao
							.queryRaw(
									"select count(*) from Recorders where uId = "
											+ userInfo.id)
							.getResults().get(0)[0]);
		} catch (SQLException e) {
			Logger.error("获取本地数据失败", e);
		}
		return 0;
	}

	@UiThread
	public void showEmptyView(boolean flag) {
		// Returns early when the fragment is detached, because getActivity() would be null.
		if (getActivity() == null) {
			return;
		}
		// Each call replaces the error view shown before with a new one, kept in errorView so that
		// showRecorders can remove it later.
		getContainer().removeView(errorView);
		errorView = ErrorView_.create(getActivity());
		errorView.setView(ErrorType.NoData);
		// When flag is true, a sync button is added under the message and the error view's own
		// click listener is cleared, so only the button reacts.
		if (flag) {

			TextView syncView = new TextView(activity);
			syncView.setTextColor(getResources().getColor(R.color.normal));
			syncView.setText(" 同步数据 ");
			int padding = DensityUtil.dip2px(activity, 10.0F);
			syncView.setPadding(padding, padding, padding, padding);
			int background = R.drawable.btn_green;
			syncView.setBackgroundResource(background);
			syncView.setGravity(Gravity.CENTER);
			syncView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
			syncView.setOnClickListener(new RecorderCloudListRefreshListener(
					this));

			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
			layoutParams.topMargin = padding;

			errorView.addView(syncView, layoutParams);

			errorView
					.setText("当前没有胎心数据，您可以\n同步云端胎心数据");
			errorView.setOnClickListener(null);
		}

		// -1 is MATCH_PARENT, so the error view covers the whole container.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				-1, -1);
		getContainer().addView(errorView, params);
	}

	@UiThread
	void showRecorders(List<Recorders> recorders) {
		adapter.updateRecorders(recorders, page == 1);

		// The error view is removed only if the adapter ends up with items.
		if (adapter.getCount() > 0 && errorView != null) {

			getContainer().removeView(errorView);
		}

		pullRefreshList.onRefreshComplete();
	}

	@UiThread
	void stopRefresh() {
		pullRefreshList.onRefreshComplete();
	}

	@UiThread
	void setPullFromStartMode() {
		pullRefreshList.setMode(Mode.PULL_FROM_START);
	}

	/**
	 * 将 pendingRecorders 存入本地数据库后重新加载当前页
	 */
	@Background
	public void uploadPending() {
		if (pendingRecorders != null) {
			for (int i = pendingRecorders.size() - 1; i >= 0; i--) {

				try {
					Recorders rec = pendingRecorders.get(i);
					rec.state = 1;
					recorderDao.create(rec);
				} catch (SQLException e) {

					e.printStackTrace();
				}
			}
			loadPage();
		}
	}

	@AfterViews
	void initViews() {
		setTopTitle("历史记录");
		setBackOn();

		// BOTH allows pulling up for the next page; loadPage later narrows this to
		// PULL_FROM_START.
		pullRefreshList.setMode(Mode.BOTH);
		pullRefreshList.setOnRefreshListener(refreshListener);

		adapter = new RecorderAdapter(getActivity(), null);
		listView = pullRefreshList.getRefreshableView();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new RecorderCloudItemClickListener(
				this));
		listView.setOnItemLongClickListener(new CloudRecorderLongClickListener(
				this));
		// Called last because the background load ends in showRecorders, which needs the adapter
		// set above.
		initData();
	}

	private UploadResultReceiver uploadReceiver;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		userVisible = isVisibleToUser;
	}

	/**
	 * A zero-length file counts as absent.
	 */
	boolean hasFile(String url) {

		File file = new File(FileUtil.getNetFilePath(url));
		return file.exists() && file.length() > 0;
	}

	boolean isEmptyText(String txt) {
		return TextUtils.isEmpty(txt);
	}

	/**
	 * Resolves both the recording and its JSON through FileUtil.getImagePath. The player opens
	 * only when both paths are non-empty; otherwise the progress is dismissed and a failure toast
	 * is shown.
	 */
	@Background
	void downloadAndPlay(Recorders recorder, String oriFile,
			String localRecFile, String oriJson, String localJsonFile) {

		String recpath = FileUtil.getImagePath(activity, oriFile,
				localRecFile);
		String jsonpath = FileUtil.getImagePath(activity, oriJson,
				localJsonFile);

		if (!TextUtils.isEmpty(recpath) && !TextUtils.isEmpty(jsonpath)) {

			openPlayer(recorder, recpath, jsonpath, true);
		} else {

			MyApp_.getInstance().eventBus.post(new DismissProgressEvent());
			MyApp_.getInstance().showToast("数据文件下载失败，请稍后尝试！");
		}
	}

	@UiThread
	void openPlayer(Recorders recorder, String recpath, String jsonpath,
			boolean toast) {

		// Closes the progress and confirms the download only when the caller asks for it.
		if (toast) {
			MyApp_.getInstance().eventBus.post(new DismissProgressEvent());

			MyApp_.getInstance().showToast("文件完成。");
		}

		Intent intent = new Intent(activity, PlayRecorderWavActivity_.class);
		intent.putExtra("type", recorder.type);
		intent.putExtra("filePath", recpath);
		intent.putExtra("jsonPath", jsonpath);
		intent.putExtra("FmJson", recorder.json);
		intent.putExtra("addTime", recorder.addTime);
		intent.putExtra("shareUrl",
				recorder.shareUrl);

		startActivity(intent);
	}

	/**
	 * Not annotated, so it runs on the caller's thread. From initData that is a background thread,
	 * which is why the logged-out branch posts notifyDataSetChanged through runOnUiThread.
	 */
	void syncFromCloud() {
		if (MyApp_.getInstance().isLogin()) {

			cloudService.getUserRecordList(
					MyApp_.getInstance().getUserInfo().id + "", -1, -1,
					new CloudListResponseListener(this),
					new CloudListErrorListener(this));
		} else {
			MyApp_.getInstance().showToast("你还未登录，请先登录");

			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					adapter.notifyDataSetChanged();
				}
			});
			stopRefreshQuiet();
		}
	}

	/**
	 * The list position goes to the response listener so it can refer back to the row.
	 */
	void fetchCloudPage(int pageSize, int position) {
		cloudService.getCommonData(pageSize,
				new CloudDeleteResponseListener(this, position));
	}

	/**
	 * Deletes the local row. The visible list changes only when deleteCloud is true.
	 */
	@Background
	void deleteRecorder(Recorders recorder, boolean deleteCloud) {
		try {
			recorderDao.delete(recorder);
		} catch (SQLException e) {

			e.printStackTrace();
		}

		if (deleteCloud) {
			removeFromList(recorder);
		}
	}

	@UiThread
	void removeFromList(Recorders recorder) {
		adapter.removeRecorder(recorder);

		// Removing the last item shows the empty view without the sync button.
		if (adapter.getCount() == 0) {
			showEmptyView(false);
		}
	}

	@UiThread
	void stopRefreshQuiet() {
		pullRefreshList.onRefreshComplete();
	}

	/**
	 * Does nothing while the fragment is hidden. Success closes the progress; failure posts msg as
	 * a LabeledText.
	 */
	public void postMessage(boolean success, String msg) {
		if (userVisible) {
			if (success) {

				MyApp_.getInstance().eventBus.post(new DismissProgressEvent());
			} else {
				MyApp_.getInstance().eventBus.post(new LabeledText(msg));
			}
		}
	}

	@Override
	public void onDestroy() {
		Logger.debug("----- onDestroy -----");
		super.onDestroy();
		activity.unregisterReceiver(uploadReceiver);
		// Matches the helper obtained through the @OrmLiteDao injection.
		OpenHelperManager.releaseHelper();
	}
}
