/*
 * Shows one remote image whose address comes in the "url" intent extra, under a top bar with back,
 * title and share buttons. Once the views are bound, init reads the address, builds the bar, then
 * passes the address to the shared ImageLoader. Sharing keeps one ShareBean and one ShareDailog
 * per activity.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.ShareBean;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.ShareDailog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class BabySynthesisActivity extends TopBaseActivity{

	@ViewById ImageView image;
	
	String url;
	ShareDailog shareDialog;
	ShareBean shareBean;
	
	@AfterViews
	void init() {
		// The address must be read first, because loadImage passes the url field straight to the
		// loader.
		readUrlFromIntent();
		setupTopBar();
		loadImage();
	}
	
	private void readUrlFromIntent() {
		url = getIntent().getStringExtra("url");
		Logger.debug("url------->" + url);
	}
	
	private void loadImage() {
		// Memory and disk caching let a reopened url skip a refetch. Power-of-two downsampling and
		// RGB_565 at 2 bytes per pixel shrink decoded bitmaps: a 1000x1000 image takes about 2 MB
		// instead of 4 MB at ARGB_8888.
		ImageLoader.getInstance().displayImage(url, image, new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build());
	}
	
	private void setupTopBar() {
		this.setBackOn();
		this.setTopTitle(R.string.synthesis);
		this.setRight(R.drawable.selector_top_share, new BabySynthesisClickListener(this));
	}
	/**
	 * The bean and dialog are created on first use and then kept, so each later call overwrites
	 * the same bean with the newest title, content and images before showing the dialog again.
	 */
	public void share(String title,String content ,String images){
		if(shareBean == null){
			shareBean = new ShareBean();
		}
		if(shareDialog==null){
			shareDialog = new ShareDailog(this);
		}
		shareBean.title = title;
		shareBean.content = content;
		shareBean.images = images;
		shareDialog.setShareBean(shareBean);
		shareDialog.show();
	}
	/**
	 * Turns both string resources into text and delegates to the String overload.
	 */
	public void share(int titleRes,int contentRes ,String images){
		share(getString(titleRes), getString(contentRes), images);
	}

	@Override
	public void onResult(Result<?> mResult) {
		
	}

	@Override
	public boolean isNeedEventBus() {
		return false;
	}

	@Override
	public boolean isNeedInPut() {
		return false;
	}

}
