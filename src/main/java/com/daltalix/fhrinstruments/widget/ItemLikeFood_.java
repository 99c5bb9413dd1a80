/*
 * Subclass that inflates item_like_food into an ItemLikeFood and binds nameView by id. The
 * constructor registers this view with its own notifier. onFinishInflate, run by build or the
 * framework, inflates once and fires that notifier so that onViewChanged sets the field. setView
 * can be called only after that.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemLikeFood_
extends ItemLikeFood
implements HasViews, OnViewChangedListener
{
  /**
   * Keeps a repeated onFinishInflate from inflating item_like_food a second time.
   */
  private boolean initialized = false;
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  public ItemLikeFood_(Context context)
  {
    super(context);
    registerListeners();
  }

  public static ItemLikeFood build(Context context)
  {
    ItemLikeFood_ instance = new ItemLikeFood_(context);
    // Views made in code are not sent onFinishInflate, so build calls it to inflate and bind.
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate()
  {
    if (!this.initialized)
    {
      this.initialized = true;
      inflate(getContext(), R.layout.item_like_food, this);
      this.notifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void registerListeners()
  {
    // Registration happens against this view's notifier only, and then the previous static
    // notifier is put back.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.nameView = ((TextView)hasViews.findViewById(R.id.item_like_food_name));
  }
}
