/*
 * Row click handler for the home list that picks the target screen by the class of the clicked
 * row's view. News rows open the video detail screen with the news id. Title rows open the channel
 * video list with its name, its channel id and the fragment's selected period. Other row views do
 * nothing.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.bean.response.HomeChannelNews;
import com.daltalix.fhrinstruments.bean.response.HomeTitleInfo;
import com.daltalix.fhrinstruments.bean.response.ItemHomeListView;
import com.daltalix.fhrinstruments.clazz.activity.HealthVideoActivity_;
import com.daltalix.fhrinstruments.clazz.activity.VideoDetailActivity_;
import com.daltalix.fhrinstruments.widget.ItemHomeListViewTitle;

class HomeItemClickListener implements AdapterView.OnItemClickListener {
	final HomeFragmentV3New	homeFragment;

	HomeItemClickListener(HomeFragmentV3New homeFragment) {
		super();
		this.homeFragment = homeFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
		Object obj = parent.getItemAtPosition(i);
		if (view instanceof ItemHomeListView) {
			// For this view type the item at the clicked position must be a ChannelNews, or the
			// cast throws.
			HomeChannelNews.ChannelNews news = (HomeChannelNews.ChannelNews) obj;
			homeFragment.startActivity((new Intent(homeFragment.mainActivity,
					VideoDetailActivity_.class)).putExtra("id",
					news.id));
		} else if (view instanceof ItemHomeListViewTitle) {
			HomeTitleInfo info = (HomeTitleInfo) obj;
			// The id and period are sent as strings; for example, channel 7 in period 2 becomes
			// "7" and "2".
			homeFragment.startActivity((new Intent(homeFragment.mainActivity,
					HealthVideoActivity_.class)).putExtra("name",
					info.title).putExtra("id",
					String.valueOf(info.chanelId)).putExtra(
					"period",
					String.valueOf(homeFragment.selectedPeriod)));
		}
	}
}
