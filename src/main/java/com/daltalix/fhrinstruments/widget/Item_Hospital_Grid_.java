/*
 * Inflates item_hospital_grid into the grid cell and binds its four views to the parent's fields
 * so the setImageAndText setters can use them. The constructor registers the cell with a private
 * notifier, and onFinishInflate inflates once, guarded by the inflated flag, then fires the
 * notifier so onViewChanged performs the lookups. This class has no create method, so
 * onFinishInflate must be reached, for instance through XML inflation, before the setters are
 * used.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Item_Hospital_Grid_
  extends Item_Hospital_Grid
  implements HasViews, OnViewChangedListener
{
  private boolean inflated = false;
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  public Item_Hospital_Grid_(Context context)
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
      inflate(getContext(), R.layout.item_hospital_grid, this);
      this.notifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.image = ((ImageView)hasViews.findViewById(R.id.image_4cd));
    this.avatar = ((CircleImageView)hasViews.findViewById(R.id.avatar));
    // The field names differ from the view ids: majorText comes from skilledView and nameText
    // comes from nameView_25a.
    this.majorText = ((TextView)hasViews.findViewById(R.id.skilledView));
    this.nameText = ((TextView)hasViews.findViewById(R.id.nameView_25a));
  }

  private void setupNotifier()
  {
    // Register this view as listener, then restore the previous notifier
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
}
