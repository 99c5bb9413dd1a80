package com.daltalix.fhrinstruments.angle.activity;

import android.content.Intent;

import com.daltalix.fhrinstruments.myinfo.activity.ConsultActivity_;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

import static com.daltalix.fhrinstruments.MeTestSupport.shadow;
import static com.daltalix.fhrinstruments.MeTestSupport.signIn;
import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;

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
		StubServer.stop();
	}

	@Test
	public void freeQuestionIsAskedAndItsConversationRead() {
		AdvisoryActivity_ ask = Robolectric.buildActivity(AdvisoryActivity_.class).setup().get();
		until(() -> ask.majorList != null);
		ask.majorId = ask.majorList.get(0).id;
		ask.contentEdit.setText("孕二十周，最近常感到腰酸背痛，需要注意什么？");
		ask.backButton.performClick();
		until(ask::isFinishing);
		assertEquals(ConsultActivity_.class.getName(), shadow(ask).getNextStartedActivity().getComponent().getClassName());

		JsonObject question = StubServer.store().list("consultations").get(0).getAsJsonObject();
		assertEquals(ask.majorId, question.get("major_id").getAsInt());
		AdvisoryDetailActivity_ replies = Robolectric.buildActivity(AdvisoryDetailActivity_.class,
				new Intent().putExtra("id", question.get("id").getAsInt())).setup().get();
		until(() -> replies.adapter.getCount() == 1);
	}

	@Test
	public void pregnancyCheckShowsItsItems() {
		PregnancyCheckDetailActivity_ check = Robolectric.buildActivity(PregnancyCheckDetailActivity_.class,
				new Intent().putExtra("number", 2).putExtra("position", 2)).setup().get();
		until(() -> check.infos != null);
		assertEquals(2, check.strInfos.size());
		// The first item is selected on load: its name and description are shown.
		assertEquals("NT", check.valueText.getText().toString());
		assertEquals("颈项透明层厚度", check.titleText.getText().toString());
	}
}
