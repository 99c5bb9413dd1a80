/*
 * Supplies RecorderLocalListFragment with its recorder DAO and data service, binds its list and
 * refresh image, and moves its work onto the right threads. UI-facing overrides post small
 * runnables to the main looper, and data-facing overrides submit tasks to the background executor.
 * The super-prefixed bridges at the end are the entry points that run the base bodies. Views are
 * bound through the fragment's own notifier, which is registered in onCreate and fired from
 * onViewCreated.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.service.DataService;

import java.sql.SQLException;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecorderLocalListFragment_
  extends RecorderLocalListFragment
  implements HasViews, OnViewChangedListener
{
  private View contentView;
  /**
   * Helper obtained through OpenHelperManager in init_; recorderDao is taken from it.
   */
  private DBHelper dbHelper;
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
  private Handler handler = new Handler(Looper.getMainLooper());

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // init_ must run inside this swap so its listener registration lands on this fragment's
    // notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View findViewById(int id)
  {
    // Null before onCreateView and after onDestroyView.
    if (this.contentView == null) {
      return null;
    }
    return this.contentView.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.contentView = super.onCreateView(inflater, container, savedInstanceState);
    return this.contentView;
  }

  @Override
  public void onDestroyView()
  {
    this.contentView = null;
    super.onDestroyView();
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.dbHelper = OpenHelperManager.getHelper(getActivity(), DBHelper.class);
    try {
      this.recorderDao = this.dbHelper.getDao(Recorders.class);
    } catch (SQLException e) {
      // The error is only logged; recorderDao is then not assigned, while cloudService is still
      // injected below.
      Log.e("RecorderLocalListFragment_", "Could not create DAO recorderDao", e);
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
    // Handlers are attached only when the view exists, so a layout missing either id leaves that
    // view without listeners.
    this.listView = ((ListView) hasViews.findViewById(R.id.listView));
    this.imageView = ((ImageView) hasViews.findViewById(R.id.imageView));
    if (this.imageView != null) {
      this.imageView.setOnClickListener(new LocalRefreshClickListener(this));
    }
    if (this.listView != null) {
      this.listView.setOnItemClickListener(new LocalItemClickListener(this));
      this.listView.setOnItemLongClickListener(new LocalItemLongClickListener(this));
    }
  }

  /**
   * Each of these four overrides returns at once; the base body runs later on the main thread
   * through the posted runnable.
   */
  @Override
  public void showEmptyView() {
    this.handler.post(new LocalClearRunnable(this));
  }

  @Override
  void refreshAdapter() {
    this.handler.post(new LocalRefreshRunnable(this));
  }

  @Override
  void removeFromList(Recorders recorder) {
    this.handler.post(new LocalRemoveRunnable(this, recorder));
  }

  @Override
  void showUploading() {
    this.handler.post(new LocalReloadRunnable(this));
  }

  /**
   * These four submit a task with no delay and return at once, so the base work runs off the main
   * thread.
   */
  @Override
  void loadLocal() {
    BackgroundExecutor.execute(new LocalLoadTask(this, "", 0, ""));
  }

  @Override
  void deleteRecorder(Recorders recorder) {
    BackgroundExecutor.execute(new LocalRemoveTask(this, "", 0, "", recorder));
  }

  @Override
  void uploadAll() {
    BackgroundExecutor.execute(new RecorderLocalListLoadTask(this, "", 0, ""));
  }

  @Override
  void uploadOne(int position) {
    BackgroundExecutor.execute(new LocalDeleteTask(this, "", 0, "", position));
  }

  // Bridges for the posted tasks and runnables, which run the superclass bodies.
  void superShowEmptyView() { super.showEmptyView(); }
  /**
   * Calling the overrides from a task would post or submit again instead of running the base body,
   * which is why these separate entry points exist.
   */
  void superRefreshAdapter() { super.refreshAdapter(); }
  void superRemoveFromList(Recorders recorder) { super.removeFromList(recorder); }
  void superShowUploading() { super.showUploading(); }
  void superLoadLocal() { super.loadLocal(); }
  void superDeleteRecorder(Recorders recorder) { super.deleteRecorder(recorder); }
  void superUploadAll() { super.uploadAll(); }
  void superUploadOne(int position) { super.uploadOne(position); }
}
