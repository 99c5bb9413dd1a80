/*
 * Exercises writing, listing, grouping, sharing, deleting and paging of diaries through
 * Robolectric screens against a stub server, with user 1 signed in. Pictures is registered under
 * the MediaStore authority, so the app's gallery screens list the JPEG files that picture writes
 * into the cache directory. pick walks the add cell, the choice dialog, the folder list and the
 * picture grid, then hands the grid's started intent back to the diary screen through newIntent.
 * The tests check the diaries stored on the server, the adapters' items and the visibility of row
 * views. tearDown cancels every queued request before stopping the server.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.Swipe;
import com.daltalix.fhrinstruments.angle.activity.ShowLargePictureActivity_;
import com.daltalix.fhrinstruments.bean.response.DiaryInfo;
import com.daltalix.fhrinstruments.chooseimg.ImgFileListActivity;
import com.daltalix.fhrinstruments.chooseimg.ImgsActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** A diary with a mood and two pictures is written and shows in the list; an empty one is refused. */
@RunWith(RobolectricTestRunner.class)
public class DiaryTest {

	@Before
	public void setUp() {
		StubServer.start();
		MeTestSupport.signIn(1);
	}

	@After
	public void tearDown() {
		MeTestSupport.closeAll();
		// The filter accepts every request, so the whole queue is cancelled and no request left
		// over from a test runs against a stopped server.
		MyApp_.getInstance().requestQueue.cancelAll(request -> true);
		StubServer.stop();
	}

	/** The phone's media store as the gallery reads it: the pictures the test took. */
	public static class Pictures extends ContentProvider {
		/**
		 * Static because the framework creates the provider instance itself; a test fills the list
		 * before setupContentProvider and clears it first, since the list is shared by every test
		 * that runs in the same class loader.
		 */
		static final List<String> FILES = new ArrayList<>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// uri, selection and order are ignored. Each path becomes one row, so the caller must
			// ask for exactly one column: MatrixCursor.addRow rejects a row whose length differs
			// from the column count.
			MatrixCursor rows = new MatrixCursor(projection);
			for (String file : FILES) {
				rows.addRow(new Object[] {file});
			}
			return rows;
		}

		@Override
		public String getType(Uri uri) {
			// Every uri reports JPEG, matching the files that picture writes.
			return "image/jpeg";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * Compresses a new width by height ARGB_8888 bitmap to JPEG at quality 90 in the app's cache
	 * directory and returns the absolute path that the provider lists; 40 by 30 and 30 by 40 give
	 * one landscape and one portrait picture.
	 */
	private static String picture(String name, int width, int height) throws Exception {
		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return picture.getAbsolutePath();
	}

	/** Taps the add cell, 从相册选择, the folder and the pictures at the positions, then the count that confirms them. */
	private static void pick(ActivityController<WriteDiaryActivity_> controller, int... pictures) {
		WriteDiaryActivity_ write = controller.get();
		// The add cell sits right after the chosen pictures: with imagePaths empty it is child 0,
		// and with one picture chosen it is child 1. Its first child takes the tap.
		MeTestSupport.tap(((FrameLayout) write.imageContainer.getChildAt(write.imagePaths.size())).getChildAt(0));
		MeTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_uppic_sel));
		ImgFileListActivity folders = MeTestSupport.open(ImgFileListActivity.class, MeTestSupport.shadow(write).getNextStartedActivity());
		MeTestSupport.tapItem((ListView) folders.findViewById(R.id.listView1), 0);
		ImgsActivity grid = MeTestSupport.open(ImgsActivity.class, MeTestSupport.shadow(folders).getNextStartedActivity());
		for (int position : pictures) {
			// Grid positions follow the order of FILES, so in the first test position 0 is
			// belly.jpg and position 1 is scan.jpg.
			MeTestSupport.tap(((ViewGroup) grid.findViewById(R.id.gridView1)).getChildAt(position));
		}
		// button3 confirms the choice; its text carries the count of checked pictures, as the last
		// test asserts.
		MeTestSupport.tap(grid.findViewById(R.id.button3));
		// the gallery brings the diary back to the front with the chosen files
		controller.newIntent(MeTestSupport.shadow(grid).getNextStartedActivity());
		// Runs the work posted while handling the new intent, so the picture cells are updated
		// before the caller inspects them.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void diaryWithPicturesIsSavedAndListed() throws Exception {
		// Only this test's two pictures are listed once any paths left from an earlier test are
		// cleared.
		Pictures.FILES.clear();
		Pictures.FILES.add(picture("belly.jpg", 40, 30));
		Pictures.FILES.add(picture("scan.jpg", 30, 40));
		// Queries to the MediaStore authority now reach Pictures, so the gallery sees exactly the
		// two files above.
		Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
		ActivityController<WriteDiaryActivity_> controller = Robolectric.buildActivity(WriteDiaryActivity_.class).setup();
		final WriteDiaryActivity_ write = controller.get();
		// The title view saves the diary; with no text and no picture it shows the toast and
		// stores nothing, which the two assertions check.
		MeTestSupport.tap(write.findViewById(R.id.title));
		ShadowLooper.idleMainLooper();
		assertEquals("请输入日记内容或者选择图片", ShadowToast.getTextOfLatestToast());
		assertEquals(0, StubServer.store().list("diaries").size());

