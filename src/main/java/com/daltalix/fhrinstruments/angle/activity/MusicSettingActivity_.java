/*
 * Binds the music settings screen: onCreate installs this instance's notifier while apiService is
 * taken from ServiceSingleton and super.onCreate runs, then sets the layout, which makes
 * onViewChanged fill the volume seek bar and three check boxes, attach a checked-change listener
 * to each check box found, and call initViews.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.daltalix.fhrinstruments.R;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MusicSettingActivity_
  extends MusicSettingActivity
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
    // View fields are null during super.onCreate because the layout is set only here, which fires
    // onViewChanged.
    setContentView(R.layout.activity_music_set);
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
    // Notifies after the content is set, so onViewChanged sees the new views.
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
    this.volumeSeekBar = ((SeekBar)hasViews.findViewById(R.id.volumeSeekBar));
    this.backgroundCheckBox = ((CheckBox)hasViews.findViewById(R.id.backgroundCheckBox));
    this.musicCheckBox = ((CheckBox)hasViews.findViewById(R.id.musicCheckBox));
    this.volumeCheckBox = ((CheckBox)hasViews.findViewById(R.id.volumeCheckBox));
    // Each check box gets its own listener object, attached only when that box exists in the
    // layout.
    if (this.backgroundCheckBox != null) {
      this.backgroundCheckBox.setOnCheckedChangeListener(new MusicSettingSwitchListener(this));
    }
    if (this.volumeCheckBox != null) {
      this.volumeCheckBox.setOnCheckedChangeListener(new MusicSettingCheckListener(this));
    }
    if (this.musicCheckBox != null) {
      this.musicCheckBox.setOnCheckedChangeListener(new MusicSettingCheckListener2(this));
    }
    // initViews runs after the listeners are attached, so any checked state it sets with
    // setChecked fires those listeners.
    initViews();
  }
}
