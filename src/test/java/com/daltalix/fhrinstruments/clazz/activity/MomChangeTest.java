package com.daltalix.fhrinstruments.clazz.activity;

import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.TaskInfo;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** J18: mom change and the plan show the user's week, then the week tapped in the week strip; the plan's task is finished. */
@RunWith(RobolectricTestRunner.class)
public class MomChangeTest {

	@Before
	public void setUp() {
		StubServer.start();
		MeTestSupport.signIn(1);
	}

	@After
	public void tearDown() {
		MyApp_.getInstance().requestQueue.cancelAll(request -> true);
		StubServer.stop();
	}

	@Test
	public void changeOfTheTappedWeekIsShown() {
		// due in 73 days: week 29; the app's start refreshes the user from the server
		StubServer.store().find("users", "id", 1).addProperty("expected_confinement", LocalDate.now().plusDays(73).toString());
		until(() -> MyApp_.getInstance().getUserInfo().expected_week != null);
		final MomChangeActivityV3_ screen = Robolectric.buildActivity(MomChangeActivityV3_.class).setup().get();
		until(() -> screen.contentText.getText().length() > 0);
		assertEquals(screen.getString(R.string.preWeek, 29), MeTestSupport.shown(screen.weekText).getText().toString());
		assertEquals("距预产期73天", MeTestSupport.shown(screen.dayCountText).getText().toString());
		BabyMomPlanActivity_ plan = Robolectric.buildActivity(BabyMomPlanActivity_.class).setup().get();
		assertEquals("孕29周", MeTestSupport.shown(plan.titleText).getText().toString());

		// the strip is scrolled to week 14, which is tapped
		screen.galleryView.setSelection(14);
		MeTestSupport.tapItem(screen.galleryView, 14);
		until(() -> screen.weekText.getText().toString().equals(screen.getString(R.string.preWeek, 14)));
		assertEquals("五官成形，开始吞咽羊水", MeTestSupport.shown(screen.contentText).getText().toString());
	}

	@Test
	public void planTaskOfTheWeekIsFinished() {
		final BabyMomPlanActivity_ plan = Robolectric.buildActivity(BabyMomPlanActivity_.class,
				new Intent().putExtra("week", "20")).setup().get();
		until(() -> plan.adapter.getCount() > 1);
		TaskInfo task = (TaskInfo) plan.adapter.getItem(1);
		assertEquals("开始音乐胎教", task.name);

		MeTestSupport.shown(plan.listView);
		TextView finish = (TextView) plan.listView.getChildAt(1 - plan.listView.getFirstVisiblePosition()).findViewById(R.id.action_button);
		MeTestSupport.tap(finish);
		until(() -> plan.getString(R.string.finished).equals(MeTestSupport.shown(finish).getText().toString()));
		assertNotNull(StubServer.store().find("finished_tasks", "key", "1/" + task.id));
	}
}
