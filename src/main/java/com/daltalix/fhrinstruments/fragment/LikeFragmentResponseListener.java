/*
 * Fills the fragment's two liked lists from a Result of ChannelNews. A network failure shows the
 * network error state, and a server message shows no-data and posts the message on the event bus.
 * On msg 1, an empty list shows no-data. Otherwise the status view is hidden, both lists are
 * rebuilt from scratch, each header is shown only when its list has items, and both adapters get
 * their lists.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.HomeChannelNews;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.widget.ErrorType;

import java.util.Iterator;
import java.util.List;

class LikeFragmentResponseListener implements Response.Listener {

	final LikeFragment	fragment;

	LikeFragmentResponseListener(LikeFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		Result<HomeChannelNews.ChannelNews> result = (Result<HomeChannelNews.ChannelNews>) response;
		handleResult(result);
	}

	public void handleResult(Result<HomeChannelNews.ChannelNews> result) {
		if (DensityUtil.isNetworkError(result)) {
			fragment.showError(ErrorType.NetWork);
			return;
		}
		if (DensityUtil.hasErrorMessage(result)) {
			fragment.showError(ErrorType.NoData);
			MyApp_.getInstance().eventBus.post(new LabeledText(result.msgbox));
			return;
		}
		// 0 is View.VISIBLE and 8 is View.GONE. Each header is shown here only if its current list
		// has items, and is set again below once the lists are refilled.
		fragment.primaryHeader.setVisibility(fragment.primaryItems.size() == 0 ? 8 : 0);
		fragment.secondaryHeader.setVisibility(fragment.secondaryItems.size() == 0 ? 8 : 0);
		// With any msg other than 1, only the header visibilities set above change.
		if (result.msg == 1) {
			List list = result.data;
			// An empty list returns before the old items are cleared, so both lists keep their
			// previous contents.
			if (list.isEmpty()) {
				fragment.showError(ErrorType.NoData);
				return;
			}
			fragment.hideStatus();
			fragment.primaryItems.clear();
			fragment.secondaryItems.clear();
			HomeChannelNews.ChannelNews news;
			// type "0" goes to the first list, everything else to the second
			for (Iterator iterator = list.iterator();
			     iterator.hasNext();
			     (news.type.equals("0") ?
					     fragment.primaryItems : fragment.secondaryItems).add(news)) {
				// The add runs in the loop's update clause, after this line has assigned news.
				news = (HomeChannelNews.ChannelNews) iterator.next();
			}

			if (fragment.primaryItems.size() == 0) {
				fragment.primaryHeader.setVisibility(View.GONE);
			} else {
				fragment.primaryHeader.setVisibility(View.VISIBLE);
			}
			if (fragment.secondaryItems.size() == 0) {
				fragment.secondaryHeader.setVisibility(View.GONE);
			} else {
				fragment.secondaryHeader.setVisibility(View.VISIBLE);
			}
			fragment.primaryAdapter.setNews(fragment.primaryItems);
			fragment.secondaryAdapter.setNews(fragment.secondaryItems);
		}
	}
}
