/*
 * Click handler that flips the expand toggle and shows or hides the tab bar to match.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;

class ScrollToggleClickListener implements View.OnClickListener {
	final HomeFragmentV3New	homeFragment;

	ScrollToggleClickListener(HomeFragmentV3New homeFragment) {
		super();
		this.homeFragment = homeFragment;
	}

	@Override
	public void onClick(View view) {
		if (homeFragment.expandToggle.isChecked()) {
			homeFragment.expandToggle.setChecked(false);
			homeFragment.setTabBarVisible(false);
		} else {
			homeFragment.expandToggle.setChecked(true);
			homeFragment.setTabBarVisible(true);
			// Opening also scrolls the tab grid horizontally to selectedPeriod minus one while
			// keeping its vertical offset, so period 3 scrolls to x 2.
			homeFragment.tabGrid.scrollTo(homeFragment.selectedPeriod - 1,
					homeFragment.tabGrid.getScrollY());
		}
	}
}
