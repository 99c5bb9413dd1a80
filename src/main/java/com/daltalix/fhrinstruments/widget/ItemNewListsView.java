/*
 * A news list row. bind copies a NewsInfo's title, chanelName and comment count into text views
 * and loads its image with Universal Image Loader. It also sets the unread marker and a background
 * that depends on the row position. The view fields are assigned by ItemNewListsView_ after
 * inflation, so bind needs an instance made through ItemNewListsView_.build.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.NewsInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemNewListsView extends RelativeLayout {
	
	@ViewById
	ImageView thumbnailView;
	
	@ViewById
	TextView titleView;
	
	@ViewById
	TextView sourceView;
	
	@ViewById
	TextView commentCountView;
	
	@ViewById
	ImageView unreadView;

	public ItemNewListsView(Context context) {
		super(context);
	}
	
	public void bind(NewsInfo info,int position,boolean isMore){
		titleView.setText(info.title);
		sourceView.setText(info.chanelName);
		// Appending an empty string turns the number into text, because an int passed to setText
		// is treated as a string resource id.
		commentCountView.setText(info.countComment+"");
		// default_pic covers the empty-URI, failure and loading states. RGB_565 and power-of-two
		// subsampling keep bitmap memory lower.
		ImageLoader.getInstance().displayImage(info.imageUrl, thumbnailView, new DisplayImageOptions.Builder()
		.cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565)
		.showImageForEmptyUri(R.drawable.default_pic).showImageOnFail(R.drawable.default_pic).showImageOnLoading(R.drawable.default_pic).build());
		if(isMore){
			/**
			 * 阅读状态
			 */
			unreadView.setVisibility(info.isClick?INVISIBLE:VISIBLE);
		}else{
			// When isMore is false, the marker is hidden whatever isClick holds.
			unreadView.setVisibility(INVISIBLE);
		}
		/**
		 * 设置背景
		 */
		if((position&1)==1){
			// Odd positions such as 3 (3 & 1 = 1) get news_item_bg_double, and even ones such as 4
			// get news_item_bg_single, so the rows alternate.
			setBackgroundResource(R.drawable.news_item_bg_double);
		}else{
			setBackgroundResource(R.drawable.news_item_bg_single);
		}
	}

}
