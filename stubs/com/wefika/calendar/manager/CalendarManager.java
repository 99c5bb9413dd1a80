// Stand-in for com.wefika.calendar.manager.CalendarManager (wefika calendar, not served on Maven Central):
// the selected day, the shown week or month, and the allowed range.
package com.wefika.calendar.manager;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the selected day, the active day whose week or month is shown, and the bounds, where null
 * means unbounded. Paging stops once the shown period touches a bound, and getDays lists the whole
 * Monday-to-Sunday weeks that cover the period.
 */
public class CalendarManager {

	public enum State {
		MONTH, WEEK
	}

	private LocalDate mSelected;
	private LocalDate mActive;
	private State mState;
	private final LocalDate mMinDate;
	private final LocalDate mMaxDate;

	public CalendarManager(LocalDate selected, State state, LocalDate minDate, LocalDate maxDate) {
		mSelected = selected;
		mActive = selected;
		mState = state;
		mMinDate = minDate;
		mMaxDate = maxDate;
	}

	public LocalDate getSelectedDay() {
		return mSelected;
	}

	public State getState() {
		return mState;
	}

	public LocalDate getActiveDay() {
		return mActive;
	}

	public boolean isInRange(LocalDate date) {
		return (mMinDate == null || !date.isBefore(mMinDate)) && (mMaxDate == null || !date.isAfter(mMaxDate));
	}

	public boolean selectDay(LocalDate date) {
		if (!isInRange(date) || date.equals(mSelected)) {
			return false;
		}
		mSelected = date;
		mActive = date;
		return true;
	}

	public void toggleView() {
		mState = mState == State.WEEK ? State.MONTH : State.WEEK;
		mActive = mSelected;
	}

	private LocalDate periodStart(LocalDate day) {
		if (mState == State.WEEK) {
			return day.withDayOfWeek(1);
		}
		return day.withDayOfMonth(1).withDayOfWeek(1);
	}

	private LocalDate periodEnd(LocalDate day) {
		if (mState == State.WEEK) {
			return day.withDayOfWeek(7);
		}
		return day.dayOfMonth().withMaximumValue().withDayOfWeek(7);
	}

	public boolean hasNext() {
		return mMaxDate == null || periodEnd(mActive).isBefore(mMaxDate);
	}

	public boolean hasPrev() {
		return mMinDate == null || periodStart(mActive).isAfter(mMinDate);
	}

	public boolean next() {
		if (!hasNext()) {
			return false;
		}
		mActive = mState == State.WEEK ? mActive.plusWeeks(1) : mActive.plusMonths(1);
		return true;
	}

	public boolean prev() {
		if (!hasPrev()) {
			return false;
		}
		mActive = mState == State.WEEK ? mActive.minusWeeks(1) : mActive.minusMonths(1);
		return true;
	}

	/** The days shown for the active period, whole weeks from Monday. */
	public List<LocalDate> getDays() {
		List<LocalDate> days = new ArrayList<LocalDate>();
		LocalDate end = periodEnd(mActive);
		for (LocalDate day = periodStart(mActive); !day.isAfter(end); day = day.plusDays(1)) {
			days.add(day);
		}
		return days;
	}
}
