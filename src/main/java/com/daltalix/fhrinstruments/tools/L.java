package com.daltalix.fhrinstruments.tools;

import com.daltalix.fhrinstruments.util.Logger;

/**
 * The older name of the app's log; it writes through util.Logger.
 */
public class L {

    public static void d(String message) {
        Logger.debug(message);
    }

    public static void e(String message) {
        Logger.error(message);
    }

    public static void e(String message, Throwable t) {
        Logger.error(message, t);
    }

    public static void e(String tag, String message) {
        Logger.error(tag + " " + message);
    }
}
