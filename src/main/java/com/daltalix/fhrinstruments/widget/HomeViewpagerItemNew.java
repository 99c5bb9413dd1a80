/*
 * A headline slide showing a full-width image with a title. After its children are bound it sizes
 * the image to the screen width, and setView loads a HomeHeadNews item into it and makes the whole
 * slide clickable.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.HomeInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class HomeViewpagerItemNew extends RelativeLayout
{

    @ViewById
    ImageView imageView;
    @ViewById
    TextView titleView;

    public HomeViewpagerItemNew(Context context)
    {
        super(context);
    }

    @AfterViews
    void applyImageLayout()
    {
        // The height keeps a 640:300 ratio to the screen width, truncated to int. A 1080px-wide
        // screen gives 1080*300/640 = 506.25, so 506px, and FIT_XY then stretches the image to
        // fill that box.
        int i = getResources().getDisplayMetrics().widthPixels;
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i,
				(int) (i * 1.0f * 300 / 640));
		imageView.setLayoutParams(layoutParams);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public void setView(final HomeInfo.HomeHeadNews headNews)
    {
        // A null item changes nothing.
        if (headNews != null)
        {
            titleView.setText(headNews.title);
            ImageLoader.getInstance().displayImage(headNews.imageUrl, imageView, (new DisplayImageOptions.Builder()).cacheInMemory(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisk(true).build());
            setOnClickListener(new HomeNewsClickListener(this,headNews));
        }
    }

}
