/*
 * Runs the nutrition screens against the stub server for user 1, who is signed in before each
 * test. One test records a breakfast through several screens. It opens the add-food, search and
 * portion screens by hand with their intents and closes them once a portion is saved, then checks
 * the kcal bar, the history list and the day's detail. Other tests cover stale foods left from
 * another day, paging of search results, the percent of the plan eaten and the links from the
 * nutrition home. The only shared state is the list of controllers for screens opened above the
 * meal screen, which is emptied after each portion.
 */
package com.daltalix.fhrinstruments.health.activity;

import static com.daltalix.fhrinstruments.MeTestSupport.shown;
import static com.daltalix.fhrinstruments.MeTestSupport.tap;
import static com.daltalix.fhrinstruments.MeTestSupport.tapItem;
import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.Swipe;
import com.daltalix.fhrinstruments.angle.activity.CommonWebActivity_;
import com.daltalix.fhrinstruments.bean.request.RecordFood;
import com.daltalix.fhrinstruments.bean.request.WeightAddReq;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.monitor.activity.BloodPressureMeterTest;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.StubServer;

/** A breakfast is recorded from its row on the nutrition home, and shows in the kcal bar, the history and its detail. */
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
	public void mealOfThreeFoodsFromItsRowShowsInKcalBarHistoryAndDetail() {
		// A weight reading as the weight screen sends it: the nutrition home shows it as the last weight.
		ServiceSingleton.getInstance(MyApp_.getInstance()).submitRequest(new WeightAddReq(1, "61.5", "0", "0", "0", "0", "0", 1,
				DensityUtil.getCurrentTime(), 0, 0, 0, "0"));
		// The request goes through the app's request service; the poll waits until the server has
		// stored the reading before the home screen is opened.
		until(() -> StubServer.store().list("weight_records").size() > 0);
		HealthHomeActivity_ home = MeTestSupport.open(HealthHomeActivity_.class, new Intent().putExtra("hospitalId", 1));
		// The first gallery entry shows the last weight, so 61.5 proves the reading came back from
		// the server.
		until(() -> home.mealAdapter != null && "61.5".equals(home.galleryAdapter.getGallery(0).data));
		until(() -> home.mealListView.getChildCount() > 0);
		// The first meal row is breakfast; its record button starts the meal screen.
		tap(home.mealListView.getChildAt(0).findViewById(R.id.todaydiet_record_button));

		// The meal screen is kept as a controller so that each saved portion can pause and resume
		// it.
		ActivityController<RecordDietActivity_> mealScreen = Robolectric.buildActivity(RecordDietActivity_.class,
				shadowOf(home).getNextStartedActivity()).setup();
		RecordDietActivity_ meal = mealScreen.get();
		until(() -> meal.calorieText.getText().length() > 0);
		// The view with id del is the one that starts the add-food screen here.
		tap(meal.findViewById(R.id.del));

		AddFoodActivity_ addFood = above(AddFoodActivity_.class, shadowOf(meal).getNextStartedActivity());
		until(() -> addFood.foodGridAdapter.getCount() > 0);
		// The next line reads the food search screen as the activity this tap started.
		tap(addFood.findViewById(R.id.id_7f0d002c));

		// A word typed and cleared again leaves the suggestions.
		FoodSearchActivity_ search = above(FoodSearchActivity_.class, shadowOf(addFood).getNextStartedActivity());
		search.searchInput.setText("米");
		until(() -> search.limitList.isShown());
		tap(search.clearTextButton);
		assertEquals("", search.searchInput.getText().toString());
		// Clearing the text also hides the suggestion list.
		assertFalse(search.limitList.isShown());
		search.searchInput.setText("米");
		until(() -> search.limitList.isShown() && search.limitList.getChildCount() > 0);
		tapItem(search.limitList, 0);
		until(() -> search.searchResultAdapter.getCount() > 0);
		// The pull-to-refresh list's loading header is row 0.
		tapItem(search.searchResultList.getRefreshableView(), 1);
		// The second row of the result list is the first food, and it opens the portion screen for
		// rice.
		portion(search, "米饭", "150", mealScreen);

		// Two vegetables from the food grid, the first category.
		String[][] vegetables = {{"西兰花", "200"}, {"菠菜", "100"}};
		for (int i = 0; i < vegetables.length; i++) {
			tap(meal.findViewById(R.id.del));
			AddFoodActivity_ grid = above(AddFoodActivity_.class, shadowOf(meal).getNextStartedActivity());
			until(() -> grid.refreshGridView.getRefreshableView().getChildCount() > 1);
			// The loop index picks the grid cell: cell 0 for the first vegetable, cell 1 for the
			// second.
			tapItem(grid.refreshGridView.getRefreshableView(), i);
			portion(grid, vegetables[i][0], vegetables[i][1], mealScreen);
		}
		// Three rows: rice and the two vegetables.
		until(() -> meal.foodListView.getChildCount() == 3);
		// This button submits the meal and closes the screen.
		tap(meal.findViewById(R.id.tv_actionBackOn));
		until(meal::isFinishing);
		// 150 g of rice at 116, 200 g of broccoli at 36 and 100 g of spinach at 28 Kcal/100 g.
		until(() -> home.kcalProgressBar.getProgress() == 274);
		// The bar's maximum is the plan's daily 1800 Kcal.
		assertEquals(1800, shown(home.kcalProgressBar).getMax());

		tap(home.getRightButton());
		assertEquals("饮食记录", home.popupTitleText.getText().toString());
		tap(home.popupTitleText);
		FoodHistoryActivity_ history = MeTestSupport.open(FoodHistoryActivity_.class, shadowOf(home).getNextStartedActivity());
		ListView days = history.listView12.getRefreshableView();
		// Today's row: its total, and breakfast marked eaten (red) while lunch is not.
		View today = MeTestSupport.firstRow(days);
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
				shown((TextView) today.findViewById(R.id.date_view)).getText().toString());
		// 274 is 174 for the rice plus 72 for the broccoli plus 28 for the spinach.
		assertEquals("摄入总热量: 274Kcal", shown((TextView) today.findViewById(R.id.calorie_view)).getText().toString());
		// getCreatedFromResId tells which drawable resource the row's background was built from.
		assertEquals(R.drawable.f_red_circle, shadowOf(shown(today.findViewById(R.id.breakfast_view)).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.f_white_circle, shadowOf(today.findViewById(R.id.lunch_view).getBackground()).getCreatedFromResId());
		tap(today.findViewById(R.id.meals_container));
		// The tap may start the detail screen later, so the test peeks until an intent is there
		// before taking it.
		until(() -> shadowOf(history).peekNextStartedActivity() != null);
		FoodHistoryDetailActivity_ detail = MeTestSupport.open(FoodHistoryDetailActivity_.class, shadowOf(history).getNextStartedActivity());
		until(() -> detail.recordList.getChildCount() > 0);
		View rice = detail.recordList.getChildAt(0);
		// 174.0 is 150 g × 116 / 100, the rice row being first.
		assertEquals("热量 174.0千卡", shown((TextView) rice.findViewById(R.id.item_food_history_detail_textview_calorie)).getText().toString());
		assertEquals("蛋白质 3.9克", ((TextView) rice.findViewById(R.id.item_food_history_detail_textview_protain)).getText().toString());
		shown(detail.summaryText);
		// Nothing of the next kind of food was eaten: its message covers the list where the rice was.
		tapItem(detail.menuList, 1);
		until(() -> BloodPressureMeterTest.withText(detail.errorContainer, "这一餐您没有吃哦") != null);
		shown(BloodPressureMeterTest.withText(detail.errorContainer, "这一餐您没有吃哦"));
		// The meal screen's controller is not in the above list, so it is torn down here.
		mealScreen.pause().stop().destroy();
	}

	@Test
	public void foodsLeftFromAnotherDayAreNotSubmittedAsTodaysMeal() throws Exception {
		// A breakfast put together yesterday and never submitted is still in the phone's table.
		RecordFood rice = new RecordFood();
		rice.foodId = 301;
		rice.name = "米饭";
		rice.weight = "150";
		rice.mealsType = 1;
		rice.userId = 1;
		// One day earlier: 24 × 3600 × 1000 ms = 86,400,000 ms before now.
		rice.sysTime = System.currentTimeMillis() - 24 * 3600 * 1000L;
		OpenHelperManager.getHelper(MyApp_.getInstance(), DBHelper.class).getDao(RecordFood.class).create(rice);
		// Releases the helper that getHelper acquired above.
		OpenHelperManager.releaseHelper();
		HealthHomeActivity_ home = MeTestSupport.open(HealthHomeActivity_.class, new Intent().putExtra("hospitalId", 1));
		until(() -> home.mealListView.getChildCount() > 0);
		tap(home.mealListView.getChildAt(0).findViewById(R.id.todaydiet_record_button));
		RecordDietActivity_ meal = MeTestSupport.open(RecordDietActivity_.class, shadowOf(home).getNextStartedActivity());
		until(() -> meal.calorieText.getText().length() > 0);
		// With only yesterday's food in the table, submitting counts as an empty meal: a toast
		// asks for food and the screen stays open.
		tap(meal.findViewById(R.id.tv_actionBackOn));
		assertEquals("请先添加食物", ShadowToast.getTextOfLatestToast());
		assertFalse(meal.isFinishing());
		// No meal may have reached the server.
		assertTrue(StubServer.store().seed("diet.json").list("diet_meals").size() == 0);
	}

	@Test
	public void pullingUpShowsTheNextPageAndANewWordSearchesFromTheFirst() {
		// Twelve foods whose names hold 粥, the first of them named just that.
		for (int i = 0; i < 12; i++) {
			// Ids 900 to 911 are sent as strings; the names are 粥, then 粥1 to 粥11.
			StubServer.store().seed("diet.json").list("diet_foods").add(new Gson().fromJson("{\"id\":\"" + (900 + i)
					+ "\",\"name\":\"粥" + (i == 0 ? "" : i) + "\",\"calorie\":50,\"img\":\"\",\"category_id\":9}", JsonObject.class));
		}
		AddFoodActivity_ addFood = MeTestSupport.open(AddFoodActivity_.class, new Intent().putExtra("mealType", 1));
		tap(addFood.findViewById(R.id.id_7f0d002c));
		FoodSearchActivity_ search = MeTestSupport.open(FoodSearchActivity_.class, shadowOf(addFood).getNextStartedActivity());
		search.searchInput.setText("粥");
		until(() -> search.limitList.isShown() && search.limitList.getChildCount() > 0);
		tapItem(search.limitList, 0);
		// The first page holds ten of the twelve matches.
		until(() -> search.searchResultAdapter.getCount() == 10 && MeTestSupport.answered());
		ListView list = search.searchResultList.getRefreshableView();
		// Drags at most thirty times and stops as soon as more than ten rows are loaded.
		for (int i = 0; i < 30 && search.searchResultAdapter.getCount() == 10; i++) {
			Swipe.drag(list, 0, -list.getHeight() * 0.6f);
		}
		// Twelve rows: the second page brought the last two.
		until(() -> search.searchResultAdapter.getCount() == 12 && MeTestSupport.answered());
		// A new word, searched from the keyboard after paging, starts again at its first page.
		search.searchInput.setText("米");
		search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// Only one food matches the new word, so a count of 1 shows the list was replaced rather
		// than appended.
		until(() -> MeTestSupport.answered() && search.searchResultAdapter.getCount() == 1);
		assertEquals("米饭", search.searchResultAdapter.getFood(0).name);
	}

	@Test
	public void shareOfThePlanEatenTodayIsShownInWholePercent() {
		// A lunch of 450 g of rice at 116 Kcal/100 g: 522 of the plan's 1800 Kcal, 29%.
		StubServer.store().seed("diet.json").list("diet_meals").add(new Gson().fromJson("{\"user_id\":1,\"date\":\""
				+ new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "\",\"meals_type\":3,\"take_food_type\":1,"
				+ "\"foods\":[{\"food_id\":\"301\",\"weight\":450}]}", JsonObject.class));
		HealthHomeActivity_ home = MeTestSupport.open(HealthHomeActivity_.class, new Intent().putExtra("hospitalId", 1));
		until(() -> home.kcalProgressBar.getProgress() == 522);
		// 522 / 1800 is exactly 0.29, shown as 29%.
		assertEquals("29%", shown(home.percentText).getText().toString());
	}

	/** The screens opened above the meal screen, which its own start closes (it is single task). */
	private final List<ActivityController<?>> above = new ArrayList<>();

	/**
	 * Builds and sets up the screen from the given intent, then records its controller so that
	 * portion can tear it down.
	 */
	private <T extends Activity> T above(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		above.add(controller);
		return controller.get();
	}

	/** Types the grams on the portion screen the list opened and saves: the meal screen comes back to the front. */
	private void portion(Activity list, String name, String grams, ActivityController<RecordDietActivity_> mealScreen) {
		// The portion screen is the activity that the list screen started last.
		WeightInputActivity_ portion = above(WeightInputActivity_.class, shadowOf(list).getNextStartedActivity());
		// Waits until the portion screen shows the chosen food's name.
		until(() -> name.equals(portion.nameText.getText().toString()));
		portion.weightInput.setText(grams);
		// The right-hand text saves the portion.
		tap(portion.getRightText());
		until(() -> shadowOf(portion).peekNextStartedActivity() != null);
		assertEquals(RecordDietActivity_.class.getName(), shadowOf(portion).getNextStartedActivity().getComponent().getClassName());
		for (ActivityController<?> screen : above) {
			screen.pause().stop().destroy();
		}
		above.clear();
		// Pausing and resuming the meal screen runs it through its resume steps, as when it comes
		// back to the front.
		mealScreen.pause().resume();
	}

	/** Fails unless the screen started last is the web screen on the address given (with the app's parameters after it). */
	private static void opensWeb(Activity from, String address) {
		Intent web = shadowOf(from).getNextStartedActivity();
		assertEquals(CommonWebActivity_.class.getName(), web.getComponent().getClassName());
		String url = web.getStringExtra("url");
		// Either the exact address is accepted or the address followed by &params=; the failure
		// message is the URL that was found.
		assertTrue(url, url.equals(address) || url.startsWith(address + "&params="));
	}

	@Test
	public void nutritionHomeEntriesOpenThePlanReportConsultAndWarningPages() {
		// A lunch recorded today: the home offers a meal report.
		StubServer.store().seed("diet.json").list("diet_meals").add(new Gson().fromJson("{\"user_id\":1,\"date\":\""
				+ new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "\",\"meals_type\":3,\"take_food_type\":1,"
				+ "\"foods\":[{\"food_id\":\"302\",\"weight\":300}]}", JsonObject.class));
		HealthHomeActivity_ home = MeTestSupport.open(HealthHomeActivity_.class, new Intent().putExtra("hospitalId", 1));
		// dietInfo supplies the three addresses checked below, so it must have loaded first.
		until(() -> home.dietInfo != null && home.mealAdapter != null && home.mealListView.getChildCount() > 0);
		tap(home.getRightButton());
		// The menu's group entry opens the intake plan page.
		tap(home.popupWindow.getContentView().findViewById(R.id.menu_group));
		opensWeb(home, home.dietInfo.intake_plan_url);
		tap(home.getRightButton());
		tap(home.popupWindow.getContentView().findViewById(R.id.menu_meal_report));
		opensWeb(home, home.dietInfo.report_url);
		tap(home.findViewById(R.id.consult_doctor_iv));
		opensWeb(home, home.dietInfo.consult_url);

		// The lunch row's record screen shows the doctor's tip, which opens the meal's warning page.
		View lunchRow = null;
		for (int i = 0; i < home.mealListView.getChildCount(); i++) {
			View row = home.mealListView.getChildAt(i);
			// Keeps the last row that holds the text 午餐：, which is the lunch row.
			lunchRow = BloodPressureMeterTest.withText(row, "午餐：") != null ? row : lunchRow;
		}
		tap(lunchRow.findViewById(R.id.todaydiet_record_button));
		RecordDietActivity_ lunch = MeTestSupport.open(RecordDietActivity_.class, shadowOf(home).getNextStartedActivity());
		until(() -> lunch.calorieText.getText().length() > 0);
		tap(lunch.tipText);
		// warningUrl is a private field, read by reflection so the test can compare against it.
		opensWeb(lunch, ReflectionHelpers.getField(lunch, "warningUrl"));
	}
}
