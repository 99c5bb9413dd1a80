/*
 * Generated AndroidAnnotations subclass that does the layout work for AdvisoryDoctorViewGroup.
 * Each constructor registers this view as a listener on its own notifier. When onFinishInflate
 * runs, it inflates view_advisory_doctor into itself once and fires the notifier, whose callback
 * onViewChanged looks up the four child views by id. The parent's bind methods can be used only
 * after this sequence.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdvisoryDoctorViewGroup_
  extends AdvisoryDoctorViewGroup
  implements HasViews, OnViewChangedListener
{
  /**
   * Guards against inflating the layout twice if onFinishInflate is called more than once.
   */
  private boolean initialized = false;
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  public AdvisoryDoctorViewGroup_(Context context)
  {
    super(context);
    setupNotifier();
  }

  public AdvisoryDoctorViewGroup_(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    setupNotifier();
  }

  /**
   * The framework calls this when the view is inflated from XML. Code that builds the view with
   * new must call it itself, or the fields stay null.
   */
  @Override
  public void onFinishInflate()
  {
    if (!this.initialized)
    {
      this.initialized = true;
      inflate(getContext(), R.layout.view_advisory_doctor, this);
      // Fired only after inflate, so the findViewById lookups in onViewChanged can find the
      // children.
      this.notifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  /**
   * Temporarily installs this view's notifier as the current one so registerOnViewChangedListener
   * attaches to it. It then restores the previous notifier so other views being built are not
   * affected.
   */
  private void setupNotifier()
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

    @Override
    public void onViewChanged(HasViews views)
    {
        this.nameView = ((TextView) views.findViewById(R.id.nameView));
        this.titleView = ((TextView) views.findViewById(R.id.titleView));
        this.hospitalView = ((TextView) views.findViewById(R.id.hospitalView));
        this.avatarView = ((SelectableRoundedImageView) views.findViewById(R.id.avatarView));
    }

}
