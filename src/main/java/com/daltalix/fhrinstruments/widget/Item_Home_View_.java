/*
 * Builds the home advertisement item by inflating home_advertis_item into this view, binding its
 * image view and then calling the parent's adjustImageSize. Each constructor first runs the parent
 * constructor and then registers the view with a private notifier. onFinishInflate inflates the
 * layout once and fires that notifier, which drives onViewChanged. Both create and createWithIndex
 * call onFinishInflate themselves, so the instances they return already hold imageView.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.ImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Item_Home_View_
  extends Item_Home_View
  implements HasViews, OnViewChangedListener
{
  private boolean inflated = false;
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  public Item_Home_View_(Context context)
  {
    super(context);
    setupNotifier();
  }

  /**
   * The parent constructor receives designHeight before setupNotifier and before any inflation, so
   * whatever it sets from that value is in place by the time onViewChanged calls adjustImageSize.
   */
  public Item_Home_View_(Context context, int designHeight)
  {
    super(context, designHeight);
    setupNotifier();
  }

  @Override
  public void onFinishInflate()
  {
    if (!this.inflated)
    {
      this.inflated = true;
      inflate(getContext(), R.layout.home_advertis_item, this);
      this.notifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public static Item_Home_View create(Context context)
  {
    Item_Home_View_ instance = new Item_Home_View_(context);
    instance.onFinishInflate();
    return instance;
  }

  /**
   * Same as create(), but hands the design height to the parent constructor before inflation.
   */
  public static Item_Home_View createWithIndex(Context context, int designHeight)
  {
    Item_Home_View_ instance = new Item_Home_View_(context, designHeight);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.imageView = ((ImageView)hasViews.findViewById(R.id.iconView_3a1));
    // This runs after imageView is assigned, so adjustImageSize runs with the bound view in place.
    adjustImageSize();
  }

  private void setupNotifier()
  {
    // Register this view as listener, then restore the previous notifier
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
}
