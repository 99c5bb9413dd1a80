/*
 * Renders one saved-news entry in a list. setView copies a HomeChannelNews.ChannelNews into the
 * title, source, time and praise text views, toggles the video badge, and loads the source logo
 * and content picture through the Universal Image Loader singleton. The annotated fields are
 * assigned by the ItemLikeView_ subclass after its layout is inflated, so these methods need an
 * instance built that way; on a bare ItemLikeView the fields are null and each call would throw
 * NullPointerException. The news id and a checkbox are kept on the view so a caller can read back
 * which entries were ticked, and can show or hide the checkbox for a selection mode.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.HomeChannelNews;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 收藏item
 */
@EViewGroup
public class ItemLikeView extends RelativeLayout {
    @ViewById
    ImageView contentImage, logoImage, extraImage, videoIcon;
    @ViewById
    TextView fromView, titleView, timeAgoView, praiseView, newsIdView;
    @ViewById
    CheckBox checkBox;

    public ItemLikeView(Context context) {
        super(context);
    }


    public void setView(HomeChannelNews.ChannelNews news) {
        titleView.setText(news.title);
        // A missing source, or the literal text "null", is replaced with 未知 on the news object
        // itself. This changes the caller's data as well as the screen; timeAgo below gets the
        // same treatment.
        if ("null".equals(news.from) || TextUtils.isEmpty(news.from)) {
            news.from = "未知";
        }
        fromView.setText(news.from);
        if ("null".equals(news.timeAgo) || TextUtils.isEmpty(news.timeAgo)) {
            news.timeAgo = "未知";
        }
        timeAgoView.setText(news.timeAgo);

        // Concatenating with the empty string turns the praise value into text before it reaches
        // setText.
        praiseView.setText("" + news.praise);
        if (news.isVideo) {
            showVideo();
        } else {
            hideVideo();
        }

        // Both images share the same settings: memory and disk caching, power-of-two downsampling
        // and RGB_565 decoding at 2 bytes per pixel. Only the placeholder for loading, empty URL
        // or failure differs: icon_head for the logo, default_pic for the content image.
        ImageLoader.getInstance().displayImage(news.fromLogoUrl, logoImage, new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true).showImageForEmptyUri(R.drawable.icon_head).showImageOnFail(R.drawable.icon_head).showImageOnLoading(R.drawable.icon_head)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565).build());

        ImageLoader.getInstance().displayImage(news.imageUrl, contentImage, new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true).showImageForEmptyUri(R.drawable.default_pic).showImageOnFail(R.drawable.default_pic).showImageOnLoading(R.drawable.default_pic)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565).build());
    }


    /**
     * 显示视频标签
     */
    public void showVideo() {
        videoIcon.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏视频标签
     */
    public void hideVideo() {
        videoIcon.setVisibility(View.GONE);
    }

    public void setNewsId(String newsId) {
        newsIdView.setText(newsId);
    }

    /**
     * The id lives only in this view's text, so this returns whatever setNewsId last wrote there.
     */
    public String getNewsId() {
        return newsIdView.getText().toString();
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public void setChecked(boolean b) {
        checkBox.setChecked(b);
    }

    public void showCheckBox() {
        checkBox.setVisibility(View.VISIBLE);
    }

    public void hideCheckBox() {
        checkBox.setVisibility(View.GONE);
    }

}
