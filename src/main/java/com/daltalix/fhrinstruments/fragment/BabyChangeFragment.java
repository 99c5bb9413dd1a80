/*
 * Shows one page of baby development info. When the activity is created it reads the "args" index
 * and asks ApiService for item index + 1, for the logged-in user or for user id 0 when no one is
 * logged in. BabyChangeResponseListener is given this fragment, and showInfo fills the texts and
 * the avatar image from a BabyChangeInfo.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.BabyChangeInfo;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class BabyChangeFragment extends Fragment {

	@ViewById
	TextView weightText;
	@ViewById
	TextView lengthText;
	@ViewById
	TextView expectedDaysText;
	@ViewById
	TextView contentText;
	@ViewById
	CircleImageView avatarImage;
	@Bean
	ApiService dataService;
	int index = 0;
	/**
	 * Holds the last value passed to setUserVisibleHint; it is forwarded with each request.
	 */
	boolean userVisible = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.babyinfo_listview_item, container,
				false);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		this.userVisible = isVisibleToUser;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Without arguments the page index defaults to 0.
		index = (getArguments() != null) ? getArguments().getInt("args") : 0;
		loadInfo(index);
	}

	public void showInfo(BabyChangeInfo item) {
		weightText.setText(getString(R.string.text_baby_weight,
				item.babyWeight));
		lengthText.setText(getString(R.string.text_baby_length,
				item.babyLength));
		expectedDaysText.setText(getString(R.string.text_baby_expected,
				item.expected_days));
		contentText.setText(item.content);
		final ImageLoader instance = ImageLoader.getInstance();
		// Images are cached in memory and on disk, so returning to a page can reuse the loaded
		// avatar.
		instance.displayImage(item.imgUrl, avatarImage,
				new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc()
						.build());
	}

	void loadInfo(int index) {
		if (MyApp_.getInstance().isLogin()) {
			// Request numbers start at 1, so page index 0 asks for item 1 and index 3 asks for
			// item 4.
			dataService.getBabyChangeInfo(index + 1,
					MyApp_.getInstance().getUserInfo().id,
					new BabyChangeResponseListener(this), userVisible);
		} else {
			// A guest sends user id 0 in place of a real id.
			dataService.getBabyChangeInfo(index + 1, 0,
					new BabyChangeResponseListener(this), userVisible);
		}
	}
}
