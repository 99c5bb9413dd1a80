package com.daltalix.fhrinstruments.builtalbum.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.NationInfo;
import com.daltalix.fhrinstruments.widget.Dialog.TimeDailog;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import static com.daltalix.fhrinstruments.MeTestSupport.closeAll;
import static com.daltalix.fhrinstruments.MeTestSupport.open;
import static com.daltalix.fhrinstruments.MeTestSupport.shadow;
import static com.daltalix.fhrinstruments.MeTestSupport.shown;
import static com.daltalix.fhrinstruments.MeTestSupport.signIn;
import static com.daltalix.fhrinstruments.MeTestSupport.tap;
import static com.daltalix.fhrinstruments.MeTestSupport.tapItem;
import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J14: the archive overview, its first form refusing an empty required field then saving, and the husband form's choice list and height rule. */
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

	@Test
	public void firstFormRefusesAnEmptyRequiredFieldThenSavesAndGoesOn() {
		BuiltAlbumActivity_ album = Robolectric.buildActivity(BuiltAlbumActivity_.class).setup().get();
		TextView motherPercent = (TextView) album.itemContainer.getChildAt(0).findViewById(R.id.percent_text);
		until(() -> album.submitButton.getVisibility() == View.VISIBLE);
		assertEquals("0%", shown(motherPercent).getText().toString());
		shown(album.itemContainer.getChildAt(1).findViewById(R.id.percent_text));
		// the first check's row tells what it asks behind its help icon
		tap(album.itemContainer.getChildAt(2));
		FirstCheckBaseInformationActivity_ firstCheck = open(FirstCheckBaseInformationActivity_.class, shadow(album).getNextStartedActivity());
		tap(firstCheck.inputViews[1].findViewById(R.id.action_label));
		ArrayList<View> help = new ArrayList<>();
		ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(help, "建册时的孕周", View.FIND_VIEWS_WITH_TEXT);
		shown(help.get(0));
		// Opened from a push, the submit button names the hospital it sends to.
		BuiltAlbumActivity_ pushed = Robolectric.buildActivity(BuiltAlbumActivity_.class,
				new Intent().putExtra("push", true).putExtra("id", 1)).setup().get();
		until(() -> "提交到市妇幼保健院".equals(pushed.submitButton.getText().toString()) && pushed.submitButton.getVisibility() == View.VISIBLE);
		shown(pushed.submitButton);

		BuiltAlbumBaseInformationActivity_ form = Robolectric.buildActivity(BuiltAlbumBaseInformationActivity_.class).setup().get();
		tap(form.findViewById(R.id.nextButton));
		until(() -> ShadowToast.getLatestToast() != null);
		assertEquals("请确认必填项填写完整", ShadowToast.getTextOfLatestToast());
		assertNull(shadow(form).getNextStartedActivity());

		form.inputViews[0].setEditTextString("李华");
		form.inputViews[1].setCheckBoxText("1990-01-01");
		form.inputViews[4].setCheckBoxText("本科");
		form.inputViews[5].setCheckBoxText("身份证");
		form.inputViews[6].setEditTextString("110101199001011234");
		form.inputViews[7].setEditTextString("13800000001");
		tap(form.findViewById(R.id.nextButton));
		until(() -> shadow(form).getNextStartedActivity() != null);

		JsonObject step = StubServer.store().list("archives").get(0).getAsJsonObject()
				.getAsJsonObject("steps").getAsJsonObject("pregnantfrist");
		assertEquals("110101199001011234", step.get("ID_no").getAsString());
	}

	@Test
	public void husbandFormFillsTheBloodTypeFromItsListAndRefusesAnUnlikelyHeight() {
		HusbandBaseInformationActivity_ form = Robolectric.buildActivity(HusbandBaseInformationActivity_.class).setup().get();
		assertEquals("丈夫信息 - 基本信息", form.getTopTitle());
		tap(form.inputViews[2].findViewById(R.id.check_box));
		ListView bloodTypes = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
		String[] expected = {"A型", "B型", "AB型", "O型"};
		assertEquals(expected.length, bloodTypes.getCount());
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i], ((TextView) shown(bloodTypes.getChildAt(i)).findViewById(R.id.item)).getText().toString());
		}
		tapItem(bloodTypes, 1);
		assertEquals(form.bloodTypeDialog.getItems()[1], form.inputViews[2].getCheckText());

		form.inputViews[6].setEditTextString("120");
		tap(form.findViewById(R.id.nextButton));
		until(() -> ShadowToast.getLatestToast() != null);
		assertEquals("合法身高值为140-250", ShadowToast.getTextOfLatestToast());
	}

	/** The contact form's district is picked from its city's districts; the husband's country from the country list. */
	@Test
	public void districtOfTheCityAndHusbandsCountryArePicked() {
		BuiltAlbumContactActivity_ contact = Robolectric.buildActivity(BuiltAlbumContactActivity_.class).setup().get();
		tap(contact.findViewById(4000).findViewById(R.id.check_box));
		shadow(contact).receiveResult(shadow(contact).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
				new Intent().putExtra("provinceName", "北京").putExtra("cityName", "北京").putExtra("cityid", 1));
		tap(contact.findViewById(4001).findViewById(R.id.check_box));
		Intent pickDistrict = shadow(contact).getNextStartedActivityForResult().intent;
		com.daltalix.fhrinstruments.angle.activity.HospitalListActivity_ districts = Robolectric.buildActivity(
				com.daltalix.fhrinstruments.angle.activity.HospitalListActivity_.class, pickDistrict).setup().get();
		ListView rows = ((com.handmark.pulltorefresh.library.PullToRefreshListView) districts.findViewById(2131558464)).getRefreshableView();
		until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == rows.getHeaderViewsCount() + rows.getFooterViewsCount() + 3);
		com.daltalix.fhrinstruments.MeTestSupport.tapItem(rows, rows.getHeaderViewsCount() + 1);
		shadow(contact).receiveResult(pickDistrict, shadow(districts).getResultCode(), shadow(districts).getResultIntent());
		assertEquals("西城区", ((com.daltalix.fhrinstruments.widget.BuiltAlbumInputView) contact.findViewById(4001)).getCheckText());

		HusbandBaseInformationActivity_ husband = Robolectric.buildActivity(HusbandBaseInformationActivity_.class).setup().get();
		tap(husband.inputViews[4].findViewById(R.id.check_box));
		Intent pickCountry = shadow(husband).getNextStartedActivityForResult().intent;
		ChooseNationActivity_ countries = Robolectric.buildActivity(ChooseNationActivity_.class, pickCountry).setup().get();
		until(() -> countries.listView.getAdapter() != null && countries.listView.getAdapter().getCount() == 2);
		com.daltalix.fhrinstruments.MeTestSupport.tapItem(countries.listView, 0);
		shadow(husband).receiveResult(pickCountry, shadow(countries).getResultCode(), shadow(countries).getResultIntent());
		assertEquals("中国", husband.inputViews[4].getCheckText());
	}

	@Test
	public void birthdayRowOpensItsDatePickerByTap() {
		BuiltAlbumBaseInformationActivity_ form = Robolectric.buildActivity(BuiltAlbumBaseInformationActivity_.class).setup().get();
		tap(form.inputViews[1].findViewById(R.id.check_box));
		assertTrue(ShadowDialog.getLatestDialog() instanceof TimeDailog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void pastHistoryIsChosenFromItsListAndReturnedByTheTitleBarButton() {
		BuiltAlbumHealthyActivity_ form = Robolectric.buildActivity(BuiltAlbumHealthyActivity_.class).setup().get();
		tap(form.inputViews[3].findViewById(R.id.check_box));
		Intent toList = shadow(form).getNextStartedActivity();
		BuiltMultipleChoiceListActivity_ picker = Robolectric.buildActivity(BuiltMultipleChoiceListActivity_.class, toList).setup().get();
		ListView rows = picker.listView8.getRefreshableView();
		until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 2);
		String chosen = ((NationInfo) rows.getItemAtPosition(2)).name;
		// the row shows the history's name, not the bean's toString
		assertEquals(chosen, ((TextView) shown(rows.getChildAt(2 - rows.getFirstVisiblePosition())).findViewById(R.id.nationTv)).getText().toString());
		tapItem(rows, 2);
		tap(picker.findViewById(R.id.right));
		assertTrue(picker.isFinishing());
		shadow(form).receiveResult(toList, Activity.RESULT_OK, shadow(picker).getResultIntent());
		assertEquals(chosen, form.inputViews[3].getCheckText());
	}
}
