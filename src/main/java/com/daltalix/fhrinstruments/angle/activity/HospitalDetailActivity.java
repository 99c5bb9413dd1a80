/*
 * Shows one hospital's details. After the views bind, it sets the title, reads the hospital id
 * from the intent and asks ApiService to fetch the detail. The reply arrives later through
 * onResult, which renders the name, address, introduction and photo. reloadData repeats the
 * request with the stored id, for example after an error.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.daltalix.fhrinstruments.R;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.base.ErrorActivity;
import com.daltalix.fhrinstruments.bean.response.HospitalDetailInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class HospitalDetailActivity extends ErrorActivity {
	@Bean
	ApiService apiService;
	@ViewById
	ImageView photoView;
	@ViewById
	TextView introView;
	@ViewById
	TextView nameView;
	int hospitalId;

	@AfterViews
	void initView() {
		initTitle();
		readIntent();
		requestDetail();
	}

	private void initTitle() {
		setBackOn();
		setTopTitle("\u533b\u9662\u8be6\u60c5");
	
	}

	@Override
	public void onResult(Result<?> result) {
		// Only successful results (msg == 1) for "hospital_getdetail" are handled. For those, the
		// first element of data is cast to HospitalDetailInfo.
		if (result.msg == 1) {
			if ("hospital_getdetail".equals(result.method)) {
				showDetail((HospitalDetailInfo) result.data.get(0));
			}
		}
	}

	private void readIntent() {
		// A missing extra gives 0, and that id is still sent in the request.
		hospitalId = getIntent().getIntExtra("hospital_id", 0);
	}

	@Override
	public boolean isNeedEventBus() {
		return true;
	}

	@Override
	public boolean isNeedInPut() {
		return false;
	}

	void requestDetail() {
		apiService.getHospitalDetail(hospitalId);
	}

	void showDetail(HospitalDetailInfo detailInfo) {
		// Formats the name and address into the hospital_intro string resource.
		nameView.setText(getString(R.string.hospital_intro, detailInfo.name, detailInfo.address));
		introView.setText(detailInfo.introduction);
		int width = getResources().getDisplayMetrics().widthPixels;
		// The photo spans the full screen width with a 9:5 width-to-height ratio: 1080 px wide
		// gives 1080 / 9 * 5 = 600 px high.
		photoView.setLayoutParams(new LinearLayout.LayoutParams(width, (int) (width * 1.0F / 9 * 5)));
		// The image is cached in memory and on disk, downsampled by powers of two and decoded as
		// RGB_565 (2 bytes per pixel, no alpha) to reduce memory use.
		ImageLoader.getInstance().displayImage(detailInfo.image, photoView,
				new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
						.bitmapConfig(Bitmap.Config.RGB_565).build(), null);
	}

	@Override
	public void reloadData() {
		// Re-requests with the hospitalId read at startup.
		requestDetail();
	}
}
