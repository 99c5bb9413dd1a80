package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.NewsTopicInfo;
import com.nostra13.universalimageloader.core.f_2;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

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
     * Sizes topicImage to the full screen width at a 123:65 ratio. A 1080 px wide screen gives
     * 1080 × 65 / 123 = 570.7, truncated to 570 px.
     */
    @AfterViews
    void adjustImageSize() {
        int width = getResources().getDisplayMetrics().widthPixels;
        // The float factor avoids integer division. 1080 / 123 alone would give 8, and 8 × 65 =
        // 520.
        LayoutParams layoutParams = new LayoutParams(width, (int) (1.0f * width / 123 * 65));
        topicImage.setLayoutParams(layoutParams);
    }

    public void setOnBackClickListener(final OnClickListener listener) {

    }

    /**
     * news must be non-null and the views bound. The badge is set GONE on every bind.
     */
    public void bindTopic(NewsTopicInfo news, boolean isHiddenBadge) {
        hiddenBadge.setVisibility(GONE);
        com.nostra13.universalimageloader.core.g.a().a(news.topicImageUrl, topicImage, new f_2()
                .a(true).b(true)
                .a(com.nostra13.universalimageloader.core.a.e.IN_SAMPLE_POWER_OF_2)
                .a(Bitmap.Config.RGB_565).c());
        com.nostra13.universalimageloader.core.g.a().a(news.topicIconUrl, topicIcon, new f_2()
                .a(true)
                .b(true)
                .a(com.nostra13.universalimageloader.core.a.e.IN_SAMPLE_POWER_OF_2)
                .a(Bitmap.Config.RGB_565).c());
        topicNameText.setText(news.topicName);
    }

    public void setViews(NewsTopicInfo news) {
        bindTopic(news, false);
    }
}
