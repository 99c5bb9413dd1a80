/*
 * Broadcast receiver that, on the "refresh_homedata" action, re-requests home data for the
 * fragment's current period; any other action is ignored.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class HomeDataRefreshReceiver extends BroadcastReceiver {
	final HomeFragmentV3New	homeFragment;

	HomeDataRefreshReceiver(HomeFragmentV3New homeFragment) {
		super();
		this.homeFragment = homeFragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("refresh_homedata")) {
			// The period is sent as its decimal string, so period 2 is requested as "2".
			homeFragment.requestHomeData((new StringBuilder()).append
					(homeFragment.selectedPeriod).toString());
		}
	}
}
