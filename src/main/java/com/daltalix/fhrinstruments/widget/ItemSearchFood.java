package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.SearchFoodInfo;
import com.nostra13.universalimageloader.core.f_2;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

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
        setBackgroundColor(getResources().getColor(2131492883));
    }

    /**
     * foodInfo must be non-null and the views bound. A calorie of 52 shows as "52 Kcal/100g".
     */
    public void setView(SearchFoodInfo foodInfo) {
        nameText.setText(foodInfo.name);
        calorieText.setText(foodInfo.calorie + " Kcal/100g");
        // RGB_565 bitmaps have no alpha channel and take 2 bytes per pixel, half of ARGB_8888.
        com.nostra13.universalimageloader.core.g.a().a(foodInfo.img, foodImage, new f_2()
                .a(true)
                .b(true)
                .c(2130837747)
                .a(2130837747)
                .c(2130837747)
                .a(Bitmap.Config.RGB_565)
                .a(com.nostra13.universalimageloader.core.a.e.IN_SAMPLE_POWER_OF_2)
                .c());
    }
}
