package com.daltalix.fhrinstruments.angle.activity;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.R;

import com.daltalix.fhrinstruments.myinfo.activity.AddDoctorCommentActivity_;
import com.daltalix.fhrinstruments.myinfo.premium.activity.MyOrderActivity_;
import com.daltalix.fhrinstruments.myinfo.premium.activity.MyOrderDataActivity_;
import com.daltalix.fhrinstruments.myinfo.premium.activity.MyOrderDetailsActivity_;
import com.daltalix.fhrinstruments.myinfo.premium.bean.MyOrderBean;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import static com.daltalix.fhrinstruments.MeTestSupport.backTo;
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
import static org.junit.Assert.assertTrue;

/** A free question and its conversation, a pregnancy check's items. */
@RunWith(RobolectricTestRunner.class)
public class HospitalServicesTest {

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
	public void freeQuestionIsAskedAndItsConversationRead() {
		AdvisoryActivity_ ask = open(AdvisoryActivity_.class, new Intent());
		until(() -> ask.majorList != null);
		AdvisoryPictureUploadTest.pickFirstDepartment(ask.majorView);
		assertEquals(ask.majorList.get(0).name, ask.majorView.getText().toString());
		ask.contentEdit.setText("孕二十周，最近常感到腰酸背痛，需要注意什么？");
		tap(ask.backButton);
		until(ask::isFinishing);
		JsonObject question = StubServer.store().list("consultations").get(0).getAsJsonObject();
		assertEquals(ask.majorList.get(0).id, question.get("major_id").getAsInt());

		// The list opens it as a doctor's question (no hospital tag); the question heads its conversation, once.
		AdvisoryDetailActivity_ replies = AdvisoryPictureUploadTest.openAskedQuestion(ask);
		assertFalse(replies.getIntent().getBooleanExtra("tag", false));
		TextView asked = (TextView) replies.findViewById(R.id.content_text);
		until(() -> ask.contentEdit.getText().toString().equals(asked.getText().toString()) && replies.remainTimeText.length() > 0);
		shown(asked);
		assertEquals(0, replies.adapter.getCount());
		// The open question's bar closes from its own button.
		tap(replies.closeIcon);
		assertEquals(View.GONE, replies.bottomBar.getVisibility());
		replies.contentInput.setText("需要补钙吗？");
		tap(replies.submitButton);
		until(() -> replies.adapter.getCount() == 1);

		// The answer is rated from the title bar's menu, whose 评价医生 opens the rating screen: no face is refused, the chosen one shows its mark.
		tap(replies.getRightButton());
		tap(replies.moreMenu.getContentView().findViewById(R.id.commentView));
		AddDoctorCommentActivity_ rate = open(AddDoctorCommentActivity_.class, shadow(replies).getNextStartedActivity());
		tap(rate.findViewById(R.id.text_submit));
		until(() -> "请选择满意度".equals(ShadowToast.getTextOfLatestToast()));
		View faces = rate.findViewById(R.id.layout_comment_items);
		tap(((android.view.ViewGroup) faces).getChildAt(2));
		shown(((android.view.ViewGroup) faces).getChildAt(2).findViewById(R.id.checkMark));
		tap(rate.findViewById(R.id.text_submit));
		until(rate::isFinishing);
		assertEquals(3, StubServer.store().list("doctor_comments").get(StubServer.store().list("doctor_comments").size() - 1)
				.getAsJsonObject().get("statisfied").getAsInt());
	}

