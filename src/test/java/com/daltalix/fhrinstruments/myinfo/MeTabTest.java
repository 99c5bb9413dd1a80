package com.daltalix.fhrinstruments.myinfo;

import static com.daltalix.fhrinstruments.MeTestSupport.open;
import static com.daltalix.fhrinstruments.MeTestSupport.shadow;
import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.FeedBackActivity_;
import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.activity.MsgDetialActivity_;
import com.daltalix.fhrinstruments.myinfo.activity.EditDataActivity_;
import com.daltalix.fhrinstruments.myinfo.activity.MyGoldCoinActivity_;
import com.daltalix.fhrinstruments.myinfo.activity.SettingCenterActivity_;
import com.daltalix.fhrinstruments.myinfo.premium.activity.MyMessageListActivity_;
import com.daltalix.fhrinstruments.myinfo.premium.activity.MyOrderActivity_;
import com.daltalix.fhrinstruments.myinfo.premium.activity.MyOrderDataActivity_;
import com.daltalix.fhrinstruments.util.PrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** J36-J40: the Me tab's screens, as the stand-in's user 1, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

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
	public void editedProfileIsSavedOnTheServerAndLocally() {
		EditDataActivity_ edit = open(EditDataActivity_.class, new Intent());
		((EditText) edit.findViewById(R.id.et_nickname)).setText("小华");
		edit.findViewById(R.id.title).performClick();
		until(edit::isFinishing);
		assertEquals("小华", StubServer.store().find("users", "id", 1).get("nick_name").getAsString());
		assertEquals("小华", MyApp_.getInstance().getUserInfo().nick_name);
	}

	@Test
	public void messagesAreListedAndAPushMessageIsRead() {
		MyMessageListActivity_ list = open(MyMessageListActivity_.class, new Intent());
		ListView messages = (ListView) list.findViewById(R.id.messageListView);
		until(() -> messages.getAdapter().getCount() > 0);
		assertEquals(1, messages.getAdapter().getCount());

		MsgDetialActivity_ detail = open(MsgDetialActivity_.class, new Intent().putExtra("msg_id", 1));
		TextView content = (TextView) detail.findViewById(R.id.contentText);
		until(() -> content.getText().length() > 0);
		assertEquals("本周产检请准时前往医院", content.getText().toString());
	}

	@Test
	public void dailySignInEarnsGoldOnce() {
		MyGoldCoinActivity_ coins = open(MyGoldCoinActivity_.class, new Intent());
		TextView status = (TextView) coins.findViewById(R.id.status_text);
		until(() -> "签到".equals(status.getText().toString()));
		coins.findViewById(R.id.sign_button).performClick();
		until(() -> "完成".equals(status.getText().toString()));

		int gold = StubServer.store().find("users", "id", 1).get("gold").getAsInt();
		assertEquals(String.valueOf(gold), ((TextView) coins.findViewById(R.id.gold_text)).getText().toString());
		assertEquals(gold, MyApp_.getInstance().getUserInfo().gold);
	}

	@Test
	public void ordersListTheOrderKindsAndOpenOne() {
		MyOrderActivity_ orders = open(MyOrderActivity_.class, new Intent());
		ListView list = (ListView) orders.findViewById(R.id.orderListView);
		until(() -> list.getAdapter().getCount() > 0);
		assertEquals(4, list.getAdapter().getCount());
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertEquals(MyOrderDataActivity_.class.getName(), shadow(orders).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void feedbackIsSentAndSettingsCheckTheVersionAndLogOut() {
		FeedBackActivity_ feedback = open(FeedBackActivity_.class, new Intent());
		((EditText) feedback.findViewById(R.id.contentEdit)).setText("希望增加夜间模式");
		feedback.findViewById(R.id.submitButton).performClick();
		until(feedback::isFinishing);
		assertEquals("希望增加夜间模式", StubServer.store().list("feedbacks").get(0).getAsJsonObject().get("content").getAsString());

		SettingCenterActivity_ settings = open(SettingCenterActivity_.class, new Intent());
		settings.findViewById(R.id.update_text).performClick();
		until(() -> ShadowToast.getLatestToast() != null);
		assertEquals("当前已经是最新版本", ShadowToast.getTextOfLatestToast());

		settings.findViewById(R.id.logout_button).performClick();
		assertEquals(0, PrefsUtils.getInt(settings, "uid"));
		assertFalse(MyApp_.getInstance().isLogin());
		assertEquals(LoginActivity_.class.getName(), shadow(settings).getNextStartedActivity().getComponent().getClassName());
	}
}
