/*
 * On click, opens the health tools screen, or the login screen instead if the user is not logged
 * in.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.Intent;
import android.view.View;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.monitor.activity.HealthToolsActivity_;

class MonitorHealthToolsClickListener implements View.OnClickListener {
    final MonitorFragment fragment;

    MonitorHealthToolsClickListener(MonitorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Login is started from the fragment itself, while health tools are started from the
        // fragment's mainActivity field.
        if (!MyApp_.getInstance().isLogin()) {
            fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity_.class));
        } else {
            fragment.mainActivity.startActivity(new Intent(fragment.mainActivity, HealthToolsActivity_.class));
        }
    }
}
