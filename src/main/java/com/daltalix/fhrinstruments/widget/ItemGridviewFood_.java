/*
 * Subclass that inflates item_gridview_food into an ItemGridviewFood and binds its name and image
 * fields. The constructor registers this view with its own notifier. onFinishInflate, called by
 * build or by the framework, inflates once and fires the notifier, and onViewChanged then assigns
 * the two fields by id.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemGridviewFood_
extends ItemGridviewFood
implements HasViews, OnViewChangedListener
{
  /**
   * Set on the first onFinishInflate, so a repeated callback neither inflates a second copy of the
   * layout nor rebinds the fields.
   */
  private boolean initialized = false;
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  public ItemGridviewFood_(Context context)
  {
    super(context);
    registerListeners();
  }

  public static ItemGridviewFood build(Context context)
  {
    // A view built in code gets no onFinishInflate from the framework, so build calls it to
    // inflate and bind before returning.
    ItemGridviewFood_ instance = new ItemGridviewFood_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate()
  {
    if (!this.initialized)
    {
      this.initialized = true;
      inflate(getContext(), R.layout.item_gridview_food, this);
      this.notifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void registerListeners()
  {
    // Swapping in this view's notifier, registering, then restoring the previous one keeps this
    // listener off any other view's notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.nameView = ((TextView)hasViews.findViewById(R.id.item_gridview_food_name));
    this.imageView = ((ImageView)hasViews.findViewById(R.id.item_gridview_food_image));
  }
}
