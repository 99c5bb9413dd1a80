/*
 * Drives the account screens end to end against StubServer, started before each test and stopped
 * after all opened screens are closed. Tests type into fields, tap views through MeTestSupport,
 * and wait with until for replies that arrive asynchronously: a toast, a finishing screen or a
 * change in the store. They assert on what the screens show and on StubServer.store() tables and
 * maps: users, passwords, smsCodes, verified and devices. Some tests seed the store or sign in
 * user 1 first. The screen opened next is read from the intent the shadow activity recorded.
 */
package com.daltalix.fhrinstruments.activity;

import static com.daltalix.fhrinstruments.MeTestSupport.open;
import static com.daltalix.fhrinstruments.MeTestSupport.shadow;
import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.Swipe;
import com.daltalix.fhrinstruments.bean.response.EquipmentInfo;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.hospital.activity.HospitalChooseActivity_;
import com.daltalix.fhrinstruments.hospital.activity.UserPerfectInformationActivity_;
import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Login, register, forgotten password and device activation against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {

	@Before
	public void setUp() {
		StubServer.start();
	}

	@After
	public void tearDown() {
		MeTestSupport.closeAll();
		// The server is stopped after the screens close, so no screen is still waiting on it.
		StubServer.stop();
	}

	/**
	 * setText writes the field directly; only taps go through MeTestSupport's reachability check.
	 */
	private static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	private static void tap(Activity activity, int id) {
		MeTestSupport.tap(activity.findViewById(id));
	}

	@Test
	public void loginShowsTheErrorOfAWrongPasswordThenOpensTheMainScreen() {
		// With "toMain" true, a successful login finishes the screen and starts MainActivity_.
		LoginActivity_ login = open(LoginActivity_.class, new Intent().putExtra("toMain", true));
		type(login, R.id.phoneEdit, "13800000001");
		type(login, R.id.passwordEdit, "654321");
		tap(login, R.id.loginButon);
		// The reply comes asynchronously, so the test waits for the first toast before reading its
		// text.
		until(() -> ShadowToast.getLatestToast() != null);
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());

		type(login, R.id.passwordEdit, "123456");
		tap(login, R.id.loginButon);
		until(login::isFinishing);
		// After a successful login the user's id, 1, is stored under "uid".
		assertEquals(1, PrefsUtils.getInt(login, "uid"));
		assertEquals(MainActivity_.class.getName(), shadow(login).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void thirdPartyLoginReportsTheUnavailableSignInService() {
		LoginActivity_ login = open(LoginActivity_.class, new Intent());
		tap(login, R.id.qqLogin);
		until(() -> ShadowToast.getLatestToast() != null);
		// Tapping the third-party login shows the auth_error string as a toast.
		assertEquals(login.getString(R.string.auth_error), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void registerVerifiesTheSmsCodeAndCompletesTheProfile() {
		RegisteActivity_ registe = open(RegisteActivity_.class, new Intent());
		type(registe, R.id.phoneEdit, "13900000002");
		tap(registe, R.id.send_evercode_btn);
		// The test waits for the server to record an SMS code for the number, then types that code
		// from the store.
		until(() -> StubServer.store().smsCodes.containsKey("13900000002"));
		type(registe, R.id.passwordEdit, "abc123");
		type(registe, R.id.codeEdit, StubServer.store().smsCodes.get("13900000002"));
		tap(registe, R.id.submit_btn);
		until(registe::isFinishing);

		// The registering screen passes the phone and password on to the profile screen as "uName"
		// and "uPw".
		Intent profile = shadow(registe).getNextStartedActivity();
		assertEquals(UserPerfectInformationActivity_.class.getName(), profile.getComponent().getClassName());
		assertEquals("13900000002", profile.getStringExtra("uName"));
		assertEquals("abc123", profile.getStringExtra("uPw"));
		assertTrue(StubServer.store().verified.contains("13900000002"));

		UserPerfectInformationActivity_ info = open(UserPerfectInformationActivity_.class, profile);
		// Tapping mother sets the status text and checks period_yes. Tapping expect then hides
		// period_yes and changes the status text.
		tap(info, R.id.mother);
		assertEquals(info.getString(R.string.activity_user_perfect_information_baby), ((TextView) info.findViewById(R.id.status)).getText().toString());
		assertEquals(R.id.period_yes, ((RadioGroup) info.findViewById(R.id.period_group)).getCheckedRadioButtonId());
		assertTrue(info.findViewById(R.id.period_yes).isShown());
		tap(info, R.id.expect);
		assertFalse(info.findViewById(R.id.period_yes).isShown());
		assertEquals(info.getString(R.string.activity_user_perfect_information_pregnancy), ((TextView) info.findViewById(R.id.status)).getText().toString());
		type(info, R.id.name, "王芳");
		type(info, R.id.age, "27");
		tap(info, R.id.birth_date);
		// Confirming the picker accepts the date it opened with.
		MeTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_imgbtn));
		tap(info, R.id.next);
		until(info::isFinishing);
		assertEquals("王芳", StubServer.store().find("users", "mobile", "13900000002").get("realname").getAsString());
		// Passwords are kept in the store by user id, so the id is read from the user record found
		// by mobile number.
		assertEquals("abc123", StubServer.store().passwords.get(StubServer.store().find("users", "mobile", "13900000002").get("id").getAsInt()));
		assertEquals(HospitalChooseActivity_.class.getName(), shadow(info).getNextStartedActivity().getComponent().getClassName());
	}

	/** A new user's due date, entered on the data screen, registers her and opens the profile screen. */
	@Test
	public void newUsersDueDateRegistersHer() {
		// Marking the number verified in the store lets the data screen register it without the
		// SMS step.
		StubServer.store().verified.add("13900000004");
		AddDataActivity_ add = open(AddDataActivity_.class, new Intent()
				.putExtra("uName", "13900000004").putExtra("uPw", "abc123"));
		tap(add, R.id.expected_date);
		MeTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_imgbtn));
		tap(add, R.id.confirm_btn);
		until(add::isFinishing);
		assertEquals("abc123", StubServer.store().passwords.get(StubServer.store().find("users", "mobile", "13900000004").get("id").getAsInt()));
		assertEquals(UserPerfectInformationActivity_.class.getName(), shadow(add).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void forgottenPasswordIsResetWithTheSmsCode() {
		ForgetActivity_ forget = open(ForgetActivity_.class, new Intent());
		type(forget, R.id.phoneEdit, "13800000001");
		tap(forget, R.id.getCodeButton);
		until(() -> StubServer.store().smsCodes.containsKey("13800000001"));
		// Two waits are needed: the code reaching the store does not mean the screen's own
		// verification field is set yet.
		until(() -> forget.verification != null);
		type(forget, R.id.codeEdit, StubServer.store().smsCodes.get("13800000001"));
		type(forget, R.id.passwordEdit, "newpass1");
		tap(forget, R.id.confirmButton);
		until(forget::isFinishing);
		// User 1 holds this phone number, as the login test's stored uid shows.
		assertEquals("newpass1", StubServer.store().passwords.get(1));
	}

	@Test
	public void scannedDeviceIsActivatedAndStored() throws Exception {
		MeTestSupport.signIn(1);
		ActivateActivity_ activate = open(ActivateActivity_.class, new Intent());
		tap(activate, R.id.scanIcon);
		// The scan screen's intent is taken once and reused, so each receiveResult delivers a
		// scanned number as the "result" extra.
		Intent scan = shadow(activate).getNextStartedActivityForResult().intent;
		// A device number the server does not know is refused.
		shadow(activate).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "FHR-9999"));
		tap(activate, R.id.submitButton);
		// The refusal arrives as a toast with this exact text; the screen stays open.
		until(() -> "设备号无效".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(activate.isFinishing());
		shadow(activate).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "FHR-0001"));
		tap(activate, R.id.submitButton);
		until(activate::isFinishing);

		assertEquals(Activity.RESULT_OK, shadow(activate).getResultCode());
		// The activated device is read back from the app's local database through DBHelper's
		// EquipmentInfo DAO.
		EquipmentInfo stored = OpenHelperManager.getHelper(MyApp_.getInstance(), DBHelper.class)
				.getDao(EquipmentInfo.class).queryForAll().get(0);
		assertEquals("FHR-0001", stored.device_no);
		// The server's device record now carries user_id 1, the signed-in user.
		assertEquals(1, StubServer.store().find("devices", "device_no", "FHR-0001").get("user_id").getAsInt());
	}

	/** A user who registers with her last period gets her pregnancy week and day; her area reads empty until she picks one. */
	@Test
	public void registeredLastPeriodGivesThePregnancyWeekAndAnEmptyArea() {
		StubServer.store().verified.add("13900000003");
		UserPerfectInformationActivity_ info = open(UserPerfectInformationActivity_.class, new Intent()
				.putExtra("regist", true).putExtra("uName", "13900000003").putExtra("uPw", "abc123"));
		MeTestSupport.tap(info.findViewById(R.id.skip));
		type(info, R.id.name, "赵敏");
		type(info, R.id.age, "30");
		// the date picker's month wheel is drawn back three months
		MeTestSupport.tap(info.findViewById(R.id.birth_date));
		Dialog picker = ShadowDialog.getLatestDialog();
		// The picker's month column is found by the platform id "month" in the system resources.
		View month = picker.findViewById(Resources.getSystem().getIdentifier("month", "id", "android"));
		// Dragging down by the column's full height moves the month wheel back, per the comment
		// above.
		Swipe.drag(month, 0, month.getHeight());
		MeTestSupport.tap(picker.findViewById(R.id.dialog_confirm_imgbtn));
		String lastPeriod = MeTestSupport.shown((TextView) info.findViewById(R.id.birth_date)).getText().toString();
		long days = ChronoUnit.DAYS.between(LocalDate.parse(lastPeriod), LocalDate.now());
		// The 85 to 95 day window allows for the differing lengths of three months, 89 to 92 days.
		assertTrue(days > 85 && days < 95);
		MeTestSupport.tap(info.findViewById(R.id.next));
		until(info::isFinishing);
		assertEquals(HospitalChooseActivity_.class.getName(), shadow(info).getNextStartedActivity().getComponent().getClassName());

		MainActivity_ main = open(MainActivity_.class, new Intent());
		((android.support.v4.app.FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(4);
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		TextView header = (TextView) main.findViewById(R.id.expected_text);
		// The header must show weeks and days as separate numbers. For 90 days the regex expects
		// 12, then 6, with non-digits around them.
		until(() -> header.getText().toString().matches("\\D*" + days / 7 + "\\D+" + days % 7 + "\\D*"));
		MeTestSupport.tap(main.findViewById(R.id.top_layout));
		com.daltalix.fhrinstruments.myinfo.activity.EditDataActivity_ edit = open(com.daltalix.fhrinstruments.myinfo.activity.EditDataActivity_.class,
				shadow(main).getNextStartedActivity());
		// The area field reads empty because no area was ever picked.
		assertEquals("", MeTestSupport.shown((TextView) edit.findViewById(R.id.tv_area)).getText().toString());
	}

	/** An ECG monitor's number doesn't activate as a fetal-heart device, and a Doppler's doesn't bind as an ECG. */
	@Test
	public void devicesActivateAndBindOnlyAsTheirKind() {
		MeTestSupport.signIn(1);
		ActivateActivity_ activate = open(ActivateActivity_.class, new Intent());
		// The number is put straight into the code field instead of being scanned.
		activate.codeInput.setText("ECG00001");
		MeTestSupport.tap(activate.findViewById(R.id.submitButton));
		until(() -> "设备号无效".equals(ShadowToast.getTextOfLatestToast()));
		// The ECG number's device record in the store still lacks user_id, so it was not bound.
		assertFalse(StubServer.store().find("devices", "device_no", "ECG00001").has("user_id"));

		com.daltalix.fhrinstruments.hospital.activity.ElectrocardioDeviceListActivity_ ecg = open(
				com.daltalix.fhrinstruments.hospital.activity.ElectrocardioDeviceListActivity_.class, new Intent());
		// the list's reply comes first (no device yet), so the loading dialog below is the bind's alone
		java.util.ArrayList<android.view.View> none = new java.util.ArrayList<>();
		// The list's empty reply must be shown before the bind starts, so the dialog watched below
		// is the bind's own.
		until(() -> {
			ecg.getWindow().getDecorView().findViewsWithText(none, ecg.getString(R.string.no_data_tips), android.view.View.FIND_VIEWS_WITH_TEXT);
			return !none.isEmpty();
		});
		MeTestSupport.tap(ecg.findViewById(R.id.right));
		// The scan returns "SN:FHR-0001", a fetal-heart device's number, to the ECG list.
		shadow(ecg).receiveResult(shadow(ecg).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().putExtra("result", "SN:FHR-0001"));
		// The loading dialog closing marks the end of the bind request.
		until(() -> !ShadowDialog.getLatestDialog().isShowing());
		// no success is told and the list still shows no device
		assertFalse("绑定成功，正在刷新列表".equals(ShadowToast.getTextOfLatestToast()));
		none.clear();
		ecg.getWindow().getDecorView().findViewsWithText(none, ecg.getString(R.string.no_data_tips), android.view.View.FIND_VIEWS_WITH_TEXT);
		// none.get(0) throws if the no-data tip is gone, and shown checks that it is still on
		// screen.
		MeTestSupport.shown(none.get(0));
	}
}
