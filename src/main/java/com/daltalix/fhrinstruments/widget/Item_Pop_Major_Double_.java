package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Shares its layout and view ids with Item_Pop_Hospital_Double_, so a change to that layout
 * affects both popups.
 */
public final class Item_Pop_Major_Double_ extends Item_Pop_Major_Double 
  implements HasViews, OnViewChangedListener { 
  private boolean inflated = false; 
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier(); 
  
  public Item_Pop_Major_Double_(Context context) { 
    super(context);
    setupNotifier();
  }

  @Override
  public void onFinishInflate() {
    // The guard keeps a repeated call from adding the layout's children twice.
    if (!inflated) {
      inflated = true;
      inflate(getContext(), R.layout.layout_choose_double, this);
      notifier.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }

  private void setupNotifier() {
    // Register this view as listener, then restore the previous notifier
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }

  @Override
  public void onViewChanged(HasViews paramHasViews) {
    this.leftList = ((ListView)paramHasViews.findViewById(R.id.leftList));
    this.rightList = ((ListView)paramHasViews.findViewById(R.id.rightList));
    this.layout = ((RelativeLayout)paramHasViews.findViewById(R.id.layout));
  }

  /**
   * Returns a view that is already inflated, so leftList, rightList and layout are bound before
   * any setter runs.
   */
  public static Item_Pop_Major_Double create(Context context) {
    Item_Pop_Major_Double_ localItem_Pop_Hospital_Double_ = new Item_Pop_Major_Double_(context);
    localItem_Pop_Hospital_Double_.onFinishInflate();
    return localItem_Pop_Hospital_Double_;
  }

}
