/*
 * List row that shows one news item: setView copies a ChannelNews into the labels and two images,
 * and the video mark's visibility follows isVideo. The view fields start null and are filled by
 * the ItemHomeListView_ subclass after inflation, so setView must only run on an inflated
 * instance.
 */
package com.daltalix.fhrinstruments.bean.response;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@SuppressLint("ResourceAsColor")
@EViewGroup(R.layout.item_home_listview)
public class ItemHomeListView extends LinearLayout {

    public ItemHomeListView(Context context) {
        super(context);
    }

    public void setView(HomeChannelNews.ChannelNews info) {
        tvTitle.setText(info.title);
        tvSource.setText(TextUtils.isEmpty(info.from) ? "未知" : info.from);
        tvTime.setText(TextUtils.isEmpty(info.timeAgo) ? "未知" : info.timeAgo);
        // Counts of 1000 or more show as 999+, so 1500 shows 999+ while 42 shows 42.
        String sComment = info.praise >= 1000 ? "999+" : info.praise + "";
        tvLikeCount.setText(sComment);
        if (info.isVideo) {
            setVideoIconVis();
        } else {
            setVideoIconGone();
        }
        // Loads the source logo asynchronously, showing the earring drawable while loading, on an
        // empty URL and on failure; RGB_565 uses two bytes per pixel and power-of-two sampling
        // shrinks large images.
        ImageLoader.getInstance().displayImage(info.fromLogoUrl, tvSourceIcon, new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageForEmptyUri(R.drawable.ic_default_earring).showImageOnFail(R.drawable.ic_default_earring).showImageOnLoading(R.drawable.ic_default_earring).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565).build());

        // The main picture uses the same loading rules, with default_pic as the placeholder.
        ImageLoader.getInstance().displayImage(info.imageUrl, ivIcon, new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageForEmptyUri(R.drawable.default_pic).showImageOnFail(R.drawable.default_pic).showImageOnLoading(R.drawable.default_pic).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565).build());

    }

    @ViewById()
    TextView tvLikeCount;
    @ViewById()
    ImageView ivIcon;
    @ViewById()
    ImageView ivVideo;
    /**
     * Despite its tv prefix this is an ImageView, bound to iv_source_icon.
     */
    @ViewById()
    ImageView tvSourceIcon;
    @ViewById()
    TextView tvTitle;
    @ViewById()
    TextView tvSource;
    @ViewById()
    TextView tvTime;
    @ViewById()
    ImageView ivLineB;

    public void setVideoIconVis() {
        ivVideo.setVisibility(VISIBLE);
    }

    public void setVideoIconGone() {
        ivVideo.setVisibility(GONE);
    }

}
