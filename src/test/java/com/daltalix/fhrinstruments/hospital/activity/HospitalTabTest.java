package com.daltalix.fhrinstruments.hospital.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.angle.activity.AdvisoryPictureUploadTest;
import com.daltalix.fhrinstruments.angle.activity.CommonWebActivity;
import com.daltalix.fhrinstruments.angle.activity.CommonWebActivity_;
import com.daltalix.fhrinstruments.angle.activity.DoctorCommentListActivity_;
import com.daltalix.fhrinstruments.angle.activity.DoctorDetailActivity_;
import com.daltalix.fhrinstruments.angle.activity.DoctorSearchList_;
import com.daltalix.fhrinstruments.angle.activity.HospitalDetailActivity_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.Swipe;
import com.daltalix.fhrinstruments.bean.response.DoctorInfoFor160;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.ui.PrioritizedItem;
import com.daltalix.fhrinstruments.myinfo.activity.RegistListActivity_;
import com.daltalix.fhrinstruments.myinfo.activity.RegisteDetailActivity_;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;

import server.StubServer;

import static com.daltalix.fhrinstruments.MeTestSupport.answered;
import static com.daltalix.fhrinstruments.MeTestSupport.backTo;
import static com.daltalix.fhrinstruments.MeTestSupport.closeAll;
import static com.daltalix.fhrinstruments.MeTestSupport.firstRow;
import static com.daltalix.fhrinstruments.MeTestSupport.longPressItem;
import static com.daltalix.fhrinstruments.MeTestSupport.open;
import static com.daltalix.fhrinstruments.MeTestSupport.shadow;
import static com.daltalix.fhrinstruments.MeTestSupport.shown;
import static com.daltalix.fhrinstruments.MeTestSupport.signIn;
import static com.daltalix.fhrinstruments.MeTestSupport.tap;
import static com.daltalix.fhrinstruments.MeTestSupport.tapItem;
import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The hospital tab against the stand-in server, user 1 of hospital 1. */
@RunWith(RobolectricTestRunner.class)
public class HospitalTabTest {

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

	/** The main screen's hospital tab, once user 1's hospital home has come (its menu holds the hospital's own entries). */
	private static MainActivity_ hospitalHome() {
		MainActivity_ main = open(MainActivity_.class, new Intent());
		until(() -> menuPosition(main, "医院介绍") >= 0);
		return main;
	}

	private static int menuPosition(MainActivity_ main, String title) {
		GridView grid = (GridView) main.findViewById(R.id.griditem);
		for (int i = 0; i < grid.getCount(); i++) {
			if (title.equals(((PrioritizedItem) grid.getItemAtPosition(i)).title)) {
				return i;
			}
		}
		return -1;
	}

	private static void tapMenu(MainActivity_ main, String title) {
		tapItem((GridView) main.findViewById(R.id.griditem), menuPosition(main, title));
	}

