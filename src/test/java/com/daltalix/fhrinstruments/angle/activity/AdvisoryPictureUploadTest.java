package com.daltalix.fhrinstruments.angle.activity;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.myinfo.activity.ConsultActivity_;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

import static com.daltalix.fhrinstruments.MeTestSupport.shadow;
import static com.daltalix.fhrinstruments.MeTestSupport.signIn;
import static com.daltalix.fhrinstruments.MeTestSupport.tap;
import static com.daltalix.fhrinstruments.MeTestSupport.tapItem;
import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** A photo sent in a question's conversation is uploaded as a multipart body, stored, and follows the question. */
@RunWith(RobolectricTestRunner.class)
public class AdvisoryPictureUploadTest {

	/**
	 * The scanner is registered before any test can open the camera, so every camera request finds
	 * it.
	 */
	@Before
	public void setUp() {
		StubServer.start();
		signIn(1);
		mediaScanner();
	}

	@After
	public void tearDown() {
		// Activities are closed before the server stops, so no screen is left sending requests to
		// a stopped server.
		MeTestSupport.closeAll();
		StubServer.stop();
	}

	/**
	 * The phone's media scanner, which a camera request (the app targets an old SDK) hands its photo's file to before the
	 * camera opens; this one gives the file's own address back, so the camera writes where the app will read.
	 */
	public static void mediaScanner() {
		ContentProvider scanner = new ContentProvider() {
			@Override
			public Bundle call(String method, String arg, Bundle extras) {
				Bundle scanned = new Bundle();
				scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
				return scanned;
			}

			@Override
			public boolean onCreate() {
				return true;
			}

			@Override
			public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
				return null;
			}

			@Override
			public String getType(Uri uri) {
				return null;
			}

			@Override
			public Uri insert(Uri uri, ContentValues values) {
				return null;
			}

			@Override
			public int delete(Uri uri, String selection, String[] selectionArgs) {
				return 0;
			}

			@Override
			public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
				return 0;
			}
		};
		ProviderInfo info = new ProviderInfo();
		info.authority = MediaStore.AUTHORITY;
		// attachInfo gives the provider its context and authority and runs onCreate, so it is
		// ready before the resolver can reach it.
		scanner.attachInfo(RuntimeEnvironment.getApplication(), info);
		// From here on, resolver calls made to MediaStore.AUTHORITY in this test runtime go to the
		// scanner above.
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, scanner);
	}

	/** The camera the screen has just asked for writes a 40x30 photo where the screen said and answers RESULT_OK. */
	public static void cameraShoots(Activity screen) throws IOException {
		// The screen must already have called startActivityForResult; if nothing is pending, this
		// throws before any file is written.
		Intent camera = shadow(screen).getNextStartedActivityForResult().intent;
		File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		try (FileOutputStream out = new FileOutputStream(photo)) {
			// The 40x30 size is checked again after the upload, to show that the stored bytes are
			// this photo.
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// The result carries no data intent, so the screen has to read the photo from the path it
		// chose itself.
		shadow(screen).receiveResult(camera, Activity.RESULT_OK, null);
	}

	/** Opens a question's department picker and picks the first department. */
	public static void pickFirstDepartment(View picker) {
		tap(picker);
		// The department list is shown in a popup window, not a dialog, so it is found as the
		// application's latest popup.
		View majors = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		tapItem((ListView) majors.findViewById(R.id.major_list), 0);
	}

	/** The question list the sent form opens; its doctor questions' first row opens the question just asked. */
	public static AdvisoryDetailActivity_ openAskedQuestion(AdvisoryActivity_ ask) {
		Intent next = shadow(ask).getNextStartedActivity();
		// Sending the form must start the question list; any other next activity fails here.
		assertEquals(ConsultActivity_.class.getName(), next.getComponent().getClassName());
		ConsultActivity_ list = MeTestSupport.open(ConsultActivity_.class, next);
		Fragment doctorQuestions = null;
		// The list's page whose "type" argument is 0 holds the doctor questions. If several match,
		// the last one is kept; if none matches, the lookup below throws.
		for (Fragment page : list.getSupportFragmentManager().getFragments()) {
			if (page.getArguments().getInt("type") == 0) {
				doctorQuestions = page;
			}
		}
		ListView rows = ((PullToRefreshListView) doctorQuestions.getView().findViewById(R.id.refresh_list)).getRefreshableView();
		MeTestSupport.firstRow(rows);
		// Data rows come after any header views, so position getHeaderViewsCount() is the first
		// question.
		tapItem(rows, rows.getHeaderViewsCount());
		return MeTestSupport.open(AdvisoryDetailActivity_.class, shadow(list).getNextStartedActivity());
	}

	@Test
	public void photoIsUploadedAndSentWithTheQuestion() throws Exception {
		AdvisoryActivity_ ask = MeTestSupport.open(AdvisoryActivity_.class, new Intent());
		// The department list comes from the server; picking before it arrives would find an empty
		// popup.
		until(() -> ask.majorList != null);
		pickFirstDepartment(ask.majorView);
		// A photo of the question's own: the picture button takes it, its slot's close mark takes it off again.
		tap(ask.previewImage);
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_uppic_takephoto));
		cameraShoots(ask);
		// The first slot's second child is its close mark; after the tap it is hidden.
		View close = ((ViewGroup) ask.picContainer.getChildAt(0)).getChildAt(1);
		tap(close);
		assertEquals(View.GONE, close.getVisibility());
		ask.contentEdit.setText("孕二十周，B超单上写着羊水指数偏低，这样的数值正常吗？");
		tap(ask.backButton);
		until(ask::isFinishing);
		// The stored question is read after the form has finished. Its items array is the same
		// object the server adds replies to, which the wait below relies on.
		JsonObject question = StubServer.store().list("consultations").get(0).getAsJsonObject();

		AdvisoryDetailActivity_ detail = openAskedQuestion(ask);
		// The detail screen loads the question from the server, so the test waits until it shows
		// the text the form sent.
		until(() -> ask.contentEdit.getText().toString().equals(((TextView) detail.findViewById(R.id.content_text)).getText().toString()));
		// The conversation's picture button offers the camera, whose photo is sent at once.
		tap(detail.findViewById(R.id.toolbarIcon));
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_uppic_takephoto));
		cameraShoots(detail);
		JsonArray items = question.getAsJsonArray("items");
		// Item 0 is the question itself; a second item means the photo has been sent as a reply.
		until(() -> items.size() == 2);

		String url = items.get(1).getAsJsonObject().getAsJsonArray("file_url").get(0).getAsString();
		// The upload store is keyed by the URL's tail from "upload/" onward, so the prefix before
		// it is cut off.
		byte[] stored = StubServer.store().uploads.get(url.substring(url.indexOf("upload/")));
		assertNotNull(stored);
		// Decoding checks that the stored bytes are a readable image with the camera's 40x30 size.
		Bitmap received = BitmapFactory.decodeByteArray(stored, 0, stored.length);
		assertEquals(40, received.getWidth());
		assertEquals(30, received.getHeight());
	}

	@Test
	public void aQuestionsOwnPhotoShowsOnItsPageAndOpensLarge() throws Exception {
		AdvisoryActivity_ ask = MeTestSupport.open(AdvisoryActivity_.class, new Intent());
		until(() -> ask.majorList != null);
		pickFirstDepartment(ask.majorView);
		tap(ask.previewImage);
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_uppic_takephoto));
		cameraShoots(ask);
		ask.contentEdit.setText("孕二十周，B超单上写着羊水指数偏低，这样的数值正常吗？");
		tap(ask.backButton);
		until(ask::isFinishing);

		AdvisoryDetailActivity_ detail = openAskedQuestion(ask);
		ViewGroup files = (ViewGroup) detail.findViewById(R.id.file_container);
		// The photo view stays hidden until the question's file has loaded.
		until(() -> files.getChildAt(0).getVisibility() == View.VISIBLE);
		tap(files.getChildAt(0));
		assertEquals(ShowLargePictureActivity_.class.getName(), shadow(detail).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void cancelledShotSendsNoPictureWithTheQuestion() {
		AdvisoryActivity_ ask = MeTestSupport.open(AdvisoryActivity_.class, new Intent());
		until(() -> ask.majorList != null);
		pickFirstDepartment(ask.majorView);
		// The camera opens from the picture button and is closed without a shot.
		tap(ask.previewImage);
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_uppic_takephoto));
		Intent camera = shadow(ask).getNextStartedActivityForResult().intent;
		// A cancelled result leaves nothing at the output path, so the form should send no file.
		shadow(ask).receiveResult(camera, Activity.RESULT_CANCELED, null);
		ask.contentEdit.setText("孕二十周，B超单上写着羊水指数偏低，这样的数值正常吗？");
		tap(ask.backButton);
		until(ask::isFinishing);
		JsonObject question = StubServer.store().list("consultations").get(0).getAsJsonObject();
		// The question's first item lists no file URL and the server stored no upload at all.
		assertEquals(0, question.getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonArray("file_url").size());
		assertEquals(0, StubServer.store().uploads.size());
	}
}
