/*
 * Lists every row of the local recording table, newest id first. A tap plays a row, and a long
 * press deletes it after confirmation. Rows can also be uploaded to the server. uploadAll sends
 * each row whose state is not 1. It marks the row 2 while sending, then 1 on success, which is
 * persisted, or 0 on failure. uploadOne sends one row and, on success, deletes it locally. The
 * recorders list is shared between background loaders and uploaders and the UI-thread
 * refreshAdapter. Event bus registration lasts from onResume to onPause and lets an "upload"
 * string start the same path as the upload button.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.db.DBHelper;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.activity.PlayRecorderWavActivity_;
import com.daltalix.fhrinstruments.adapter.RecorderAdapter;
import com.daltalix.fhrinstruments.api.ApiRequests;
import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.event.DismissProgressEvent;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.model.NamedKey;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.FileUploader;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.ErrorType;
import com.daltalix.fhrinstruments.widget.ErrorView;
import com.daltalix.fhrinstruments.widget.ErrorView_;

import java.io.File;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ItemLongClick;
import org.androidannotations.annotations.OrmLiteDao;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 本地胎心列表
 * */
@EFragment
public class RecorderLocalListFragment extends Fragment {

	@OrmLiteDao(helper = DBHelper.class)
	Dao<Recorders, Integer> recorderDao;

	@ViewById
	ListView listView;

	RecorderAdapter adapter;

	@Bean
	ApiService cloudService;

	@ViewById
	ImageView imageView;

	/**
	 * Still null when the adapter is built in onActivityCreated; loadLocal fills it afterwards.
	 */
	List<Recorders> recorders;

	/**
	 * Left at its default 0 in this class and passed to both upload request builders.
	 */
	int uploadType;

