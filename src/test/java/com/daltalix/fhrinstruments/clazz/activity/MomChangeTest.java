package com.daltalix.fhrinstruments.clazz.activity;

import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.Swipe;
import com.daltalix.fhrinstruments.bean.response.TaskInfo;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

/** Mom change and the plan, opened from the home tab's cards, show the user's week; a week swiped to and tapped in the strip shows its change, and the plan's task is finished. */
@RunWith(RobolectricTestRunner.class)
public class MomChangeTest {

	@Before
	public void setUp() {
		StubServer.start();
		MeTestSupport.signIn(1);
		// due in 73 days: week 29; the app's start refreshes the user from the server
		StubServer.store().find("users", "id", 1).addProperty("expected_confinement", LocalDate.now().plusDays(73).toString());
		until(() -> "29".equals(MyApp_.getInstance().getUserInfo().expected_week));
	}

	@After
	public void tearDown() {
		MeTestSupport.closeAll();
		StubServer.stop();
	}

	/** Taps the home tab's card and returns the screen it starts. */
	private static Intent homeCard(int card) {
		MainActivity_ main = MeTestSupport.open(MainActivity_.class, null);
		((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
		ShadowLooper.idleMainLooper();
		MeTestSupport.tap(main.findViewById(card));
		return MeTestSupport.shadow(main).getNextStartedActivity();
	}

	@Test
	public void changeOfTheTappedWeekIsShown() {
		MomChangeActivityV3_ screen = MeTestSupport.open(MomChangeActivityV3_.class, homeCard(R.id.fragment_home_new_momchange));
		until(() -> screen.contentText.getText().length() > 0);
		assertEquals(screen.getString(R.string.preWeek, 29), MeTestSupport.shown(screen.weekText).getText().toString());
		assertEquals("距预产期73天", MeTestSupport.shown(screen.dayCountText).getText().toString());
		assertEquals("眼睛能睁开，体重快速增加", MeTestSupport.shown(screen.contentText).getText().toString());

		// the strip is swiped two weeks back, then week 27, now in its middle, is tapped; the strip follows the finger from
		// where it touched, the touch slop too, and one left off its middle moves on under a clock that stands still
		View from = screen.galleryView.getChildAt(29 - screen.galleryView.getFirstVisiblePosition());
		View to = screen.galleryView.getChildAt(27 - screen.galleryView.getFirstVisiblePosition());
		Swipe.drag(screen.galleryView, from.getLeft() - to.getLeft() - (ViewConfiguration.get(screen).getScaledTouchSlop() + 1), 0);
		assertEquals(27, screen.galleryView.getSelectedItemPosition());
		MeTestSupport.tapItem(screen.galleryView, 27);
		until(() -> screen.weekText.getText().toString().equals(screen.getString(R.string.preWeek, 27)));
		assertEquals("五官成形，开始吞咽羊水", MeTestSupport.shown(screen.contentText).getText().toString());
	}

	@Test
	public void planTaskOfTheWeekIsFinished() {
		BabyMomPlanActivity_ plan = MeTestSupport.open(BabyMomPlanActivity_.class, homeCard(R.id.fragment_home_new_momplan));
		assertEquals("孕29周", MeTestSupport.shown(plan.titleText).getText().toString());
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
