/*
 * Shows one food's details and records how much of it was eaten. initViews reads the extras and
 * requests the detail by foodId, and the "food_detail" result fills the name, calories, images,
 * description and nutrition list. onConfirmClick requests values for the entered weight. The
 * "get_select_food_info" result then creates a RecordFood row (intent 1) or updates row dataId,
 * and opens RecordDietActivity_.
 */
package com.daltalix.fhrinstruments.health.activity;

import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.db.DBHelper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.NutritionAdapter;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.request.RecordFood;
import com.daltalix.fhrinstruments.bean.response.AddFoodInfo;
import com.daltalix.fhrinstruments.bean.response.FoodDetailInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.MyListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import java.sql.SQLException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OrmLiteDao;
import org.androidannotations.annotations.ViewById;

/**
 * 修改饮食量
 */
@EActivity
public class WeightInputActivity extends TopBaseActivity {
	@ViewById
	EditText weightInput;
	@ViewById
	TextView nameText, caloriesText, descriptionText;
	@ViewById
	ImageView foodImage, compareImage;
	@ViewById
	MyListView nutritionList;
	@ViewById
	LinearLayout compareLayout, descriptionLayout;
	@Bean
	ApiService dietService;
	@OrmLiteDao(helper = DBHelper.class)
	Dao<RecordFood, Integer> foodDao;
	// 1为增加，其余为修改
	private int intentType, mealType;
	private String foodId;
	private FoodDetailInfo foodDetail;
	NutritionAdapter nutritionAdapter;
	// 用于修改
	private int dataId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@AfterViews
	void initViews() {
		setBackOn(new WeightInputCloseClick(this));
		setTopTitle("输入分量");
		setRightText("完成", new WeightInputActionClick(this));
		// Extras must be read before the request, which parses foodId; a foodId that is not a
		// decimal string makes parseInt throw.
		readIntentExtras();
		dietService.getFoodDetail(Integer.parseInt(foodId));
	}

	private void readIntentExtras() {
		intentType = getIntent().getIntExtra("intent", 0);
		foodId = getIntent().getStringExtra("foodId");
		mealType = getIntent().getIntExtra("mealType", 0);
		// Only intent values 2 and 3 read dataId; for any other value it stays 0.
		if (intentType == 2 || intentType == 3) {
			dataId = getIntent().getIntExtra("dataId", 0);
			Logger.error("dataId==============" + dataId);
		}
	}

	/**
	 * 选择食物分量
	 */
	@Click
	void onQuickAmountClick(View v) {
		// Each quick button writes a fixed amount; for example, tv_100g writes "25". Any other
		// view id leaves the input as it is.
		switch (v.getId()) {
			case R.id.tv_1000g:
				weightInput.setText("200");
				break;
			case R.id.tv_500g:
				weightInput.setText("100");
				break;
			case R.id.tv_250g:
				weightInput.setText("50");
				break;
			case R.id.tv_100g:
				weightInput.setText("25");
				break;
		}
	}

	final void onConfirmClick() {
		// Emptiness is checked on the trimmed text, but the number is parsed from the raw text, so
		// the input must be plain digits.
		if (weightInput.getText().toString().trim().length() == 0) {
			MyApp_.getInstance().showToast("请选择食物的分量");
		}
		else {
			int weight = Integer.parseInt(weightInput.getText().toString());
			// The weight goes back to the service as a decimal string; for example, 150 becomes
			// "150".
			dietService.getSelectFoodInfo(Integer.parseInt(foodId), weight + "");
		}
	}

	@Override
	public boolean isNeedEventBus() {
		return true;
	}

	@Override
	public boolean isNeedInPut() {
		return false;
	}

	@Override
	public void onResult(Result<?> result) {
		// Results whose msg is not 1, or whose method is neither name, are ignored.
		if (result.msg == 1 && "food_detail".equals(result.method)) {
			foodDetail = (FoodDetailInfo) result.data.get(0);
			nameText.setText(foodDetail.name);
			// The calorie figure is shown as given, labelled per 100g.
			caloriesText.setText(foodDetail.calorie + "Kcal/100g");
			// 对比图
			if (!TextUtils.isEmpty(foodDetail.compare_img)) {
				// Shown only when compare_img is non-empty; the loading, empty and failure
				// placeholders are all loading_failure_shi.
				compareLayout.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(
						foodDetail.compare_img,
						compareImage,
						new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
								.bitmapConfig(Bitmap.Config.RGB_565).showImageForEmptyUri(R.drawable.loading_failure_shi).showImageOnFail(R.drawable.loading_failure_shi)
								.showImageOnLoading(R.drawable.loading_failure_shi).build());
			}
			else {
				compareLayout.setVisibility(View.GONE);
			}
			// 食物图
			ImageLoader.getInstance().displayImage(
					foodDetail.img,
					foodImage,
					new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
							.bitmapConfig(Bitmap.Config.RGB_565).showImageForEmptyUri(R.drawable.loading_failure).showImageOnFail(R.drawable.loading_failure)
							.showImageOnLoading(R.drawable.loading_failure).build());
			// 食物介绍
			if (TextUtils.isEmpty(foodDetail.description)) {
				descriptionLayout.setVisibility(View.GONE);
			}
			else {
				descriptionLayout.setVisibility(View.VISIBLE);
				descriptionText.setText(foodDetail.description);
			}
			// 营养列表
			nutritionAdapter = new NutritionAdapter(this, foodDetail.nutrition);
			nutritionList.setAdapter(nutritionAdapter);
		}
		else if (result.msg == 1 && "get_select_food_info".equals(result.method)) {
			// Only the first data element is read; category_id must be a decimal string.
			AddFoodInfo addFoodInfo = (AddFoodInfo) result.data.get(0);
			RecordFood food = new RecordFood();
			food.foodId = Integer.parseInt(foodId);
			food.userId = MyApp_.getInstance().getUserInfo().id;
			food.name = addFoodInfo.food_name;
			food.foodImg = addFoodInfo.picture_url;
			food.type = Integer.parseInt(addFoodInfo.category_id);
			food.typeName = addFoodInfo.category_name;
			food.mealsType = mealType;
			food.weight = addFoodInfo.weight;
			food.kcal = addFoodInfo.calorie;
			food.sugarDot = addFoodInfo.sugar_point;
			// Stamping the current time makes RecordDietActivity's same-day check keep this row.
			food.sysTime = System.currentTimeMillis();
			if (intentType == 1) {
				try {
					foodDao.create(food);
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			else {
				// On the update path, the row keyed by dataId receives every field above; a save
				// error is only printed.
				food.id = dataId;
				try {
					foodDao.update(food);
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			// Opens RecordDietActivity_ without extras, so its mealType, hasService and hospitalId
			// read as 0.
			startActivity(new Intent(this, RecordDietActivity_.class));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Balances the getHelper call in WeightInputActivity_.initFields.
		OpenHelperManager.releaseHelper();
	}
}
