/*
 * Inflates item_pop_hospital_item into the doctor popup row and binds image and name into the
 * parent's fields. The constructor registers the row with its private notifier, and
 * onFinishInflate inflates once, then fires that notifier so onViewChanged runs the lookups. This
 * class offers no create method, so onFinishInflate has to be reached, for instance through XML
 * inflation, before setViews is called.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Item_Pop_Doctor_Item_
  extends Item_Pop_Doctor_Item
  implements HasViews, OnViewChangedListener
{
  private boolean inflated = false;
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  public Item_Pop_Doctor_Item_(Context context)
  {
    super(context);
    setupNotifier();
  }

  @Override
  public void onFinishInflate()
  {
    if (!this.inflated)
    {
      this.inflated = true;
      // This row shares the item_pop_hospital_item layout with Item_Pop_Hospital_Item_ and looks
      // up the same image_468 and name ids.
      inflate(getContext(), R.layout.item_pop_hospital_item, this);
      this.notifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.image = ((ImageView)hasViews.findViewById(R.id.image_468));
    this.name = ((TextView)hasViews.findViewById(R.id.name));
  }

  private void setupNotifier()
  {
    // Register this view as listener, then restore the previous notifier
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
}
