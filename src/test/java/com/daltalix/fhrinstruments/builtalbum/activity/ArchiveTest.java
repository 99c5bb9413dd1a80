package com.daltalix.fhrinstruments.builtalbum.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.ChooseProvinceActivity_;
import com.daltalix.fhrinstruments.angle.activity.HospitalListActivity_;
import com.daltalix.fhrinstruments.widget.BuiltAlbumInputView;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obsalor.MyReceiver;

import cn.jpush.android.api.JPushInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import static com.daltalix.fhrinstruments.MeTestSupport.closeAll;
import static com.daltalix.fhrinstruments.MeTestSupport.firstRow;
import static com.daltalix.fhrinstruments.MeTestSupport.open;
import static com.daltalix.fhrinstruments.MeTestSupport.shadow;
import static com.daltalix.fhrinstruments.MeTestSupport.shown;
import static com.daltalix.fhrinstruments.MeTestSupport.signIn;
import static com.daltalix.fhrinstruments.MeTestSupport.tap;
import static com.daltalix.fhrinstruments.MeTestSupport.tapItem;
import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The archive overview and a push to it, the mother's forms filled by tap from the first to the health step, and the husband form. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveTest {

	@Before
	public void setUp() {
		StubServer.start();
		signIn(1);
	}

	@After
	public void tearDown() {
		closeAll();
		StubServer.stop();
	}

	private static BuiltAlbumActivity_ album() {
		BuiltAlbumActivity_ album = open(BuiltAlbumActivity_.class, new Intent());
		until(() -> album.submitButton.getVisibility() == View.VISIBLE);
		return album;
	}

	/** Waits for the screen of the type that the activity starts next (past the pickers it started) and opens it. */
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent[] started = new Intent[1];
		until(() -> {
			Intent intent = shadow(from).getNextStartedActivity();
			started[0] = intent != null && type.getName().equals(intent.getComponent().getClassName()) ? intent : started[0];
			return started[0] != null;
		});
		T form = open(type, started[0]);
		// the form loads what was saved before; a reply that came later would reach the picker opened next (the app's one event bus)
		until(MeTestSupport::answered);
		return form;
	}

	/** Opens the section of the overview's row as a tap on it does. */
	private static <T extends Activity> T section(BuiltAlbumActivity_ album, int row, Class<T> type) {
		tap(album.itemContainer.getChildAt(row));
		return next(album, type);
	}

	/** Taps the picker of the form's row; returns what it starts for its answer. */
	private static ShadowActivity.IntentForResult ask(Activity form, int row) {
		tap(form.findViewById(BuiltAlbumInputView.offsetCode(row)).findViewById(R.id.check_box));
		return shadow(form).getNextStartedActivityForResult();
	}

	/** Hands the picker's answer back to the form, as the system does when the picker closes. */
	private static void answer(Activity form, ShadowActivity.IntentForResult asked, Activity picker) {
		shadow(form).callOnActivityResult(asked.requestCode, shadow(picker).getResultCode(), shadow(picker).getResultIntent());
	}

	/** Taps the first row of a picker list (past its header) and hands the answer back. */
	private static void pickFirst(Activity form, int row) {
		ShadowActivity.IntentForResult asked = ask(form, row);
		HospitalListActivity_ list = open(HospitalListActivity_.class, asked.intent);
		ListView rows = ((PullToRefreshListView) list.findViewById(2131558464)).getRefreshableView();
		firstRow(rows);
		tapItem(rows, rows.getHeaderViewsCount());
		answer(form, asked, list);
	}

	/** Picks the province 北京 and then its city on the province chooser the row opens. */
	private static void pickBeijing(Activity form, int row) {
		ShadowActivity.IntentForResult asked = ask(form, row);
		ChooseProvinceActivity_ provinces = open(ChooseProvinceActivity_.class, asked.intent);
		ListView rows = (ListView) provinces.findViewById(R.id.listView);
		until(() -> rows.getChildCount() > 0);
		tapItem(rows, 0);
		ShadowActivity.IntentForResult toCities = shadow(provinces).getNextStartedActivityForResult();
		ChooseProvinceActivity_ cities = open(ChooseProvinceActivity_.class, toCities.intent);
		tapItem((ListView) cities.findViewById(R.id.listView), 0);
		answer(provinces, toCities, cities);
		answer(form, asked, provinces);
	}

	private static void type(Activity form, int row, String text) {
		((TextView) form.findViewById(BuiltAlbumInputView.offsetCode(row)).findViewById(R.id.input)).setText(text);
	}

	private static String shownIn(Activity form, int row) {
		return shown((TextView) form.findViewById(BuiltAlbumInputView.offsetCode(row)).findViewById(R.id.check_box)).getText().toString();
	}

	@Test
	public void overviewOpensTheFirstCheckAndAPushedOneNamesItsHospital() {
		BuiltAlbumActivity_ album = album();
		TextView motherPercent = (TextView) album.itemContainer.getChildAt(0).findViewById(R.id.percent_text);
		assertEquals("0%", shown(motherPercent).getText().toString());
		shown(album.itemContainer.getChildAt(1).findViewById(R.id.percent_text));
		// the first check's row tells what it asks behind its help icon
		FirstCheckBaseInformationActivity_ firstCheck = section(album, 2, FirstCheckBaseInformationActivity_.class);
		tap(firstCheck.inputViews[1].findViewById(R.id.action_label));
		ArrayList<View> help = new ArrayList<>();
		ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(help, "建册时的孕周", View.FIND_VIEWS_WITH_TEXT);
		shown(help.get(0));
		// Opened from a push, the submit button names the hospital it sends to.
		new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
				.putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":12,\"id\":1}"));
		BuiltAlbumActivity_ pushed = open(BuiltAlbumActivity_.class,
				Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		until(() -> "提交到市妇幼保健院".equals(pushed.submitButton.getText().toString()) && pushed.submitButton.getVisibility() == View.VISIBLE);
		shown(pushed.submitButton);
	}

	@Test
	public void motherFormsArePickedByTapFromHerBirthdayToHerPastHistory() {
		BuiltAlbumBaseInformationActivity_ form = section(album(), 0, BuiltAlbumBaseInformationActivity_.class);
		tap(form.findViewById(R.id.nextButton));
		until(() -> ShadowToast.getLatestToast() != null);
		assertEquals("请确认必填项填写完整", ShadowToast.getTextOfLatestToast());
		assertNull(shadow(form).getNextStartedActivity());

		type(form, 0, "李华");
		// the picker opens on today, so her ID number carries today's date
		tap(form.inputViews[1].findViewById(R.id.check_box));
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_imgbtn));
		pickFirst(form, 4);
		assertEquals("本科", shownIn(form, 4));
		tap(form.inputViews[5].findViewById(R.id.check_box));
		tapItem((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview), 0);
		assertEquals("身份证", shownIn(form, 5));
		String idNo = "110101" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "1234";
		type(form, 6, idNo);
		type(form, 7, "13800000001");
		tap(form.findViewById(R.id.nextButton));
		BuiltAlbumCensusActivity_ census = next(form, BuiltAlbumCensusActivity_.class);
		JsonObject step = StubServer.store().list("archives").get(0).getAsJsonObject()
				.getAsJsonObject("steps").getAsJsonObject("pregnantfrist");
		assertEquals(idNo, step.get("ID_no").getAsString());

		pickBeijing(census, 0);
		assertEquals("北京北京", shownIn(census, 0));
		tap(census.inputViews[2].findViewById(R.id.first));
		type(census, 3, "2");
		type(census, 4, "3");
		tap(census.findViewById(R.id.nextButton));

		// the contact form's district is picked from its city's districts
		BuiltAlbumContactActivity_ contact = next(census, BuiltAlbumContactActivity_.class);
		pickBeijing(contact, 0);
		pickFirst(contact, 1);
		assertEquals("东城区", shownIn(contact, 1));
		type(contact, 2, "长安街1号");
		type(contact, 7, "13800000001");
		tap(contact.findViewById(R.id.nextButton));

		BuiltAlbumHealthyActivity_ healthy = next(contact, BuiltAlbumHealthyActivity_.class);
		ShadowActivity.IntentForResult asked = ask(healthy, 3);
		BuiltMultipleChoiceListActivity_ history = open(BuiltMultipleChoiceListActivity_.class, asked.intent);
		ListView rows = history.listView8.getRefreshableView();
		// the row shows the history's name, not the bean's toString
		firstRow(rows);
		assertEquals("高血压", ((TextView) shown(rows.getChildAt(2 - rows.getFirstVisiblePosition())).findViewById(R.id.nationTv)).getText().toString());
		tapItem(rows, 2);
		tap(history.findViewById(R.id.right));
		answer(healthy, asked, history);
		assertEquals("高血压", shownIn(healthy, 3));
	}

	/** The first check's maternal history, once picked, is ticked again when its picker opens anew. */
	@Test
	public void firstCheckHistoryPickerOpensAgainOnWhatWasPicked() {
		// the first check's first step opens its health step so when nothing was saved of it before
		FirstCheckHealtyActivity_ form = open(FirstCheckHealtyActivity_.class, new Intent());
		ShadowActivity.IntentForResult asked = ask(form, 0);
		BuiltMultipleChoiceListActivity_ history = open(BuiltMultipleChoiceListActivity_.class, asked.intent);
		ListView rows = history.listView8.getRefreshableView();
		firstRow(rows);
		tapItem(rows, 2);
		tap(history.findViewById(R.id.right));
		answer(form, asked, history);
		assertEquals("流产史", shownIn(form, 0));

		BuiltMultipleChoiceListActivity_ again = open(BuiltMultipleChoiceListActivity_.class, ask(form, 0).intent);
		ListView rowsAgain = again.listView8.getRefreshableView();
		firstRow(rowsAgain);
		assertTrue(shown(rowsAgain.getChildAt(2 - rowsAgain.getFirstVisiblePosition())).isActivated());
		assertFalse(rowsAgain.getChildAt(1 - rowsAgain.getFirstVisiblePosition()).isActivated());
	}

	@Test
	public void husbandFormFillsBloodTypeAndCountryFromItsListsAndRefusesAnUnlikelyHeight() {
		HusbandBaseInformationActivity_ form = section(album(), 1, HusbandBaseInformationActivity_.class);
		assertEquals("丈夫信息 - 基本信息", form.getTopTitle());
		tap(form.inputViews[2].findViewById(R.id.check_box));
		ListView bloodTypes = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
		String[] expected = {"A型", "B型", "AB型", "O型"};
		assertEquals(expected.length, bloodTypes.getCount());
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i], ((TextView) shown(bloodTypes.getChildAt(i)).findViewById(R.id.item)).getText().toString());
		}
		tapItem(bloodTypes, 1);
		assertEquals("B型", shownIn(form, 2));

		ShadowActivity.IntentForResult asked = ask(form, 4);
		ChooseNationActivity_ countries = open(ChooseNationActivity_.class, asked.intent);
		until(() -> countries.listView.getChildCount() == 2);
		tapItem(countries.listView, 0);
		answer(form, asked, countries);
		assertEquals("中国", shownIn(form, 4));

		type(form, 6, "120");
		tap(form.findViewById(R.id.nextButton));
		until(() -> ShadowToast.getLatestToast() != null);
		assertEquals("合法身高值为140-250", ShadowToast.getTextOfLatestToast());
	}
}
