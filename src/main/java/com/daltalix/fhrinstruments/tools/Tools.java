/*
 * Static helpers. dp2px and formatNumber hand their input to DensityUtil. The two date methods
 * format the current time with Locale.CHINA. The three Result checks test for a null result, for
 * null data and for empty data.
 */
package com.daltalix.fhrinstruments.tools;

import android.content.Context;

import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.util.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers of the older screens and services.
 */
public class Tools {

    public static int dp2px(Context context, float dpValue) {
        return DensityUtil.dip2px(context, dpValue);
    }

    /** The current time, "yyyy-MM-dd HH:mm:ss". */
    public static String getDataString_() {
        // A new SimpleDateFormat on each call means no formatter is shared between threads, since
        // that class is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** Today, "yyyy-MM-dd". */
    public static String getDataString__() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public static String formatNumber(int value) {
        return DensityUtil.twoDigits(value);
    }

    public static boolean isNull(Result<?> result) {
        return result == null;
    }

    /**
     * A null result throws NullPointerException here, so check isNull first, and call isDataNull
     * before isEmpty.
     */
    public static boolean isDataNull(Result<?> result) {
        return result.data == null;
    }

    public static boolean isEmpty(Result<?> result) {
        return result.data.isEmpty();
    }
}
