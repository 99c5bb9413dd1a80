package com.daltalix.fhrinstruments.health.activity;

import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.FoodHistoryInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;

/** J34: a breakfast is recorded from a food search and shows in the diet history. */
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
	public void mealFromFoodSearchShowsInHistory() {
		ActivityController<RecordDietActivity_> mealScreen = Robolectric.buildActivity(RecordDietActivity_.class,
				new Intent().putExtra("mealType", 1).putExtra("hospitalId", 1)).setup();
		RecordDietActivity_ meal = mealScreen.get();
		until(() -> meal.calorieText.getText().length() > 0);
		meal.findViewById(R.id.del).performClick();

		AddFoodActivity_ addFood = MeTestSupport.open(AddFoodActivity_.class, shadowOf(meal).getNextStartedActivity());
		until(() -> addFood.foodGridAdapter.getCount() > 0);
		addFood.openFoodSearch();

		FoodSearchActivity_ search = MeTestSupport.open(FoodSearchActivity_.class, shadowOf(addFood).getNextStartedActivity());
		search.searchInput.setText("米");
		until(() -> search.limitAdapter != null && search.limitAdapter.getCount() > 0);
		search.limitList.performItemClick(null, 0, 0);
		until(() -> search.searchResultAdapter.getCount() > 0);
		// The pull-to-refresh list's loading header is row 0.
		search.searchResultList.getRefreshableView().performItemClick(null, 1, 1);

		WeightInputActivity_ portion = MeTestSupport.open(WeightInputActivity_.class, shadowOf(search).getNextStartedActivity());
		until(() -> "米饭".equals(portion.nameText.getText().toString()));
		portion.weightInput.setText("150");
		portion.getRightText().performClick();
		until(() -> shadowOf(portion).peekNextStartedActivity() != null);

		mealScreen.pause().resume();
		assertEquals(1, meal.foodList.size());
		meal.findViewById(R.id.tv_actionBackOn).performClick();
		until(meal::isFinishing);

		FoodHistoryActivity_ history = MeTestSupport.open(FoodHistoryActivity_.class, new Intent());
		until(() -> history.adapter.getCount() > 0);
		FoodHistoryInfo today = history.adapter.getHistoryItem(0);
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), today.date);
		// 150 g of rice at 116 Kcal/100 g.
		assertEquals("174", today.calorie_daily);
		assertEquals(1, today.breakfast);
		assertEquals(0, today.lunch);
		mealScreen.pause().stop().destroy();
	}
}
