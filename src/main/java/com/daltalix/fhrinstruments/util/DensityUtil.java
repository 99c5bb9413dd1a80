/*
 * Gathers unrelated static helpers: pixel conversion and view sizing, number and text formats,
 * current-time text, regex input checks, reply-state tests and a per-user preference write. Many
 * public methods are one-line aliases, so behaviour changes belong in the cores: dip2px,
 * setListViewHeightBasedOnChildren, toInt, format, twoDigits, now, matches, isNull, isFail and
 * isNoRows. Date work leans on DateUtil for its patterns and day arithmetic, hexToBinary feeds the
 * urine reading decoder, and the hospital id is written through PrefsUtils.
 */
package com.daltalix.fhrinstruments.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.ResultNews;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Shared static helpers: dp conversion, list heights, text formats, input checks, reply checks
 * and the per-user hospital preference.
 * <p>
 * Reply checks: a reply is null when it or its data is missing, failed when msg is 0 (msgbox then
 * says why), and has no data when its list is empty.
 */
public class DensityUtil {

    /**
     * Indexed by the numeric test-time state, 0 to 6, in formatTestTimeState.
     */
    private static final String[] MEAL_STATES = {"早餐前", "早餐后", "午餐前", "午餐后", "晚餐前", "晚餐后", "睡觉前"};

