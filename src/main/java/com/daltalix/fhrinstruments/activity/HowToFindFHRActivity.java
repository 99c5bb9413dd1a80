/*
 * Shows a picture, a list of text blocks and a video link that explain how to find the fetal heart
 * rate, all loaded from one ApiService request. onResult keeps the first returned item as info,
 * loads its image, and splits its content into list rows. A click on the play button or the
 * picture opens info.videoUrl in an external video player. reloadData repeats the same request.
 */
package com.daltalix.fhrinstruments.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.ContentAdapter;
import com.daltalix.fhrinstruments.base.ErrorActivity;
import com.daltalix.fhrinstruments.bean.response.FindFHRinfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity
public class HowToFindFHRActivity extends ErrorActivity {

	@ViewById
	ListView listView;
	@ViewById
	ImageView pictureView;
	@Bean
	ApiService service;
	private ContentAdapter adapter;
	/**
	 * Stays null until a successful result arrives; the click handler checks this before it uses
	 * the item.
	 */
	FindFHRinfo info = null;

	@AfterViews
	void initView() {
		initTitle();
		requestVideoInfo();
	}

	void initTitle() {
		setTopTitle(R.string.howtofindfhr);
		setBackOn();
	}

	void requestVideoInfo() {
		service.getDefaultList();
	}

	/**
	 * Runs on the UI thread because it touches pictureView; the image is cached both in memory and
	 * on disk.
	 */
	@UiThread
	void loadImage(String url) {
		ImageLoader.getInstance().displayImage(url, pictureView,
				new DisplayImageOptions.Builder().cacheInMemory(true)
						.cacheOnDisk(true).build());
	}

	void showContents(String[] proBlock) {
		adapter = new ContentAdapter(this, proBlock);
		// Wraps the adapter so the rows animate in from the bottom; the wrapper needs the list
		// view set before it becomes the list's adapter.
		SwingBottomInAnimationAdapter animationAdapter = new SwingBottomInAnimationAdapter(
				adapter);
		animationAdapter.setAbsListView(listView);
		listView.setAdapter(animationAdapter);
	}

	@Click
	void onPlayClick(View view) {
		switch (view.getId()) {
		case R.id.playButton:
		case R.id.pictureView:
			if (info == null) {
				MyApp_.getInstance().showToast("暂无视频信息");
				return;
			}
			// An empty or missing video URL makes the click do nothing, with no message.
			if (!TextUtils.isEmpty(info.videoUrl)) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse(info.videoUrl), "video/*");
				startActivity(intent);
			}
			break;
		}
	}

	@Override
	public void onResult(Result<?> result) {
		// The method name is not checked, so any result with msg 1 is read as a FindFHRinfo from
		// its first data item.
		if (result.msg == 1) {
			info = (FindFHRinfo) result.data.get(0);
			loadImage(info.imgUrl);
			if (info.content.length() > 0) {
				// split takes a regex, so the pipe has to be escaped; for example "a|b|c" gives
				// three rows. Empty content leaves the list without an adapter.
				String[] proBlock = info.content.split("\\|");
				showContents(proBlock);
			}
		}
	}

	@Override
	public boolean isNeedEventBus() {
		return true;
	}

	@Override
	public boolean isNeedInPut() {
		return false;
	}

	@Override
	public void reloadData() {
		requestVideoInfo();
	}
}
