/*
 * Sets up a topic list fragment with a NewsInfo DAO, a data service and two views. onCreate
 * registers the fragment on its own notifier, obtains the ORMLite helper and DAO, and stores the
 * shared DataService, all before super.onCreate runs. When onViewCreated fires the notifier,
 * onViewChanged binds the empty-state container and the pull-to-refresh list from contentView,
 * then calls isListEmpty with both fields in place.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.NewsInfo;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.service.DataService;

import java.sql.SQLException;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewsTopicListFragment_
  extends NewsTopicListFragment
  implements HasViews, OnViewChangedListener
{
  private View contentView;
  /**
   * Helper from OpenHelperManager, held here to create newsDao.
   */
  private DBHelper dbHelper;
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Listeners registered during init go to this fragment's notifier, then the previous one is restored
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
    initDataAccess(savedInstanceState);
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
    this.contentView = null;
    super.onDestroyView();
  }

  private void initDataAccess(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.dbHelper = OpenHelperManager.getHelper(getActivity(), DBHelper.class);
    try {
      // On SQLException the failure is logged and setup continues, so newsDao keeps its prior
      // value while userService is still assigned.
      this.newsDao = this.dbHelper.getDao(NewsInfo.class);
    } catch (SQLException e) {
      Log.e("NewsTopicListFragment_", "Could not create DAO Dao_NewsInfo", e);
    }
    this.userService = DataService.getInstance(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Notification follows super.onViewCreated, so the superclass method runs before
    // emptyContainer and listView11 are bound.
    this.viewNotifier.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.emptyContainer = ((FrameLayout)hasViews.findViewById(R.id.empty_container));
    this.listView11 = ((PullToRefreshListView)hasViews.findViewById(R.id.list_view));
    // Both fields are assigned first. Either may be null if its id is absent from the layout.
    isListEmpty();
  }
}
