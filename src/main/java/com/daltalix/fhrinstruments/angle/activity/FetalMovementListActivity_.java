/*
 * Binds the fetal movement list screen to its layout and moves chosen superclass calls onto the
 * right thread. onCreate installs this instance's view notifier while recordService is taken from
 * ServiceSingleton and super.onCreate runs, then sets the layout, which fires onViewChanged to
 * look up the pull-to-refresh list and call isListEmpty. showUploadError, showTip, setTimerText,
 * saveRecord and showLoading2 are queued on a main-looper Handler, updateServiceStatus one second
 * later, and uploadFile goes to the background executor. Private super* methods and static bridges
 * let objects outside this class reach the superclass bodies.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.daltalix.fhrinstruments.R;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FetalMovementListActivity_
  extends FetalMovementListActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  /**
   * Posting through this Handler runs the superclass UI bodies on the main thread, whatever thread
   * the caller is on.
   */
  private Handler mainHandler;
  
  public FetalMovementListActivity_()
  {
    // Bound to the main looper rather than the constructing thread's looper, so every post below
    // lands on the UI thread.
    Looper looper = Looper.getMainLooper();
    this.mainHandler = new Handler(looper);
  }
  
  @Override
  public void onCreate(Bundle bundle)
  {
    // replaceNotifier makes this instance's notifier the current static one and returns the
    // previous one; registerOnViewChangedListener in injectDependencies adds to whichever notifier
    // is current, so the swap must wrap that call, and restoring the previous one afterwards keeps
    // later registrations off this notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    injectDependencies(bundle);
    super.onCreate(bundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set only after super.onCreate returns, so view fields are still null while the
    // superclass onCreate runs; setting it triggers notifyViewChanged and so onViewChanged.
    setContentView(R.layout.activity_fetalmovement);
  }
  
  private void injectDependencies(Bundle bundle)
  {
    // Adds this activity to the notifier installed by onCreate, so onViewChanged runs whenever one
    // of the setContentView overloads notifies.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.recordService = ServiceSingleton.getInstance(this);
  }
  
  @Override
  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    // Notifying after the superclass has set the content means findViewById in onViewChanged sees
    // the new hierarchy; a second setContentView call repeats the lookup and isListEmpty.
    this.viewChangedNotifier.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.viewChangedNotifier.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.viewChangedNotifier.notifyViewChanged(this);
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Before API 5 the back key does not reach onBackPressed by itself
    if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
      // Only the first press counts (repeat count 0), and the key still falls through to
      // super.onKeyDown afterwards.
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // listView6 is null if the layout has no R.id.refreshListView; isListEmpty runs after the
    // assignment, so it sees the field as just set.
    this.listView6 = ((PullToRefreshListView)hasViews.findViewById(R.id.refreshListView));
    isListEmpty();
  }
  
  @Override
  public void showUploadError()
  {
    // post returns at once; the superclass body runs later on the main thread, so a background
    // caller never touches views itself.
    this.mainHandler.post(new Runnable()
    {
      @Override
      public void run()
      {
        FetalMovementListActivity_.super.showUploadError();
      }
    });
  }
  
  @Override
  public void updateServiceStatus()
  {
    // Each call schedules its own run one second later on the main thread, so two calls within
    // that second give two runs.
    this.mainHandler.postDelayed(new Runnable()
    {
      @Override
      public void run()
      {
        FetalMovementListActivity_.super.updateServiceStatus();
      }
    }, 1000L);
  }
  
  @Override
  public void showTip(final String tip)
  {
    // Posts a task object built from this activity and the tip; the superclass showTip body runs
    // only when that task runs on the main thread.
    this.mainHandler.post(new FetalMovementListTextDeleteTask(this, tip));
  }
  
  @Override
  public void setTimerText(final String text)
  {
    this.mainHandler.post(new FetalMovementListTextUpdateTask(this, text));
  }
  
  @Override
  public void saveRecord(final String data)
  {
    this.mainHandler.post(new FetalMovementListTextSaveTask(this, data));
  }
  
  @Override
  public void showLoading2()
  {
    this.mainHandler.post(new FetalMovementListReloadTask(this));
  }
  
  @Override
  public void uploadFile(final String filePath)
  {
    // The superclass uploadFile body runs on an executor thread, so the caller returns before the
    // upload finishes.
    BackgroundExecutor.Task task = new BackgroundExecutor.Task("", 0, "")
    {
      @Override
      public void execute()
      {
        try {
          FetalMovementListActivity_.super.uploadFile(filePath);
        } catch (final Throwable e) {
          // A Throwable from the upload goes to the thread's default uncaught-exception handler
          // instead of ending inside the executor task.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    };
    BackgroundExecutor.execute(task);
  }

  // Bridges for the split tasks, which run the superclass bodies.
  static void uploadFile(FetalMovementListActivity_ activity, String filePath)
  {
    // Unlike the instance uploadFile, this runs the superclass body synchronously on the calling
    // thread, with no background executor.
    activity.superUploadFile(filePath);
  }

  static void showUploadError(FetalMovementListActivity_ activity)
  {
    // Nothing is posted to the main handler here, so the superclass body runs on whatever thread
    // calls the bridge.
    activity.superShowUploadError();
  }

  static void updateServiceStatus(FetalMovementListActivity_ activity)
  {
    // Runs the superclass body at once on the calling thread, without the one-second delay of the
    // instance method.
    activity.superUpdateServiceStatus();
  }

  static void reload(FetalMovementListActivity_ activity)
  {
    activity.superShowLoading2();
  }

  static void saveText(FetalMovementListActivity_ activity, String text)
  {
    activity.superSaveRecord(text);
  }

  static void updateText(FetalMovementListActivity_ activity, String text)
  {
    activity.superSetTimerText(text);
  }

  static void deleteText(FetalMovementListActivity_ activity, String text)
  {
    activity.superShowTip(text);
  }

  /**
   * A separate class cannot call super.x() on this activity, so these private wrappers give the
   * static bridges a way to reach the superclass bodies past the overrides above.
   */
  private void superUploadFile(String filePath)
  {
    super.uploadFile(filePath);
  }

  private void superShowUploadError()
  {
    super.showUploadError();
  }

  private void superUpdateServiceStatus()
  {
    super.updateServiceStatus();
  }

  private void superShowLoading2()
  {
    super.showLoading2();
  }

  private void superSaveRecord(String text)
  {
    super.saveRecord(text);
  }

  private void superSetTimerText(String text)
  {
    super.setTimerText(text);
  }

  private void superShowTip(String text)
  {
    super.showTip(text);
  }
}
