package com.daltalix.fhrinstruments.health.activity;

import static com.daltalix.fhrinstruments.MeTestSupport.shown;
import static com.daltalix.fhrinstruments.MeTestSupport.tap;
import static com.daltalix.fhrinstruments.MeTestSupport.tapItem;
import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.request.WeightAddReq;
import com.daltalix.fhrinstruments.bean.response.FoodHistoryInfo;
import com.daltalix.fhrinstruments.monitor.activity.BloodPressureMeterTest;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;

/** J34: a breakfast is recorded from its row on the nutrition home, and shows in the kcal bar, the history and its detail. */
@RunWith(RobolectricTestRunner.class)
public class DietRecordTest {

	@Before
	public void setUp() {
		StubServer.start();
		MeTestSupport.signIn(1);
	}

	@After
	public void tearDown() {
		MeTestSupport.closeAll();
		StubServer.stop();
	}

	@Test
	public void mealFromItsRowShowsInKcalBarHistoryAndDetail() {
		// A weight reading as the weight screen sends it: the nutrition home shows it as the last weight.
		ServiceSingleton.getInstance(MyApp_.getInstance()).submitRequest(new WeightAddReq(1, "61.5", "0", "0", "0", "0", "0", 1,
				DensityUtil.getCurrentTime(), 0, 0, 0, "0"));
		until(() -> StubServer.store().list("weight_records").size() > 0);
		HealthHomeActivity_ home = MeTestSupport.open(HealthHomeActivity_.class, new Intent().putExtra("hospitalId", 1));
		until(() -> home.mealAdapter != null && "61.5".equals(home.galleryAdapter.getGallery(0).data));
		until(() -> home.mealListView.getChildCount() > 0);
		tap(home.mealListView.getChildAt(0).findViewById(R.id.todaydiet_record_button));

		ActivityController<RecordDietActivity_> mealScreen = Robolectric.buildActivity(RecordDietActivity_.class,
				shadowOf(home).getNextStartedActivity()).setup();
		RecordDietActivity_ meal = mealScreen.get();
		until(() -> meal.calorieText.getText().length() > 0);
		tap(meal.findViewById(R.id.del));

		AddFoodActivity_ addFood = MeTestSupport.open(AddFoodActivity_.class, shadowOf(meal).getNextStartedActivity());
		until(() -> addFood.foodGridAdapter.getCount() > 0);
		addFood.openFoodSearch();

		FoodSearchActivity_ search = MeTestSupport.open(FoodSearchActivity_.class, shadowOf(addFood).getNextStartedActivity());
		search.searchInput.setText("米");
		until(() -> search.limitAdapter != null && search.limitAdapter.getCount() > 0);
		tapItem(search.limitList, 0);
		until(() -> search.searchResultAdapter.getCount() > 0);
		// The pull-to-refresh list's loading header is row 0.
		tapItem(search.searchResultList.getRefreshableView(), 1);

		WeightInputActivity_ portion = MeTestSupport.open(WeightInputActivity_.class, shadowOf(search).getNextStartedActivity());
		until(() -> "米饭".equals(portion.nameText.getText().toString()));
		portion.weightInput.setText("150");
		tap(portion.getRightText());
		until(() -> shadowOf(portion).peekNextStartedActivity() != null);

		mealScreen.pause().resume();
		assertEquals(1, meal.foodList.size());
		tap(meal.findViewById(R.id.tv_actionBackOn));
		until(meal::isFinishing);
		until(() -> home.kcalProgressBar.getProgress() == 174);
		assertEquals(1800, shown(home.kcalProgressBar).getMax());

		tap(home.getRightButton());
		assertEquals("饮食记录", home.popupTitleText.getText().toString());
		tap(home.popupTitleText);
		FoodHistoryActivity_ history = MeTestSupport.open(FoodHistoryActivity_.class, shadowOf(home).getNextStartedActivity());
		until(() -> history.adapter.getCount() > 0);
		FoodHistoryInfo today = history.adapter.getHistoryItem(0);
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), today.date);
		// 150 g of rice at 116 Kcal/100 g.
		assertEquals("174", today.calorie_daily);
		assertEquals(1, today.breakfast);
		assertEquals(0, today.lunch);

		ListView days = history.listView12.getRefreshableView();
		until(() -> days.getChildCount() > days.getHeaderViewsCount());
		tap(days.getChildAt(days.getHeaderViewsCount() - days.getFirstVisiblePosition()).findViewById(R.id.meals_container));
		until(() -> shadowOf(history).peekNextStartedActivity() != null);
		FoodHistoryDetailActivity_ detail = MeTestSupport.open(FoodHistoryDetailActivity_.class, shadowOf(history).getNextStartedActivity());
		until(() -> detail.recordList.getChildCount() > 0);
		View rice = detail.recordList.getChildAt(0);
		assertEquals("热量 174.0千卡", shown((TextView) rice.findViewById(R.id.item_food_history_detail_textview_calorie)).getText().toString());
		assertEquals("蛋白质 3.9克", ((TextView) rice.findViewById(R.id.item_food_history_detail_textview_protain)).getText().toString());
		shown(detail.summaryText);
		// Nothing of the next kind of food was eaten: its message covers the list where the rice was.
		tapItem(detail.menuList, 1);
		until(() -> BloodPressureMeterTest.withText(detail.errorContainer, "这一餐您没有吃哦") != null);
		shown(BloodPressureMeterTest.withText(detail.errorContainer, "这一餐您没有吃哦"));
		mealScreen.pause().stop().destroy();
	}

	/** The page a web screen the intent opens loads, fetched as its web view does (through the JVM's proxy). */
	private static String page(Intent web) throws Exception {
		try (InputStream in = new URL(web.getStringExtra("url")).openStream(); Scanner text = new Scanner(in, "utf-8").useDelimiter("\\A")) {
			return text.next();
		}
	}

	@Test
	public void nutritionHomePagesShowThePlanReportConsultAndWarningOfTheDay() throws Exception {
		// A lunch recorded today: 300 g of oats, 1101 Kcal, over the plan's 540 Kcal for lunch.
		StubServer.store().seed("diet.json").list("diet_meals").add(new Gson().fromJson("{\"user_id\":1,\"date\":\""
				+ new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "\",\"meals_type\":3,\"take_food_type\":1,"
				+ "\"foods\":[{\"food_id\":\"302\",\"weight\":300}]}", JsonObject.class));
		HealthHomeActivity_ home = MeTestSupport.open(HealthHomeActivity_.class, new Intent().putExtra("hospitalId", 1));
		until(() -> home.dietInfo != null && home.mealAdapter != null);
		MeTestSupport.tap(home.getRightButton());
		MeTestSupport.tap(home.popupWindow.getContentView().findViewById(R.id.menu_group));
		assertTrue(page(shadowOf(home).getNextStartedActivity()).contains("午餐 540 Kcal"));
		MeTestSupport.tap(home.getRightButton());
		MeTestSupport.tap(home.popupWindow.getContentView().findViewById(R.id.menu_meal_report));
		assertTrue(page(shadowOf(home).getNextStartedActivity()).contains("1101 / 1800 Kcal"));
		MeTestSupport.tap(home.findViewById(R.id.consult_doctor_iv));
		String consult = page(shadowOf(home).getNextStartedActivity());
		assertTrue(consult.contains("少食多餐") && consult.contains("1101 / 1800 Kcal"));

		// The lunch row's record screen, with the extras its row gives.
		RecordDietActivity_ lunch = MeTestSupport.open(RecordDietActivity_.class, new Intent().putExtra("mealType", 3)
				.putExtra("hasService", Integer.parseInt(home.dietInfo.has_service)).putExtra("hospitalId", 1));
		until(() -> lunch.calorieText.getText().length() > 0);
		MeTestSupport.tap(lunch.tipText);
		String warning = page(shadowOf(lunch).getNextStartedActivity());
		assertTrue(warning, warning.contains("午餐已摄入 1101 Kcal，建议 540 Kcal") && warning.contains("已超出建议摄入"));
	}
}
