/*
 * Binds the future baby screen's layout, wires four click targets and routes chosen superclass
 * calls to the right thread. onCreate installs this instance's notifier while synthesisService is
 * taken from ServiceSingleton and super.onCreate runs, then sets the layout, which makes
 * onViewChanged look up the title, images and buttons, attach listeners and call getImageDir.
 * openSynthesisResult, showProgressText and clearList are posted to a main-looper Handler, and
 * runSynthesisProgress runs on the background executor. Static bridges with private super* methods
 * let other classes reach the superclass bodies directly.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.service.ServiceSingleton;

import java.util.ArrayList;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FutureBabyActivity_
  extends FutureBabyActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  /**
   * Handler on the main looper; each post below runs its superclass body on the UI thread.
   */
  private Handler mainHandler;
  
  public FutureBabyActivity_()
  {
    Looper looper = Looper.getMainLooper();
    this.mainHandler = new Handler(looper);
  }
  
  @Override
  public void onCreate(Bundle bundle)
  {
    // The notifier swap must wrap injectDependencies, whose listener registration goes to the
    // current static notifier; the previous one is put back afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    injectDependencies(bundle);
    super.onCreate(bundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // View fields stay null during super.onCreate because the layout is set only here, which in
    // turn fires onViewChanged.
    setContentView(R.layout.activity_future_baby);
  }
  
  private void injectDependencies(Bundle bundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.synthesisService = ServiceSingleton.getInstance(this);
  }
  
  @Override
  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    // Notifies after the content is set, so onViewChanged finds the views just added and rewires
    // listeners on each call.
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
      // Only the first back press, not key repeats, calls onBackPressed; super.onKeyDown still
      // runs afterwards.
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // A lookup yields null when the id is missing from the layout, and the cast throws
    // ClassCastException when the view has another type.
    this.confirmButton = ((TextView)hasViews.findViewById(R.id.confirmButton_145));
    this.leftImage = ((ImageView)hasViews.findViewById(R.id.leftImage));
    this.nextButton = ((ImageButton)hasViews.findViewById(R.id.backButton));
    this.rightImage = ((ImageView)hasViews.findViewById(R.id.rightImage));
    this.titleText = ((TextView)hasViews.findViewById(R.id.titleText));
    // rightActionView and leftActionView are not kept as fields; they are looked up only to attach
    // listeners, and a missing view just gets no listener.
    View rightActionView = hasViews.findViewById(R.id.rightActionView);
    if (rightActionView != null) {
      rightActionView.setOnClickListener(new FutureBabyFirstClickListener(this));
    }
    if (this.confirmButton != null) {
      this.confirmButton.setOnClickListener(new FutureBabySecondClickListener(this));
    }
    View leftActionView = hasViews.findViewById(R.id.leftActionView);
    if (leftActionView != null) {
      leftActionView.setOnClickListener(new FutureBabyThirdClickListener(this));
    }
    if (this.nextButton != null) {
      this.nextButton.setOnClickListener(new FutureBabyFourthClickListener(this));
    }
    // getImageDir runs last, after every field and listener above is set.
    getImageDir();
  }
  
  @Override
  public void openSynthesisResult()
  {
    // The superclass body runs later on the main thread; this method returns as soon as the
    // runnable is queued.
    this.mainHandler.post(new Runnable()
    {
      @Override
      public void run()
      {
        FutureBabyActivity_.super.openSynthesisResult();
      }
    });
  }
  
  @Override
  public void showProgressText(final String text)
  {
    this.mainHandler.post(new Runnable()
    {
      @Override
      public void run()
      {
        // text is captured as final by the runnable and passed on only when it runs on the main
        // thread.
        FutureBabyActivity_.super.showProgressText(text);
      }
    });
  }
  
  @Override
  public void clearList(final ArrayList<String> list)
  {
    this.mainHandler.post(new Runnable()
    {
      @Override
      public void run()
      {
        // The same list object reaches super.clearList when the runnable runs, so changes the
        // caller makes to it before then are visible there.
        FutureBabyActivity_.super.clearList(list);
      }
    });
  }
  
  @Override
  public void runSynthesisProgress()
  {
    // runSynthesisProgress's superclass body runs on an executor thread, and nothing here catches
    // what it throws.
    BackgroundExecutor.Task task = new BackgroundExecutor.Task("", 0, "")
    {
      @Override
      public void execute()
      {
        FutureBabyActivity_.super.runSynthesisProgress();
      }
    };
    BackgroundExecutor.execute(task);
  }

  // Bridges for the split tasks, which run the superclass bodies.
  static void refresh(FutureBabyActivity_ activity)
  {
    // refresh runs the openSynthesisResult body at once on the calling thread, with no
    // main-handler post.
    activity.superOpenSynthesisResult();
  }

  static void showProgressText(FutureBabyActivity_ activity, String text)
  {
    // Runs the superclass body on the calling thread, not through the main handler.
    activity.superShowProgressText(text);
  }

  static void clearList(FutureBabyActivity_ activity, ArrayList<String> list)
  {
    activity.superClearList(list);
  }

  static void runSynthesisProgress(FutureBabyActivity_ activity)
  {
    // Runs the superclass body on the calling thread instead of the background executor.
    activity.superRunSynthesisProgress();
  }

  /**
   * super.x() can be called only inside this class, so these private wrappers let the static
   * bridges skip the overrides and reach the superclass bodies.
   */
  private void superOpenSynthesisResult()
  {
    super.openSynthesisResult();
  }

  private void superShowProgressText(String text)
  {
    super.showProgressText(text);
  }

  private void superClearList(ArrayList<String> list)
  {
    super.clearList(list);
  }

  private void superRunSynthesisProgress()
  {
    super.runSynthesisProgress();
  }
}
