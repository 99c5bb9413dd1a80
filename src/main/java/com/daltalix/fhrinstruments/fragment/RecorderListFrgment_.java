/*
 * Binds a recorder list fragment's two image buttons and its title text. onCreate registers the
 * fragment on a private notifier while that notifier is current. onViewCreated fires the notifier,
 * so onViewChanged can fill the three fields. Lookups go through contentView, which holds the
 * superclass view only between onCreateView and onDestroyView.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecorderListFrgment_
  extends RecorderListFrgment
  implements HasViews, OnViewChangedListener
{
  private View contentView;
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Listeners registered during init go to this fragment's notifier, then the previous one is restored
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
    // Done before super.onCreate and before the previous notifier is restored, so the listener
    // attaches to viewNotifier rather than to whichever notifier was current before.
    registerViewListener(savedInstanceState);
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

  private void registerViewListener(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Called after super.onViewCreated, so addButton, syncButton and titleView are still unset
    // while the superclass method runs.
    this.viewNotifier.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.addButton = ((ImageButton)hasViews.findViewById(R.id.addbutton));
    this.syncButton = ((ImageButton)hasViews.findViewById(R.id.synbutton));
    this.titleView = ((TextView)hasViews.findViewById(R.id.recorder_title_text));
  }
}
