/*
 * Shows one food search result: its name, its calories per 100 g and an image loaded
 * asynchronously through Universal Image Loader. setView needs the view fields, so it can only run
 * after the generated subclass has inflated the layout.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.SearchFoodInfo;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
@EViewGroup
public class ItemSearchFood extends LinearLayout {

    @ViewById
    TextView calorieText;

    @ViewById
    ImageView foodImage;

    @ViewById
    TextView nameText;

    public ItemSearchFood(Context context) {
        super(context);
        // The row's background is set at construction, before any layout is inflated.
        setBackgroundColor(getResources().getColor(R.color.all_bg));
    }

    public void setView(SearchFoodInfo foodInfo) {
        nameText.setText(foodInfo.name);
        // Appends a fixed unit; for example, a calorie of 52 gives "52 Kcal/100g".
        calorieText.setText(foodInfo.calorie + " Kcal/100g");
        // The image is cached in memory and on disk, and default_food shows while it loads and
        // when it fails. RGB_565 uses two bytes per pixel instead of four, and power-of-two
        // sampling decodes the image at a reduced size, which cuts memory use.
        ImageLoader.getInstance().displayImage(foodInfo.img, foodImage, new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnFail(R.drawable.default_food)
                .showImageOnLoading(R.drawable.default_food)
                .showImageOnFail(R.drawable.default_food)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .build());
    }
}
