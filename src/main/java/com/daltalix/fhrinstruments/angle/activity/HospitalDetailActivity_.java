/*
 * Binds the hospital detail screen: onCreate installs this instance's notifier while apiService is
 * taken from ServiceSingleton and super.onCreate runs, then sets the layout, which makes
 * onViewChanged fill the intro, name and photo views and call initView. A back-key check makes the
 * first back press reach onBackPressed on platforms older than API 5.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.daltalix.fhrinstruments.R;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HospitalDetailActivity_
  extends HospitalDetailActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  
  @Override
  public void onCreate(Bundle bundle)
  {
    // The swap must wrap injectDependencies so the listener registers on this instance's notifier;
    // the previous notifier is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    injectDependencies(bundle);
    super.onCreate(bundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set only after super.onCreate, so the three view fields are null during it;
    // this call fires onViewChanged.
    setContentView(R.layout.activity_hospital_detail);
  }
  
  private void injectDependencies(Bundle bundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.apiService = ServiceSingleton.getInstance(this);
  }
  
  @Override
  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    // Notifies after the content is set, so the lookups in onViewChanged find the new views.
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
      // Only the first press calls onBackPressed, and the key still goes on to super.onKeyDown.
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // Each lookup is null when the id is missing, and the cast throws ClassCastException when the
    // view has another type.
    this.introView = ((TextView)hasViews.findViewById(R.id.introView));
    this.nameView = ((TextView)hasViews.findViewById(R.id.nameView_171));
    this.photoView = ((ImageView)hasViews.findViewById(R.id.photoView));
    // initView runs only after all three fields are assigned.
    initView();
  }
}
