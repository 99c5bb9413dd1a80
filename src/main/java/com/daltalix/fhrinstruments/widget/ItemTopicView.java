/*
 * A topic list entry that shows a wide banner image, a small icon and the topic name.
 * adjustImageSize resizes the banner to the screen width once the views are bound, and bindTopic
 * loads both images through Universal Image Loader and sets the name.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.NewsTopicInfo;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
@EViewGroup
public class ItemTopicView extends RelativeLayout {

    @ViewById
    ImageView topicImage;

    @ViewById
    ImageView topicIcon;

    @ViewById
    TextView topicNameText;

    @ViewById
    ImageView hiddenBadge;


    public ItemTopicView(Context context) {
        super(context);
    }

    /**
     * Runs after view binding, because it needs topicImage; the generated subclass calls it at the
     * end of onViewChanged.
     */
    @AfterViews
    void adjustImageSize() {
        int width = getResources().getDisplayMetrics().widthPixels;
        // Height is the width times 65/123, computed in float and truncated; for a width of 1080
        // pixels that gives 570.73, so 570.
        LayoutParams layoutParams = new LayoutParams(width, (int) (1.0f * width / 123 * 65));
        topicImage.setLayoutParams(layoutParams);
    }

    public void setOnBackClickListener(final OnClickListener listener) {

    }

    /**
     * hiddenBadge is hidden on every bind, whatever value isHiddenBadge has.
     */
    public void bindTopic(NewsTopicInfo news, boolean isHiddenBadge) {
        hiddenBadge.setVisibility(GONE);
        // Both images are cached in memory and on disk, decoded with power-of-two subsampling in
        // RGB_565, which uses half the memory of a four-byte-per-pixel bitmap.
        ImageLoader.getInstance().displayImage(news.topicImageUrl, topicImage, new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565).build());
        ImageLoader.getInstance().displayImage(news.topicIconUrl, topicIcon, new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565).build());
        topicNameText.setText(news.topicName);
    }

    /**
     * Convenience entry that binds with isHiddenBadge set to false.
     */
    public void setViews(NewsTopicInfo news) {
        bindTopic(news, false);
    }
}
