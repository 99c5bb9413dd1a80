/*
 * Drives the health tab (tab 3 of the main screen) and the health tool list against the local stub
 * server under Robolectric, then checks what the screens show and what the stub stores. Each test
 * signs in as user 1 after the server starts. Screens are closed and the server stopped
 * afterwards. A failing network is made by pointing the http.proxyPort system property at a
 * loopback port with no listener, and a slow one by pointing it at a socket that never answers.
 * The findTagged and state helpers locate a row's switch button and read back the stored switch
 * state.
 */
package com.daltalix.fhrinstruments.fragment;

import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.angle.activity.PregnancyCheckDetailActivity_;
import com.daltalix.fhrinstruments.monitor.activity.FHRPrepareActivity_;
import com.daltalix.fhrinstruments.monitor.activity.HealthToolsActivity_;
import com.daltalix.fhrinstruments.widget.ErrorView;
import com.daltalix.fhrinstruments.widget.LoadingView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The health tab lists the user's tools and opens them; tools are switched on in the tool list. */
@RunWith(RobolectricTestRunner.class)
public class HealthTabTest {

	/**
	 * User 1 is the account whose records the tests seed in the stub store and read back, for
	 * example the pressure reading and the health_tools rows.
	 */
	@Before
	public void setUp() {
		StubServer.start();
		MeTestSupport.signIn(1);
	}

	@After
	public void tearDown() {
		MeTestSupport.closeAll();
		StubServer.stop();
	}

