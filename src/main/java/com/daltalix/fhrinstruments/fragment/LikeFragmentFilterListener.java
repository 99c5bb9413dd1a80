/*
 * Handles the reply to removing items from the liked lists. Network and server errors are posted
 * on the app event bus as text messages. Otherwise a RequestCompleteEvent is posted, and when msg
 * is 1, every item whose id is among the removed ids is dropped from both of the fragment's lists.
 * Both adapters then get the new lists and edit mode ends.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.HomeChannelNews;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.event.RequestCompleteEvent;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.widget.ErrorType;

import java.util.Iterator;
import java.util.List;

class LikeFragmentFilterListener implements Response.Listener {

	final LikeFragment							fragment;
	/**
	 * The ids are held as strings, so each item's id is compared as String.valueOf(id); id 12
	 * matches "12".
	 */
	final List<String>							ids;

	LikeFragmentFilterListener(LikeFragment fragment, List list) {
		super();
		this.fragment = fragment;
		ids = list;
	}

	@Override
	public void onResponse(Object response) {
		Result<?> result = (Result<?>) response;
		handleResult(result);
	}

	public void handleResult(Result<?> result) {
		if (DensityUtil.isNetworkError(result)) {
			// A fixed message is posted and nothing else changes.
			MyApp_.getInstance().eventBus.post(
					new LabeledText("\u670D\u52A1\u5668\u65E0\u54CD\u5E94\u6216\u8005\u6570\u636E\u5F02\u5E38"));
			return;
		}
		if (DensityUtil.hasErrorMessage(result)) {
			MyApp_.getInstance().eventBus.post(new LabeledText(result.msgbox));
			return;
		}
		MyApp_.getInstance().eventBus.post(new RequestCompleteEvent());
		if (result.msg == 1) {
			// drop the removed ids from both lists
			Iterator iterator;
			// Iterator.remove deletes items during the walk without a
			// ConcurrentModificationException.
			for (iterator = fragment.primaryItems.iterator();
			     iterator.hasNext();
					) {
				HomeChannelNews.ChannelNews primaryNews = (HomeChannelNews.ChannelNews) iterator.next();
				if (ids.contains(String.valueOf(primaryNews.id))) {
					iterator.remove();
				}
			}

			for (iterator = fragment.secondaryItems.iterator();
			     iterator.hasNext();
					) {
				HomeChannelNews.ChannelNews secondaryNews = (HomeChannelNews.ChannelNews) iterator.next();
				if (ids.contains(String.valueOf(secondaryNews.id))) {
					iterator.remove();
				}
			}

			// When both lists end up empty the no-data state is shown, but the adapters are still
			// updated and edit mode still ends.
			if (fragment.primaryItems != null
					&& fragment.primaryItems.size() == 0
					&& fragment.secondaryItems != null
					&& fragment.secondaryItems.size() == 0) {
				fragment.showError(ErrorType.NoData);
			}
			fragment.primaryAdapter.setNews(fragment.primaryItems);
			fragment.secondaryAdapter.setNews(fragment.secondaryItems);
			fragment.setEditMode(false);
		}
	}
}
