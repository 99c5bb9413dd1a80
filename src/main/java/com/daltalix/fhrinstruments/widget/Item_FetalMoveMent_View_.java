/*
 * Builds the fetal-movement list row by inflating item_fetalmovement_list into this view and
 * binding its date, move, start-time and duration text views into the parent's fields. The
 * constructor registers the row with its own notifier, and onFinishInflate inflates the layout and
 * fires that notifier, which calls onViewChanged to do the lookups. Code that builds the row
 * directly should use create(), which runs onFinishInflate so the fields are set before the row is
 * filled.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Item_FetalMoveMent_View_
  extends Item_FetalMoveMent_View
  implements HasViews, OnViewChangedListener
{
  private boolean inflated = false;
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  public Item_FetalMoveMent_View_(Context context)
  {
    super(context);
    setupNotifier();
  }

  public static Item_FetalMoveMent_View create(Context context)
  {
    Item_FetalMoveMent_View_ instance = new Item_FetalMoveMent_View_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate()
  {
    // The flag stops a second call from inflating the layout twice, for example a call from
    // create() followed by one from the framework.
    if (!this.inflated)
    {
      this.inflated = true;
      inflate(getContext(), R.layout.item_fetalmovement_list, this);
      this.notifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.dateText = ((TextView)hasViews.findViewById(R.id.dateText_4a1));
    this.moveText = ((TextView)hasViews.findViewById(R.id.moveText));
    this.startTimeText = ((TextView)hasViews.findViewById(R.id.startTimeText));
    this.durationText = ((TextView)hasViews.findViewById(R.id.durationText));
  }

  private void setupNotifier()
  {
    // Register this view as listener, then restore the previous notifier
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
}
