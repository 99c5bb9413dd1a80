/*
 * Inflates item_pop_hospital_item into the hospital popup row and binds name and image into the
 * parent's fields so setViews can use them. The constructor registers the row with a private
 * notifier, and onFinishInflate inflates once, guarded by the inflated flag, then fires the
 * notifier, which runs onViewChanged. Rows built in code come from create(), which calls
 * onFinishInflate before returning.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Item_Pop_Hospital_Item_ extends Item_Pop_Hospital_Item
  implements HasViews, OnViewChangedListener
{
  private boolean inflated = false;
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  public Item_Pop_Hospital_Item_(Context context)
  {
    super(context);
    setupNotifier();
  }

  @Override
  public void onFinishInflate()
  {
    // A repeated call, for example from create() and then from the framework, skips inflation but
    // still reaches super.onFinishInflate.
    if (!this.inflated)
    {
      this.inflated = true;
      inflate(getContext(), R.layout.item_pop_hospital_item, this);
      this.notifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public static Item_Pop_Hospital_Item create(Context context)
  {
    Item_Pop_Hospital_Item_ instance = new Item_Pop_Hospital_Item_(context);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.name = ((TextView)hasViews.findViewById(R.id.name));
    this.image = ((ImageView)hasViews.findViewById(R.id.image_468));
  }

  private void setupNotifier()
  {
    // Register this view as listener, then restore the previous notifier
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
}
