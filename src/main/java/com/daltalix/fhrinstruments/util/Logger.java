/*
 * Static wrappers over android.util.Log that drop every message unless DEBUG is true; debug and
 * error use the tag FhrApp, while info and info2 take the caller's tag.
 */
package com.daltalix.fhrinstruments.util;

import android.util.Log;

/**
 * @description 日志输出
 */
public class Logger {
    /**
     * Public and non-final, so it can be switched at runtime; off by default.
     */
    public static boolean DEBUG = false;

    public static void debug(String message) {
        if (DEBUG) {
            Log.d("FhrApp", message);
        }
    }

    public static void error(String message) {
        if (DEBUG) {
            Log.e("FhrApp", message);
        }
    }

    public static void error(String message, Throwable t) {
        if (DEBUG) {
            Log.e("FhrApp", message, t);
        }
    }


    public static void info(String flag, String message) {
        if (DEBUG) {
            Log.i(flag, message);
        }
    }

    public static void info2(String flag, String message) {
        if (DEBUG) {
            Log.i(flag, message);
        }
    }
}
