/*
 * Robolectric test that sends a login through ServiceSingleton to StubServer and checks what
 * reaches the app's event bus. The App subclass registers AutoLoginService's binder and the
 * testing instance before the real start runs; setUp then starts the server and registers a
 * Recorder on the bus, and tearDown undoes both. awaitReply turns the main looper until the
 * Recorder has seen either a result or a failure.
 */
package com.daltalix.fhrinstruments.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.ComponentName;
import android.os.Looper;

import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.MyApp;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.model.LabeledText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

/** A request built by ApiService goes through Volley to the stand-in server and back to the bus. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiServiceRoundTripTest.App.class)
public class ApiServiceRoundTripTest {

	/**
	 * The app as it starts, but with AutoLoginService's own binder registered for its bind at start
	 * (Robolectric would otherwise hand the connection a null binder, which Android never does).
	 */
	public static class App extends MyApp {
		/**
		 * Both calls come before super.onCreate, so the binder and the instance are in place when
		 * the app's start binds the service.
		 */
		@Override
		public void onCreate() {
			((ShadowApplication) Shadow.extract(this)).setComponentNameAndServiceForBindService(
					new ComponentName(this, AutoLoginService.class), Robolectric.setupService(AutoLoginService.class).onBind(null));
			MyApp_.setForTesting(this);
			super.onCreate();
		}
	}

	/**
	 * The bus calls the onEvent overload matching the posted type, a Result for a reply and a
	 * LabeledText for a failure; thread records where delivery happened and marks that something
	 * arrived.
	 */
	public static class Recorder {
		Result<?> result;
		LabeledText failure;
		Thread thread;

		public void onEvent(Result<?> event) {
			result = event;
			thread = Thread.currentThread();
		}

		public void onEvent(LabeledText event) {
			failure = event;
			thread = Thread.currentThread();
		}
	}

	private final Recorder recorder = new Recorder();

	@Before
	public void setUp() {
		StubServer.start();
		MyApp_.getInstance().eventBus.register(recorder);
	}

	@After
	public void tearDown() {
		MyApp_.getInstance().eventBus.unregister(recorder);
		MeTestSupport.closeAll();
		StubServer.stop();
	}

	private void awaitReply() throws InterruptedException {
		// Up to 500 rounds of a main-looper idle and a 10 ms sleep, about 5 seconds plus idle
		// time, stopping once thread is set; on timeout it returns quietly and the assertions fail
		// on null fields.
		for (int i = 0; i < 500 && recorder.thread == null; i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
	}

	@Test
	public void loginReplyReachesTheBusOnTheMainThread() throws InterruptedException {
		ServiceSingleton.getInstance(RuntimeEnvironment.getApplication()).userLogin("13800000001", "123456", "", "");
		awaitReply();

		assertEquals("user_login", recorder.result.method);
		UserInfo user = (UserInfo) recorder.result.data.get(0);
		assertEquals(1, user.id);
		assertEquals("13800000001", user.mobile);
		// The reply must be delivered on the main looper's thread, not a worker thread.
		assertSame(Looper.getMainLooper().getThread(), recorder.thread);
	}

	@Test
	public void failedReplyReachesTheErrorPathWithItsMessage() throws InterruptedException {
		ServiceSingleton.getInstance(RuntimeEnvironment.getApplication()).userLogin("13800000001", "wrong", "", "");
		awaitReply();

		// A failed login posts only the LabeledText, so no Result reaches the Recorder.
		assertNull(recorder.result);
		assertEquals("user_login", recorder.failure.name);
		assertEquals("用户名或密码错误", recorder.failure.description);
	}
}
