/*
 * Click handler that opens BlueIntroduceGuideActivity from the home fragment's activity. It then
 * records the "fhr_use_guide" analytics event, using the application context.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.Intent;
import android.view.View;

import com.daltalix.fhrinstruments.bean.analytics.EventTracker;
import com.daltalix.fhrinstruments.monitor.activity.BlueIntroduceGuideActivity;

class HomeGuideClickListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    HomeGuideClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View view) {
        homeFragment.startActivity(new Intent(homeFragment.activity, BlueIntroduceGuideActivity.class));
        EventTracker.trackEvent(homeFragment.activity.getApplicationContext(), "fhr_use_guide");
    }
}
