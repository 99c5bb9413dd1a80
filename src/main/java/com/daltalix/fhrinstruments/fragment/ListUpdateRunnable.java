/*
 * Runnable that, when it runs, hands the list captured at construction to the fragment's home data
 * display through the static callSuperShowHomeData helper.
 */
package com.daltalix.fhrinstruments.fragment;

import java.util.ArrayList;

class ListUpdateRunnable implements Runnable {
	final HomeFragmentV3New_	fragment;
	final ArrayList				list;

	ListUpdateRunnable(HomeFragmentV3New_ fragment,
	                   ArrayList list) {
		super();
		this.fragment = fragment;
		this.list = list;
	}

	@Override
	public void run() {
		HomeFragmentV3New_.callSuperShowHomeData(fragment, list);
	}
}
