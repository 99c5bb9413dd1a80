/*
 * Robolectric tests that drive the Me tab and the screens it leads to, signed in as user 1 against
 * StubServer. Each test starts the server and signs in through setUp, which waits until the app's
 * own user refresh has filled expected_week, and tearDown closes the opened activities and stops
 * the server. Tests seed or read the JSON collections of StubServer.store() directly, tap views
 * through MeTestSupport, and wait with until wherever a screen loads asynchronously. An activity
 * started by a tap is not opened on its own: the test reads the recorded intent from the starting
 * activity's shadow and opens that itself, and picker results are handed back with receiveResult.
 */
package com.daltalix.fhrinstruments.myinfo;

import static com.daltalix.fhrinstruments.MeTestSupport.open;
import static com.daltalix.fhrinstruments.MeTestSupport.shadow;
import static com.daltalix.fhrinstruments.MeTestSupport.shown;
import static com.daltalix.fhrinstruments.MeTestSupport.tap;
import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.Swipe;
import com.daltalix.fhrinstruments.RemoteMonitor.activity.RoutineMonitorActivity_;
import com.daltalix.fhrinstruments.activity.ChooseProvinceActivity_;
import com.daltalix.fhrinstruments.activity.FeedBackActivity_;
import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.activity.MsgDetialActivity_;
import com.daltalix.fhrinstruments.myinfo.activity.EditDataActivity_;
import com.daltalix.fhrinstruments.myinfo.activity.HeightSetActivity_;
import com.daltalix.fhrinstruments.myinfo.activity.MyGoldCoinActivity_;
import com.daltalix.fhrinstruments.myinfo.activity.RegistListActivity_;
import com.daltalix.fhrinstruments.myinfo.activity.RegisteDetailActivity_;
import com.daltalix.fhrinstruments.myinfo.activity.SettingCenterActivity_;
import com.daltalix.fhrinstruments.myinfo.activity.WeightSetActivity_;
import com.daltalix.fhrinstruments.myinfo.premium.activity.MyMessageListActivity_;
import com.daltalix.fhrinstruments.myinfo.premium.activity.MyOrderActivity_;
import com.daltalix.fhrinstruments.myinfo.premium.activity.MyOrderDataActivity_;
import com.daltalix.fhrinstruments.myinfo.premium.activity.MyOrderDetailsActivity_;
import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.service.AutoLoginService;
import com.daltalix.fhrinstruments.service.UpLoadHeartRateService_;
import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obsalor.MyReceiver;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import cn.jpush.android.api.JPushInterface;

