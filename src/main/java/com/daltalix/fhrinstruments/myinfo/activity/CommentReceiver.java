/*
 * Handles the "com.daltalix.advisory.comment" broadcast by resetting and reloading every fragment
 * in the ConsultActivity's fragments list. Broadcasts with any other action do nothing.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.daltalix.fhrinstruments.fragment.FreeAdvisoryListFragment;

class CommentReceiver extends BroadcastReceiver {
  final ConsultActivity activity;

  CommentReceiver(ConsultActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent.getAction().equals("com.daltalix.advisory.comment")) {
      // Each entry is cast to FreeAdvisoryListFragment, so the list must hold only that type or
      // the cast throws ClassCastException.
      for (Fragment fragment : activity.fragments) {
        FreeAdvisoryListFragment faf = (FreeAdvisoryListFragment) fragment;
        faf.resetAndReload();
      }
    }
  }
}
