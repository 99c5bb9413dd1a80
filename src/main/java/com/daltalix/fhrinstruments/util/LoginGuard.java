/*
 * Checks the app-wide login flag and opens the login screen when it is false.
 */
package com.daltalix.fhrinstruments.util;

import android.content.Context;
import android.content.Intent;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.activity.LoginActivity_;

public class LoginGuard {

    public static boolean ensureLoggedIn(Context context) {
        boolean result = MyApp_.getInstance().isLogin();
        if (!result) {
            context.startActivity(new Intent(context, LoginActivity_.class));
        }
        // The caller still gets false and should stop its action; the login screen is only
        // started, not awaited.
        return result;
    }
}