	private ErrorView errorView;

	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_local_list, container,
				false);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		adapter = new RecorderAdapter(getActivity(), recorders);

		adapter.setUploadListener(new LocalItemCallback(this));
		listView.setAdapter(adapter);

		// Called after the adapter is set, because refreshAdapter uses it.
		loadLocal();
	}

	/**
	 * Reads every row with no user filter. On SQLException, recorders keeps its previous value,
	 * which is null on the first load, and the empty view is shown.
	 */
	@Background
	void loadLocal() {
		try {
			recorders = recorderDao.queryBuilder().orderBy("id", false).query();
		} catch (SQLException e) {
			Logger.error("获取本地数据失败", e);

		}

		if (recorders != null && recorders.size() > 0) {

			MyApp_.getInstance().eventBus.post("getData");

			refreshAdapter();
		} else {
			
			showEmptyView();
		}
	}

	@UiThread
	public void showEmptyView() {
		errorView = ErrorView_.create(getActivity());
		errorView.setView(ErrorType.NoData);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		// The cast requires the fragment_local_list root to be a RelativeLayout.
		RelativeLayout containers = (RelativeLayout) rootView;
		containers.addView(errorView, layoutParams);
	}

	@UiThread
	void refreshAdapter() {
		adapter.setRecorders(recorders);
	}

	@ItemClick
	void playRecorder(int position) {
		// The position indexes recorders directly, because refreshAdapter hands the adapter this
		// same list.
		Recorders recorder = recorders.get(position);

		Intent intent = new Intent(getActivity(),
				PlayRecorderWavActivity_.class);

		intent.putExtra("filePath", recorder.path);
		intent.putExtra("type", recorder.type);
		intent.putExtra("jsonPath", recorder.dataFilePath);
		intent.putExtra("FmJson", recorder.json);
		intent.putExtra("addTime", recorder.addTime);

		startActivity(intent);
	}

	@ItemLongClick
	void showDeleteDialog(int position) {
		Recorders recorder = recorders.get(position);
		new AlertDialog.Builder(getActivity()).setTitle("长按删除")
				.setMessage("你确定删除掉此条记录吗？")
				.setPositiveButton("确定", new LocalConfirmDeleteListener(this, recorder))
				.setNegativeButton("取消", new LocalCancelDeleteListener(this)).create().show();
	}

	/**
	 * The row is removed from the visible list even if the database delete threw.
	 */
	@Background
	void deleteRecorder(Recorders recorder) {
		try {
			recorderDao.delete(recorder);
		} catch (SQLException e) {

			e.printStackTrace();
		}
		removeFromList(recorder);
	}

	@UiThread
	void removeFromList(Recorders recorder) {
		// Removal goes by equals, not by position.
		recorders.remove(recorder);
		adapter.setRecorders(recorders);
	}

	@Click
	void onUploadClick() {
		uploadOrLogin();
	}

	public void onEvent(String msg) {
		if ("upload".equals(msg)) {
			uploadOrLogin();
		}
	}

	void uploadOrLogin() {
		// Uploading needs a logged-in account; otherwise the login screen opens.
		if (MyApp_.getInstance().isLogin()) {
			// 有数据有账户才能上传
			checkAndUpload();
		} else {
			startActivity(new Intent(getActivity(), LoginActivity_.class));
		}
	}

	void checkAndUpload() {
		if (recorders == null || recorders.isEmpty()) {
			MyApp_.getInstance().showToast("暂无记录可上传");
		} else {
			// Posts a NamedKey with no text before the background upload starts.
			MyApp_.getInstance().eventBus.post(new NamedKey());
			uploadAll();
		}
	}

	@UiThread
	void showUploading() {
		MyApp_.getInstance().eventBus.post(new NamedKey("正在上传"));
	}
	
	/**
	 * 上传全部数据文件，包含了录音文件，json文件
	 * */
	@Background
	void uploadAll() {

		if (!MyApp_.getInstance().isNetworkConnected()) {
			// 无网络
			MyApp_.getInstance().showToast(R.string.err_net_disabled);
		} else {

			// Stays true only if the list has no row whose state is not 1. That leads to the
			// "nothing to upload" toast below.
			boolean dontUpload = true;
			for (int i = 0; i < recorders.size(); i++) {

				// 存在已经上传的文件
				if (recorders.get(i).state == 1) {

					continue;
				}
				// 准备录音文件，json数据文件进行上传。
				String recFilePath = recorders.get(i).path;

				File recFile = new File(recFilePath);
				Logger.debug("sourceList.get(i).file---->" + recFilePath);
				File jsonFile = new File(recorders.get(i).dataFilePath);

				dontUpload = false;
				// 开始录音文件上传文件
				// 从无到上传中状态
				recorders.get(i).state = 2;
				// Posted to the UI thread so the row shows its uploading state while the request
				// blocks this thread.
				refreshAdapter();

				HashMap<String, String> params = new HashMap<String, String>();
				params.put("fetal_move",
						recorders.get(i).json);

				try {

					// The server name is the file name up to its first dot, so "rec1.wav" sends
					// "rec1". A name without a dot makes substring throw, and the catch below
					// resets the row to 0.
					Result jr = FileUploader
							.uploadFile(
									recFile,
									jsonFile,
									ApiRequests.uploadFetalRate(MyApp_
											.getInstance().getUserInfo().id
											+ "", recFile.getName()
											.substring(0,
													recFile.getName()
															.indexOf(".")),
											recorders.get(i).average,
											recorders.get(i).type,
											recorders.get(i).fetal_move_count,
											recorders.get(i).addTime,
											uploadType),
									params,
									new LocalUploadProgressListener(this, i));

					if (DensityUtil.isEmptyResult(jr)) {
						MyApp_.getInstance().eventBus
								.post(new LabeledText("服务器无响应或者数据异常"));

						// 异常情况下，文件没有被上传
						recorders.get(i).state = 0;
					} else if (DensityUtil.isErrorResult(jr)) {

						// 异常情况下，文件没有被上传
						recorders.get(i).state = 0;

						MyApp_.getInstance().eventBus
								.post(new LabeledText(jr.msgbox));
					} else {

						// 上传成功，更新数据库中记录的状态
						MyApp_.getInstance().eventBus.post(new DismissProgressEvent());

						recorders.get(i).state = 1;

						try {
							// 发送刷新广播
							Context activity = getActivity();
							if (activity != null) {
								activity.sendBroadcast(
										new Intent("refreshs"));
							}
							// Only success is written to the database; the failure paths change
							// the state in memory only.
							recorderDao.update(recorders.get(i));
						} catch (SQLException e) {

							e.printStackTrace();
						}

					}

					refreshAdapter();

				} catch (Exception e) {

					e.printStackTrace();
					// 异常情况下，文件没有被上传
					recorders.get(i).state = 0;
					MyApp_.getInstance().eventBus
							.post(new LabeledText("服务器无响应或者数据异常"));
					refreshAdapter();
				}

			}

			if (dontUpload) {
				MyApp_.getInstance().showToast("没有可上传文件");

				MyApp_.getInstance().eventBus.post(new DismissProgressEvent());
			}
		}
	}

	/**
	 * 单个文件的上传
	 * */
	@Background
	void uploadOne(int position) {
		if (!MyApp_.getInstance().isNetworkConnected()) {
			// 无网络
			MyApp_.getInstance().showToast(R.string.err_net_disabled);
		} else {

			String recFilePath = recorders.get(position).path;

			File recFile = new File(recFilePath);
			Logger.debug("sourceList.get(i).file---->" + recFilePath);
			File jsonFile = new File(recorders.get(position).dataFilePath);

			// 开始录音文件上传文件
			// 从无到上传中状态
			recorders.get(position).state = 2;
			refreshAdapter();
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("fetal_move",
					recorders.get(position).json);

			try {

				Result jr = FileUploader
						.uploadFile(
								recFile,
								jsonFile,
								ApiRequests.addFetalRate(MyApp_.getInstance()
										.getUserInfo().id
										+ "", recFile.getName().substring(0,
										recFile.getName().indexOf(".")),
										recorders.get(position).average,
										recorders.get(position).type,
										recorders.get(position).fetal_move_count,
										recorders.get(position).addTime,
										uploadType, false), params,
								new LocalUploadProgressListener(this, position));

				if (DensityUtil.isEmptyResult(jr)) {
					MyApp_.getInstance().eventBus
							.post(new LabeledText("服务器无响应或者数据异常"));

					// 异常情况下，文件没有被上传
					recorders.get(position).state = 0;
				} else if (DensityUtil.isErrorResult(jr)) {

					// 异常情况下，文件没有被上传
					recorders.get(position).state = 0;

					MyApp_.getInstance().eventBus
							.post(new LabeledText(jr.msgbox));
				} else {

					// 上传成功后删除数据库中的记录
					MyApp_.getInstance().eventBus.post(new DismissProgressEvent());

					try {
						// 发送刷新广播
						Context activity = getActivity();
						if (activity != null) {
							activity.sendBroadcast(
									new Intent("refreshs"));
						}
						recorderDao.delete(recorders.get(position));

						// 从list中删除
						Recorders uploaded = recorders.get(position);
						// Measured before removeFromList, because that call is queued to the UI
						// thread and may not have run yet when the check below happens.
						boolean wasLast = recorders.size() == 1;
						removeFromList(uploaded);
						MyApp_.getInstance().showToast("上传成功");
						if (wasLast) {
							showEmptyView();
						}

					} catch (SQLException e) {

						e.printStackTrace();
					}

				}

				refreshAdapter();

			} catch (Exception e) {
				e.printStackTrace();
				// 异常情况下，文件没有被上传
				recorders.get(position).state = 0;
				MyApp_.getInstance().eventBus
						.post(new LabeledText("服务器无响应或者数据异常"));
				refreshAdapter();
			} finally {

				// Runs on every path, including a failed request.
				params.clear();
			}

		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with the registration in onResume, so "upload" events arrive only while the
		// fragment is resumed.
		MyApp_.getInstance().eventBus.unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MyApp_.getInstance().eventBus.register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Matches the helper obtained through the @OrmLiteDao injection.
		OpenHelperManager.releaseHelper();
	}

}
