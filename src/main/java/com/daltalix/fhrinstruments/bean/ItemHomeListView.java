/*
 * List row view that shows one ChannelNews entry: its title, source, time, like count, a video
 * marker, and a source logo and picture loaded through Universal Image Loader. The layout is bound
 * with AndroidAnnotations. The @ViewById fields are filled by the ItemHomeListView_ subclass after
 * it inflates the layout, so setView needs an instance built through that subclass, or the fields
 * stay null.
 */
package com.daltalix.fhrinstruments.bean;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@SuppressLint("ResourceAsColor")
@EViewGroup(R.layout.item_home_listview)
public class ItemHomeListView extends RelativeLayout {

	@ViewById
	ImageView tvSourceIcon, ivVideo, ivLineB, ivIcon;
	@ViewById
	TextView tvSource, tvTitle, tvTime,tvLikeCount;

	public ItemHomeListView(Context context) {
		super(context);
	}

	public void setView(HomeChannelNews.ChannelNews news) {
		tvTitle.setText(news.title);
		
		// If the source or time is null or empty, the row shows the fallback text instead.
		tvSource.setText(TextUtils.isEmpty(news.from)?"未知":news.from);
		tvTime.setText(TextUtils.isEmpty(news.timeAgo)?"未知":news.timeAgo);
		// Counts of 1000 or more show as 999+. For example, 1500 gives 999+, 999 gives 999 and 42
		// gives 42.
		tvLikeCount.setText(news.praise>=1000?"999+":news.praise+"");
		if(news.isVideo){
			setVideoIconVis();
		}else{
			setVideoIconGone();
		}
		
		// The source logo uses the head icon for empty, failing or loading URLs. RGB_565 and
		// power-of-two sampling reduce bitmap memory, and both caches avoid reloading on scroll.
		ImageLoader.getInstance().displayImage(
				news.fromLogoUrl,
				tvSourceIcon,
				new DisplayImageOptions.Builder().cacheInMemory(true)
						.cacheOnDisk(true)
						.showImageForEmptyUri(R.drawable.icon_head)
						.showImageOnFail(R.drawable.icon_head)
						.showImageOnLoading(R.drawable.icon_head)
						.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
						.bitmapConfig(Bitmap.Config.RGB_565).build());
		ImageLoader.getInstance().displayImage(
				news.imageUrl,
				ivIcon,
				new DisplayImageOptions.Builder().cacheInMemory(true)
						.cacheOnDisk(true).showImageForEmptyUri(R.drawable.default_pic)
						.showImageOnFail(R.drawable.default_pic)
						.showImageOnLoading(R.drawable.default_pic)
						.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
						.bitmapConfig(Bitmap.Config.RGB_565).build());
	}
	
	public void setVideoIconVis(){
		ivVideo.setVisibility(VISIBLE);
	}
	public void setVideoIconGone(){
		ivVideo.setVisibility(GONE);
	}

}
