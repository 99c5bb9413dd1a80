/*
 * Card for one food entry of a history record, showing a picture loaded through ImageLoader, the
 * name, the weight and four nutrient values formatted from string resources. setView reads every
 * field from one FoodHistoryDetaiInfo.InnerFoodDetailInfo. It must run only after the views are
 * bound, because the fields are null before that.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.FoodHistoryDetaiInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemFoodHistoryDetail extends LinearLayout
{
    @ViewById
    TextView foodNameView;
    @ViewById
    TextView weightView;
    @ViewById
    TextView carboView;
    @ViewById
    TextView fatView;
    @ViewById
    TextView proteinView;
    @ViewById
    TextView calorieView;
    @ViewById
    SelectableRoundedImageView pictureView;

    public ItemFoodHistoryDetail(Context context)
    {
        super(context);
    }

    public void setView(final FoodHistoryDetaiInfo.InnerFoodDetailInfo detailInfo)
    {
        // The picture is cached in memory and on disk and decoded at a power-of-two downsample as
        // RGB_565, which uses two bytes per pixel. default_pic is shown while loading, for an
        // empty URL and on failure.
        ImageLoader.getInstance().displayImage(detailInfo.picture_url, pictureView, new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(R.drawable.default_pic)
                .showImageOnLoading(R.drawable.default_pic)
                .showImageOnFail(R.drawable.default_pic)
                .build());
        foodNameView.setText(detailInfo.food_name);
        // Concatenating with an empty string turns the weight into text, so setText shows its
        // digits rather than reading a number as a string resource id.
        weightView.setText(detailInfo.weight + "");
        // Each nutrient value is placed into its matching format resource, and that resource's
        // pattern decides the units and decimals shown.
        carboView.setText(String.format(getResources().getString(R.string.carbo), detailInfo.carbo));
        fatView.setText(String.format(getResources().getString(R.string.fat), detailInfo.fat));
        proteinView.setText(String.format(getResources().getString(R.string.protein), detailInfo.protein));
        calorieView.setText(String.format(getResources().getString(R.string.calorie), detailInfo.calorie));
    }
}
