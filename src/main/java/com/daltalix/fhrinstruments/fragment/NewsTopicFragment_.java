/*
 * Binds a topic list fragment's pull-to-refresh list and its data service. onCreate registers the
 * fragment on its own notifier and stores the shared DataService in userService before
 * super.onCreate. After onViewCreated fires the notifier, onViewChanged finds the list view in
 * contentView and then calls isListEmpty.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.DataService;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewsTopicFragment_
  extends NewsTopicFragment
  implements HasViews, OnViewChangedListener
{
  private View contentView;
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Listeners registered during init go to this fragment's notifier, then the previous one is restored
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
    initService(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View findViewById(int id)
  {
    View foundView;
    // contentView is null outside the onCreateView to onDestroyView window, so lookups then yield
    // null.
    if (this.contentView == null) {
      foundView = null;
    } else {
      foundView = this.contentView.findViewById(id);
    }
    return foundView;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.contentView = super.onCreateView(inflater, container, savedInstanceState);
    return this.contentView;
  }

  @Override
  public void onDestroyView()
  {
    this.contentView = null;
    super.onDestroyView();
  }

  private void initService(Bundle savedInstanceState) {
    // Must run while viewNotifier is current, or onViewChanged is never invoked for this fragment.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.userService = DataService.getInstance(getActivity());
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
    this.listView10 = ((PullToRefreshListView)hasViews.findViewById(R.id.list_view));
    // Called only after listView10 is assigned, so the superclass method sees the bound list, or
    // null if R.id.list_view is absent.
    isListEmpty();
  }
}
