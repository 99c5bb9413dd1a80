/*
 * Click handler for banner images. It reads the entry stored in the view's tag, then starts
 * CommonWebActivity_ from the adapter's fragment with the entry's title and web_url as extras.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.Intent;
import android.view.View;

import com.daltalix.fhrinstruments.angle.activity.CommonWebActivity_;
import com.daltalix.fhrinstruments.bean.response.HomeInfoV4.VoListEntity;

class HomeBannerClickListener implements View.OnClickListener {
	
	final HomeBannerAdapter adapter;
	
	HomeBannerClickListener(HomeBannerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Object object = v.getTag();
		// Depends on HomeBannerAdapter setting the tag to a VoListEntity; any other tag fails the
		// cast.
		VoListEntity entry = (VoListEntity) object;
		adapter.fragment.startActivity(new Intent(adapter.context, CommonWebActivity_.class)
				.putExtra("title", entry.title)
				.putExtra("url", entry.web_url));
	}
	
}
