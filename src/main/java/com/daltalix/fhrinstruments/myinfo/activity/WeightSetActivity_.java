/*
 * Generated subclass of WeightSetActivity that binds its views. onCreate installs this instance's
 * notifier while init_ and the superclass onCreate run, then restores the previous one and sets
 * the layout. Each setContentView overload then notifies, which calls onViewChanged to fill the
 * four view fields and run initViews.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import com.daltalix.fhrinstruments.R;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.widget.ruler.ObserveHorizontalScrollView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WeightSetActivity_
  extends WeightSetActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Per-instance notifier that collects listeners registered during onCreate.
   */
  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

  private void init_(Bundle savedInstanceState)
  {
    // Registers with whichever notifier is current, which is why onCreate swaps this one in first.
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The swap must come before init_ so the registration lands on this activity's notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Putting the previous notifier back keeps an outer registration context intact.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Runs after the restore, and this call triggers the view binding.
    setContentView(R.layout.activity_weight_set);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // These fields stay null until this runs. An id missing from the layout leaves its field null.
    this.rulerContainer = ((LinearLayout)hasViews.findViewById(R.id.rulerContainer));
    this.rulerScrollView = ((ObserveHorizontalScrollView)hasViews.findViewById(R.id.rulerScrollView));
    this.nextButton = ((Button)hasViews.findViewById(R.id.nextButton));
    this.weightText = ((TextView)hasViews.findViewById(R.id.weightText));
    // Called only after all four fields are set, so initViews can use them.
    initViews();
  }

  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // Each later setContentView call rebinds the fields and runs initViews again.
    this.viewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.viewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.viewChangedNotifier_.notifyViewChanged(this);
  }
}
