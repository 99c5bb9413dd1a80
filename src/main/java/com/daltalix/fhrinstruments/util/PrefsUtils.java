/*
 * Typed read and write helpers over one private SharedPreferences file named by PREF_NAME. Every
 * put commits synchronously and returns commit's success flag, and every get reads the same file
 * with a default. PREF_NAME is a mutable static, so changing it sends later calls to a different
 * file.
 */
package com.daltalix.fhrinstruments.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtils {
    public static String PREF_NAME = "config";
    public static boolean putString(Context ctx, String key, String value ) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        // commit writes to disk before returning, so calling it on the main thread blocks that
        // thread during the write.
        return editor.commit();
    }
    /**
     * A missing key reads as null.
     */
    public static String getString(Context ctx, String key) {
        return getString(ctx, key, null);
    }
    public static String getString(Context ctx, String key, String defaultValue) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return settings.getString(key, defaultValue);
    }
    
    public static boolean putInt(Context ctx, String key, int value ) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    /**
     * A missing key reads as -1, so a stored -1 can't be told apart from no value; pass a
     * defaultValue when -1 is meaningful.
     */
    public static int getInt(Context ctx, String key) {
        return getInt(ctx, key, -1);
    }
    /**
     * Reading a key written with a different type, e.g. a String, makes SharedPreferences throw
     * ClassCastException.
     */
    public static int getInt(Context ctx, String key, int defaultValue) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return settings.getInt(key, defaultValue);
    }
    
    public static boolean putLong(Context ctx, String key, long value ) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    /**
     * Same rule with -1L: a stored -1 looks the same as a missing key.
     */
    public static long getLong(Context ctx, String key) {
        return getLong(ctx, key, -1L);
    }
    public static long getLong(Context ctx, String key, long defaultValue) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return settings.getLong(key, defaultValue);
    }
    
    public static boolean putBoolean(Context ctx, String key, boolean value) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    /**
     * A missing key reads as false, the same as a stored false.
     */
    public static boolean getBoolean(Context ctx, String key) {
        return getBoolean(ctx, key, false);
    }
    public static boolean getBoolean(Context ctx, String key, boolean defaultValue) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(key, defaultValue);
    }
}
