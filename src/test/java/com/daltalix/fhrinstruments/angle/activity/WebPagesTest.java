/*
 * Each test opens one of the app's web screens against the stub server and gets the bridge the
 * page sees, the object registered on the WebView under the name "java", through ShadowWebView. It
 * then calls that bridge's methods as the page's script would. Results are read from the latest
 * dialog or toast, the intents the screen starts, the WebView's last loaded URL and the records
 * the stub server keeps. Conditions that depend on the screen's own requests being answered are
 * awaited with until rather than asserted at once.
 */
package com.daltalix.fhrinstruments.angle.activity;

import static com.daltalix.fhrinstruments.MeTestSupport.shadow;
import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.ActivateActivity_;
import com.daltalix.fhrinstruments.monitor.activity.WeightHistoryActivity_;
import com.daltalix.fhrinstruments.widget.ShareDailog;
import com.google.gson.JsonObject;
import com.obsalor.MyReceiver;
import com.zxing.activity.CaptureActivity;

import cn.jpush.android.api.JPushInterface;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import server.StubServer;

/** The pregnancy school's page commands, its QR sign-in, the shop's activation check, and payments that end unpaid. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {


	/**
	 * The school page several tests load; its host is the one the bridge answers for, so a page
	 * reached on another host gets null back.
	 */
	static final String SCHOOL = "http://203.0.113.10:8086/appweb/school/index.do";

	@Before
	public void setUp() {
		// The server starts before signIn(1), so user 1 is signed in with the server up; the
		// userId and user_id checks below expect 1.
		StubServer.start();
		MeTestSupport.signIn(1);
	}

	@After
	public void tearDown() {
		// Screens close before the server stops, the reverse of setUp's order.
		MeTestSupport.closeAll();
		StubServer.stop();
	}

	private static ShadowWebView web(WebView view) {
		return Shadow.extract(view);
	}

	/**
	 * Besides the url, the school screen gets id 1 and isHaveVideo true.
	 */
	private CommonWebActivity_ openSchool() {
		return MeTestSupport.open(CommonWebActivity_.class, new Intent().putExtra("url", SCHOOL).putExtra("id", 1).putExtra("isHaveVideo", true));
	}

	@Test
	public void schoolPageCommandsReachTheAppThroughItsJsObject() {
		CommonWebActivity_ school = openSchool();
		// The bridge is fetched only once the school URL has loaded, since the interface is read
		// back from the shadow of that WebView.
		until(() -> SCHOOL.equals(web(school.webView).getLastLoadedUrl()));
		// The bridge registered as "java" is the activity itself, so it is cast to
		// CommonWebActivity.
		CommonWebActivity page = (CommonWebActivity) web(school.webView).getJavascriptInterface("java");
		assertNotNull(page);

		// a course's share link on the page
		String course = "http://203.0.113.10:8086/appweb/school/course.do?course_id=1";
		// Command 5 carries title, url and image; its answer is a share dialog of type
		// ShareDailog.
		page.callJava("{\"command\":5,\"title\":\"孕期营养课\",\"url\":\"" + course + "\",\"image\":\"\"}");
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDailog);

		// the page's FAQ link
		page.goTo(1, "");
		until(() -> shadow(school).peekNextStartedActivity() != null);
		assertEquals(CommentProblemActivity2_.class.getName(), shadow(school).getNextStartedActivity().getComponent().getClassName());

		// a page of another site, reached by a link, gets no answer
		web(school.webView).getWebViewClient().shouldOverrideUrlLoading(school.webView, "http://www.example.org/");
		assertNull(page.callJava("{\"command\":1}"));
	}

	@Test
	public void weightReportLinkOpensTheWeightHistory() {
		String reports = "http://mobile.api.example/web/report.html";
		CommonWebActivity_ page = MeTestSupport.open(CommonWebActivity_.class, new Intent().putExtra("url", reports));
		until(() -> reports.equals(web(page.webView).getLastLoadedUrl()));
		((CommonWebActivity) web(page.webView).getJavascriptInterface("java")).goTo(2, "ReportWeight");
		until(() -> shadow(page).peekNextStartedActivity() != null);
		assertEquals(WeightHistoryActivity_.class.getName(), shadow(page).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void olderWebScreenAnswersOnlyPagesOfTheHostItLoaded() {
		CommentWebActivity_ school = MeTestSupport.open(CommentWebActivity_.class, new Intent().putExtra("url", SCHOOL).putExtra("id", 1));
		until(() -> SCHOOL.equals(web(school.webView).getLastLoadedUrl()));
		CommentWebActivity page = (CommentWebActivity) web(school.webView).getJavascriptInterface("java");
		// Command 1 on a page of the loaded host answers JSON carrying the signed-in user's id,
		// here 1.
		assertTrue(page.callJava("{\"command\":1}").contains("\"userId\":1"));
		// the user follows a link on the school page to another site, whose page asks the same
		web(school.webView).getWebViewClient().shouldOverrideUrlLoading(school.webView, "http://www.example.org/");
		assertNull(page.callJava("{\"command\":1}"));
	}

	@Test
	public void shareInfoOfASchoolPageIsTakenAndShared() {
		CommonWebActivity_ school = openSchool();
		String course = "http://203.0.113.10:8086/appweb/school/course.do?course_id=1";
		((CommonWebActivity) web(school.webView).getJavascriptInterface("java")).putShareInfo("孕期营养课", course, "", "分享", "1");
		until(() -> school.getRightText().isShown());
		assertEquals("分享", MeTestSupport.shown(school.getRightText()).getText().toString());
		MeTestSupport.tap(school.getRightText());
		until(() -> ShadowDialog.getLatestDialog() instanceof ShareDailog);
		assertEquals(course, school.shareBean.url);
		// A WebView is laid out at 0x0 under Robolectric whatever its room; its measured height is the room the page gets.
		assertTrue(school.webView.getMeasuredHeight() > school.getContentView().getHeight() / 2);
	}

	@Test
	public void scannedSchoolCodeSignsTheUserIn() {
		CommonWebActivity_ school = openSchool();
		// The page title is reported first, before the right button is tapped and starts
		// CaptureActivity for a result.
		web(school.webView).getWebChromeClient().onReceivedTitle(school.webView, "孕妇学校");
		MeTestSupport.tap(school.getRightButton());
		Intent scan = shadow(school).getNextStartedActivityForResult().intent;
		assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
		// A scan of "FHR-0001" is not a sign-in link, so the screen toasts and records nothing.
		shadow(school).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "FHR-0001"));
		until(() -> ShadowToast.getLatestToast() != null);
		assertEquals("当前不是签到码!!", ShadowToast.getTextOfLatestToast());
		// Reset so the next until waits for a fresh toast rather than matching the previous one.
		ShadowToast.reset();
		shadow(school).receiveResult(scan, Activity.RESULT_OK,
				new Intent().putExtra("result", "http://203.0.113.10:8083/remote/school/offlineSign?detail_id=101"));
		until(() -> ShadowToast.getLatestToast() != null);
		assertEquals("您已签到成功！\n课程名称：孕期营养课", ShadowToast.getTextOfLatestToast());
		JsonObject sign = StubServer.store().list("school_signs").get(0).getAsJsonObject();
		assertEquals(1, sign.get("user_id").getAsInt());
	}

	/** Opens the shop, which asks for the activation screen first; the user scans the device's code there and submits. */
	private static MumShopActivity_ openActivatedShop() {
		MumShopActivity_ shop = MeTestSupport.open(MumShopActivity_.class, new Intent());
		until(() -> shadow(shop).peekNextStartedActivityForResult() != null);
		Intent activate = shadow(shop).getNextStartedActivityForResult().intent;
		assertEquals(ActivateActivity_.class.getName(), activate.getComponent().getClassName());
		// Before activation the shop's WebView has not loaded a /shop/ URL; String.valueOf keeps a
		// null URL from throwing.
		assertFalse(String.valueOf(web(shop.webView).getLastLoadedUrl()).contains("/shop/"));

		ActivateActivity_ activation = MeTestSupport.open(ActivateActivity_.class, activate);
		MeTestSupport.tap(activation.findViewById(R.id.scanIcon));
		Intent scan = shadow(activation).getNextStartedActivityForResult().intent;
		shadow(activation).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "FHR-0001"));
		MeTestSupport.tap(activation.findViewById(R.id.submitButton));
		until(activation::isFinishing);
		// The activation screen's result code is handed to the shop with no data, which lets it
		// load the shop page.
		shadow(shop).receiveResult(activate, shadow(activation).getResultCode(), null);
		until(() -> String.valueOf(web(shop.webView).getLastLoadedUrl()).contains("/shop/"));
		return shop;
	}

	@Test
	public void shopOpensOnlyOnceTheDeviceIsActivated() {
		MumShopActivity_ shop = openActivatedShop();
		// The shop page is loaded with the signed-in user's id in its query.
		assertEquals("http://shop.service.example/shop/index.html?user_id=1", web(shop.webView).getLastLoadedUrl());
		assertTrue(MeTestSupport.shown(shop.container).getHeight() > shop.getContentView().getHeight() / 2);
		assertEquals("关闭", shop.titleView.getText().toString());
		MeTestSupport.tap(shop.titleView);
		assertTrue(shop.isFinishing());
	}

	@Test
	public void shopWechatPayGetsItsTokenAndEndsUnpaid() {
		// the order the shop's page made when the user chose the goods
		JsonObject order = new JsonObject();
		// The order is stored before the shop opens so wechatpay("S90") finds it on the server.
		order.addProperty("order_num", "S90");
		order.addProperty("user_id", 1);
		order.addProperty("subject", "胎心仪耦合剂");
		order.addProperty("total_fee", 25.5f);
		StubServer.store().list("shop_orders").add(order);
		MumShopActivity_ shop = openActivatedShop();
		MumShopJsBridge page = (MumShopJsBridge) web(shop.webView).getJavascriptInterface("java");
		// readypay is called before wechatpay, as the page would when buying.
		page.readypay("http://shop.service.example/shop/buy?goods_id=2&user_id=1");
		page.wechatpay("S90");
		// The token comes from the WeChat stand-in over HTTPS, then the prepay order is made and WeChat answers unpaid.
		until(() -> "javascript:wechatpaynotify('0')".equals(web(shop.webView).getLastLoadedUrl()));
		// The WeChat order is made under the shop's order number.
		assertEquals("S90", StubServer.store().list("wx_orders").get(0).getAsJsonObject().get("id").getAsString());
	}

	@Test
	public void wechatRowPaysThePrivateDoctorOrderThroughWechatUnpaid() {
		DoctorDetailActivity_ doctor = MeTestSupport.open(DoctorDetailActivity_.class, new Intent().putExtra("id", 1));
		// The service list is awaited until its adapter holds four rows; row 3 is the one that
		// opens the pay screen.
		until(() -> doctor.serviceList.getAdapter() != null && doctor.serviceList.getAdapter().getCount() == 4);
		MeTestSupport.tapItem(doctor.serviceList, 3);
		PrivatePayActivity_ pay = MeTestSupport.open(PrivatePayActivity_.class, shadow(doctor).getNextStartedActivity());
		until(() -> pay.doctorDetail != null);
		// The WeChat option is ticked before the buy button, so the order goes to wx_orders.
		MeTestSupport.tap(pay.findViewById(R.id.check_wx_pay));
		MeTestSupport.tap(pay.findViewById(R.id.button_buy_once));
		until(() -> StubServer.store().list("wx_orders").size() > 0);
		// The WeChat order carries the id of the private doctor order the server stored.
		assertEquals(StubServer.store().list("private_orders").get(0).getAsJsonObject().get("orderId").getAsString(),
				StubServer.store().list("wx_orders").get(0).getAsJsonObject().get("id").getAsString());
		// WeChat's answer comes back on the app's pay broadcast: not paid.
		until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		// An unpaid answer leaves the pay screen open and never sets RESULT_OK.
		assertFalse(pay.isFinishing());
		assertNotEquals(Activity.RESULT_OK, shadow(pay).getResultCode());
	}

	@Test
	public void backKeyOnAPushedPageLeadsToTheMainScreen() {
		// A push of type 16 with id 1 starts the web screen from the application context, so the
		// intent is taken from the application's shadow.
		new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
				.putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":16,\"id\":1}"));
		CommonWebActivity_ page = MeTestSupport.open(CommonWebActivity_.class,
				Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		until(() -> web(page.webView).getLastLoadedUrl() != null);
		View window = page.getWindow().getDecorView();
		// Both the down and the up event are sent, as a real key press gives both.
		window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Back on a pushed page finishes it and starts MainActivity_ rather than only closing.
		assertTrue(page.isFinishing());
		Intent next = shadow(page).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(MainActivity_.class.getName(), next.getComponent().getClassName());
	}
}