    // ---- dp and views ----

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3dp at density 1.5 is 4.5,
        // which becomes 5 rather than 4.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dpToPx(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int dipToPx(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int getScreenWidth(Context context) {
        // Width in pixels for the current orientation, not in dp.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Gives a list inside a scroll view the full height of its rows. */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is inflated anew with no convertView, so every row's real height is
            // measured, at the cost of one getView per row on each call.
            View item = adapter.getView(i, null, listView);
            // Spec 0 is MeasureSpec.UNSPECIFIED, letting the row take its natural height.
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // The rows plus one divider between each pair: three rows of 100px with a 2px divider give
        // 304px.
        params.height = totalHeight + listView.getDividerHeight() * (adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    public static void setListViewHeight(ListView listView) {
        setListViewHeightBasedOnChildren(listView);
    }

    public static void fitListViewHeight(ListView listView) {
        setListViewHeightBasedOnChildren(listView);
    }

    /** "close" hides the keyboard from the view's window; anything else shows it for the view. */
    public static void toggleSoftInput(View view, String action) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any action but exactly "close", null included, takes the show branch.
        if ("close".equals(action)) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else {
            // The view takes focus first, because showSoftInput acts on the view that has focus.
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    public static DisplayImageOptions getImageOptions() {
        // A fresh options object on each call, caching loaded images both in memory and on disk.
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    }

    // ---- numbers ----

    /** The number in the text, or 0 when there is none. */
    public static int toInt(CharSequence text) {
        if (text == null) {
            return 0;
        }
        try {
            // Trims first, so " 12 " gives 12, while "12.5", "" and values beyond int range all
            // give 0.
            return Integer.parseInt(text.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int parseInt(CharSequence text) {
        return toInt(text);
    }

    public static int parseWeek(String week) {
        return toInt(week);
    }

    public static int calculateWeek(String week) {
        return toInt(week);
    }

    public static int getAge(String age) {
        return toInt(age);
    }

    /** Four binary digits for each hex digit, e.g. "1F" gives "00011111". */
    public static String hexToBinary(String hex) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < hex.length(); i++) {
            // Character.digit reads upper or lower case, and every character must be a hex digit;
            // "A" gives 10, printed as "1010".
            String bits = Integer.toBinaryString(Character.digit(hex.charAt(i), 16));
            // Left-pads to four bits: digit 1 prints as "1", and "0000".substring(1) adds "000" in
            // front to make "0001".
            sb.append("0000".substring(bits.length())).append(bits);
        }
        return sb.toString();
    }

    /** One decimal place. */
    public static String format(double value) {
        // Locale.CHINA keeps the decimal point a dot; 36.48 gives "36.5".
        return String.format(Locale.CHINA, "%.1f", value);
    }

    public static String formatValue(double value) {
        return format(value);
    }

    public static String formatFloat(double value) {
        return format(value);
    }

    public static String formatNumber(double value) {
        return format(value);
    }

    /** Two digits with a leading zero, e.g. 5 gives "05". */
    public static String twoDigits(int value) {
        // Only 0 to 9 are padded; -3 stays "-3" and 123 stays "123".
        return value < 10 && value >= 0 ? "0" + value : "" + value;
    }

    public static String formatTwoDigits(int value) {
        return twoDigits(value);
    }

    public static String formatTimeUnit(int value) {
        return twoDigits(value);
    }

    public static String formatTime(int value) {
        return twoDigits(value);
    }

    public static String formatTestTimeState(String state) {
        // Text that is not a number reads as 0 and so names the first state, not the empty string;
        // only indices outside 0 to 6 give "".
        int index = toInt(state);
        return index >= 0 && index < MEAL_STATES.length ? MEAL_STATES[index] : "";
    }

    public static String getEmptyText() {
        return "--";
    }

    // ---- dates ----

    private static String now(String pattern) {
        // Uses the same Locale.CHINA patterns as DateUtil, with a formatter built fresh on each
        // call.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(Calendar.getInstance().getTime());
    }

    public static String getCurrentTime() {
        return now(DateUtil.TIME);
    }

    public static String getCurrentDateTime() {
        return now(DateUtil.TIME);
    }

    public static String getCurrentDate() {
        return now(DateUtil.DATE);
    }

    public static String getToday() {
        return now(DateUtil.DATE);
    }

    public static String getCurrentDateKey() {
        return now(DateUtil.DATE);
    }

    public static String getCurrentDateText() {
        return now(DateUtil.DATE);
    }

    /** The day part of a "yyyy-MM-dd HH:mm:ss" time. */
    public static String formatTime(String time) {
        // Keeps the first ten characters, the "yyyy-MM-dd" part; null, and text of ten characters
        // or fewer, come back unchanged.
        return time != null && time.length() > 10 ? time.substring(0, 10) : time;
    }

    public static String formatDate(Calendar calendar) {
        return DateUtil.formatCalendar(calendar);
    }

    /** Days from today to the given day. */
    public static int getOffset(Calendar date) {
        // Both sides are reduced to day text, so the time of day drops out: any moment tomorrow
        // gives 1, any moment yesterday gives -1.
        return DateUtil.daysBetween(getToday(), formatDate(date));
    }

    /** A default name for a new recording: the time it was made. */
    public static String getFileName() {
        // Second precision, so two names made in the same second are equal.
        return now("yyyyMMdd_HHmmss");
    }

    public static String getDefaultName() {
        return getFileName();
    }

    public static String getDefaultTitle() {
        return getFileName();
    }

    // ---- input checks ----

    private static boolean matches(String regex, CharSequence text) {
        // Pattern.matches compiles the regex on every call and must match the whole text; null
        // gives false.
        return text != null && Pattern.matches(regex, text);
    }

    public static boolean isMobileNumber(CharSequence text) {
        // Eleven digits: a 1, then 3 to 9, then nine more digits.
        return matches("^1[3-9]\\d{9}$", text);
    }

    public static boolean isMobile(CharSequence text) {
        return isMobileNumber(text);
    }

    public static boolean isPhone(CharSequence text) {
        return isMobileNumber(text);
    }

    public static boolean isPhoneNumber(CharSequence text) {
        return isMobileNumber(text);
    }

    /** 6 to 16 letters, digits or underscores. */
    public static boolean isValidPassword(CharSequence text) {
        // Java's \w here is ASCII letters, digits and underscore only, so Chinese characters fail.
        return matches("^\\w{6,16}$", text);
    }

    public static boolean isQQ(CharSequence text) {
        // Five to eleven digits with no leading zero.
        return matches("^[1-9]\\d{4,10}$", text);
    }

    public static boolean isEmail(CharSequence text) {
        return matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", text);
    }

    /** 15 digits, or 17 digits and a check digit or X. */
    public static boolean isIdCard(CharSequence text) {
        // Only the shape is checked; the final character is not computed from the others.
        return matches("^(\\d{15}|\\d{17}[\\dXx])$", text);
    }

    /** Only Chinese characters. */
    public static boolean isChinese(CharSequence text) {
        // The + needs at least one character, so the empty string gives false.
        return matches("^[\\u4e00-\\u9fa5]+$", text);
    }

    public static boolean containsChinese(CharSequence text) {
        // find succeeds on any single character in the range, anywhere in the text.
        return text != null && Pattern.compile("[\\u4e00-\\u9fa5]").matcher(text).find();
    }

    /** Anything but letters, digits, Chinese characters and spaces. */
    public static boolean containsSpecialChar(CharSequence text) {
        // Since \w is ASCII, an underscore is not special, but a comma, a tab or full-width
        // punctuation is: "a,b" gives true.
        return text != null && Pattern.compile("[^\\w\\u4e00-\\u9fa5 ]").matcher(text).find();
    }

    public static boolean hasSpecialChar(CharSequence text) {
        return containsSpecialChar(text);
    }

    public static boolean hasSpecialChars(CharSequence text) {
        return containsSpecialChar(text);
    }

    /** The scanned text ends in the 8-character device number. */
    public static boolean isValidDeviceNo(String text) {
        // Counts characters after trimming; their content is not checked.
        return text != null && text.trim().length() >= 8;
    }

    // ---- reply checks ----

    private static boolean isNull(Result<?> result) {
        // Answers only whether there is something to read; msg is not looked at, so a failed reply
        // that carries data is not null.
        return result == null || result.data == null;
    }

    private static boolean isNull(ResultNews<?> result) {
        return result == null || result.data == null;
    }

    private static boolean isFail(Result<?> result) {
        // A null reply is not a failure here; isError covers both.
        return result != null && result.msg == 0;
    }

    private static boolean isFail(ResultNews<?> result) {
        return result != null && result.msg == 0;
    }

    private static boolean isNoRows(Result<?> result) {
        // Casts data to Collection, so it may only be asked of replies whose data is a list; any
        // other type throws ClassCastException.
        return result != null && result.data != null && ((Collection<?>) result.data).isEmpty();
    }

    public static boolean isInvalid(Result<?> result) {
        return isNull(result);
    }

    public static boolean isInvalid(ResultNews<?> result) {
        return isNull(result);
    }

    public static boolean isDataInvalid(Result<?> result) {
        return isNull(result);
    }

    public static boolean isInvalidResponse(Result<?> result) {
        return isNull(result);
    }

    public static boolean isResultNull(Result<?> result) {
        return isNull(result);
    }

    public static boolean isNullResult(Result<?> result) {
        return isNull(result);
    }

    public static boolean isNetError(Result<?> result) {
        return isNull(result);
    }

    public static boolean isNetError(ResultNews<?> result) {
        return isNull(result);
    }

    public static boolean isNetworkError(Result<?> result) {
        return isNull(result);
    }

    public static boolean isDataError(Result<?> result) {
        return isNull(result);
    }

    public static boolean isEmptyResult(Result<?> result) {
        return isNull(result);
    }

    public static boolean isEmpty(Result<?> result) {
        return isNull(result);
    }

    public static boolean isEmpty(ResultNews<?> result) {
        return isNull(result);
    }

    public static boolean isSilentFailure(Result<?> result) {
        return isNull(result);
    }

    public static boolean isFailure(Result<?> result) {
        return isFail(result);
    }

    public static boolean isFailed(Result<?> result) {
        return isFail(result);
    }

    public static boolean isServerError(Result<?> result) {
        return isFail(result);
    }

    public static boolean isResultError(Result<?> result) {
        return isFail(result);
    }

    public static boolean isErrorResult(Result<?> result) {
        return isFail(result);
    }

    public static boolean hasErrorMessage(Result<?> result) {
        return isFail(result);
    }

    public static boolean hasError(Result<?> result) {
        return isFail(result);
    }

    public static boolean hasError(ResultNews<?> result) {
        return isFail(result);
    }

    public static boolean hasMessage(Result<?> result) {
        return isFail(result);
    }

    public static boolean hasMsgbox(Result<?> result) {
        return isFail(result);
    }

    public static boolean hasMsgbox(ResultNews<?> result) {
        return isFail(result);
    }

    public static boolean hasMsgBox(Result<?> result) {
        return isFail(result);
    }

    /** Missing or failed. */
    public static boolean isError(Result<?> result) {
        // A failure that carries data still counts as an error, since isFail is checked on its
        // own.
        return isNull(result) || isFail(result);
    }

    public static boolean isError(ResultNews<?> result) {
        return isNull(result) || isFail(result);
    }

    /** Missing or without rows. */
    public static boolean isResultEmpty(Result<?> result) {
        return isNull(result) || isNoRows(result);
    }

    public static boolean isNoData(Result<?> result) {
        return isNoRows(result);
    }

    public static boolean hasNoData(Result<?> result) {
        return isNoRows(result);
    }

    public static boolean isSuccess(Result<?> result) {
        // Only msg 1 counts, and data is not checked, so a success may still carry null data.
        return result != null && result.msg == 1;
    }

    // ---- the user's hospital ----

    /** Keeps the user's hospital id under the user id. */
    public static void saveHospitalId(Context context, String uid, int hospitalId) {
        // The uid itself is passed as the key, with the id as an int value.
        PrefsUtils.putInt(context, uid, hospitalId);
    }

    public static void saveHospital(Context context, String uid, int hospitalId) {
        saveHospitalId(context, uid, hospitalId);
    }

    public static void setUserHospital(Context context, String uid, int hospitalId) {
        saveHospitalId(context, uid, hospitalId);
    }

    public static void saveUserHospital(Context context, String uid, int hospitalId) {
        saveHospitalId(context, uid, hospitalId);
    }

    public static void setPushAlias(Context context, String uid, int hospitalId) {
        // Only stores the hospital id, like the other savers.
        saveHospitalId(context, uid, hospitalId);
    }
}
