/*
 * Click handler that sends a logged-in user to the channel subscription screen and anyone else to
 * the login screen. Either activity is started from the home fragment, with its host activity as
 * the Intent context.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.Intent;
import android.view.View;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.clazz.activity.ChannelSubscribeActivity_;

class ChannelSubscribeClickListener implements View.OnClickListener {
	final HomeFragmentV3New	homeFragment;

	ChannelSubscribeClickListener(HomeFragmentV3New homeFragment) {
		super();
		this.homeFragment = homeFragment;
	}

	@Override
	public void onClick(View view) {
		if (MyApp_.getInstance().isLogin()) {
			homeFragment.startActivity(new Intent(homeFragment.getActivity(), ChannelSubscribeActivity_.class));
		} else {
			homeFragment.startActivity(new Intent(homeFragment.getActivity(), LoginActivity_.class));
		}
	}
}
