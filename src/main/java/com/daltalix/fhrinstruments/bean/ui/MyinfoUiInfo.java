/*
 * Plain mutable holder of display and navigation settings for one list row, tagged with a
 * MyinfoEnum key. Both constructors fill every field. The shorter one uses an empty secondTitle.
 */
package com.daltalix.fhrinstruments.bean.ui;

import android.app.Activity;

public class MyinfoUiInfo {
    public boolean topTitle;
    public boolean bottomLine;
    public String secondTitle;
    public boolean toNextActivit;
    public boolean redPointerVisable;

    public MyinfoEnum myinfoItem;

    public Class<? extends Activity> clasz;
    public boolean isNeedLogin;

    /**
     * Argument order differs from field order: the red-pointer flag comes first, then the login
     * flag, then the navigation flag, before the Activity class and the key.
     */
    public MyinfoUiInfo(boolean topTitle, boolean bottomLine, String secondTitle, boolean redPointerVisable, boolean isNeedLogin, boolean toNextActivit, Class<? extends Activity> clasz, MyinfoEnum myinfoItem) {
        this.topTitle = topTitle;
        this.bottomLine = bottomLine;
        this.secondTitle = secondTitle;
        this.redPointerVisable = redPointerVisable;
        this.isNeedLogin = isNeedLogin;
        this.toNextActivit = toNextActivit;
        this.clasz = clasz;
        this.myinfoItem = myinfoItem;
    }

    public MyinfoUiInfo(boolean topTitle, boolean bottomLine, boolean redPointerVisable, boolean isNeedLogin, boolean toNextActivit, Class<? extends Activity> clasz, MyinfoEnum myinfoItem) {
        this.topTitle = topTitle;
        this.bottomLine = bottomLine;
        // An empty string rather than null, so readers of secondTitle always get a String from
        // this constructor.
        this.secondTitle = "";
        this.redPointerVisable = redPointerVisable;
        this.isNeedLogin = isNeedLogin;
        this.toNextActivit = toNextActivit;
        this.clasz = clasz;
        this.myinfoItem = myinfoItem;
    }
}