	@Test
	public void doctorServiceRowsOpenPaymentWhosePayRowsAreTicked() {
		DoctorDetailActivity_ doctor = open(DoctorDetailActivity_.class, new Intent().putExtra("id", 1));
		// the screen asks for the doctor as it opens and as it resumes; a reply that rebuilds the rows under a finger drops its tap
		until(() -> doctor.serviceList.getAdapter() != null && doctor.serviceList.getAdapter().getCount() == 4 && MeTestSupport.answered());
		View comment = doctor.commentList.getChildAt(0);
		assertEquals("李女士 2026-11-01", shown((TextView) comment.findViewById(R.id.nickNameView)).getText().toString());
		tapItem(doctor.serviceList, 2);
		ReservationProcessInformationActivity_ appoint = open(ReservationProcessInformationActivity_.class, shadow(doctor).getNextStartedActivity());
		assertEquals("￥20", shown(appoint.priceText).getText().toString());
		assertEquals("李华", shown((TextView) appoint.infoContainer.getChildAt(2).findViewById(R.id.subTitleView)).getText().toString());
		tap(appoint.findViewById(R.id.wx_layout));
		assertTrue(appoint.wxCheckBox.isChecked());
		tap(appoint.findViewById(R.id.alipay_layout));
		assertTrue(appoint.alipayCheckBox.isChecked());
		assertFalse(appoint.wxCheckBox.isChecked());

		backTo(doctor);
		tapItem(doctor.serviceList, 3);
		PrivatePayActivity_ pay = open(PrivatePayActivity_.class, shadow(doctor).getNextStartedActivity());
		until(() -> pay.doctorDetail != null);
		tap(pay.findViewById(R.id.payWeek));
		assertEquals("￥50/周", shown((TextView) pay.payTopView.findViewById(R.id.pay_top_price)).getText().toString());
		tap(pay.findViewById(R.id.check_wx_pay));
		assertTrue(pay.checkWxPay.isChecked());
		assertFalse(pay.checkAliPay.isChecked());
	}

	@Test
	public void appointmentLeftUnpaidNoLongerTakesPayResults() {
		DoctorDetailActivity_ doctor = open(DoctorDetailActivity_.class, new Intent().putExtra("id", 1));
		until(() -> doctor.serviceList.getAdapter() != null && doctor.serviceList.getAdapter().getCount() == 4 && MeTestSupport.answered());
		tapItem(doctor.serviceList, 2);
		open(ReservationProcessInformationActivity_.class, shadow(doctor).getNextStartedActivity());
		backTo(doctor);
		assertTrue(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
				.getReceiversForIntent(new Intent("com.daltalix.payboradCast")).isEmpty());
	}

	@Test
	public void pregnancyCheckShowsItsItems() {
		// The schedule (the check page's title bar opens it so); its second check's cell opens that check.
		PregnancyCheckActivity_ schedule = open(PregnancyCheckActivity_.class, new Intent());
		GridView checks = (GridView) schedule.findViewById(R.id.gridView);
		until(() -> checks.getAdapter() != null && checks.getChildCount() > 1);
		tapItem(checks, 1);
		PregnancyCheckDetailActivity_ check = open(PregnancyCheckDetailActivity_.class, shadow(schedule).getNextStartedActivity());
		until(() -> check.multiTextView.getChildCount() == 2);
		// The first item is selected on load: its name and description are shown; a tap on the second shows its own.
		assertEquals("NT", shown(check.valueText).getText().toString());
		assertEquals("颈项透明层厚度", shown(check.titleText).getText().toString());
		tap(check.multiTextView.getChildAt(1));
		assertEquals("血常规", check.valueText.getText().toString());
		assertEquals("了解贫血情况", shown(check.titleText).getText().toString());
	}

	/** A bought private doctor, once the backend has it paid, opens from My orders: its detail shows the doctor's title and department. */
	@Test
	public void paidPrivateDoctorOrderShowsTitleAndDepartment() {
		DoctorDetailActivity_ doctor = open(DoctorDetailActivity_.class, new Intent().putExtra("id", 1));
		until(() -> doctor.serviceList.getAdapter() != null && doctor.serviceList.getAdapter().getCount() == 4);
		tapItem(doctor.serviceList, 3);
		PrivatePayActivity_ pay = open(PrivatePayActivity_.class, shadow(doctor).getNextStartedActivity());
		until(() -> pay.doctorDetail != null);
		tap(pay.findViewById(R.id.payWeek));
		payUnpaid(pay);
		StubServer.store().list("private_orders").get(0).getAsJsonObject().addProperty("state", "1");

		MyOrderDetailsActivity_ detail = orderDetail("私人医生");
		TextView title = (TextView) detail.findViewById(R.id.text_subtitle);
		until(() -> title.length() > 0);
		assertEquals("主任医师", shown(title).getText().toString());
		assertEquals("产科", shown((TextView) detail.findViewById(R.id.text_fee)).getText().toString());
	}

