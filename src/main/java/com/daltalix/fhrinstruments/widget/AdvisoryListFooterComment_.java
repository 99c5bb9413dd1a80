/*
 * Generated AndroidAnnotations subclass for AdvisoryListFooterComment. The constructor registers
 * this view with its own notifier. create builds an instance and calls onFinishInflate, which
 * inflates view_advisory_comment once and fires the notifier. onViewChanged then assigns the five
 * child views by id, after which the parent's bind can run.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdvisoryListFooterComment_ extends AdvisoryListFooterComment implements HasViews, OnViewChangedListener
{
  private boolean initialized = false;
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  public AdvisoryListFooterComment_(Context context)
  {
    super(context);
    setupNotifier();
  }

  /**
   * A view constructed in code is never inflated from XML, so the framework will not call
   * onFinishInflate. It is called here to inflate the layout and assign the fields before the view
   * is returned.
   */
  public static AdvisoryListFooterComment create(Context context)
  {
    AdvisoryListFooterComment_ footerComment = new AdvisoryListFooterComment_(context);
    footerComment.onFinishInflate();
    return footerComment;
  }

  @Override
  public void onFinishInflate()
  {
    // The initialized flag keeps the layout from being inflated a second time if onFinishInflate
    // is called again.
    if (!this.initialized)
    {
      this.initialized = true;
      inflate(getContext(), R.layout.view_advisory_comment, this);
      this.notifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  /**
   * Swaps this view's notifier in as the current one so the listener registration lands on it,
   * then restores the previous notifier for any other view under construction.
   */
  private void setupNotifier()
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

    /**
     * Runs after the layout is inflated. doctorView resolves to the nested AdvisoryDoctorViewGroup
     * from the same layout.
     */
    @Override
    public void onViewChanged(HasViews views)
    {
        this.hospitalText = ((TextView)views.findViewById(R.id.hospitalText));
        this.actionText = ((TextView)views.findViewById(R.id.actionText));
        this.overText = ((TextView)views.findViewById(R.id.overText));
        this.container = ((RelativeLayout)views.findViewById(R.id.container));
        this.doctorView = ((AdvisoryDoctorViewGroup)views.findViewById(R.id.doctorView));
    }
}
