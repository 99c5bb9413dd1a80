/*
 * Registers each row with its own notifier at construction. onFinishInflate inflates the layout
 * once and fires that notifier, so onViewChanged binds the name, title, major, expert and avatar
 * views before the parent class's onFinishInflate runs.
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
 * Inflates item_doctor_for160 and binds its views. Use build to get a row ready for binding.
 */
public final class ItemDoctorInfoFor160_ extends ItemDoctorInfoFor160 implements HasViews, OnViewChangedListener {
  /**
   * Set on the first onFinishInflate, so later calls neither inflate again nor rebind.
   */
  private boolean initialized = false;
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  public ItemDoctorInfoFor160_(Context context) {
    super(context);
    // replaceNotifier makes this row's notifier current and returns the old one. Registration goes
    // to the current notifier, and putting the old one back leaves other views under construction
    // unaffected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public static ItemDoctorInfoFor160 build(Context context) {
    ItemDoctorInfoFor160_ instance = new ItemDoctorInfoFor160_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!this.initialized) {
      this.initialized = true;
      inflate(getContext(), R.layout.item_doctor_for160, this);
      this.notifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // The lookups run against this row, where the layout was just inflated.
    this.nameView = ((TextView) hasViews.findViewById(R.id.nameView));
    this.titleView = ((TextView) hasViews.findViewById(R.id.titleView));
    this.majorView = ((TextView) hasViews.findViewById(R.id.majorView));
    this.expertView = ((TextView) hasViews.findViewById(R.id.expertView));
    this.avatarView = ((SelectableRoundedImageView) hasViews.findViewById(R.id.avatarView));
  }
}
