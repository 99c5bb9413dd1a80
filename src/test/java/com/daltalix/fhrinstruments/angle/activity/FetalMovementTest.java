package com.daltalix.fhrinstruments.angle.activity;

import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MeTestSupport;
import com.daltalix.fhrinstruments.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import server.StubServer;

/** A counting session is counted, saved on the server, listed, and deleted from the list; help shows its articles. */
@RunWith(RobolectricTestRunner.class)
public class FetalMovementTest {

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
	public void sessionIsCountedSavedListedAndDeleted() {
		FetalMovementListActivity_ screen = MeTestSupport.open(FetalMovementListActivity_.class, null);
		until(() -> screen.adapter.getCount() == 1);

		MeTestSupport.tap(screen.fetalMoveView.getViewStart());
		MeTestSupport.tap(screen.fetalMoveView.getViewAdd());
		// A second tap inside the five-minute window is not counted.
		MeTestSupport.tap(screen.fetalMoveView.getViewAdd());
		assertEquals("1", MeTestSupport.shown(screen.fetalMoveView.getNumbers()).getText().toString());
		MeTestSupport.tap(screen.fetalMoveView.getViewStart());

		// The chart file goes up first, then the record; both replies come back on other threads.
		until(() -> screen.adapter.getCount() == 2);
		// Its row, below the titles' row, shows the count.
		ListView list = screen.listView6.getRefreshableView();
		int row = list.getHeaderViewsCount() + 1;
		TextView moves = (TextView) list.getChildAt(row - list.getFirstVisiblePosition()).findViewById(R.id.moveText);
		assertEquals("1", MeTestSupport.shown(moves).getText().toString());

		// A long press on its row asks before deleting; 确定 deletes it.
		MeTestSupport.longPressItem(list, row);
		ArrayList<View> confirm = new ArrayList<>();
		until(() -> {
			ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
			confirm.removeIf(view -> !(view instanceof Button));
			return !confirm.isEmpty();
		});
		MeTestSupport.tap(confirm.get(0));
		until(() -> screen.adapter.getCount() == 1);
		assertEquals(0, StubServer.store().list("fetal_moves").size());

		// Help shows the advice and the fetal heart topic's articles; 查看更多 opens the topic.
		MeTestSupport.tap(screen.getRightButton());
		FetalHelpActivity_ help = MeTestSupport.open(FetalHelpActivity_.class, MeTestSupport.shadow(screen).getNextStartedActivity());
		until(() -> help.bannerPager.getAdapter() != null);
		assertEquals(1, MeTestSupport.shown(help.bannerPager).getAdapter().getCount());
		MeTestSupport.shown(help.pageIndicator);
		MeTestSupport.tap(help.findViewById(R.id.failLoading_129));
		assertEquals(35, MeTestSupport.shadow(help).getNextStartedActivity().getIntExtra("topicId", 0));
	}

	@Test
	public void theNextMoveTipIsShownOnceWhenTheWindowEnds() throws Exception {
		FetalMovementListActivity_ screen = MeTestSupport.open(FetalMovementListActivity_.class, null);
		MeTestSupport.tap(screen.fetalMoveView.getViewStart());
		MeTestSupport.tap(screen.fetalMoveView.getViewAdd());
		// Five minutes pass: the window is in its last second.
		screen.maxSeconds = 1;
		TextView tip = (TextView) screen.fetalMoveView.findViewById(R.id.messageView);
		until(() -> "可以开始记录您下一次的胎动了".equals(tip.getText().toString()));
		// Until the next move the tip and the timer's 05:00 stay as they are, not set again each second.
		int[] shownAgain = new int[1];
		tip.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			public void afterTextChanged(Editable s) {
				shownAgain[0]++;
			}
		});
		Thread.sleep(2500);
		ShadowLooper.idleMainLooper();
		assertEquals(0, shownAgain[0]);
		assertEquals("05:00", screen.fetalMoveView.getTimer().getText().toString());
	}
}