	@Test
	public void doctorIsOpenedFromTheListAndFollowed() {
		MainActivity_ main = hospitalHome();
		tapMenu(main, "找医生");
		DoctorListActivity_ list = open(DoctorListActivity_.class, shadow(main).getNextStartedActivity());
		// the hospital's departments come in a reply of their own, which a screen covered before it comes never gets
		until(() -> list.doctorAdapter.getCount() == 2 && answered());
		ListView rows = list.refreshListView.getRefreshableView();
		// The first doctor has opened services: its row shows their icons.
		ViewGroup services = (ViewGroup) firstRow(rows).findViewById(R.id.services);
		assertNotNull(shown((ImageView) services.getChildAt(0)).getDrawable());

		tap(list.findViewById(R.id.ib_more_right));
		DoctorSearchList_ search = open(DoctorSearchList_.class, shadow(list).getNextStartedActivity());
		EditText keyword = (EditText) search.findViewById(R.id.keywordInput);
		keyword.setText("王");
		keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		ListView found = ((PullToRefreshListView) search.findViewById(R.id.refreshListView)).getRefreshableView();
		until(() -> found.getAdapter().getCount() == found.getHeaderViewsCount() + found.getFooterViewsCount() + 1);
		tap(search.findViewById(R.id.cancleButton));
		assertEquals(View.GONE, search.findViewById(R.id.searchLayout).getVisibility());

		backTo(list);
		tapItem(rows, rows.getHeaderViewsCount());
		Intent doctorPage = shadow(list).getNextStartedActivity();

		DoctorDetailActivity_ detail = open(DoctorDetailActivity_.class, doctorPage);
		until(() -> detail.getRightButton().isEnabled());
		tap(detail.getRightButton());
		until(() -> StubServer.store().list("interests").size() == 1);
		JsonObject follow = StubServer.store().list("interests").get(0).getAsJsonObject();
		assertEquals(doctorPage.getIntExtra("id", 0), follow.get("doctor_id").getAsInt());

		tap(detail.findViewById(R.id.commentsTitleText));
		DoctorCommentListActivity_ comments = open(DoctorCommentListActivity_.class, shadow(detail).getNextStartedActivity());
		ListView commentRows = comments.getPullListView().getRefreshableView();
		until(() -> commentRows.getAdapter().getCount() > commentRows.getHeaderViewsCount() + commentRows.getFooterViewsCount());
		shown(commentRows.getChildAt(commentRows.getHeaderViewsCount()).findViewById(R.id.content_text));

		// The department box reads its word and opens the hospital's departments.
		backTo(list);
		assertEquals("选择科室", shown(list.filterToggle).getText().toString());
		tap(list.filterToggle);
		assertTrue(list.hospitalMajorPopup.isShowing());
		ListView majors = (ListView) list.hospitalMajorPopup.getContentView().findViewById(R.id.major_list);
		assertEquals("产科", ((TextView) shown(firstRow(majors))).getText().toString());
		assertEquals("妇科", ((TextView) shown(majors.getChildAt(1))).getText().toString());
	}

	/** Counts the doctor lists that reach the screens over the app's event bus. */
	public static class DoctorLists {
		int count;

		public void onEvent(Result<?> result) {
			count += "get_doctor_list_by_hosandmajor".equals(result.method) ? 1 : 0;
		}
	}

	@Test
	public void appointmentIsBookedUpToTheBookedOrder() {
		DoctorLists lists = new DoctorLists();
		MyApp_.getInstance().eventBus.register(lists);
		DoctorRegisterActivity_ register = open(DoctorRegisterActivity_.class, new Intent().putExtra("hospitalId", 1));
		// The loading view covers the screen until the user's booking history has come back. The screen's first doctor
		// list (of no major: it lists none) closes the major picker whenever it comes, so it comes before 科室 is tapped.
		until(() -> register.loadingView.getVisibility() == View.GONE && lists.count == 1);
		MyApp_.getInstance().eventBus.unregister(lists);
		assertEquals("选择科室", shown((TextView) register.findViewById(R.id.major_text)).getText().toString());
		tap(register.findViewById(R.id.major_text));
		until(() -> register.majors != null);
		View majors = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		tapItem((ListView) majors.findViewById(R.id.leftList), 0);
		until(() -> register.subMajors != null);
		tapItem((ListView) majors.findViewById(R.id.rightList), 0);
		until(() -> register.doctorList.getAdapter().getCount() == 1);

		DoctorInfoFor160 doctor = (DoctorInfoFor160) register.doctorList.getAdapter().getItem(0);
		tapItem(register.doctorList, 0);
		DoctorRegisterDetailActivity_ detail = open(DoctorRegisterDetailActivity_.class, shadow(register).getNextStartedActivity());
		until(() -> detail.scheduleList.getAdapter().getCount() == 2);
		tap(detail.scheduleList.getChildAt(0).findViewById(R.id.registerButton));

		assertEquals("剩余号源：4", shown(detail.leftNumText).getText().toString());

		DoctorRegistConfirmActivity_ confirm = open(DoctorRegistConfirmActivity_.class, shadow(detail).getNextStartedActivity());
		assertTrue(shown(confirm.orderSummary).getText().toString().startsWith("就诊人：李华\n挂号费：10.00元"));
		tap(confirm.confirmButton);
		until(() -> shadow(confirm).peekNextStartedActivity() != null);
		RegistListActivity_ orders = open(RegistListActivity_.class, shadow(confirm).getNextStartedActivity());
		ListView rows = orders.getPullListView().getRefreshableView();
		until(() -> rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount());
		View row = rows.getChildAt(rows.getHeaderViewsCount());
		assertTrue(shown((TextView) row.findViewById(R.id.orderNoView)).getText().toString().startsWith("订单号：Y"));
		// The booked order's detail offers its cancellation and shows no loading view.
		tapItem(rows, rows.getHeaderViewsCount());
		RegisteDetailActivity_ booked = open(RegisteDetailActivity_.class, shadow(orders).getNextStartedActivity());
		shown(booked.findViewById(R.id.cancelButton));
		assertFalse(booked.findViewById(R.id.loadingView).isShown());

		JsonObject order = StubServer.store().list("orders160").get(0).getAsJsonObject();
		assertEquals(1, order.get("status").getAsInt());
		assertEquals(String.valueOf(doctor.id), order.get("doctor_id").getAsString());
	}

