/*
 * Extends ItemMMChangeView so that item_mm_change_week is inflated into it once and its two text
 * views are bound. The constructor registers this object on its own notifier. build then triggers
 * onFinishInflate, which inflates and has the notifier call onViewChanged. selectedText is looked
 * up under the id titleText_31c, not under a name matching the field.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemMMChangeView_
  extends ItemMMChangeView
  implements HasViews, OnViewChangedListener
{
  private boolean alreadyInflated_ = false;
  
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  public ItemMMChangeView_(Context context)
  {
    super(context);
    init_();
  }
  
  public static ItemMMChangeView build(Context context)
  {
    ItemMMChangeView_ instance = new ItemMMChangeView_(context);
    instance.onFinishInflate();
    return instance;
  }
  
  @Override
  public void onFinishInflate()
  {
    // Only the first call inflates and notifies; every call still passes on to the superclass.
    if (!this.alreadyInflated_)
    {
      this.alreadyInflated_ = true;
      inflate(getContext(), R.layout.item_mm_change_week, this);
      this.onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }
  
  private void init_()
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // A missing id leaves the field null, and a non-TextView under that id makes the cast throw.
    this.selectedText = ((TextView)hasViews.findViewById(R.id.titleText_31c));
    this.unselectedText = ((TextView)hasViews.findViewById(R.id.unselectedText));
  }
}
