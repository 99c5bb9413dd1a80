package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.ImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates its layout into itself; imageView is null until onFinishInflate has run once.
 */
public final class Item_Home_View_
  extends Item_Home_View
  implements HasViews, OnViewChangedListener
{
  private boolean inflated = false;
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  public Item_Home_View_(Context paramContext)
  {
    super(paramContext);
    setupNotifier();
  }

  public Item_Home_View_(Context paramContext, int paramInt)
  {
    super(paramContext, paramInt);
    setupNotifier();
  }

  @Override
  public void onFinishInflate()
  {
    // The guard keeps a repeated call from inflating the layout's children a second time.
    if (!this.inflated)
    {
      this.inflated = true;
      inflate(getContext(), R.layout.home_advertis_item, this);
      this.notifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public static Item_Home_View create(Context paramContext)
  {
    Item_Home_View_ localItem_Home_View_ = new Item_Home_View_(paramContext);
    localItem_Home_View_.onFinishInflate();
    return localItem_Home_View_;
  }

  /**
   * Same as create(), but hands the int to the parent constructor before inflation.
   */
  public static Item_Home_View createWithIndex(Context paramContext, int paramInt)
  {
    Item_Home_View_ localItem_Home_View_ = new Item_Home_View_(paramContext, paramInt);
    localItem_Home_View_.onFinishInflate();
    return localItem_Home_View_;
  }

  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    this.imageView = ((ImageView)paramHasViews.findViewById(R.id.iconView_3a1));
    // adjustImageSize runs only after imageView has been assigned from the inflated layout.
    adjustImageSize();
  }

  private void setupNotifier()
  {
    // Register this view as listener, then restore the previous notifier
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }
}
