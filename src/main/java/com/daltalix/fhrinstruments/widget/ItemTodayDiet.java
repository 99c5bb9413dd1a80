/*
 * One meal row on the daily diet screen. bindMeal parses the meal's type codes, fills the calorie,
 * sugar and recommendation texts and sets the eaten icon. A click on the record button opens
 * RecordDietActivity_ for that meal type. The row also lets callers put an id tag and a click
 * listener on tagView. The text fields are set by the generated subclass, so bindMeal must run
 * after inflation, and onRecordClicked reads the stored meal, so it needs a prior bindMeal.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.MealInfo;
import com.daltalix.fhrinstruments.health.activity.RecordDietActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class ItemTodayDiet extends LinearLayout {

    @ViewById
    TextView recordButton;
    @ViewById
    TextView mealTypeText;
    @ViewById
    TextView kcalText;
    @ViewById
    TextView sugarText;
    @ViewById
    TextView recommendText;
    @ViewById
    TextView tagView;

    @ViewById
    ImageView statusIcon;

    /**
     * Kept from bindMeal so the click handler can send this meal's type to the record screen; it
     * stays null until bindMeal is called.
     */
    private MealInfo meal;
    private int takeFoodType;
    private int hasService;
    private int hospitalId;
    Context context;


    public ItemTodayDiet(Context context) {
        super(context);
        this.context = context;
        setBackgroundColor(getResources().getColor(R.color.all_bg));
    }

    public void bindMeal(MealInfo meal, int hasService, int hospitalId) {
        this.meal = meal;
        this.hasService = hasService;
        this.hospitalId = hospitalId;
        // take_food_type and meals_type must be numeric strings, since Integer.parseInt throws
        // NumberFormatException for anything else, including null.
        takeFoodType = Integer.parseInt(meal.take_food_type);
        kcalText.setText(meal.kcal_scheme + " Kcal");
        sugarText.setText(meal.sugar_point);
        setMealsType(Integer.parseInt(meal.meals_type));
        // 1 shows the eaten icon and prefixes the recommendation with the eaten label. 0 shows the
        // not-eaten icon. Any other code leaves the icon as it was and takes only the
        // recommendation branch.
        if (takeFoodType == 1) {
            statusIcon.setBackgroundResource(R.drawable.health_eated);
            recommendText.setText("吃了：" + meal.recommend);
        } else {
            if (takeFoodType == 0) {
                statusIcon.setBackgroundResource(R.drawable.health_noeated);
            }
            // An empty or null recommendation leaves recommendText unchanged, so it keeps whatever
            // text it already held.
            if (!TextUtils.isEmpty(meal.recommend)) {
                recommendText.setText("本餐推荐：" + meal.recommend);
            }
        }
    }
    @Click
    void onRecordClicked(View view) {
        // Acts only on the todaydiet_record_button id and ignores clicks from any other view.
        switch (view.getId()) {
            case R.id.todaydiet_record_button:
                // Passes the meal type as an int together with the service and hospital values
                // from bindMeal; with meal still null this line throws a NullPointerException.
                context.startActivity(new Intent(context, RecordDietActivity_.class)
                        .putExtra("mealType", Integer.parseInt(meal.meals_type))
                        .putExtra("hasService", hasService)
                        .putExtra("hospitalId", hospitalId));
                break;
        }
    }

    //    1：早餐 2：早加餐 3：午餐 4：午加餐 5：晚餐 6：晚加餐
    private void setMealsType(int MealsType) {
        // A value outside 1 to 6 matches no branch and leaves mealTypeText unchanged.
        if (MealsType == 1) {
            mealTypeText.setText("早餐：");
        } else if (MealsType == 2) {
            mealTypeText.setText("早加餐：");
        } else if (MealsType == 3) {
            mealTypeText.setText("午餐：");
        } else if (MealsType == 4) {
            mealTypeText.setText("午加餐：");
        } else if (MealsType == 5) {
            mealTypeText.setText("晚餐：");
        } else if (MealsType == 6) {
            mealTypeText.setText("晚加餐：");
        }
    }

    /**
     * Stores the id as tagView's tag, so a listener set through setMyOnClickListener receives
     * tagView and can read it with getTag().
     */
    public void setTagForTv(String id){
        tagView.setTag(id);
    }

    public void setMyOnClickListener(OnClickListener onClickListener){
        tagView.setOnClickListener(onClickListener);
    }
}
