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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import static com.daltalix.fhrinstruments.MeTestSupport.shadow;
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
		StubServer.stop();
	}

	@Test
	public void firstFormRefusesAnEmptyRequiredFieldThenSavesAndGoesOn() {
		BuiltAlbumActivity_ album = Robolectric.buildActivity(BuiltAlbumActivity_.class).setup().get();
		TextView motherPercent = (TextView) album.itemContainer.getChildAt(0).findViewById(R.id.percent_text);
		until(() -> album.submitButton.getVisibility() == View.VISIBLE);
		assertEquals("0%", motherPercent.getText().toString());
		// Opened from a push, the submit button names the hospital it sends to.
		BuiltAlbumActivity_ pushed = Robolectric.buildActivity(BuiltAlbumActivity_.class,
				new Intent().putExtra("push", true).putExtra("id", 1)).setup().get();
		until(() -> "提交到市妇幼保健院".equals(pushed.submitButton.getText().toString()));

		BuiltAlbumBaseInformationActivity_ form = Robolectric.buildActivity(BuiltAlbumBaseInformationActivity_.class).setup().get();
		form.findViewById(R.id.nextButton).performClick();
		until(() -> ShadowToast.getLatestToast() != null);
		assertEquals("请确认必填项填写完整", ShadowToast.getTextOfLatestToast());
		assertNull(shadow(form).getNextStartedActivity());

		form.inputViews[0].setEditTextString("李华");
		form.inputViews[1].setCheckBoxText("1990-01-01");
		form.inputViews[4].setCheckBoxText("本科");
		form.inputViews[5].setCheckBoxText("身份证");
		form.inputViews[6].setEditTextString("110101199001011234");
		form.inputViews[7].setEditTextString("13800000001");
		form.findViewById(R.id.nextButton).performClick();
		until(() -> shadow(form).getNextStartedActivity() != null);

		JsonObject step = StubServer.store().list("archives").get(0).getAsJsonObject()
				.getAsJsonObject("steps").getAsJsonObject("pregnantfrist");
		assertEquals("110101199001011234", step.get("ID_no").getAsString());
	}

	@Test
	public void husbandFormFillsTheBloodTypeFromItsListAndRefusesAnUnlikelyHeight() {
		HusbandBaseInformationActivity_ form = Robolectric.buildActivity(HusbandBaseInformationActivity_.class).setup().get();
		assertEquals("丈夫信息 - 基本信息", form.getTopTitle());
		form.onClick(form.inputViews[2]);
		ListView bloodTypes = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
		bloodTypes.performItemClick(null, 1, 1);
		assertEquals(form.bloodTypeDialog.getItems()[1], form.inputViews[2].getCheckText());

		form.inputViews[6].setEditTextString("120");
		form.findViewById(R.id.nextButton).performClick();
		until(() -> ShadowToast.getLatestToast() != null);
		assertEquals("合法身高值为140-250", ShadowToast.getTextOfLatestToast());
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
		tapItem(rows, 2);
		tap(picker.findViewById(R.id.right));
		assertTrue(picker.isFinishing());
		shadow(form).receiveResult(toList, Activity.RESULT_OK, shadow(picker).getResultIntent());
		assertEquals(chosen, form.inputViews[3].getCheckText());
	}
}