	/** A picture consult, once the backend has it paid, asks its question from its order's detail; the question is taken as paid and leads back to its order. */
	@Test
	public void paidConsultAsksItsQuestionFromItsOrder() {
		DoctorDetailActivity_ doctor = open(DoctorDetailActivity_.class, new Intent().putExtra("id", 1));
		until(() -> doctor.serviceList.getAdapter() != null && doctor.serviceList.getAdapter().getCount() == 4);
		tapItem(doctor.serviceList, 1);
		payUnpaid(open(PrivatePayActivity_.class, shadow(doctor).getNextStartedActivity()));
		StubServer.store().list("tuwen_orders").get(0).getAsJsonObject().addProperty("status", "1");

		MyOrderDetailsActivity_ consult = orderDetail("图文咨询");
		until(() -> ((TextView) consult.findViewById(R.id.text_consultant_status)).length() > 0);
		tap(consult.findViewById(R.id.layout_consult));
		AdvisoryActivity_ ask = open(AdvisoryActivity_.class, shadow(consult).getNextStartedActivity());
		ask.contentEdit.setText("孕二十八周，胎动比前几天少了一些，需要去医院吗？");
		tap(ask.backButton);
		until(() -> StubServer.store().list("consultations").size() == 1);
		assertEquals("付费", StubServer.store().list("consultations").get(0).getAsJsonObject().get("free").getAsString());

		// The question opens once the reply reaches the app, and its title bar's menu leads back to its order.
		until(() -> shadow(ask).peekNextStartedActivity() != null);
		AdvisoryDetailActivity_ question = open(AdvisoryDetailActivity_.class, shadow(ask).getNextStartedActivity());
		until(() -> question.remainTimeText.length() > 0);
		tap(question.getRightButton());
		tap(question.moreMenu.getContentView().findViewById(R.id.orderView));
		Intent order = shadow(question).getNextStartedActivity();
		assertEquals(MyOrderDetailsActivity_.class.getName(), order.getComponent().getClassName());
		assertEquals(StubServer.store().list("tuwen_orders").get(0).getAsJsonObject().get("id").getAsString(), order.getStringExtra("orderId"));
		assertEquals(MyOrderBean.IMAGETEXT_CONSULT, order.getIntExtra("type", 0));
	}

	/** Pays by Alipay, whose stand-in answers unpaid. */
	private static void payUnpaid(PrivatePayActivity_ pay) {
		int toasts = ShadowToast.shownToastCount();
		tap(pay.checkAliPay);
		tap(pay.payButton);
		until(() -> ShadowToast.shownToastCount() > toasts && "支付失败".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** 我的订单 (the Me tab's entry opens it so): the kind's row, then its first order's row, opens that order's detail. */
	private static MyOrderDetailsActivity_ orderDetail(String kind) {
		MyOrderActivity_ orders = open(MyOrderActivity_.class, new Intent());
		ListView kinds = (ListView) orders.findViewById(R.id.orderListView);
		until(() -> kinds.getChildCount() == kinds.getCount() && kinds.getCount() > 0);
		int row = 0;
		while (!kind.equals(((MyOrderBean) kinds.getItemAtPosition(row)).name)) {
			row++;
		}
		tapItem(kinds, row);
		MyOrderDataActivity_ list = open(MyOrderDataActivity_.class, shadow(orders).getNextStartedActivity());
		ListView rows = list.getPullListView().getRefreshableView();
		firstRow(rows);
		tapItem(rows, rows.getHeaderViewsCount());
		return open(MyOrderDetailsActivity_.class, shadow(list).getNextStartedActivity());
	}
}
