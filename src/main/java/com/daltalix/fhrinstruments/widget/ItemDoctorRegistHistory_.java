/*
 * The constructor registers the row with its own notifier. onFinishInflate inflates
 * item_doctor_regist_history once and fires that notifier, and onViewChanged binds the name, major
 * and avatar views before the parent's onFinishInflate runs.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.joooonho.SelectableRoundedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates item_doctor_regist_history and binds its views. Use build to get a row ready for binding.
 */
public final class ItemDoctorRegistHistory_ extends ItemDoctorRegistHistory implements HasViews, OnViewChangedListener {
  /**
   * Once set, later onFinishInflate calls skip inflation and binding.
   */
  private boolean initialized = false;
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  public ItemDoctorRegistHistory_(Context context) {
    super(context);
    // Swapping in this row's notifier for one call routes the registration to it, and restoring
    // the previous notifier leaves other rows being built unaffected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public static ItemDoctorRegistHistory build(Context context) {
    // Constructing alone leaves the fields null; calling onFinishInflate here inflates and binds
    // them.
    ItemDoctorRegistHistory_ instance = new ItemDoctorRegistHistory_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!this.initialized) {
      this.initialized = true;
      inflate(getContext(), R.layout.item_doctor_regist_history, this);
      this.notifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    this.nameView = ((TextView) hasViews.findViewById(R.id.nameView));
    this.majorView = ((TextView) hasViews.findViewById(R.id.majorView));
    this.avatarView = ((SelectableRoundedImageView) hasViews.findViewById(R.id.avatarView));
  }
}