import java.net.ServerSocket;
import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The Me tab's screens, as the stand-in's user 1, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

	@Before
	public void setUp() {
		// The server is started before the sign-in so the user refresh awaited just below has
		// something to answer it.
		StubServer.start();
		MeTestSupport.signIn(1);
		// the app's start refreshes the user from the server, as on a phone
		until(() -> MyApp_.getInstance().getUserInfo().expected_week != null);
	}

	@After
	public void tearDown() {
		// JUnit runs this after each test, failed ones included, so the closing and the server
		// stop happen even when an assertion throws.
		MeTestSupport.closeAll();
		StubServer.stop();
	}

	/** The row of the list at the adapter's position as laid out on screen. */
	private static View row(ListView list, int position) {
		shown(list);
		// getChildAt counts only the children laid out on screen, so the adapter position is
		// shifted by the first visible position: with the list scrolled to show positions 4
		// onward, position 6 is child 2. A position off screen has no laid-out child, and
		// getChildAt gives null for it.
		return shown(list.getChildAt(position - list.getFirstVisiblePosition()));
	}

	/** The views in the tree that show the text. */
	private static ArrayList<View> shownWithText(View tree, String text) {
		ArrayList<View> found = new ArrayList<>();
		// FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case, so
		// a longer label holding the text is found too.
		tree.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// isShown is false when the view or any ancestor is not visible, so hidden views never add
		// to the counts the tests assert.
		found.removeIf(view -> !view.isShown());
		return found;
	}

	/** Opens the profile form once its own load of the user has come back (told by its "refreshs"), which fills the form again. */
	private static EditDataActivity_ openProfile() {
		EditDataActivity_ edit = open(EditDataActivity_.class, new Intent());
		// The activity's broadcast history is polled until a "refreshs" action appears; a field
		// edited before then could be undone by the refill that load brings.
		until(() -> shadow(edit).getBroadcastIntents().stream().anyMatch(sent -> "refreshs".equals(sent.getAction())));
		return edit;
	}

	@Test
	public void myTabOpensProfileMessagesCoinsAndItsMenu() {
		// due in 73 days: 29 weeks and 4 days gone
		StubServer.store().find("users", "id", 1).addProperty("expected_confinement", LocalDate.now().plusDays(73).toString());
		// Logging in through the service makes the app fetch the user again, now with the due date
		// set above; the wait below keeps the header from being built from the user setUp loaded.
		Robolectric.buildService(AutoLoginService.class).create().get().login();
		until(() -> "73".equals(MyApp_.getInstance().getUserInfo().expected_days));
		MainActivity_ main = open(MainActivity_.class, new Intent());
		((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(4);
		// Tab 4 is the fifth tab; idling the main looper runs the fragment transaction the switch
		// commits, so the Me fragment's views exist for the lookups below.
		ShadowLooper.idleMainLooper();
		final TextView header = (TextView) main.findViewById(R.id.expected_text);
		// The pattern checks only the numbers 29 and 4, with any non-digit wording around and
		// between them: 73 days before a 280-day term leaves 207 days gone, and 207 = 29 × 7 + 4.
		until(() -> header.getText().toString().matches("\\D*29\\D+4\\D*"));
		MeTestSupport.shown(header);
		assertEquals("73", MyApp_.getInstance().getUserInfo().expected_days);
		Class<?>[] opened = {EditDataActivity_.class, MyMessageListActivity_.class, MyGoldCoinActivity_.class};
		int[] taps = {R.id.top_layout, R.id.message_layout, R.id.gold_top_ll};
		// taps and opened are parallel arrays, so the tap at index i must start the activity at
		// the same index. getNextStartedActivity takes the oldest intent not yet read, so each
		// check reads the one its own tap started; a tap that starts nothing leaves null and the
		// getComponent call fails the test.
		for (int i = 0; i < taps.length; i++) {
			tap(main.findViewById(taps[i]));
			assertEquals(opened[i].getName(), shadow(main).getNextStartedActivity().getComponent().getClassName());
		}
		ListView menu = (ListView) main.findViewById(R.id.list);
		// The label is checked before the tap, so a reordered menu fails here on its title rather
		// than later on the wrong screen.
		assertEquals("意见反馈", ((TextView) row(menu, 6).findViewById(R.id.titleView)).getText().toString());
		MeTestSupport.tapItem(menu, 6);
		assertEquals(FeedBackActivity_.class.getName(), shadow(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void loggedOutHeaderHidesTheUserInfoAndOffersLogin() {
		// setUp signed user 1 in; a uid of 0, an empty saved userInfo and clearUserInfo undo that
		// in the prefs and in memory before the main screen is created and reads them.
		PrefsUtils.putInt(MyApp_.getInstance(), "uid", 0);
		PrefsUtils.putString(MyApp_.getInstance(), "userInfo", "");
		MyApp_.getInstance().clearUserInfo();
		MainActivity_ main = open(MainActivity_.class, new Intent());
		((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(4);
		ShadowLooper.idleMainLooper();
		TextView name = (TextView) main.findViewById(R.id.username_text);
		assertEquals(main.getString(R.string.unlogin_desc), name.getText().toString());
		// isShown is false for a hidden view and for a view under a hidden parent alike, so the
		// check holds however the header hides the due date.
		assertFalse(main.findViewById(R.id.expected_text).isShown());
		tap(name);
		assertEquals(LoginActivity_.class.getName(), shadow(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void editedProfileIsSavedOnTheServerAndLocally() {
		EditDataActivity_ edit = openProfile();
		// the area row says what it picks
		assertEquals(1, shownWithText(edit.findViewById(R.id.layout_prevince), "选择地区").size());
		tap(edit.findViewById(R.id.layout_prevince));
		// The area picker is started for a result; the test opens its recorded intent directly and
		// sends no choice back.
		ChooseProvinceActivity_ area = open(ChooseProvinceActivity_.class, shadow(edit).getNextStartedActivityForResult().intent);
		ListView provinces = (ListView) area.findViewById(R.id.listView);
		// The provinces arrive asynchronously, so the list has no child until they are loaded.
		until(() -> provinces.getChildCount() > 0);
		assertEquals("北京", ((TextView) row(provinces, 0).findViewById(R.id.name)).getText().toString());

		MeTestSupport.backTo(edit);
		((EditText) edit.findViewById(R.id.et_nickname)).setText("小华");
		// Tapping the title bar saves; once the screen is finishing, both user 1 in the store and
		// the app's in-memory user must hold the new nickname.
		tap(edit.findViewById(R.id.title));
		until(edit::isFinishing);
		assertEquals("小华", StubServer.store().find("users", "id", 1).get("nick_name").getAsString());
		assertEquals("小华", MyApp_.getInstance().getUserInfo().nick_name);
	}

	@Test
	public void aMotherSavesTheBabyBirthdayShePicked() {
		EditDataActivity_ edit = openProfile();
		tap(edit.findViewById(R.id.layout_current_identity));
		ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
		// Item 1 of the identity list must end up on the server as currentIdentity 1, as asserted
		// below.
		MeTestSupport.tapItem(choices, 1);
		tap(edit.findViewById(R.id.layout_baby_birthday));
		// The date dialog is confirmed as it opens, so the birthday is whatever date it offers;
		// the test keeps that exact text and compares it with what the server stored instead of a
		// fixed date.
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_imgbtn));
		String birthday = shown((TextView) edit.findViewById(R.id.et_baby_birthday)).getText().toString();
		assertFalse(birthday.isEmpty());
		tap(edit.findViewById(R.id.title));
		until(edit::isFinishing);
		JsonObject user = StubServer.store().find("users", "id", 1);
		assertEquals(1, user.get("currentIdentity").getAsInt());
		assertEquals(birthday, user.get("baby_birthday").getAsString());
	}

	@Test
	public void theBabySexIsPickedFromTheSexesAfterTheIdentityPickerWasCancelled() {
		EditDataActivity_ edit = openProfile();
		tap(edit.findViewById(R.id.layout_current_identity));
		MeTestSupport.tapItem((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview), 1);
		// the identity picker opened again and left with its cancel button
		tap(edit.findViewById(R.id.layout_current_identity));
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancle));
		tap(edit.findViewById(R.id.layout_baby_sex));
		// After the cancel, getLatestDialog has to be the sex picker this tap opened: its item 1
		// is expected to read 女, so a dialog still listing identities fails the check.
		MeTestSupport.tapItem((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview), 1);
		assertEquals("女", shown((TextView) edit.findViewById(R.id.et_baby_sex)).getText().toString());
	}

	@Test
	public void aMotherWithoutHerDueDateGivesHerLastPeriodInstead() {
		EditDataActivity_ edit = openProfile();
		tap(edit.findViewById(R.id.layout_expected_date));
		ArrayList<View> offer = new ArrayList<>();
		// The dialog's decor view is searched because the offer text sits in the dialog's window,
		// not in the profile's layout.
		ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(offer, "末次月经", View.FIND_VIEWS_WITH_TEXT);
		shown(offer.get(0));
		// Taking the offer hides the due-date row and shows the last-period row in its place,
		// which the next two checks confirm.
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bottom_layout));
		assertFalse(edit.findViewById(R.id.layout_expected_date).isShown());
		assertEquals(1, shownWithText(edit.findViewById(R.id.layout_last_period), "末次月经").size());
		tap(edit.findViewById(R.id.layout_last_period));
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_imgbtn));
		// The date picker is confirmed untouched, so the shown date must be today; LocalDate.parse
		// also requires the yyyy-MM-dd form and throws on any other.
		assertEquals(LocalDate.now(), LocalDate.parse(shown((TextView) edit.findViewById(R.id.tv_last_period_date)).getText().toString()));
	}

	@Test
	public void weightAndHeightPickersReturnTheRulersValueToTheProfile() {
		EditDataActivity_ edit = openProfile();
		// rows, ruler, the ruler's value, confirm, the profile's value; a finger draws the weight ruler left, the height ruler up
		int[][] pickers = {{R.id.layout_weight, R.id.rulerScrollView, R.id.weightText, R.id.nextButton, R.id.tv_weight, -120, 0},
				{R.id.layout_height, R.id.ruler_scroll, R.id.value, R.id.button, R.id.tv_height, 0, -120}};
		Class<?>[] screens = {WeightSetActivity_.class, HeightSetActivity_.class};
		String[] labels = {"体重", "身高"};
		for (int i = 0; i < pickers.length; i++) {
			// Ids sit at indexes 0 to 4 and the drag offsets at 5 (x) and 6 (y), so ids[5] and
			// ids[6] below are distances, not resources.
			int[] ids = pickers[i];
			assertEquals(1, shownWithText(edit.findViewById(ids[0]), labels[i]).size());
			tap(edit.findViewById(ids[0]));
			// The same record later gives receiveResult the request intent, from which the shadow
			// finds the matching request code.
			ShadowActivity.IntentForResult pick = shadow(edit).getNextStartedActivityForResult();
			assertEquals(screens[i].getName(), pick.intent.getComponent().getClassName());
			Activity picker = open(screens[i].asSubclass(Activity.class), pick.intent);
			// Idling a second of main-looper time lets messages the picker posted with a delay run
			// before the starting value is read.
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			TextView value = (TextView) picker.findViewById(ids[2]);
			String before = shown(value).getText().toString();
			Swipe.drag(picker.findViewById(ids[1]), ids[5], ids[6]);
			String picked = shown(value).getText().toString();
			// The value must change with the drag, or the check below could pass on an untouched
			// default.
			assertNotEquals(before, picked);
			tap(picker.findViewById(ids[3]));
			// Robolectric does not carry a finished activity's result back to its caller, so the
			// picker's result code and intent are passed to the profile by hand.
			shadow(edit).receiveResult(pick.intent, shadow(picker).getResultCode(), shadow(picker).getResultIntent());
			assertEquals(picked, shown((TextView) edit.findViewById(ids[4])).getText().toString());
		}
	}

	@Test
	public void messagesAreListedAndAnOpenedPushMessageIsRead() {
		// a refund notice above a screenful of plain messages
		JsonArray stored = StubServer.store().list("messages");
		// The first stored message is taken out and re-added twelve times below as the same
		// JsonElement instance, so every copy serialises alike; the refund notice is type 2 with a
		// fee of 12.5.
		JsonElement welcome = stored.remove(0);
		stored.add(new Gson().fromJson("{\"id\":2,\"type\":2,\"fee\":12.5,\"product\":\"图文咨询\",\"msgTime\":\"2026-12-02 10:00\"}", JsonObject.class));
		// Twelve copies make the list longer than one screen, which the drag below needs.
		for (int i = 0; i < 12; i++) {
			stored.add(welcome);
		}
		MyMessageListActivity_ list = open(MyMessageListActivity_.class, new Intent());
		ListView messages = (ListView) list.findViewById(R.id.messageListView);
		// More than one child means the adapter has laid out rows past the first.
		until(() -> messages.getChildCount() > 1);
		assertEquals(1, shownWithText(row(messages, 0), "已退款").size());
		// Before scrolling, the fee appears in exactly one visible view across the whole list.
		assertEquals(1, shownWithText(messages, "¥ 12.5").size());
		// scrolled on, the refund's row is reused for a plain message, which shows no fee
		Swipe.drag(messages, 0, -messages.getHeight() * 0.8f);
		// A first visible position above 0 proves the drag scrolled, so the next check concerns a
		// reused row and not an unmoved list.
		assertTrue(messages.getFirstVisiblePosition() > 0);
		assertEquals(0, shownWithText(messages, "¥ 12.5").size());

		// The receiver is called directly with the opened-notification action; the extra's JSON
		// names type 0 and id 1, and the list activity passed in is the context that starts the
		// next screen.
		new MyReceiver().onReceive(list, new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
				.putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":0,\"id\":1}"));
		// The intent is recorded on the list's shadow because the list is the context the receiver
		// was given.
		Intent opened = shadow(list).getNextStartedActivity();
		assertEquals(MsgDetialActivity_.class.getName(), opened.getComponent().getClassName());
		MsgDetialActivity_ detail = open(MsgDetialActivity_.class, opened);
		TextView content = (TextView) detail.findViewById(R.id.contentText);
		// The detail loads the message text asynchronously, so its text starts empty.
		until(() -> content.getText().length() > 0);
		assertEquals("本周产检请准时前往医院", shown(content).getText().toString());
	}

	@Test
	public void aPushedMessageShowsAsANotification() {
		Context app = RuntimeEnvironment.getApplication();
		// The broadcast carries the app's package as its category; Robolectric queues its delivery
		// on the main looper, which the idle call then runs.
		app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(app.getPackageName())
				.putExtra(JPushInterface.EXTRA_MESSAGE, "明天上午九点产检"));
		ShadowLooper.idleMainLooper();
		List<Notification> shown = Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		// Exactly one notification is posted, and its body text is the pushed message unchanged.
		assertEquals(1, shown.size());
		assertEquals("明天上午九点产检", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}

	@Test
	public void dailySignInEarnsGoldOnce() {
		MyGoldCoinActivity_ coins = open(MyGoldCoinActivity_.class, new Intent());
		TextView status = (TextView) coins.findViewById(R.id.status_text);
		// The button is tapped only after the screen's own load has set the status, so the tap
		// meets a sign-in still open for today.
		until(() -> "签到".equals(status.getText().toString()));
		tap(coins.findViewById(R.id.sign_button));
		// The answer arrives asynchronously, so the status change is waited for rather than read
		// right after the tap.
		until(() -> "完成".equals(status.getText().toString()));

		// No fixed amount is asserted: the server's gold after the sign-in must equal both the
		// screen's number and the in-memory user's gold.
		int gold = StubServer.store().find("users", "id", 1).get("gold").getAsInt();
		assertEquals(String.valueOf(gold), shown((TextView) coins.findViewById(R.id.gold_text)).getText().toString());
		assertEquals(gold, MyApp_.getInstance().getUserInfo().gold);
	}

	@Test
	public void aSignInLostOnTheWayClosesTheWaitAndSaysItFailed() throws Exception {
		MyGoldCoinActivity_ coins = open(MyGoldCoinActivity_.class, new Intent());
		TextView status = (TextView) coins.findViewById(R.id.status_text);
		until(() -> "签到".equals(status.getText().toString()));
		// the network drops: the requests meet a closed port on this machine
		int closed;
		// ServerSocket(0) asks the OS for a free port and try-with-resources closes it at once,
		// leaving a port number nothing listens on.
		try (ServerSocket socket = new ServerSocket(0)) {
			closed = socket.getLocalPort();
		}
		System.setProperty("http.proxyPort", String.valueOf(closed));
		tap(coins.findViewById(R.id.sign_button));
		// The failure toast is awaited first; after it, the wait dialog must be closed and the
		// status back to 签到.
		until(() -> "签到失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("签到", shown(status).getText().toString());
	}

	@Test
	public void aPrivateDoctorOrderOpensFromTheOrderKindsAndOffersTheAppeal() {
		// The order goes into the store before any screen opens, so it is in the data the order
		// screens load.
		StubServer.store().list("private_orders").add(new Gson().fromJson("{\"id\":\"1\",\"user_id\":1,\"orderId\":\"P1\",\"doctorId\":3,"
				+ "\"doctorName\":\"王医生\",\"desc\":\"产科,主任医师\",\"hospitalName\":\"市妇幼保健院\",\"cost\":\"一个月\",\"state\":\"1\","
				+ "\"statusName\":\"服务中\",\"isAppealAvailable\":true,\"isConsultantAvailable\":true,\"appealName\":\"服务申诉\"}", JsonObject.class));
		MyOrderActivity_ orders = open(MyOrderActivity_.class, new Intent());
		ListView kinds = (ListView) orders.findViewById(R.id.orderListView);
		// Exactly four kinds are expected without a bound remote order; the last test below
		// expects five once one exists.
		until(() -> kinds.getChildCount() == 4);
		assertEquals("私人医生", ((TextView) row(kinds, 2).findViewById(R.id.name)).getText().toString());
		MeTestSupport.tapItem(kinds, 2);
		MyOrderDataActivity_ kind = open(MyOrderDataActivity_.class, shadow(orders).getNextStartedActivity());
		// getRefreshableView gives the ListView inside the pull-to-refresh wrapper; that list has
		// header rows, so the first order sits at adapter position getHeaderViewsCount(), not 0.
		ListView rows = ((PullToRefreshListView) kind.findViewById(R.id.listView21)).getRefreshableView();
		assertEquals("王医生", ((TextView) MeTestSupport.firstRow(rows).findViewById(R.id.doctor_name_text)).getText().toString());
		MeTestSupport.tapItem(rows, rows.getHeaderViewsCount());

		// a private doctor order offers the appeal and the doctor, not the refund of a consultation
		MyOrderDetailsActivity_ detail = open(MyOrderDetailsActivity_.class, shadow(kind).getNextStartedActivity());
		TextView hospital = (TextView) detail.findViewById(R.id.text_order_no);
		// text_order_no is the view expected to show the hospital name; the wait covers the
		// detail's asynchronous load of the order.
		until(() -> "市妇幼保健院".equals(hospital.getText().toString()));
		shown(hospital);
		assertEquals("服务申诉", shown((TextView) detail.findViewById(R.id.text_appeal_name)).getText().toString());
		assertFalse(detail.findViewById(R.id.layout_refund).isShown());
	}

	@Test
	public void bookedRegistrationShowsItsOrderAndIsCancelled() {
		// The order starts with status 1; after the cancel the store must hold -1 for it.
		StubServer.store().list("orders160").add(new Gson().fromJson("{\"order_no\":\"Y9\",\"yuyue_id\":\"9\",\"user_id\":1,"
				+ "\"user_name\":\"李华\",\"to_date\":\"2026-12-20\",\"doctor_name\":\"王医生\",\"money\":10,\"status\":1}", JsonObject.class));
		RegistListActivity_ list = open(RegistListActivity_.class, new Intent());
		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pullListView)).getRefreshableView();
		View row = MeTestSupport.firstRow(rows);
		assertEquals("订单号：Y9", shown((TextView) row.findViewById(R.id.orderNoView)).getText().toString());
		assertTrue(((TextView) row.findViewById(R.id.payInfoView)).getText().toString().contains("李华"));

		// Header rows come first in the list, so the tap goes to position getHeaderViewsCount() to
		// reach the first order.
		MeTestSupport.tapItem(rows, rows.getHeaderViewsCount());
		RegisteDetailActivity_ detail = open(RegisteDetailActivity_.class, shadow(list).getNextStartedActivity());
		tap(detail.findViewById(R.id.cancelButton));
		// The confirm button is found by its 确定 text among the visible views of the latest
		// dialog's window.
		tap(shownWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").get(0));
		TextView status = (TextView) detail.findViewById(R.id.statusText);
		// The status changes only after the server's answer, so it is waited for.
		until(() -> "已取消".equals(status.getText().toString()));
		shown(status);
		assertFalse(detail.findViewById(R.id.cancelButton).isShown());
		assertEquals(-1, StubServer.store().find("orders160", "yuyue_id", "9").get("status").getAsInt());
	}

	@Test
	public void aRegistrationCancelAskedBeforeThePhoneTurnedIsCancelledAfter() {
		StubServer.store().list("orders160").add(new Gson().fromJson("{\"order_no\":\"Y9\",\"yuyue_id\":\"9\",\"user_id\":1,"
				+ "\"user_name\":\"李华\",\"to_date\":\"2026-12-20\",\"doctor_name\":\"王医生\",\"money\":10,\"status\":1}", JsonObject.class));
		RegistListActivity_ list = open(RegistListActivity_.class, new Intent());
		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pullListView)).getRefreshableView();
		MeTestSupport.firstRow(rows);
		MeTestSupport.tapItem(rows, rows.getHeaderViewsCount());
		RegisteDetailActivity_ detail = open(RegisteDetailActivity_.class, shadow(list).getNextStartedActivity());
		tap(detail.findViewById(R.id.cancelButton));
		// the phone is turned while the question shows: the screen is built anew and the question with it
		detail.recreate();
		// Idling runs what the recreated activity posts, so its rebuilt dialog exists before
		// getLatestDialog is read.
		ShadowLooper.idleMainLooper();
		tap(shownWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").get(0));
		// Only the store is checked: the cancel asked before recreate must still reach the server
		// once confirmed on the rebuilt dialog.
		until(() -> StubServer.store().find("orders160", "yuyue_id", "9").get("status").getAsInt() == -1);
	}

	@Test
	public void feedbackIsSentAndSettingsSwitchBackupCheckTheVersionAndLogOut() {
		FeedBackActivity_ feedback = open(FeedBackActivity_.class, new Intent());
		((EditText) feedback.findViewById(R.id.contentEdit)).setText("希望增加夜间模式");
		tap(feedback.findViewById(R.id.submitButton));
		until(feedback::isFinishing);
		// get(0) expects this submission to be the first entry in feedbacks.
		assertEquals("希望增加夜间模式", StubServer.store().list("feedbacks").get(0).getAsJsonObject().get("content").getAsString());

		// The pref is set off before the settings screen opens, so the box starts unchecked and
		// the first tap turns backup on.
		PrefsUtils.putBoolean(MyApp_.getInstance(), "record_auto_upload_swith", false);
		SettingCenterActivity_ settings = open(SettingCenterActivity_.class, new Intent());
		CheckedTextView autoUpload = (CheckedTextView) settings.findViewById(R.id.auto_upload_check);
		assertFalse(autoUpload.isChecked());
		tap(autoUpload);
		assertTrue(autoUpload.isChecked());
		// The pref is already written by the tap, before the dialog that follows it is answered.
		assertTrue(PrefsUtils.getBoolean(settings, "record_auto_upload_swith", false));
		// off Wi-Fi the app asks before it backs up the records so far; the user answers first
		tap(shownWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消").get(0));

		tap(settings.findViewById(R.id.update_text));
		// The version check answers asynchronously; any toast ends the wait and the next line
		// checks its text.
		until(() -> ShadowToast.getLatestToast() != null);
		assertEquals("当前已经是最新版本", ShadowToast.getTextOfLatestToast());

		tap(settings.findViewById(R.id.logout_button));
		// Logging out must reset the saved uid to 0, leave the app logged out and start the login
		// screen.
		assertEquals(0, PrefsUtils.getInt(settings, "uid"));
		assertFalse(MyApp_.getInstance().isLogin());
		assertEquals(LoginActivity_.class.getName(), shadow(settings).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aRecordingBackedUpTwiceIsOnTheServerOnce() throws Exception {
		// A recording kept on the phone only (its upload after recording failed).
		Application app = RuntimeEnvironment.getApplication();
		// The audio file holds just four bytes and the rates file a three-number JSON array; the
		// record below refers to them by path.
		File audio = new File(app.getFilesDir(), "1.mp3");
		File rates = new File(app.getFilesDir(), "1.json");
		Files.write(audio.toPath(), "RIFF".getBytes("utf-8"));
		Files.write(rates.toPath(), "[140,141,139]".getBytes("utf-8"));
		Recorders saved = new Recorders(audio.getPath(), "2026-12-16", 140, "", 0, 1, 2, rates.getPath());
		// uId 1 ties the record to the user signed in by setUp.
		saved.uId = 1;
		Dao<Recorders, Integer> recorders = OpenHelperManager.getHelper(app, DBHelper.class).getDao(Recorders.class);
		// Every earlier Recorders row is deleted, so the saved recording is the only one a backup
		// can send.
		recorders.deleteBuilder().delete();
		recorders.create(saved);
		// The pref is off before the screen opens, so the first pass starts from an unchecked box.
		PrefsUtils.putBoolean(MyApp_.getInstance(), "record_auto_upload_swith", false);
		SettingCenterActivity_ settings = open(SettingCenterActivity_.class, new Intent());
		CheckedTextView autoUpload = (CheckedTextView) settings.findViewById(R.id.auto_upload_check);
		// Backup switched on, off and on again, each time confirming the backup off Wi-Fi.
		for (int pass = 0; pass < 2; pass++) {
			// On the first pass the box is unchecked; on the second it is still checked from the
			// first, so it is turned off and confirmed before being turned on again.
			if (autoUpload.isChecked()) {
				tap(autoUpload);
				tap(shownWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").get(0));
			}
			tap(autoUpload);
			tap(shownWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").get(0));
			// The upload service the settings screen started is built from its recorded intent
			// with start id pass + 1, so the two passes use ids 1 and 2.
			UpLoadHeartRateService_ upload = Robolectric.buildService(UpLoadHeartRateService_.class,
					shadow(settings).getNextStartedService()).create().startCommand(0, pass + 1).get();
			// A pass ends only once the service has stopped itself, so the second upload never
			// overlaps the first.
			until(() -> Shadows.shadowOf(upload).isStoppedBySelf());
		}
		// Two complete uploads of the same record must leave a single entry in fetal_records.
		assertEquals(1, StubServer.store().list("fetal_records").size());
	}

	@Test
	public void boundRemoteOrdersShowUnderMyOrders() {
		// A monitoring order the user bought at the hospital and bound to the account.
		StubServer.store().seed("remote.json").list("remote_orders").add(new Gson().fromJson("{\"id\":701,\"mobile\":\"13800000001\","
				+ "\"user_id\":1,\"hospitalId\":2,\"hospitalName\":\"第一人民医院\",\"monitorType\":0,\"monitorCount\":2,\"leftCount\":2,"
				+ "\"orderState\":0,\"money\":\"60.00\",\"buyTime\":\"2026-12-10 10:00:00\",\"monitorTime\":\"2026-12-10至2027-01-10\","
				+ "\"remoteUrl\":\"\",\"chatBoxUrl\":\"\",\"chatLeaveUrl\":\"\"}", JsonObject.class));
		MainActivity_ main = open(MainActivity_.class, new Intent());
		((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(4);
		ShadowLooper.idleMainLooper();
		// Item 2 of the Me menu opens the order kinds.
		MeTestSupport.tapItem((ListView) main.findViewById(R.id.list), 2);
		MyOrderActivity_ orders = open(MyOrderActivity_.class, shadow(main).getNextStartedActivity());
		ListView kinds = (ListView) orders.findViewById(R.id.orderListView);
		// Five rows here against four in the private doctor test: with a bound remote order the
		// list gains a monitoring row, expected at position 0.
		until(() -> kinds.getChildCount() == 5);
		assertEquals("监护订单", ((TextView) row(kinds, 0).findViewById(R.id.name)).getText().toString());
		MeTestSupport.tapItem(kinds, 0);

		RoutineMonitorActivity_ remote = open(RoutineMonitorActivity_.class, shadow(orders).getNextStartedActivity());
		ListView rows = ((PullToRefreshListView) remote.findViewById(R.id.listView)).getRefreshableView();
		assertEquals(1, shownWithText(MeTestSupport.firstRow(rows), "第一人民医院").size());
	}
}
