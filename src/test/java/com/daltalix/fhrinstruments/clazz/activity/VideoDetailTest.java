package com.daltalix.fhrinstruments.clazz.activity;

import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** J16: a news item opens with its page, takes a comment and is collected. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {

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
	public void newsItemTakesACommentAndIsCollected() {
		final VideoDetailActivity_ detail = Robolectric.buildActivity(VideoDetailActivity_.class,
				new Intent().putExtra("id", 1001)).setup().get();
		until(() -> detail.url != null);
		assertEquals("http://news.example/detail/1001", detail.url);

		detail.findViewById(R.id.id_7f0d0044).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.comment)).setText("很有用，谢谢");
		dialog.findViewById(R.id.send_button).performClick();
		until(() -> detail.commentAdapter != null && detail.commentAdapter.getCount() == 1);
		JsonObject comment = StubServer.store().list("news_comments").get(0).getAsJsonObject();
		assertEquals("很有用，谢谢", comment.get("content").getAsString());
		assertEquals(1, comment.get("user_id").getAsInt());
		assertEquals("1", detail.titleText.getText().toString());

		detail.collectIcon.performClick();
		until(() -> detail.collected);
		assertTrue(StubServer.store().find("news_collections", "key", "1/1001") != null);
	}
}
