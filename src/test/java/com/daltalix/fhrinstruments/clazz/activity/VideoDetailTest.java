/*
 * Drives the news detail, comment list and favourites screens through Robolectric against a stub
 * server, with user 1 signed in, and checks the news_comments and news_collections records in the
 * server store after each action. The long test follows one path: it opens news 1001, posts two
 * comments and praises the first, replies in the comment list, hands the list's result back to the
 * detail, collects the news and news 1004, opens and bulk-deletes the favourites, then leaves each
 * screen through its title-bar back. The other tests check an empty favourites screen and comment
 * paging on news 1002, followed by a new comment. tearDown cancels all queued requests before
 * stopping the server.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.Swipe;
import com.daltalix.fhrinstruments.bean.response.NewsCommentInfo;
import com.daltalix.fhrinstruments.angle.activity.NewsCommentListActivity_;
import com.daltalix.fhrinstruments.myinfo.activity.LikeAndCollectionActivity_;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** A news item opens with its page, takes two comments, the first praised, and is collected and opened from the favourites. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {

	@Before
	public void setUp() {
		StubServer.start();
		MeTestSupport.signIn(1);
	}

	@After
	public void tearDown() {
		MeTestSupport.closeAll();
		// The filter accepts every request, so nothing queued by a test runs after the server has
		// stopped.
		MyApp_.getInstance().requestQueue.cancelAll(request -> true);
		StubServer.stop();
	}

	@Test
	public void newsItemTakesAPraisedCommentAndIsCollected() {
		// The id extra selects the news item; url stays null until the item has been loaded.
		final VideoDetailActivity_ detail = MeTestSupport.open(VideoDetailActivity_.class,
				new Intent().putExtra("id", 1001));
		until(() -> detail.url != null);
		assertEquals("http://news.example/detail/1001", detail.url);

		// Tapping R.id.id_7f0d0044 opens a dialog holding a comment field and a send button.
		MeTestSupport.tap(detail.findViewById(R.id.id_7f0d0044));
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.comment)).setText("很有用，谢谢");
		MeTestSupport.tap(dialog.findViewById(R.id.send_button));
		// commentAdapter is null until comments first arrive, hence the null check before
		// getCount.
		until(() -> detail.commentAdapter != null && detail.commentAdapter.getCount() == 1);
		JsonObject comment = StubServer.store().list("news_comments").get(0).getAsJsonObject();
		assertEquals("很有用，谢谢", comment.get("content").getAsString());
		assertEquals(1, comment.get("user_id").getAsInt());
		// titleText carries the comment count, 1 after the first post.
		assertEquals("1", detail.titleText.getText().toString());

		// praise on the comment is stored once and shown on its row
		MeTestSupport.shown(detail.commentListView);
		MeTestSupport.tap(detail.commentListView.getChildAt(0).findViewById(R.id.item_community_comment_praise));
		// After the tap, the wait is for the first comment's praiseState to read false; the stored
		// praiseCount and the row's text must then both be 1.
		until(() -> !detail.commentAdapter.getComment(0).praiseState);
		assertEquals(1, comment.get("praiseCount").getAsInt());
		TextView praise = MeTestSupport.shown((TextView) detail.commentListView.getChildAt(0).findViewById(R.id.item_community_comment_praise));
		assertEquals("1", praise.getText().toString());

		// a second comment from the page adds one again
		MeTestSupport.tap(detail.findViewById(R.id.id_7f0d0044));
		dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.comment)).setText("再问一下");
		MeTestSupport.tap(dialog.findViewById(R.id.send_button));
		// answered is also required here, so the count is read only after the second post's
		// replies are in, and titleText becomes 2.
		until(() -> detail.commentAdapter.getCount() == 2 && MeTestSupport.answered());
		assertEquals("2", detail.titleText.getText().toString());
		// The second stored comment's id is later compared with the reply's parentId.
		JsonObject second = StubServer.store().list("news_comments").get(1).getAsJsonObject();

		// the comment list shows it
		MeTestSupport.tap(detail.commentsTitleText);
		// The list is started for a result; its intent is kept so the result can be delivered back
		// under it further down.
		Intent listIntent = MeTestSupport.shadow(detail).getNextStartedActivityForResult().intent;
		NewsCommentListActivity_ comments = MeTestSupport.open(NewsCommentListActivity_.class, listIntent);
		ListView commentRows = ((PullToRefreshListView) comments.findViewById(R.id.list_comment)).getRefreshableView();
		// The wait lasts until at least one data row exists beyond the headers and footers.
		until(() -> commentRows.getCount() > commentRows.getHeaderViewsCount() + commentRows.getFooterViewsCount());
		MeTestSupport.shown(commentRows.getChildAt(commentRows.getHeaderViewsCount() - commentRows.getFirstVisiblePosition()));
		MeTestSupport.shown(comments.findViewById(R.id.edit_content));
		// a reply to the comment is stored under it
		View commentRow = commentRows.getChildAt(commentRows.getHeaderViewsCount() - commentRows.getFirstVisiblePosition());
		MeTestSupport.tap(commentRow.findViewById(R.id.item_community_comment_comment));
		Dialog replyDialog = ShadowDialog.getLatestDialog();
		((EditText) replyDialog.findViewById(R.id.comment)).setText("同问");
		MeTestSupport.tap(replyDialog.findViewById(R.id.send_button));
		// The reply is the third stored comment.
		until(() -> StubServer.store().list("news_comments").size() == 3 && MeTestSupport.answered());
		JsonObject reply = StubServer.store().list("news_comments").get(2).getAsJsonObject();
		assertEquals("同问", reply.get("content").getAsString());
		assertEquals(second.get("id").getAsInt(), reply.get("parentId").getAsInt());

		// Back on the list returns the comments added there to the news page's count
		MeTestSupport.backTo(detail);
		// Robolectric does not return activity results by itself; receiveResult passes the list's
		// result code and intent to the detail under the original request, and the count then
		// reads 3.
		MeTestSupport.shadow(detail).receiveResult(listIntent, MeTestSupport.shadow(comments).getResultCode(),
				MeTestSupport.shadow(comments).getResultIntent());
		assertEquals("3", MeTestSupport.shown(detail.titleText).getText().toString());
		// The collection is stored under key "1/1001", user id then news id.
		MeTestSupport.tap(detail.collectIcon);
		until(() -> detail.collected);
		assertTrue(StubServer.store().find("news_collections", "key", "1/1001") != null);
		// a video is collected too
		final VideoDetailActivity_ video = MeTestSupport.open(VideoDetailActivity_.class, new Intent().putExtra("id", 1004));
		until(() -> video.url != null);
		MeTestSupport.tap(video.collectIcon);
		until(() -> video.collected);

		// the favourites list opens it again
		LikeAndCollectionActivity_ favourites = MeTestSupport.open(LikeAndCollectionActivity_.class, null);
		final ListView list = (ListView) favourites.findViewById(R.id.fragment_like_primary_list);
		until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		MeTestSupport.tapItem(list, 0);
		// Shadow.extract gives the same ShadowActivity as MeTestSupport.shadow, here to read the
		// intent the tap started.
		Intent opened = ((ShadowActivity) Shadow.extract(favourites)).getNextStartedActivity();
		assertEquals(1001, opened.getIntExtra("id", 0));

		// both are deleted from the edit bar below the lists
		MeTestSupport.shown(((ListView) favourites.findViewById(R.id.fragment_like_secondary_list)).getChildAt(0));
		// action opens the edit bar; select all followed by delete must empty both the server's
		// collections and the primary list, and hide the bar.
		MeTestSupport.tap(favourites.findViewById(R.id.action));
		MeTestSupport.tap(favourites.findViewById(R.id.like_select_all));
		MeTestSupport.tap(favourites.findViewById(R.id.like_delete));
		until(() -> StubServer.store().list("news_collections").size() == 0 && list.getAdapter().getCount() == 0);
		assertEquals(View.GONE, favourites.findViewById(R.id.like_edit_bar).getVisibility());
		// The back button must carry an image, and tapping it finishes the favourites screen.
		ImageButton back = (ImageButton) favourites.findViewById(R.id.back);
		assertNotNull(back.getDrawable());
		MeTestSupport.tap(back);
		assertTrue(favourites.isFinishing());

		// the title bar's back leaves the news
		MeTestSupport.backTo(detail);
		assertNotNull(((ImageButton) detail.findViewById(R.id.left)).getDrawable());
		MeTestSupport.tap(detail.findViewById(R.id.left));
		assertTrue(detail.isFinishing());
	}

	@Test
	public void favouritesWithNothingCollectedShowNoSectionTitles() {
		LikeAndCollectionActivity_ favourites = MeTestSupport.open(LikeAndCollectionActivity_.class, null);
		// Once every request is answered with no collections, both section headers stay gone.
		until(MeTestSupport::answered);
		assertEquals(View.GONE, favourites.findViewById(R.id.fragment_like_primary_header).getVisibility());
		assertEquals(View.GONE, favourites.findViewById(R.id.fragment_like_secondary_header).getVisibility());
	}

	@Test
	public void aCommentAddedAfterPullingUpHeadsTheListOnce() {
		// Twelve comments with ids 5001 to 5012 are added to news 1002, each with parentId 0, so
		// they are top-level comments, two more than a first page of ten.
		JsonArray stored = StubServer.store().seed("classroom.json").list("news_comments");
		for (int i = 1; i <= 12; i++) {
			stored.add(new Gson().fromJson("{\"id\":" + (5000 + i) + ",\"news_id\":1002,\"user_id\":1,\"parentId\":0,\"content\":\"评论"
					+ i + "\",\"praiseCount\":0,\"addTime\":\"2026-12-01\"}", JsonObject.class));
		}
		final VideoDetailActivity_ detail = MeTestSupport.open(VideoDetailActivity_.class, new Intent().putExtra("id", 1002));
		// the page asks for its first comments as it resumes and again once the news is in: a user opens the list once both are in
		until(() -> detail.url != null && detail.commentsTitleText.getVisibility() == View.VISIBLE && MeTestSupport.answered());
		MeTestSupport.tap(detail.commentsTitleText);
		NewsCommentListActivity_ comments = MeTestSupport.open(NewsCommentListActivity_.class,
				MeTestSupport.shadow(detail).getNextStartedActivityForResult().intent);
		final ListView rows = ((PullToRefreshListView) comments.findViewById(R.id.list_comment)).getRefreshableView();
		// The header and footer count is taken once, so getCount minus extra gives the number of
		// comment rows.
		final int extra = rows.getHeaderViewsCount() + rows.getFooterViewsCount();
		until(() -> rows.getCount() - extra == 10 && MeTestSupport.answered());
		// a finger scrolls to the end of the first page and pulls the list up there for the older comments
		for (int i = 0; i < 30 && rows.getCount() - extra == 10; i++) {
			Swipe.drag(rows, 0, -rows.getHeight() * 0.6f);
		}
		// The second page adds the last two: 10 plus 2 gives 12.
		until(() -> rows.getCount() - extra == 12 && MeTestSupport.answered());

		// edit_content opens the same comment dialog as on the news page.
		MeTestSupport.tap(comments.findViewById(R.id.edit_content));
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.comment)).setText("最新的评论");
		MeTestSupport.tap(dialog.findViewById(R.id.send_button));
		// The new comment makes 13 stored comments.
		until(() -> StubServer.store().list("news_comments").size() == 13 && MeTestSupport.answered());
		// the list starts again from the newest: the new comment heads it and none is shown twice
		assertEquals("最新的评论", ((NewsCommentInfo) rows.getItemAtPosition(rows.getHeaderViewsCount())).content);
		java.util.Set<Integer> shown = new java.util.HashSet<>();
		// Only the data positions between headers and footers are checked; Set.add returns false
		// on a repeated id, failing the assertion.
		for (int i = rows.getHeaderViewsCount(); i < rows.getCount() - rows.getFooterViewsCount(); i++) {
			assertTrue(shown.add(((NewsCommentInfo) rows.getItemAtPosition(i)).id));
		}
	}
}
