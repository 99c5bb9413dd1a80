package com.daltalix.fhrinstruments.util;

import com.daltalix.fhrinstruments.bean.response.Result;

/**
 * Reply states by msg: 1 carries data, 0 is a failure the server explains in msgbox, and 2 is the
 * server's status -1, which asks the user to sign in again.
 */
public class ResultChecker {

    public static boolean isInvalid(Result<?> result) {
        return result == null || result.data == null;
    }

    public static boolean isLoginRequired(Result<?> result) {
        return result.msg == 2;
    }

    public static boolean isServerError(Result<?> result) {
        return result.msg == 0;
    }
}
