/*
 * Each test runs the news search screen in Robolectric against a StubServer started before it,
 * with all opened screens closed and the server stopped after it. The single test waits for the
 * hot words, then runs three searches in turn, on the same screen and results list: an unmatched
 * typed word, a tapped hot word and a typed word, checking each reply.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.NewsInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** News search offers the hot words and lists the news whose title holds the typed word. */
@RunWith(RobolectricTestRunner.class)
public class NewsSearchTest {

	@Before
	public void setUp() {
		StubServer.start();
	}

	@After
	public void tearDown() {
		MeTestSupport.closeAll();
		StubServer.stop();
	}

	@Test
	public void typedWordFindsNews() {
		final NewsSearchActivity_ search = MeTestSupport.open(NewsSearchActivity_.class, null);
		// The hot words come in a server reply after the screen opens, so the test waits on them
		// rather than reading them at once.
		until(() -> search.hotKeyWords.size() == 3);
		assertEquals("补铁", search.hotKeyWords.get(0).content);
		MeTestSupport.shown(search.hotWordList.getChildAt(0));

		// a first search that finds nothing says so and leaves the hot words in reach; a hot word finds its news
		search.searchInput.setText("没有的词");
		search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// The empty-result view is looked up only once it exists, after the reply to this search.
		until(() -> search.findViewById(R.id.titleView_5ac) != null);
		assertEquals("暂无数据", MeTestSupport.shown((TextView) search.findViewById(R.id.titleView_5ac)).getText().toString());
		MeTestSupport.tapItem(search.hotWordList, 0);
		until(() -> search.searchAdapter.getCount() == 1 && "孕期如何科学补铁".equals(((NewsInfo) search.searchAdapter.getItem(0)).title));
		ListView results = search.initViews.getRefreshableView();
		// getChildAt counts visible children, so the first data row's adapter position (just past
		// the headers) is shifted back by the first visible position: with one header and nothing
		// scrolled, that is child 1.
		MeTestSupport.shown(results.getChildAt(results.getHeaderViewsCount() - results.getFirstVisiblePosition()));

		search.searchInput.setText("辅食");
		search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// The typed word's results replace the hot word's, so the adapter again holds exactly one
		// item.
		until(() -> search.searchAdapter.getCount() == 1 && "辅食添加的顺序".equals(((NewsInfo) search.searchAdapter.getItem(0)).title));
		MeTestSupport.shown(results.getChildAt(results.getHeaderViewsCount() - results.getFirstVisiblePosition()));
	}
}