	@Test
	public void maternityCentrePageShowsTheHospital() {
		MainActivity_ main = hospitalHome();
		tapMenu(main, "医院介绍");
		MaternityCenterForKnownHospitalActivity_ page = open(MaternityCenterForKnownHospitalActivity_.class, shadow(main).getNextStartedActivity());
		until(() -> page.descriptionContainer.getChildCount() == 1);
		assertEquals("健康路 1 号", shown(page.addressText).getText().toString());
		TextView row = (TextView) page.descriptionContainer.getChildAt(0).findViewById(R.id.contentText);
		assertEquals("    医院简介：三级甲等妇幼专科医院。", row.getText().toString());
		tap(page.findViewById(R.id.detailButton));
		Intent dial = shadow(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-00000001", dial.getDataString());

		// No view is wired to the doctor page's way here (its listener's default branch): the page opens as that branch builds it.
		HospitalDetailActivity_ hospital = open(HospitalDetailActivity_.class, new Intent().putExtra("hospital_id", 1));
		TextView intro = (TextView) hospital.findViewById(R.id.nameView_171);
		until(() -> "市妇幼保健院\n地址：健康路 1 号".equals(intro.getText().toString()));

		// The list of hospitals taking questions (the default hospital's menu opens it so) counts who has asked each.
		MaternityCentersActivityNew_ centres = open(MaternityCentersActivityNew_.class, new Intent());
		until(() -> centres.hospitalList.getAdapter().getCount() == 2);
		View first = centres.hospitalList.getChildAt(0);
		assertEquals("0人", shown((TextView) first.findViewById(R.id.nums)).getText().toString());
		// Its title bar's search: typed words show the clear button, which empties the box.
		tap(centres.getRightButton());
		SearchHospitalOrServiceActivity_ search = open(SearchHospitalOrServiceActivity_.class, shadow(centres).getNextStartedActivity());
		EditText words = (EditText) search.findViewById(R.id.searchInput);
		words.setText("第一");
		tap(search.findViewById(R.id.searchButton));
		assertEquals("", words.getText().toString());
	}

	@Test
	public void reportsListTheUsersCheckUpReports() throws Exception {
		MainActivity_ main = hospitalHome();
		tapMenu(main, "检查报告");
		CommonWebActivity_ page = open(CommonWebActivity_.class, shadow(main).getNextStartedActivity());
		// The report page's prenatal link calls the page's bridge (the host runs the page): goTo(2,'ReportPrenatal').
		((CommonWebActivity) ((ShadowWebView) Shadow.extract(page.findViewById(R.id.web_view))).getJavascriptInterface("java"))
				.goTo(2, "ReportPrenatal");
		until(() -> shadow(page).peekNextStartedActivity() != null);
		ReportsActivity_ reports = open(ReportsActivity_.class, shadow(page).getNextStartedActivity());
		ListView rows = reports.reportList.getRefreshableView();
		assertEquals("各项指标正常", result(firstRow(rows)));

		// A report is added from the title bar: a date, a result and a photo, which the camera writes where the form asks.
		tap(reports.getRightButton());
		ShadowActivity.IntentForResult add = shadow(reports).getNextStartedActivityForResult();
		EletronicDetailActivity_ form = open(EletronicDetailActivity_.class, add.intent);
		tap(form.findViewById(R.id.timeText));
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_imgbtn));
		((EditText) form.findViewById(R.id.resultEdit)).setText("血常规正常");
		tap(form.findViewById(R.id.firstImage));
		AdvisoryPictureUploadTest.mediaScanner();
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_uppic_takephoto));
		AdvisoryPictureUploadTest.cameraShoots(form);
		// The first photo opens the second slot.
		shown(form.findViewById(R.id.secondImage));
		tap(form.findViewById(R.id.submitButton));
		until(form::isFinishing);
		shadow(reports).receiveResult(add.intent, shadow(form).getResultCode(), null);
		until(() -> reports.reportAdapter.getCount() == 2);
		assertEquals("血常规正常", result(firstRow(rows)));
	}

	/** Pulled on to its second page, the report list reloads from its first once a report is added, the new one on top. */
	@Test
	public void reportAddedPastTheFirstPageIsListedOnTop() throws Exception {
		for (int i = 1; i <= 10; i++) {
			JsonObject report = new JsonObject();
			report.addProperty("id", 200 + i);
			report.addProperty("user_id", 1);
			report.addProperty("type_id", 1);
			report.addProperty("recordTypeName", "产检报告");
			report.addProperty("testTime", "2026-11-" + (10 + i) + " 09:00:00");
			report.addProperty("resultContent", "第" + i + "次产检");
			report.addProperty("resultImgUrl", "");
			report.addProperty("doctorAdvice", "");
			StubServer.store().list("eletronic_reports").add(report);
		}
		// the report page's prenatal link opens it so
		ReportsActivity_ reports = open(ReportsActivity_.class, new Intent().putExtra("reportType", 1));
		until(() -> reports.reportAdapter.getCount() == 10 && answered());
		for (int i = 0; i < 20 && reports.reportAdapter.getCount() == 10; i++) {
			Swipe.drag(reports.reportList, 0, -reports.reportList.getHeight() * 0.6f);
			until(MeTestSupport::answered);
		}
		assertEquals(11, reports.reportAdapter.getCount());

		tap(reports.getRightButton());
		ShadowActivity.IntentForResult add = shadow(reports).getNextStartedActivityForResult();
		EletronicDetailActivity_ form = open(EletronicDetailActivity_.class, add.intent);
		tap(form.findViewById(R.id.timeText));
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_imgbtn));
		((EditText) form.findViewById(R.id.resultEdit)).setText("血常规正常");
		tap(form.findViewById(R.id.firstImage));
		AdvisoryPictureUploadTest.mediaScanner();
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_uppic_takephoto));
		AdvisoryPictureUploadTest.cameraShoots(form);
		tap(form.findViewById(R.id.submitButton));
		until(form::isFinishing);
		shadow(reports).receiveResult(add.intent, shadow(form).getResultCode(), null);
		until(() -> answered() && StubServer.store().list("eletronic_reports").size() == 12);
		assertEquals(10, reports.reportAdapter.getCount());
		ListView rows = reports.reportList.getRefreshableView();
		for (int i = 0; i < 20 && rows.getFirstVisiblePosition() > 0; i++) {
			Swipe.drag(reports.reportList, 0, reports.reportList.getHeight() * 0.6f);
		}
		assertEquals("血常规正常", result(firstRow(rows)));
	}

	private static String result(View reportRow) {
		return shown((TextView) reportRow.findViewById(R.id.textview_result)).getText().toString();
	}

	/** The grouped list (its caller, an unused tab of this version, opens it so): a long press on a report row asks, and confirming deletes that report. */
	@Test
	public void reportIsDeletedByALongPressOnItsRow() {
		EletronicActivity_ home = open(EletronicActivity_.class, new Intent());
		until(() -> home.adapter != null && home.adapter.getGroupCount() == 1);
		// flat positions: the group's row, then its report's row; the group goes with its last report
		longPressItem(home.expandableList, 1);
		ArrayList<View> confirm = new ArrayList<>();
		ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
		// the message reads 确定删除此条信息; the button comes last
		tap(confirm.get(confirm.size() - 1));
		until(() -> StubServer.store().list("eletronic_reports").isEmpty() && home.expandableList.getChildCount() == 0);
		// Below the list: the report types, each opening the form of its kind, and the add button.
		GridView types = (GridView) home.findViewById(R.id.typeGrid);
		// the types come in a reply of their own
		until(() -> types.getChildCount() > 1);
		tap(types.getChildAt(1).findViewById(R.id.nation_name));
		assertEquals("B超报告", shadow(home).getNextStartedActivity().getStringExtra("name"));
		assertEquals("添加", shown((TextView) home.findViewById(R.id.onAdd)).getText().toString());
	}

	/** Once a type's last report is deleted, a long press on a report of the type below deletes that very report. */
	@Test
	public void reportBelowADeletedTypeIsTheOneDeleted() {
		JsonArray reports = StubServer.store().list("eletronic_reports");
		for (int i = 1; i <= 2; i++) {
			JsonObject report = new JsonObject();
			report.addProperty("id", 200 + i);
			report.addProperty("user_id", 1);
			report.addProperty("type_id", 2);
			report.addProperty("recordTypeName", "B超报告");
			report.addProperty("testTime", "2026-11-2" + i + " 09:00:00");
			report.addProperty("resultContent", "第" + i + "次B超");
			report.addProperty("resultImgUrl", "");
			report.addProperty("doctorAdvice", "");
			reports.add(report);
		}
		EletronicActivity_ home = open(EletronicActivity_.class, new Intent());
		ExpandableListView list = home.expandableList;
		until(() -> home.adapter != null && home.adapter.getGroupCount() == 2 && list.getChildCount() == 5);
		// flat positions: the check-up type and its one report, then the B-ultrasound type and its two
		longPressItem(list, 1);
		confirmDelete();
		until(() -> reports.size() == 2 && list.getChildCount() == 3 && answered());
		String pressed = shown((TextView) list.getChildAt(2).findViewById(R.id.report_result_text)).getText().toString();
		assertEquals("第1次B超", pressed);
		longPressItem(list, 2);
		confirmDelete();
		until(() -> reports.size() == 1 && answered());
		assertEquals("第2次B超", reports.get(0).getAsJsonObject().get("resultContent").getAsString());
	}

	/** Taps the delete prompt's confirming button, which comes after its message (确定删除此条信息). */
	private static void confirmDelete() {
		ArrayList<View> confirm = new ArrayList<>();
		ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
		tap(confirm.get(confirm.size() - 1));
	}

	/** Scrolled on to the doctors' second page, another hospital picked in the bar lists that hospital's doctors from the first. */
	@Test
	public void anotherHospitalsDoctorsAreListedFromTheirFirst() {
		for (int i = 1; i <= 9; i++) {
			JsonObject doctor = new JsonObject();
			doctor.addProperty("id", 100 + i);
			doctor.addProperty("hospital_id", 1);
			doctor.addProperty("hospital", "市妇幼保健院");
			doctor.addProperty("majorid", 1);
			doctor.addProperty("major", "产科");
			doctor.addProperty("name", "医生" + i);
			doctor.addProperty("title", "主治医师");
			StubServer.store().list("doctors").add(doctor);
		}
		// the list as this version's hospital tab opens it: every hospital's doctors, under a hospital bar
		DoctorListActivity_ list = open(DoctorListActivity_.class, new Intent());
		until(() -> list.doctorAdapter.getCount() == 10 && answered());
		for (int i = 0; i < 20 && list.doctorAdapter.getCount() == 10; i++) {
			Swipe.drag(list.refreshListView, 0, -list.refreshListView.getHeight() * 0.6f);
			until(MeTestSupport::answered);
		}
		assertEquals(12, list.doctorAdapter.getCount());
		tap(list.hospitalText);
		ShadowActivity.IntentForResult pick = shadow(list).getNextStartedActivityForResult();
		HospitalChooseActivity_ chooser = open(HospitalChooseActivity_.class, pick.intent);
		ListView hospitals = ((PullToRefreshListView) chooser.findViewById(R.id.refreshListView)).getRefreshableView();
		// the chooser asks for the user's own hospital as it resumes: a reply that comes once it is gone reaches the list
		until(() -> hospitals.getAdapter() != null && answered()
				&& hospitals.getAdapter().getCount() == hospitals.getHeaderViewsCount() + 2 + hospitals.getFooterViewsCount());
		tapItem(hospitals, hospitals.getHeaderViewsCount() + 1);
		shadow(list).receiveResult(pick.intent, Activity.RESULT_OK, shadow(chooser).getResultIntent());
		until(() -> answered() && "第一人民医院".equals(list.hospitalText.getText().toString()));
		assertEquals(1, list.doctorAdapter.getCount());
		ArrayList<View> names = new ArrayList<>();
		firstRow(list.refreshListView.getRefreshableView()).findViewsWithText(names, "刘医生", View.FIND_VIEWS_WITH_TEXT);
		shown(names.get(0));
	}

	/** Past its first page of ten, the electrocardio report list loads the next when pulled up at its end. */
	@Test
	public void ecgReportsPastTheFirstTenArePulledUp() {
		for (int i = 1; i <= 11; i++) {
			JsonObject report = new JsonObject();
			report.addProperty("user_id", "1");
			report.addProperty("state", 1);
			report.addProperty("url", "http://mobile.api.example/web/ecg/1.html");
			report.addProperty("test_time", "2026-11-" + (10 + i) + " 09:30:00");
			report.addProperty("avr_heartrate", "80");
			StubServer.store().list("ecg_reports").add(report);
		}
		// the health tab's electrocardio entry opens it so
		ElectrocardioReportHistoryActivity_ history = open(ElectrocardioReportHistoryActivity_.class, new Intent());
		until(() -> history.historyAdapter.getCount() == 10 && answered());
		for (int i = 0; i < 20 && history.historyAdapter.getCount() == 10; i++) {
			Swipe.drag(history.listView13, 0, -history.listView13.getHeight() * 0.6f);
			until(MeTestSupport::answered);
		}
		assertEquals(12, history.historyAdapter.getCount());
	}

	@Test
	public void ecgDeviceIsBoundOnlyWhenItIsAKnownOne() {
		ElectrocardioDeviceListActivity_ devices = open(ElectrocardioDeviceListActivity_.class, new Intent());
		tap(devices.findViewById(R.id.right));
		Intent scan = shadow(devices).getNextStartedActivityForResult().intent;
		shadow(devices).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "SN:ZZZ99999"));
		// The app tells nothing of a refused number; its loading dialog closes on the reply.
		until(() -> !ShadowDialog.getLatestDialog().isShowing());
		shadow(devices).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "SN:ECG00001"));
		until(() -> devices.deviceAdapter != null && devices.deviceAdapter.getCount() == 1);
		assertEquals(1, StubServer.store().list("ecg_devices").size());
	}

	/** A free question sent to the hospital opens its own detail. */
	@Test
	public void freeHospitalQuestionOpensItsDetail() {
		// The hospital home's consultation card checks for an open question first; with none, the form opens.
		MainActivity_ main = hospitalHome();
		tap(main.findViewById(R.id.item_container).findViewWithTag(2));
		until(() -> shadow(main).peekNextStartedActivity() != null);
		HospitalAdvisoryActivity_ ask = open(HospitalAdvisoryActivity_.class, shadow(main).getNextStartedActivity());
		// The title bar's reload asks for the departments again; the loading view covers the form until they come.
		until(() -> ask.majorList != null && ask.loadingView3.getVisibility() == View.GONE);
		tap(ask.backButton);
		until(() -> ask.loadingView3.getVisibility() == View.GONE);
		AdvisoryPictureUploadTest.pickFirstDepartment(ask.anonymousCheck);
		assertEquals(ask.majorList.get(0).name, ask.anonymousCheck.getText().toString());
		ask.contentEdit.setText("孕三十周，晚上腿抽筋，需要补钙吗？医生请帮忙看看");
		tap(ask.findViewById(R.id.btnSubmit));
		until(ask::isFinishing);
		com.daltalix.fhrinstruments.angle.activity.AdvisoryDetailActivity_ detail = open(
				com.daltalix.fhrinstruments.angle.activity.AdvisoryDetailActivity_.class, shadow(ask).getNextStartedActivity());
		TextView asked = (TextView) detail.findViewById(R.id.content_text);
		until(() -> asked.length() > 0);
		assertEquals(ask.contentEdit.getText().toString(), com.daltalix.fhrinstruments.MeTestSupport.shown(asked).getText().toString());
	}

	@Test
	public void doctorSearchBoxOpensFromTheTitleBarsSearchButton() {
		DoctorListActivity_ list = open(DoctorListActivity_.class, new Intent().putExtra("hospitalId", 1));
		tap(list.findViewById(R.id.ib_more_right));
		DoctorSearchList_ search = open(DoctorSearchList_.class, shadow(list).getNextStartedActivity());
		tap(search.findViewById(R.id.cancleButton));
		assertEquals(View.GONE, search.findViewById(R.id.searchLayout).getVisibility());
		tap(search.findViewById(R.id.right));
		assertEquals(View.VISIBLE, search.findViewById(R.id.searchLayout).getVisibility());
	}
}
