/*
 * Wires a monitoring screen fragment to its data service and five widgets. onCreate registers the
 * fragment on its own notifier and stores the shared DataService in healthService before
 * super.onCreate runs. After the view is created, the notifier calls onViewChanged, which fills
 * the widget fields through findViewById. Those lookups search contentView3, which holds the
 * superclass view between onCreateView and onDestroyView.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.DataService;
import com.daltalix.fhrinstruments.widget.LoadingView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MonitorFragment_
  extends MonitorFragment
  implements HasViews, OnViewChangedListener
{
  private View contentView3;
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Listeners registered during init go to this fragment's notifier, then the previous one is restored
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
    initServices(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View findViewById(int id)
  {
    View foundView;
    // Null outside the onCreateView to onDestroyView window, so lookups then yield null.
    if (this.contentView3 == null) {
      foundView = null;
    } else {
      foundView = this.contentView3.findViewById(id);
    }
    return foundView;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.contentView3 = super.onCreateView(inflater, container, savedInstanceState);
    return this.contentView3;
  }

  @Override
  public void onDestroyView()
  {
    this.contentView3 = null;
    super.onDestroyView();
  }

  private void initServices(Bundle savedInstanceState) {
    // This must run while viewNotifier is current; onCreate makes sure of that by calling it
    // between its two replaceNotifier calls.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Reached from onCreate, by which point the fragment is attached, so getActivity() supplies
    // the activity context.
    this.healthService = DataService.getInstance(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    this.viewNotifier.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.loadingView = ((LoadingView)hasViews.findViewById(R.id.loading_view));
    this.errorStub = ((ViewStub)hasViews.findViewById(R.id.error_viewstub));
    this.examNumberText = ((TextView)hasViews.findViewById(R.id.examination_number_text));
    this.monitorList = ((ListView)hasViews.findViewById(R.id.monitor_list));
    // Any of these ids missing from the layout leaves its field null, because casting null does
    // not throw.
    this.pregnancyCheckView = ((RelativeLayout)hasViews.findViewById(R.id.pregnancy_check_layout));
  }
}
