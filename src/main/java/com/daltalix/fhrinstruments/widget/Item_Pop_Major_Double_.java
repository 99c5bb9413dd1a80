/*
 * Inflates layout_choose_double, the same layout the province-city panel uses, into the major
 * popup and binds leftList, rightList and layout into the parent's fields. The constructor
 * registers the panel with a private notifier, and onFinishInflate inflates once and fires that
 * notifier so onViewChanged runs the lookups. Code builds the panel through create(), which calls
 * onFinishInflate before returning, so setLeftViews and the listener setters find lists that are
 * not null.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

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
    if (!inflated) {
      inflated = true;
      inflate(getContext(), R.layout.layout_choose_double, this);
      notifier.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }

  private void setupNotifier() {
    // Register this view as listener, then restore the previous notifier
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    this.leftList = ((ListView)hasViews.findViewById(R.id.leftList));
    this.rightList = ((ListView)hasViews.findViewById(R.id.rightList));
    this.layout = ((RelativeLayout)hasViews.findViewById(R.id.layout));
  }

  public static Item_Pop_Major_Double create(Context context) {
    Item_Pop_Major_Double_ instance = new Item_Pop_Major_Double_(context);
    instance.onFinishInflate();
    return instance;
  }

}
