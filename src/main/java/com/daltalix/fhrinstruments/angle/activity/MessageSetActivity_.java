/*
 * Binds the message settings screen to its layout: onCreate installs this instance's notifier
 * while the listener is registered and super.onCreate runs, then sets the layout, which makes
 * onViewChanged call initViews. No service is injected and no view fields are looked up here.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.daltalix.fhrinstruments.R;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MessageSetActivity_
  extends MessageSetActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  
  @Override
  public void onCreate(Bundle bundle)
  {
    // The swap must wrap injectDependencies so the listener registers on this instance's notifier;
    // the previous one is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    injectDependencies(bundle);
    super.onCreate(bundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout after super.onCreate fires onViewChanged and so initViews.
    setContentView(R.layout.activity_messageset);
  }
  
  private void injectDependencies(Bundle bundle)
  {
    // Registration is the only dependency step here.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  @Override
  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    // Notifies after the content is set; each setContentView call runs initViews again.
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
  public void onViewChanged(HasViews hasViews)
  {
    // initViews runs each time the content view is set.
    initViews();
  }
}
