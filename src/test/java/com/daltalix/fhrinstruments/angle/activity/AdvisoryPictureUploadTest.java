package com.daltalix.fhrinstruments.angle.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

import static com.daltalix.fhrinstruments.MeTestSupport.signIn;
import static com.daltalix.fhrinstruments.MeTestSupport.tap;
import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** J11: a photo sent in a question's conversation is uploaded as a multipart body, stored, and follows the question. */
@RunWith(RobolectricTestRunner.class)
public class AdvisoryPictureUploadTest {

	@Before
	public void setUp() {
		StubServer.start();
		signIn(1);
	}

	@After
	public void tearDown() {
		MeTestSupport.closeAll();
		StubServer.stop();
	}

	@Test
	public void photoIsUploadedAndSentWithTheQuestion() throws Exception {
		AdvisoryActivity_ ask = Robolectric.buildActivity(AdvisoryActivity_.class).setup().get();
		until(() -> ask.majorList != null);
		ask.majorId = ask.majorList.get(0).id;
		ask.contentEdit.setText("孕二十周，B超单上写着羊水指数偏低，这样的数值正常吗？");
		tap(ask.backButton);
		until(ask::isFinishing);
		JsonObject question = StubServer.store().list("consultations").get(0).getAsJsonObject();

		AdvisoryDetailActivity_ detail = Robolectric.buildActivity(AdvisoryDetailActivity_.class,
				new Intent().putExtra("id", question.get("id").getAsInt())).setup().get();
		until(() -> ask.contentEdit.getText().toString().equals(((TextView) detail.findViewById(R.id.content_text)).getText().toString()));
		// The camera (request 12) has written its photo where localImgPath points.
		detail.localImgPath = new File(detail.getCacheDir(), "scan.jpg").getAbsolutePath();
		try (FileOutputStream out = new FileOutputStream(detail.localImgPath)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
		onResult.setAccessible(true);
		onResult.invoke(detail, 12, Activity.RESULT_OK, null);
		JsonArray items = question.getAsJsonArray("items");
		until(() -> items.size() == 2);

		assertEquals(2, items.size());
		String url = items.get(1).getAsJsonObject().getAsJsonArray("file_url").get(0).getAsString();
		byte[] stored = StubServer.store().uploads.get(url.substring(url.indexOf("upload/")));
		assertNotNull(stored);
		Bitmap received = BitmapFactory.decodeByteArray(stored, 0, stored.length);
		assertEquals(40, received.getWidth());
		assertEquals(30, received.getHeight());
	}
}
