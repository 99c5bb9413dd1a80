package com.daltalix.fhrinstruments.clazz.activity;

import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;

import com.daltalix.fhrinstruments.MeTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** J18: mom change shows the user's week, then the week tapped in the week strip. */
@RunWith(RobolectricTestRunner.class)
public class MomChangeTest {

	@Before
	public void setUp() {
		StubServer.start();
		MeTestSupport.signIn(1);
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	@Test
	public void changeOfTheTappedWeekIsShown() {
		final MomChangeActivityV3_ screen = Robolectric.buildActivity(MomChangeActivityV3_.class).setup().get();
		until(() -> screen.contentText.getText().length() > 0);

		screen.galleryView.performItemClick(null, 14, 14);
		until(() -> screen.weekText.getText().toString().equals(screen.getString(com.daltalix.fhrinstruments.R.string.preWeek, 14)));
		assertEquals("五官成形，开始吞咽羊水", screen.contentText.getText().toString());
	}
}