		pick(controller, 0);
		FrameLayout first = (FrameLayout) write.imageContainer.getChildAt(0);
		// With one picture chosen, cell 0 shows its second child (the remove mark), cell 1 is the
		// next add cell and cell 2 stays gone, so only one add cell follows the pictures.
		assertEquals(View.VISIBLE, first.getChildAt(1).getVisibility());
		assertEquals(View.VISIBLE, write.imageContainer.getChildAt(1).getVisibility());
		assertEquals(View.GONE, write.imageContainer.getChildAt(2).getVisibility());
		// Tapping the remove mark drops the picture, leaving imagePaths empty before both pictures
		// are picked again.
		MeTestSupport.tap(first.getChildAt(1));
		assertEquals(0, write.imagePaths.size());

		pick(controller, 0, 1);
		write.contentEdit.setText("今天宝宝踢了我三下");
		// The content_emotion_good button is the mood that is stored as moodExpression 2.
		MeTestSupport.tap(write.findViewById(R.id.content_emotion_good));
		MeTestSupport.tap(write.findViewById(R.id.title));
		// until returns once the screen finishes after the save is answered; the assertTrue below
		// makes the outcome explicit if until ever returns without it.
		until(write::isFinishing);
		assertTrue(write.isFinishing());
		JsonObject saved = StubServer.store().list("diaries").get(0).getAsJsonObject();
		assertEquals("今天宝宝踢了我三下", saved.get("content").getAsString());
		assertEquals(2, saved.get("moodExpression").getAsInt());
		assertEquals(2, saved.getAsJsonArray("imgUrl").size());
		assertTrue(saved.getAsJsonArray("imgUrl").get(0).getAsString().endsWith(".jpg"));
		assertTrue(saved.getAsJsonArray("imgUrl").get(1).getAsString().endsWith(".jpg"));

		final SeeAllDiaryActivity_ all = MeTestSupport.open(SeeAllDiaryActivity_.class, null);
		until(() -> all.diaryAdapter.getCount() == 1);
		DiaryInfo listed = (DiaryInfo) all.diaryAdapter.getItem(0);
		ListView rows = all.pullToRefreshList.getRefreshableView();
		// The first diary row is the child at the header count minus the first visible position.
		View row = MeTestSupport.shown(rows.getChildAt(rows.getHeaderViewsCount() - rows.getFirstVisiblePosition()));

