/*
 * Turns the list of dates that have blood sugar records into pager pages, one
 * BloodSugarDetailFragment per date, in server order. The dates are also kept in the fragment's
 * items list. It then picks the page to show and sets the date label to match. With no dates, a
 * single page for today is shown instead.
 */
package com.daltalix.fhrinstruments.fragment;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.SingleItemInfo;
import com.daltalix.fhrinstruments.util.DensityUtil;

import java.util.ArrayList;

class BloodSugarHistoryListener implements Response.Listener {
	final BloodSugarHistoryFragment fragment;

	BloodSugarHistoryListener(BloodSugarHistoryFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object obj) {
		handleResponse((Result<SingleItemInfo>) obj);
	}

	public void handleResponse(Result<SingleItemInfo> result) {
		if (DensityUtil.isDataInvalid(result)) {
			MyApp_.getInstance().eventBus.post(new LabeledText("数据异常"));
			return;
		} else if (DensityUtil.isServerError(result)) {
			MyApp_.getInstance().eventBus.post(new LabeledText(result.msgbox));
			return;
		}
		// items is cleared and refilled before the pages are built, because the page listener
		// reads items by page index.
		fragment.items.clear();
		fragment.items.addAll(result.data);

		ArrayList<Fragment> fragments = new ArrayList<>();

		if (fragment.items.size() >= 1) {
			for (SingleItemInfo itemInfo : fragment.items) {
				new BloodSugarDetailFragment();
				fragments.add(BloodSugarDetailFragment.newInstance(itemInfo.test_date, ""));
			}

			fragment.pagerAdapter.setPages(fragments);
			int focusedPosition = 0;
			// Without param1Value, the newest page, which is the last one, gets focus.
			if (TextUtils.isEmpty(fragment.param1Value)) {
				focusedPosition = fragments.size() - 1;
			} else {
				// falls back to the last page when no date matches
				focusedPosition = fragment.items.size() - 1;
				// For dates A, B, C and a param1Value that contains B, focus goes to index 1. The
				// last item is never tested, since it is already the default.
				for (int i = 0; i < fragment.items.size() - 1; i++) {
					if (fragment.param1Value.contains(fragment.items.get(i).test_date)) {
						focusedPosition = i;
						break;
					}

				}
			}
			fragment.pager.setCurrentItem(focusedPosition);

			fragment.dateText.setText(fragment.items.get(focusedPosition).test_date);

		} else {
			new BloodSugarDetailFragment();
			fragments.add(BloodSugarDetailFragment.newInstance(DensityUtil.getCurrentDate(), ""));
			fragment.pagerAdapter.setPages(fragments);
			fragment.dateText.setText(DensityUtil.getCurrentDate());
		}

	}
}
