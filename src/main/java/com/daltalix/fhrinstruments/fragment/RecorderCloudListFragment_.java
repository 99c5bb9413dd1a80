/*
 * Wraps a cloud recorder list fragment so that none of its overridden operations runs on the
 * caller's stack. onCreate registers the fragment on its own notifier and sets up the Recorders
 * DAO and the shared DataService before super.onCreate. onViewChanged then binds the
 * pull-to-refresh list and calls initViews. Seven overrides wrap their arguments in a runnable
 * posted to the main-looper handler; the other five wrap them in a task for BackgroundExecutor, so
 * callers return at once. The super* methods expose the superclass bodies of all twelve.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.service.DataService;

import java.sql.SQLException;
import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecorderCloudListFragment_
  extends RecorderCloudListFragment
  implements HasViews, OnViewChangedListener
{
  private View contentView4;
  private DBHelper dbHelper;
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
  /**
   * Main-looper handler, so the seven posting overrides run their runnables on the UI thread
   * whatever thread calls them.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Listeners registered during init go to this fragment's notifier, then the previous one is restored
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
    initDataAccess(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View findViewById(int id)
  {
    View foundView;
    if (this.contentView4 == null) {
      foundView = null;
    } else {
      foundView = this.contentView4.findViewById(id);
    }
    return foundView;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.contentView4 = super.onCreateView(inflater, container, savedInstanceState);
    return this.contentView4;
  }

  @Override
  public void onDestroyView()
  {
    // Cleared before super.onDestroyView, so lookups during the superclass teardown return null.
    this.contentView4 = null;
    super.onDestroyView();
  }

  private void initDataAccess(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.dbHelper = OpenHelperManager.getHelper(getActivity(), DBHelper.class);
    try {
      // On SQLException the error is only logged and cloudService is still assigned, leaving
      // recorderDao with its prior value.
      this.recorderDao = this.dbHelper.getDao(Recorders.class);
    } catch (SQLException e) {
      Log.e("RecorderCloudListFragment_", "Could not create DAO Daorecorders", e);
    }
    this.cloudService = DataService.getInstance(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    this.viewNotifier.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.pullRefreshList = ((PullToRefreshListView)hasViews.findViewById(R.id.pulllist));

    // Called only after pullRefreshList is assigned, so the superclass setup finds the list bound,
    // or null if R.id.pulllist is absent.
    initViews();
  }

  @Override
  public void showRecorders(List<Recorders> recorderList) {
    // The call returns before the runnable runs. Handler.post always queues, so even a main-thread
    // caller sees the work happen on a later loop pass.
    CloudListItemsRunnable cloudListItemsRunnable = new CloudListItemsRunnable(this, recorderList);
    this.handler.post(cloudListItemsRunnable);
  }

  @Override
  public void removeFromList(Recorders recorder) {
    CloudRecorderRunnable cloudRecorderRunnable = new CloudRecorderRunnable(this, recorder);
    this.handler.post(cloudRecorderRunnable);
  }

  @Override
  public void openPlayer(Recorders recorder, String basePath, String path, boolean exists) {
    CloudRecorderUploadRunnable cloudRecorderUploadRunnable = new CloudRecorderUploadRunnable(this, recorder, basePath, path, exists);
    this.handler.post(cloudRecorderUploadRunnable);
  }

  @Override
  public void setPullFromStartMode() {
    CloudReloadRunnable cloudReloadRunnable = new CloudReloadRunnable(this);
    this.handler.post(cloudReloadRunnable);
  }

  @Override
  public void stopRefreshQuiet() {
    CloudRefreshRunnable cloudRefreshRunnable = new CloudRefreshRunnable(this);
    // 100 ms delay: this runnable fires about a tenth of a second after the call, unlike the other
    // posts, which run on the next loop pass.
    this.handler.postDelayed(cloudRefreshRunnable, 100L);
  }

  @Override
  public void stopRefresh() {
    CloudClearRunnable cloudClearRunnable = new CloudClearRunnable(this);
    this.handler.post(cloudClearRunnable);
  }

  @Override
  public void showEmptyView(boolean show) {
    CloudFlagRunnable cloudFlagRunnable = new CloudFlagRunnable(this, show);
    this.handler.post(cloudFlagRunnable);
  }

  @Override
  public void deleteRecorder(Recorders selectedItem, boolean isMine)
  {
    CloudDeleteTask cloudDeleteTask = new CloudDeleteTask(this, "", 0, "", selectedItem, isMine);
    // Returns immediately and the delete runs on a BackgroundExecutor thread, so whatever the
    // caller does next can run before it finishes.
    BackgroundExecutor.execute(cloudDeleteTask);
  }

  @Override
  public void uploadPending()
  {
    CloudFetchTask cloudFetchTask = new CloudFetchTask(this, "", 0, "");
    BackgroundExecutor.execute(cloudFetchTask);
  }

  @Override
  public void downloadAndPlay(Recorders dto, String play, String upload, String delete, String freq)
  {
    // All arguments go to the task as passed; this call does nothing beyond queuing it.
    CloudUploadTask cloudUploadTask = new CloudUploadTask(this, "", 0, "", dto, play, upload, delete, freq);
    BackgroundExecutor.execute(cloudUploadTask);
  }

  @Override
  public void initData()
  {
    // As with the other executor-based overrides, a call from the main thread does not block it
    // while the work runs.
    CloudRefreshTask cloudRefreshTask = new CloudRefreshTask(this, "", 0, "");
    BackgroundExecutor.execute(cloudRefreshTask);
  }

  @Override
  public void loadPage()
  {
    CloudSyncTask cloudSyncTask = new CloudSyncTask(this, "", 0, "");
    BackgroundExecutor.execute(cloudSyncTask);
  }

  // Bridges for the posted tasks and runnables, which run the superclass bodies.
  void superShowRecorders(List<Recorders> recorderList) { super.showRecorders(recorderList); }
  void superRemoveFromList(Recorders recorder) { super.removeFromList(recorder); }
  void superOpenPlayer(Recorders recorder, String basePath, String path, boolean exists) { super.openPlayer(recorder, basePath, path, exists); }
  void superSetPullFromStartMode() { super.setPullFromStartMode(); }
  void superStopRefreshQuiet() { super.stopRefreshQuiet(); }
  void superStopRefresh() { super.stopRefresh(); }
  void superShowEmptyView(boolean show) { super.showEmptyView(show); }
  void superDeleteRecorder(Recorders selectedItem, boolean isMine) { super.deleteRecorder(selectedItem, isMine); }
  void superUploadPending() { super.uploadPending(); }
  void superDownloadAndPlay(Recorders dto, String play, String upload, String delete, String freq) { super.downloadAndPlay(dto, play, upload, delete, freq); }
  void superInitData() { super.initData(); }
  void superLoadPage() { super.loadPage(); }
}
