/*
 * Turns the clock, day offsets and year-month-day numbers into Locale.CHINA date text, and reads
 * such text back as Calendar objects or epoch milliseconds. Most public methods are aliases that
 * lead to three cores: format(Calendar, String) for output, the private parse for milliseconds and
 * toCalendar for Calendars. The two readers fail differently: parse returns 0, while toCalendar
 * throws IllegalArgumentException. So offsetDate and daysBetween throw on bad text where
 * parseDate(String) yields 0.
 */
package com.daltalix.fhrinstruments.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates travel as text: "yyyy-MM-dd" for days and "yyyy-MM-dd HH:mm:ss" for times. Months given
 * as numbers are 0-based, as a date picker gives them.
 */
public class DateUtil {

    public static final String DATE = "yyyy-MM-dd";
    public static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final long DAY = 24L * 3600 * 1000;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one; Calendar counts Sunday as 1, so index 0 is
     * Sunday.
     */
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * A new formatter per call, since SimpleDateFormat holds mutable state and one shared instance
     * would garble results across threads.
     */
    private static SimpleDateFormat formatter(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    private static String format(Calendar calendar, String pattern) {
        return formatter(pattern).format(calendar.getTime());
    }

    /**
     * Unmatched text gives 0 instead of throwing, so 0 means failure to every caller.
     */
    private static long parse(String text, String pattern) {
        try {
            return formatter(pattern).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String getCurrentTime() {
        return format(Calendar.getInstance(), TIME);
    }

    public static String getCurrentDate() {
        return format(Calendar.getInstance(), DATE);
    }

    public static String getToday() {
        return getCurrentDate();
    }

    public static String today() {
        return getCurrentDate();
    }

    public static String getDefaultEndDate() {
        return getCurrentDate();
    }

    public static String getDateWithWeek() {
        Calendar calendar = Calendar.getInstance();
        return format(calendar, "MM月dd日") + " " + WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String formatDate(int year, int month, int day) {
        // Only year, month and day are overwritten. The month is 0-based, so month 0 prints as 01,
        // and the lenient Calendar rolls day 32 into the next month.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return format(calendar, DATE);
    }

    public static String format(int year, int month, int day) {
        return formatDate(year, month, day);
    }

    public static String formatCalendar(Calendar calendar) {
        return format(calendar, DATE);
    }

    /** Hour and minute as the alarms store them, e.g. "8:00". */
    public static String formatTime(int hour, int minute) {
        // Only the minute is padded: 8 and 5 give "8:05".
        return hour + ":" + (minute < 10 ? "0" + minute : "" + minute);
    }

    public static String formatTime(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return formatTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    /** A server time without its seconds; null when it does not parse. */
    public static String formatTime(String time) {
        if (time == null) {
            return null;
        }
        try {
            // Parses with seconds and prints without, so a time ending "08:30:15" becomes "08:30";
            // text lacking the seconds fails the parse and gives null.
            return formatter("yyyy-MM-dd HH:mm").format(formatter(TIME).parse(time));
        } catch (ParseException e) {
            return null;
        }
    }

    /** Days from today, negative for the past. */
    public static String getDate(int days) {
        return offsetToday(days);
    }

    public static String getDateFromToday(int days) {
        return offsetToday(days);
    }

    public static String getDateByOffset(int days) {
        return offsetToday(days);
    }

    public static String offsetToday(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return format(calendar, DATE);
    }

    public static String offsetDate(String date, int days) {
        Calendar calendar = toCalendar(date);
        calendar.add(Calendar.DATE, days);
        return format(calendar, DATE);
    }

    public static String getDateFromDate(String date, int days) {
        return offsetDate(date, days);
    }

    public static String addDays(String date, int days) {
        return offsetDate(date, days);
    }

    /** Whole days from the first date to the second; both are read as "yyyy-MM-dd". */
    public static int daysBetween(String from, String to) {
        // Rounds instead of truncating because a daylight-saving change makes a day 23 or 25 hours
        // long: 23 hours is 0.958 days, rounded to 1.
        return (int) Math.round((toCalendar(to).getTimeInMillis() - toCalendar(from).getTimeInMillis()) / (double) DAY);
    }

    public static int getPastDays(String time) throws ParseException {
        Date date = formatter(DATE).parse(time);
        // Truncates, so today gives 0 and yesterday gives 1 at any hour, while days ahead give 0
        // or less. A ParseException reaches the caller here.
        return (int) ((System.currentTimeMillis() - date.getTime()) / DAY);
    }

    public static Calendar toCalendar(String date) {
        return toCalendar(date, DATE);
    }

    public static Calendar toCalendar(String text, String pattern) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(formatter(pattern).parse(text));
        } catch (ParseException e) {
            throw new IllegalArgumentException("Unparseable date: " + text, e);
        }
        return calendar;
    }

    public static Calendar parseCalendar(String text, String pattern) {
        return toCalendar(text, pattern);
    }

    public static Calendar parseDate(String text, String pattern) {
        return toCalendar(text, pattern);
    }

    public static long parseDate(String date) {
        return parse(date, DATE);
    }

    public static long dateToMillis(String date) {
        return parse(date, DATE);
    }

    /** An id card's birth date, "yyyyMMdd". */
    public static long parseCompactDate(String date) {
        return parse(date, "yyyyMMdd");
    }

    public static long parseDateTime(String time) {
        // Text with seconds still parses, since SimpleDateFormat ignores what follows the pattern.
        return parse(time, "yyyy-MM-dd HH:mm");
    }

    public static long toMillis(String time) {
        return parse(time, "yyyy-MM-dd HH:mm");
    }

    public static long timeToMillis(String time) {
        return parse(time, "yyyy-MM-dd HH:mm");
    }
}