		// its first picture opens full screen
		MeTestSupport.tap(((ViewGroup) row.findViewById(R.id.imageContainer)).getChildAt(0));
		ShowLargePictureActivity_ large = MeTestSupport.open(ShowLargePictureActivity_.class, MeTestSupport.shadow(all).getNextStartedActivity());
		MeTestSupport.shown(large.findViewById(R.id.viewPager));
		MeTestSupport.shown(large.findViewById(R.id.indexText));
		assertEquals("今天宝宝踢了我三下", listed.content);
		assertEquals(2, listed.imgUrl.length);
	}

	/** Two diaries of one week: the see-all list shows both under one group header. */
	@Test
	public void diariesOfOneWeekShareTheirGroup() {
		// Two diaries are saved one after the other, each screen finishing before the next opens,
		// so the second is the newer.
		for (String text : new String[] {"第一篇", "第二篇"}) {
			WriteDiaryActivity_ write = MeTestSupport.open(WriteDiaryActivity_.class, null);
			write.contentEdit.setText(text);
			MeTestSupport.tap(write.findViewById(R.id.content_emotion_good));
			MeTestSupport.tap(write.findViewById(R.id.title));
			until(write::isFinishing);
		}
		// the plan, scrolled to its end, opens all diaries from its last row
		BabyMomPlanActivity_ plan = MeTestSupport.open(BabyMomPlanActivity_.class, new Intent());
		until(() -> plan.adapter.getCount() > 2);
		// Each drag moves upward by 60% of the list's height, and the loop stops once the last
		// adapter row is visible; the cap of ten drags keeps it finite if the end is never
		// reached.
		for (int i = 0; i < 10 && plan.listView.getLastVisiblePosition() < plan.adapter.getCount() - 1; i++) {
			Swipe.drag(plan.listView, 0, -plan.listView.getHeight() * 0.6f);
		}
		MeTestSupport.tapItem(plan.listView, plan.adapter.getCount() - 1);
		final SeeAllDiaryActivity_ all = MeTestSupport.open(SeeAllDiaryActivity_.class, MeTestSupport.shadow(plan).getNextStartedActivity());
		until(() -> all.diaryAdapter.getCount() == 2);
		android.widget.ListView list = all.pullToRefreshList.getRefreshableView();
		// The child indexes assume the list starts at its first row; rows run newest first, so the
		// second diary comes before the first.
		View newest = MeTestSupport.shown(list.getChildAt(list.getHeaderViewsCount()));
		View older = MeTestSupport.shown(list.getChildAt(list.getHeaderViewsCount() + 1));
		assertEquals("第二篇", ((DiaryInfo) all.diaryAdapter.getItem(0)).content);
		assertTrue(((android.widget.TextView) newest.findViewById(R.id.group)).getText().toString().matches("孕\\d+周"));
		// Both diaries fall in one week, so only the first row of the group shows its header.
		assertEquals(View.VISIBLE, newest.findViewById(R.id.groupHeader).getVisibility());
		assertEquals(View.GONE, older.findViewById(R.id.groupHeader).getVisibility());

		// a diary is shared, then deleted
		MeTestSupport.tap(newest.findViewById(R.id.share_icon));
		// The share dialog must show its button_share_wechat; cancelling closes it without
		// sharing.
		android.app.Dialog share = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		MeTestSupport.shown(share.findViewById(R.id.button_share_wechat));
		MeTestSupport.tap(share.findViewById(R.id.button_share_cancel));
		MeTestSupport.tap(newest.findViewById(R.id.delete_icon));
		// Deletion is confirmed by the list's child rows, less headers and footers, dropping to
		// one.
		until(() -> list.getChildCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
		// The asserted text puts six spaces before the diary content.
		assertEquals("      第一篇", ((android.widget.TextView) MeTestSupport.shown(list.getChildAt(list.getHeaderViewsCount())).findViewById(R.id.content)).getText().toString());
	}

	@Test
	public void aDiaryWrittenAfterPullingUpHeadsTheListOnce() {
		// Twelve extra diaries with ids 6001 to 6012 are added for user 1 to the seeded list, two
		// more than the first page of ten holds.
		JsonArray stored = StubServer.store().seed("classroom.json").list("diaries");
		for (int i = 1; i <= 12; i++) {
			stored.add(new Gson().fromJson("{\"id\":\"" + (6000 + i) + "\",\"user_id\":1,\"content\":\"旧日记" + i
					+ "\",\"imgUrl\":[],\"moodExpression\":1,\"addTime\":\"2026-12-01\",\"timeAgo\":\"1天前\",\"week\":29,"
					+ "\"group\":\"孕29周\",\"shareUrl\":\"http://news.example/detail/diary/" + (6000 + i) + "\"}", JsonObject.class));
		}
		final SeeAllDiaryActivity_ all = MeTestSupport.open(SeeAllDiaryActivity_.class, new Intent());
		final ListView list = all.pullToRefreshList.getRefreshableView();
		until(() -> all.diaryAdapter.getCount() == 10 && MeTestSupport.answered());
		// a finger scrolls to the end of the first page and pulls the list up there for the older diaries
		for (int i = 0; i < 30 && all.diaryAdapter.getCount() == 10; i++) {
			Swipe.drag(list, 0, -list.getHeight() * 0.6f);
		}
		// The second page brings the remaining two: 10 plus 2 gives 12.
		until(() -> all.diaryAdapter.getCount() == 12 && MeTestSupport.answered());

		// the pen in the title bar writes a new one, and the list shows it on return
		MeTestSupport.tap(all.getRightButton());
		// The tap recorded an intent, and opening it brings up the writing screen.
		WriteDiaryActivity_ write = MeTestSupport.open(WriteDiaryActivity_.class, MeTestSupport.shadow(all).getNextStartedActivity());
		write.contentEdit.setText("新日记");
		MeTestSupport.tap(write.findViewById(R.id.content_emotion_good));
		MeTestSupport.tap(write.findViewById(R.id.title));
		until(write::isFinishing);
		// Coming back to the list must put the new diary first.
		MeTestSupport.backTo(all);
		assertEquals("新日记", ((DiaryInfo) all.diaryAdapter.getItem(0)).content);
		java.util.Set<String> shown = new java.util.HashSet<>();
		// Set.add returns false for an id already added, so the assertion fails on the first diary
		// listed twice.
		for (int i = 0; i < all.diaryAdapter.getCount(); i++) {
			assertTrue(shown.add(((DiaryInfo) all.diaryAdapter.getItem(i)).id));
		}
	}

	@Test
	public void aPictureGoneFromThePhoneStaysUnchecked() throws Exception {
		// The grid will list belly.jpg at position 0 and, at position 1, a path whose file was
		// never written.
		Pictures.FILES.clear();
		Pictures.FILES.add(picture("belly.jpg", 40, 30));
		// the media store still lists a picture whose file was deleted
		Pictures.FILES.add(new File(RuntimeEnvironment.getApplication().getCacheDir(), "deleted.jpg").getAbsolutePath());
		Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
		WriteDiaryActivity_ write = MeTestSupport.open(WriteDiaryActivity_.class, null);
		// With nothing chosen yet, the add cell is child 0.
		MeTestSupport.tap(((FrameLayout) write.imageContainer.getChildAt(0)).getChildAt(0));
		MeTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_uppic_sel));
		ImgFileListActivity folders = MeTestSupport.open(ImgFileListActivity.class, MeTestSupport.shadow(write).getNextStartedActivity());
		MeTestSupport.tapItem((ListView) folders.findViewById(R.id.listView1), 0);
		ImgsActivity grid = MeTestSupport.open(ImgsActivity.class, MeTestSupport.shadow(folders).getNextStartedActivity());
		// Child 1 is the path with no file behind it; after the tap its checkbox must stay
		// unchecked and the confirm count must stay at zero.
		View deleted = ((ViewGroup) grid.findViewById(R.id.gridView1)).getChildAt(1);
		MeTestSupport.tap(deleted);
		assertFalse(((CheckBox) deleted.findViewById(R.id.photo_choose_photo_chbox)).isChecked());
		assertEquals("已选择(0)张", ((TextView) grid.findViewById(R.id.button3)).getText().toString());
	}
}
