/*
 * Grid cell showing a food name and its picture on a white background. setView writes the name
 * from a FoodInfo and hands the image URL to ImageLoader, which fills imageView asynchronously.
 * ItemGridviewFood_ binds the view fields from item_gridview_food, and they are null until then.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.FoodInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemGridviewFood extends LinearLayout
{
    @ViewById
    TextView nameView;//字名
    @ViewById
    ImageView imageView;//图片

    public ItemGridviewFood(Context context)
    {
        super(context);
        // The white background is set in the constructor, so it is already in place before the
        // layout is inflated.
        setBackgroundColor(getResources().getColor(R.color.white));

    }

    public void setView(FoodInfo foodInfo)
    {
        nameView.setText(foodInfo.name);
        // item_grid_food_default is shown for an empty URL, during loading and on failure. Images
        // are cached in memory and on disk and decoded as RGB_565 at a power-of-two sample size.
        ImageLoader.getInstance().displayImage(foodInfo.img, imageView, new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(R.drawable.item_grid_food_default)
                .showImageOnLoading(R.drawable.item_grid_food_default)
                .showImageOnFail(R.drawable.item_grid_food_default)
                .build());
    }
}
