package com.daltalix.fhrinstruments.angle.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import com.daltalix.fhrinstruments.myinfo.activity.AddDoctorCommentActivity_;
import com.daltalix.fhrinstruments.myinfo.activity.ConsultActivity_;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J11, J15: a free question and its conversation, a pregnancy check's items. */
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
		Intent consult = shadow(ask).getNextStartedActivity();
		assertEquals(ConsultActivity_.class.getName(), consult.getComponent().getClassName());
		JsonObject question = StubServer.store().list("consultations").get(0).getAsJsonObject();
		assertEquals(ask.majorList.get(0).id, question.get("major_id").getAsInt());

		// The list opens it as a doctor's question (no hospital tag); the question heads its conversation, once.
		ConsultActivity_ list = open(ConsultActivity_.class, consult);
		Fragment doctorQuestions = null;
		for (Fragment page : list.getSupportFragmentManager().getFragments()) {
			if (page.getArguments().getInt("type") == 0) {
				doctorQuestions = page;
			}
		}
		ListView rows = ((PullToRefreshListView) doctorQuestions.getView().findViewById(R.id.refresh_list)).getRefreshableView();
		until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount());
		tapItem(rows, rows.getHeaderViewsCount());
		Intent conversation = shadow(list).getNextStartedActivity();
		assertFalse(conversation.getBooleanExtra("tag", false));
		AdvisoryDetailActivity_ replies = open(AdvisoryDetailActivity_.class, conversation);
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

		// The answer is rated (the screen the conversation's comment entry opens): no face is refused, the chosen one shows its mark.
		replies.openAddComment();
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
		until(() -> doctor.serviceList.getAdapter() != null && doctor.serviceList.getAdapter().getCount() == 4);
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
	public void paidQuestionIsTakenOnlyWithTheUsersPaidOrder() {
		DoctorDetailActivity_ doctor = open(DoctorDetailActivity_.class, new Intent().putExtra("id", 1));
		until(() -> doctor.serviceList.getAdapter() != null && doctor.serviceList.getAdapter().getCount() == 4);
		tapItem(doctor.serviceList, 1);
		PrivatePayActivity_ pay = open(PrivatePayActivity_.class, shadow(doctor).getNextStartedActivity());
		tap(pay.findViewById(R.id.check_ali_pay));
		tap(pay.payButton);
		until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		JsonObject order = StubServer.store().list("tuwen_orders").get(0).getAsJsonObject();

		tapItem(doctor.serviceList, 0);
		AdvisoryActivity_ ask = open(AdvisoryActivity_.class, shadow(doctor).getNextStartedActivity()
				.putExtra("type", 1).putExtra("payConId", order.get("id").getAsInt()));
		ask.contentEdit.setText("孕二十八周，胎动比前几天少了一些，需要去医院吗？");
		tap(ask.backButton);
		until(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(0, StubServer.store().list("consultations").size());

		order.addProperty("status", "1");
		tap(ask.backButton);
		until(() -> StubServer.store().list("consultations").size() == 1);
		assertEquals("付费", StubServer.store().list("consultations").get(0).getAsJsonObject().get("free").getAsString());
	}

	@Test
	public void pregnancyCheckShowsItsItems() {
		PregnancyCheckDetailActivity_ check = open(PregnancyCheckDetailActivity_.class, new Intent().putExtra("number", 2).putExtra("position", 2));
		until(() -> check.infos != null);
		assertEquals(2, check.strInfos.size());
		// The first item is selected on load: its name and description are shown.
		assertEquals("NT", shown(check.valueText).getText().toString());
		assertEquals("颈项透明层厚度", shown(check.titleText).getText().toString());
	}

	/** J39: a bought private doctor, once paid, shows its doctor's title and department in the order's detail. */
	@Test
	public void paidPrivateDoctorOrderShowsTitleAndDepartment() {
		DoctorDetailActivity_ doctor = open(DoctorDetailActivity_.class, new Intent().putExtra("id", 1));
		until(() -> doctor.serviceList.getAdapter() != null && doctor.serviceList.getAdapter().getCount() == 4);
		tapItem(doctor.serviceList, 3);
		PrivatePayActivity_ pay = open(PrivatePayActivity_.class, shadow(doctor).getNextStartedActivity());
		until(() -> pay.doctorDetail != null);
		tap(pay.findViewById(R.id.payWeek));
		tap(pay.checkAliPay);
		tap(pay.payButton);
		until(() -> StubServer.store().list("private_orders").size() == 1);
		JsonObject order = StubServer.store().list("private_orders").get(0).getAsJsonObject();
		order.addProperty("state", "1");

		com.daltalix.fhrinstruments.myinfo.premium.activity.MyOrderDetailsActivity_ detail = open(
				com.daltalix.fhrinstruments.myinfo.premium.activity.MyOrderDetailsActivity_.class,
				new Intent().putExtra("type", 4).putExtra("orderId", order.get("id").getAsString()));
		TextView title = (TextView) detail.findViewById(R.id.text_subtitle);
		until(() -> title.length() > 0);
		assertEquals("主任医师", title.getText().toString());
		assertEquals("产科", ((TextView) detail.findViewById(R.id.text_fee)).getText().toString());
	}
}