	@Test
	public void monitorTabListsToolsAndOpensFetalHeartMonitoring() {
		// The reading is added to the stub's pressure_records list before the main screen opens,
		// so the tab's first load already includes it.
		JsonObject reading = new JsonObject();
		reading.addProperty("id", 90);
		reading.addProperty("user_id", 1);
		reading.addProperty("pressure_low", 76);
		reading.addProperty("pressure_height", 118);
		reading.addProperty("test_time", "2026-12-01 08:30:00");
		StubServer.store().list("pressure_records").add(reading);
		MainActivity_ main = MeTestSupport.open(MainActivity_.class, null);
		((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
		// The fragment is looked up with the class name of MonitorFragment_ as its tag. It only
		// exists once the tab host has attached it after the tab switch, so the lookup waits.
		until(() -> main.getSupportFragmentManager().findFragmentByTag(MonitorFragment_.class.getName()) != null);
		MonitorFragment monitor = (MonitorFragment) main.getSupportFragmentManager()
				.findFragmentByTag(MonitorFragment_.class.getName());
		// The tool list loads asynchronously, so the test waits until the adapter is both set and
		// filled before counting its rows.
		until(() -> monitor.monitorAdapter != null && monitor.monitorAdapter.getCount() > 0);
		// The stand-in's defaults: fetal heart, fetal movement, weight and blood pressure.
		assertEquals(4, monitor.monitorAdapter.getCount());
		ListView list = monitor.monitorList;
		// A ListView has child views only after layout, so the first row is read only once a child
		// exists.
		until(() -> list.getChildCount() > 0);
		// The first row carries tag 1; tapping adapter position 0 below must start the fetal heart
		// prepare screen.
		assertEquals(1, MeTestSupport.shown(list.getChildAt(0)).getTag());
		// The header counts the check-ups; each row shows the user's latest reading of its tool.
		assertEquals("产检 4 次", MeTestSupport.shown(monitor.examNumberText).getText().toString());
		MeTestSupport.tapItem(list, 0);
		assertEquals(FHRPrepareActivity_.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// Only visible rows are children, so the row's child index is its position minus the first
		// visible position. For example, with position 1 first visible, position 3 is child 2.
		list.setSelection(3);
		until(() -> list.getChildAt(3 - list.getFirstVisiblePosition()) != null);
		View pressure = list.getChildAt(3 - list.getFirstVisiblePosition());
		// Tag 6 marks the blood pressure row. Its text joins the seeded pressure_height and
		// pressure_low as 118/76mmHg, and its time is the seeded test_time.
		assertEquals(6, pressure.getTag());
		assertEquals("118/76mmHg", MeTestSupport.shown((TextView) pressure.findViewById(R.id.health_manager_data)).getText().toString());
		assertEquals("2026-12-01 08:30:00", MeTestSupport.shown((TextView) pressure.findViewById(R.id.health_manager_time)).getText().toString());
		// The check-up entry opens the pregnancy checks.
		MeTestSupport.tap(monitor.pregnancyCheckView);
		assertEquals(PregnancyCheckDetailActivity_.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	/** While the network is down the tab offers a retry each time it is shown; with the network back the retry lists the tools. */
	@Test
	public void monitorTabOffersRetryAgainAfterATabSwitch() throws Exception {
		MainActivity_ main = MeTestSupport.open(MainActivity_.class, null);
		FragmentTabHost tabs = (FragmentTabHost) main.findViewById(android.R.id.tabhost);
		// The network is down: the proxy port takes no connection.
		try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			// Port 0 lets the system pick a free loopback port. The socket closes when the try
			// block ends, so by the time the tab loads, nothing listens on the proxy port and
			// every request fails to connect.
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		// The tab is switched to only after the proxy is broken, so its first load is the one that
		// fails.
		tabs.setCurrentTab(3);
		until(() -> main.getSupportFragmentManager().findFragmentByTag(MonitorFragment_.class.getName()) != null);
		MonitorFragment monitor = (MonitorFragment) main.getSupportFragmentManager()
				.findFragmentByTag(MonitorFragment_.class.getName());
		until(() -> monitor.getView().findViewById(R.id.error_view) != null);
		// The first view is kept so the test can tell when the fragment has built a new view after
		// the tab round trip.
		View first = monitor.getView();
		// Switching away and back makes the tab host rebuild the fragment's view. The wait checks
		// that the view object has changed, not merely that it is non-null.
		tabs.setCurrentTab(0);
		tabs.setCurrentTab(3);
		until(() -> monitor.getView() != null && monitor.getView() != first);
		// The error view must be shown again on the rebuilt view, not just present in its
		// hierarchy.
		until(() -> monitor.getView().findViewById(R.id.error_view) != null
				&& monitor.getView().findViewById(R.id.error_view).isShown());
		// The proxy port is pointed back at the stub server before the tap, so the retry reaches
		// the server and fills the list.
		System.setProperty("http.proxyPort", String.valueOf(StubServer.port()));
		MeTestSupport.tap(monitor.getView().findViewById(R.id.error_view));
		until(() -> monitor.monitorAdapter.getCount() > 0);
		assertEquals(4, monitor.monitorAdapter.getCount());
	}

	/** A retry on the tool list's network error page shows the loading view, not the no-data page, while the list loads. */
	@Test
	public void toolListRetryShowsLoadingWhileTheListLoads() throws Exception {
		// The same closed-port trick is applied before the tool screen opens, so its first load
		// ends on the error page.
		try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		HealthToolsActivity_ tools = MeTestSupport.open(HealthToolsActivity_.class, null);
		ViewGroup container = tools.getContainer();
		// Pages are stacked in the container, and the last child is the one on top; the test waits
		// until that top child is the error view.
		until(() -> container.getChildAt(container.getChildCount() - 1) instanceof ErrorView);
		// A slow network: the connection is taken and the reply hasn't come yet.
		try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			// This socket listens with a backlog of one but never accepts. The connection is
			// queued and no reply is sent while the try block runs, so the retried request stays
			// pending.
			System.setProperty("http.proxyPort", String.valueOf(slow.getLocalPort()));
			MeTestSupport.tap(container.getChildAt(container.getChildCount() - 1));
			View top = container.getChildAt(container.getChildCount() - 1);
			// The check runs inside the try, while the request is still unanswered. On failure,
			// the message names the view that was on top instead.
			assertTrue(String.valueOf(top), top instanceof LoadingView);
			MeTestSupport.shown(top);
		}
	}

	@Test
	public void toolIsSwitchedOnInTheToolList() {
		HealthToolsActivity_ tools = MeTestSupport.open(HealthToolsActivity_.class, null);
		ListView list = (ListView) tools.findViewById(R.id.listView);
		// The test waits for the adapter to have rows before scrolling, because setSelection on an
		// empty list would leave no row 8 to find.
		until(() -> list.getAdapter().getCount() > 0);
		// Row 8 is the urine analyser, off by default; its button switches it on.
		list.setSelection(8);
		until(() -> list.getChildAt(8 - list.getFirstVisiblePosition()) != null);
		View row = list.getChildAt(8 - list.getFirstVisiblePosition());
		// The row's switch is found by its tag rather than by id.
		MeTestSupport.tap(findTagged((ViewGroup) row));
		// The row at position 8 matches project 9 in the stored health_tools records. The switch's
		// server call sets that record's state to 1, which the test polls for.
		until(() -> state(9) == 1);
		assertEquals(1, state(9));
	}

	/**
	 * Depth-first search that checks each child's tag before descending into it. It returns the
	 * first view whose tag is a String containing a semicolon, or null if the subtree holds none.
	 */
	private static View findTagged(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child.getTag() instanceof String && ((String) child.getTag()).contains(";")) {
				return child;
			}
			if (child instanceof ViewGroup) {
				View found = findTagged((ViewGroup) child);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Returns the state of the first health_tools record for user 1 with the given project, or -1
	 * when none exists. Because of that, the wait above keeps polling until the record both
	 * appears and changes.
	 */
	private static int state(int project) {
		for (JsonElement e : StubServer.store().list("health_tools")) {
			if (e.getAsJsonObject().get("user_id").getAsInt() == 1
					&& e.getAsJsonObject().get("project").getAsInt() == project) {
				return e.getAsJsonObject().get("state").getAsInt();
			}
		}
		return -1;
	}

	/** The check-up entry counts and opens the user's current check; the schedule opens a check under its ordinal. */
	@Test
	public void checkUpEntryOpensTheCurrentCheckAndTheScheduleItsOrdinal() {
		// week 20 or 21: the third check (24-28 weeks) is the current one
		StubServer.store().find("users", "id", 1).addProperty("expected_confinement", java.time.LocalDate.now().plusDays(140).toString());
		// The screen opens only after the user's expected_confinement is moved, so the first load
		// computes the week from the new date.
		MainActivity_ main = MeTestSupport.open(MainActivity_.class, null);
		((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
		until(() -> main.getSupportFragmentManager().findFragmentByTag(MonitorFragment_.class.getName()) != null);
		MonitorFragment monitor = (MonitorFragment) main.getSupportFragmentManager().findFragmentByTag(MonitorFragment_.class.getName());
		// The header shows the ordinal of the current check, 3 for this date, rather than a count
		// of stored records.
		until(() -> "产检 3 次".equals(monitor.examNumberText.getText().toString()));
		MeTestSupport.tap(monitor.pregnancyCheckView);
		PregnancyCheckDetailActivity_ check = MeTestSupport.open(PregnancyCheckDetailActivity_.class,
				shadowOf(main).getNextStartedActivity());
		assertEquals("第3次产检", ((TextView) check.findViewById(R.id.Title)).getText().toString());
		TextView item = (TextView) check.findViewById(R.id.text_value);
		until(() -> "OGTT".equals(item.getText().toString()));

		com.daltalix.fhrinstruments.angle.activity.PregnancyCheckActivity_ schedule = MeTestSupport.open(
				com.daltalix.fhrinstruments.angle.activity.PregnancyCheckActivity_.class, null);
		android.widget.GridView checks = (android.widget.GridView) schedule.findViewById(R.id.gridView);
		// The wait requires the adapter and exactly 4 laid-out cells before tapping, so the tapped
		// position exists as a child.
		until(() -> checks.getAdapter() != null && checks.getChildCount() == 4);
		// Grid position 1 opens the check titled with ordinal 2; the ordinal is the position plus
		// one.
		MeTestSupport.tapItem(checks, 1);
		PregnancyCheckDetailActivity_ second = MeTestSupport.open(PregnancyCheckDetailActivity_.class,
				shadowOf(schedule).getNextStartedActivity());
		assertEquals("第2次产检", ((TextView) second.findViewById(R.id.Title)).getText().toString());
	}
}
