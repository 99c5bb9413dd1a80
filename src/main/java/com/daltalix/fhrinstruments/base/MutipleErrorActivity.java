/*
 * Shows the error page only for messages equal to getErrorTag; other messages, including null, are
 * ignored.
 */
package com.daltalix.fhrinstruments.base;

public abstract class MutipleErrorActivity extends ErrorActivity {

    @Override
    public void showMessage(String message) {
        if (getErrorTag().equals(message))
            super.showMessage(message);
    }

    public abstract String getErrorTag();
}
