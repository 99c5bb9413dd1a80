// Stand-in for com.wefika.calendar.CollapseCalendarView (wefika calendar, not served on Maven Central): a week or month
// of day cells with previous/next and a title that toggles the view; a tap on a day in range selects it and tells OnDateSelect.
package com.wefika.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wefika.calendar.manager.CalendarManager;

import org.joda.time.LocalDate;

import java.util.List;

/**
 * Rebuilds the title, the enabled state of previous and next, and every day row from
 * CalendarManager after each change, seven cells per row. Week and month switch only on a title
 * tap and redraw at once, whereas the library's view also collapses and expands by dragging, with
 * animation.
 */
public class CollapseCalendarView extends LinearLayout {

	public interface OnDateSelect {
		void onDateSelected(LocalDate date);
	}

	private CalendarManager mManager;
	private OnDateSelect mListener;
	private final TextView mTitle;
	private final TextView mPrev;
	private final TextView mNext;
	private final LinearLayout mWeeks;

	public CollapseCalendarView(Context context) {
		this(context, null);
	}

	public CollapseCalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LinearLayout header = new LinearLayout(context);
		header.setOrientation(HORIZONTAL);
		mPrev = cell(context, "<");
		mTitle = cell(context, "");
		mNext = cell(context, ">");
		header.addView(mPrev, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		header.addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5f));
		header.addView(mNext, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		addView(header);
		mWeeks = new LinearLayout(context);
		mWeeks.setOrientation(VERTICAL);
		addView(mWeeks);
		mPrev.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mManager != null && mManager.prev()) {
					populate();
				}
			}
		});
		mNext.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mManager != null && mManager.next()) {
					populate();
				}
			}
		});
		mTitle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mManager != null) {
					mManager.toggleView();
					populate();
				}
			}
		});
	}

	private static TextView cell(Context context, String text) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setGravity(Gravity.CENTER);
		int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
		view.setPadding(0, pad, 0, pad);
		return view;
	}

	public void init(CalendarManager manager) {
		mManager = manager;
		populate();
	}

	public void setListener(OnDateSelect listener) {
		mListener = listener;
	}

	public LocalDate getSelectedDate() {
		return mManager == null ? null : mManager.getSelectedDay();
	}

	private void populate() {
		mWeeks.removeAllViews();
		LocalDate active = mManager.getActiveDay();
		mTitle.setText(active.toString("yyyy-MM"));
		mPrev.setEnabled(mManager.hasPrev());
		mNext.setEnabled(mManager.hasNext());
		List<LocalDate> days = mManager.getDays();
		LinearLayout row = null;
		for (int i = 0; i < days.size(); i++) {
			if (i % 7 == 0) {
				row = new LinearLayout(getContext());
				row.setOrientation(HORIZONTAL);
				mWeeks.addView(row);
			}
			final LocalDate day = days.get(i);
			TextView view = cell(getContext(), String.valueOf(day.getDayOfMonth()));
			boolean inRange = mManager.isInRange(day);
			view.setEnabled(inRange);
			view.setTextColor(day.equals(mManager.getSelectedDay()) ? Color.RED : inRange ? Color.BLACK : Color.LTGRAY);
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mManager.selectDay(day)) {
						populate();
						if (mListener != null) {
							mListener.onDateSelected(day);
						}
					}
				}
			});
			row.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		}
	}
}
