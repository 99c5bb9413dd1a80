/*
 * Shows one help entry as a square image with a title. bind sizes the image so three fit across
 * the screen, loads the entry's image URL through Universal Image Loader, sets the title and
 * installs a click listener built from this view and the entry.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.NewsInfo;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class HelpItemView extends RelativeLayout
{

    @ViewById
    ImageView imageView;
    @ViewById
    TextView titleView;

    public HelpItemView(Context context)
    {
        super(context);
    }

    public HelpItemView(Context context, AttributeSet attrs, int i)
    {
        super(context, attrs, i);
    }

    public HelpItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void bind(NewsInfo news)
    {
        // The side is the screen width minus six 10dp gaps, divided by three. On a 1080 px screen
        // where 10dp is 30 px, that is (1080 - 180) / 3 = 300 px.
        int i = (int)((((double)getResources().getDisplayMetrics().widthPixels - (double)DensityUtil.dpToPx(getContext(), 10F) * 6D) * 1.0D) / 3D);
        // The new params replace any RelativeLayout rules the layout gave the image.
        imageView.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(i, i));
        imageView.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
        ImageLoader imageLoader = ImageLoader.getInstance();
        String s = news.imageUrl;
        // Images are cached in memory and on disk and decoded as RGB_565; no placeholder is set,
        // so the view shows nothing while loading.
        imageLoader.displayImage(s, imageView, new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).build());
        titleView.setText(news.title);
        setOnClickListener(new HelpItemClickListener(this, news));
    }
}
