/*
 * Binds a home screen fragment's seven widgets and moves three of its superclass operations off
 * the calling path. onCreate registers the fragment on a private notifier. After the view is
 * created, that notifier calls onViewChanged, which finds each widget by id in contentView2.
 * contentView2 is only set between onCreateView and onDestroyView. updateView and
 * closeHeadsetProxy post runnables to the main thread, the second one a second late, while
 * searchBondedDevice hands a task to the background executor; the package-visible super* methods
 * expose the superclass bodies of those three.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeFragment_
  extends HomeFragment
  implements HasViews, OnViewChangedListener
{
  private View contentView2;
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
  /**
   * Tied to the main looper, so runnables posted here run on the UI thread no matter which thread
   * calls updateView or closeHeadsetProxy.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Listeners registered during init go to this fragment's notifier, then the previous one is restored
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
    // Registration happens before super.onCreate, while viewNotifier is current. If it came after
    // the previous notifier is restored, onViewChanged would never run and every widget field
    // would stay unset.
    registerViewListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View findViewById(int id)
  {
    View foundView;
    // contentView2 is null before onCreateView and after onDestroyView, so lookups in those
    // windows return null instead of throwing.
    if (this.contentView2 == null) {
      foundView = null;
    } else {
      foundView = this.contentView2.findViewById(id);
    }
    return foundView;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.contentView2 = super.onCreateView(inflater, container, savedInstanceState);
    return this.contentView2;
  }

  @Override
  public void onDestroyView()
  {
    this.contentView2 = null;
    super.onDestroyView();
  }

  private void registerViewListener(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Fired after super.onViewCreated returns, so the widget fields are not yet bound while the
    // superclass method runs.
    this.viewNotifier.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.statusText = ((TextView)hasViews.findViewById(R.id.status_text));
    this.titleText = ((TextView)hasViews.findViewById(R.id.title_text));
    this.recorderText = ((TextView)hasViews.findViewById(R.id.btn_recorder));
    this.bluetoothLayout = ((LinearLayout)hasViews.findViewById(R.id.bluetooth_layout));
    // An id missing from the inflated layout leaves its field null, since casting null does not
    // throw.
    this.animationImage = ((ImageView)hasViews.findViewById(R.id.ampl));
    this.settingsText = ((TextView)hasViews.findViewById(R.id.txt_bluetooth));
    this.wiredLayout = ((LinearLayout)hasViews.findViewById(R.id.wired_layout));
  }

  @Override
  public void closeHeadsetProxy()
  {
    HomeFragmentRefreshRunnable homeFragmentRefreshRunnable = new HomeFragmentRefreshRunnable(this);
    // 1000 ms delay: the runnable fires about one second after the call, on the main thread.
    this.handler.postDelayed(homeFragmentRefreshRunnable, 1000L);
  }

  @Override
  public void updateView() {
    HomeFragmentUpdateRunnable homeFragmentUpdateRunnable = new HomeFragmentUpdateRunnable(this);
    this.handler.post(homeFragmentUpdateRunnable);
  }

  @Override
  public void searchBondedDevice()
  {
    HomeFragmentBackgroundTask homeFragmentBackgroundTask = new HomeFragmentBackgroundTask(this, "", 0, "");
    BackgroundExecutor.execute(homeFragmentBackgroundTask);
  }

  void superUpdateView() {
    super.updateView();
  }

  void superCloseHeadsetProxy() {
    super.closeHeadsetProxy();
  }

  void superSearchBondedDevice() {
    super.searchBondedDevice();
  }
}
