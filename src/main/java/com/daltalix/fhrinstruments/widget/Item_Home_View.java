/*
 * Full-width image row that sizes its ImageView from the screen width and a design height, then
 * shows an advertising or news picture. AndroidAnnotations binds imageView before the AfterViews
 * method, so adjustImageSize can use it. The two-argument constructor sets the design height
 * before that method runs. Each bind method loads its picture through the shared ImageLoader with
 * memory and disk caching, and attaches a click listener that carries this view and the model.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltalix.fhrinstruments.bean.response.HomeAdvertising;
import com.daltalix.fhrinstruments.bean.response.NewsInfo;
import com.daltalix.fhrinstruments.util.Logger;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class Item_Home_View extends LinearLayout {

    @ViewById
    ImageView imageView;

    /**
     * Target image height in design pixels. adjustImageSize reads 136 against a 480-pixel design
     * width, 240 against 640, and any other value, including this default 500, against 800.
     */
    private int designSize = 500; // 图片设计尺寸的高

    public Item_Home_View(Context context) {
        super(context);
    }

    public Item_Home_View(Context context, int designHeight) {
        super(context);
        designSize = designHeight;
    }

    @AfterViews
    void adjustImageSize() {
        int width = getResources().getDisplayMetrics().widthPixels;
        int height;
        if(designSize==136){
            Logger.debug("aaa------------->" + designSize);
            height = (int) (width * 1.0f / 480 * designSize);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }else if(designSize==240){
            height = (int) (width * 1.0f / 640 * designSize);
        }else{
            Logger.debug("bbb------------->height");
            height = (int) (width * 1.0f / 800 * designSize);
        }

        // The image gets the full screen width and the computed height; the int cast drops any
        // fraction, so 306.9 would become 306.
        LayoutParams iParams = new LayoutParams(width, height);
        imageView.setLayoutParams(iParams);
    }

    public void bindAdvertising(HomeAdvertising model) {
        // Downsampling by powers of two and RGB_565 decoding cut bitmap memory. The banner
        // listener gets this view to react to load events.
        ImageLoader.getInstance().displayImage(model.img_url, imageView, new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565).build(), new HomeBannerImageListener(this));

        imageView.setOnClickListener(new HomeAdClickListener(this, model));
    }

    /**
     * Loads the same way as bindAdvertising, but reads imageUrl and passes a separate icon
     * listener and a news click listener.
     */
    public void bindNews(NewsInfo model) {
        ImageLoader.getInstance().displayImage(model.imageUrl, imageView, new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565).build(), new HomeIconImageListener(this));

        imageView.setOnClickListener(new NewsClickListener(this, model));
    }
}
