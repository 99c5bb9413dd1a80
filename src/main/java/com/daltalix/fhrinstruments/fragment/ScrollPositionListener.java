/*
 * Layout listener that, after each global layout pass, passes the scroll view's current vertical
 * offset to the fragment's onCheck.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.ViewTreeObserver;

class ScrollPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final HomeFragmentV3New	homeFragment;

	ScrollPositionListener(HomeFragmentV3New homeFragment) {
		super();
		this.homeFragment = homeFragment;
	}

	@Override
	public void onGlobalLayout() {
		homeFragment.onCheck(homeFragment.scrollView.getScrollY());
	}
}
