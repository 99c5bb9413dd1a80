/*
 * Supplies a fragment's content-view lookup and its data service. onCreate stores the shared
 * DataService in likeService ahead of super.onCreate. findViewById answers from contentView, which
 * exists only between onCreateView and onDestroyView. No OnViewChangedListener is implemented
 * here, so onViewCreated notifies a notifier on which this class registers nothing itself.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltalix.fhrinstruments.service.DataService;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LikeFragment_
  extends LikeFragment
  implements HasViews
{
  private View contentView;
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Listeners registered during init go to this fragment's notifier, then the previous one is restored
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
    // Called before super.onCreate, so likeService is already set when the superclass onCreate
    // body runs.
    initService(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View findViewById(int id)
  {
    View foundView;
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
    // Cleared before super.onDestroyView, so any lookup made during the superclass teardown
    // returns null.
    this.contentView = null;
    super.onDestroyView();
  }

  private void initService(Bundle savedInstanceState) {
    this.likeService = DataService.getInstance(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    this.viewNotifier.notifyViewChanged(this);
  }
}
