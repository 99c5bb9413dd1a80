/*
 * A padded list row with an image, a title, a subtitle, a time, a count and an action label.
 * ItemCircleNewListsView_ inflates the layout, assigns the public view fields and then calls
 * initPadding. setMessageText, setImage and setOnkClick therefore need that binding first.
 * setImage hands loading to the Universal Image Loader singleton, which must be initialised before
 * the first call.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemCircleNewListsView extends RelativeLayout{
	
	@ViewById
	public ImageView imageView;

	@ViewById
	public TextView titleView, subtitleView, timeView, countView, actionView;

	@AfterViews
	void initPadding(){
		// Converts 5 dp to pixels for the current screen and applies the same amount to all four
		// sides.
		int padding = DensityUtil.dip2px(getContext(), 5.0F );
		setPadding(padding, padding, padding, padding ); 
	}
	
	public ItemCircleNewListsView(Context context) {
		super(context);
	}

	public void setMessageText(String title, String subtitle, String time, String count) {
		titleView.setText(title);
		subtitleView.setText(subtitle);
		timeView.setText(time);
		countView.setText(count);
	}

	public void setImage( String url ){
		// Caches in memory and on disk, downsamples by powers of two and decodes as RGB_565 (two
		// bytes per pixel) to keep memory low. img_default_exercise is shown while loading, for an
		// empty URL and after a failure.
		ImageLoader.getInstance().displayImage( url, imageView, new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk( true )
		.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.showImageForEmptyUri(R.drawable.img_default_exercise)
		.showImageOnFail(R.drawable.img_default_exercise)
		.showImageOnLoading( R.drawable.img_default_exercise)
		.build());
	}
	
	public void setOnkClick( View.OnClickListener onClick ){
		// Only actionView gets the listener; the rest of the row does not react to this click
		// handler.
		actionView.setOnClickListener(onClick);
	}
}
