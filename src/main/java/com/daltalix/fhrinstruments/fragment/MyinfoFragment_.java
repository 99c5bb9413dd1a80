/*
 * Prepares a profile screen fragment with a Messages DAO, a data service and eight widgets, and
 * attaches a click listener to the user name. onCreate registers the fragment on its own notifier,
 * obtains the ORMLite helper and the DAO, and stores the shared DataService, all before
 * super.onCreate runs. After onViewCreated fires the notifier, onViewChanged binds the widget
 * fields from contentView, which is only set between onCreateView and onDestroyView.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.db.Messages;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.service.DataService;
import com.daltalix.fhrinstruments.widget.CircleImageView;

import java.sql.SQLException;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyinfoFragment_
  extends MyinfoFragment
  implements HasViews, OnViewChangedListener
{
  private View contentView;
  /**
   * Helper from OpenHelperManager, obtained in initDataAccess; it supplies messageDao.
   */
  private DBHelper dbHelper;
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
  private Handler handler = new Handler(Looper.getMainLooper());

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
      // If getDao throws SQLException, the error is only logged and setup goes on to assign
      // userService, so messageDao keeps whatever value it already had.
      this.messageDao = this.dbHelper.getDao(Messages.class);
    } catch (SQLException e) {
      Log.e("MyinfoFragment_", "Could not create DAO messagesDao", e);
    }
    this.userService = DataService.getInstance(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Fired after super.onViewCreated returns, so the superclass method runs before any widget
    // field here is bound.
    this.viewNotifier.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.topLayout = ((LinearLayout)hasViews.findViewById(R.id.top_layout));
    this.infoLayout = ((LinearLayout)hasViews.findViewById(R.id.info_layout));
    this.messageLayout = ((FrameLayout)hasViews.findViewById(R.id.message_layout));
    this.avatarView = ((CircleImageView)hasViews.findViewById(R.id.avatar_view));
    this.goldView = ((TextView)hasViews.findViewById(R.id.gold_text));
    this.nameView = ((TextView)hasViews.findViewById(R.id.username_text));
    this.redDotView = ((ImageView)hasViews.findViewById(R.id.red_dot));
    this.expectedDaysView = ((TextView)hasViews.findViewById(R.id.expected_text));
    // The guard skips the listener when the layout has no username_text view, rather than failing
    // with a NullPointerException.
    if (this.nameView != null)
      this.nameView.setOnClickListener(new MyinfoClickListener(this));
  }
}
