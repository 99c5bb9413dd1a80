/*
 * Plain mutable holder of display and navigation settings for one list row, tagged with a MoreEnum
 * key. Both constructors fill every field. The shorter one uses an empty secondTitle.
 */
package com.daltalix.fhrinstruments.bean.ui;

import android.app.Activity;

public class MoreUiInfo {
    public boolean topTitle;
    public boolean bottomLine;
    public String secondTitle;
    public boolean toNextActivit;
    public boolean CheckBoxVisable;

    public MoreEnum moreItem;

    public Class<? extends Activity> clasz;
    public boolean isNeedLogin;

    /**
     * Argument order differs from field order: the checkbox flag comes first, then the login flag,
     * then the navigation flag, before the Activity class and the key.
     */
    public MoreUiInfo(boolean topTitle, boolean bottomLine, String secondTitle, boolean checkBoxVisable, boolean isNeedLogin, boolean toNextActivit, Class<? extends Activity> clasz, MoreEnum moreItem) {
        this.topTitle = topTitle;
        this.bottomLine = bottomLine;
        this.secondTitle = secondTitle;
        // No "this." is needed here because the field name is capitalised and differs from the
        // parameter.
        CheckBoxVisable = checkBoxVisable;
        this.isNeedLogin = isNeedLogin;
        this.toNextActivit = toNextActivit;
        this.clasz = clasz;
        this.moreItem = moreItem;
    }

    public MoreUiInfo(boolean topTitle, boolean bottomLine, boolean checkBoxVisable, boolean isNeedLogin, boolean toNextActivit, Class<? extends Activity> clasz, MoreEnum moreItem) {
        this.topTitle = topTitle;
        this.bottomLine = bottomLine;
        // An empty string rather than null, so readers of secondTitle always get a String from
        // this constructor.
        this.secondTitle = "";
        CheckBoxVisable = checkBoxVisable;
        this.isNeedLogin = isNeedLogin;
        this.toNextActivit = toNextActivit;
        this.clasz = clasz;
        this.moreItem = moreItem;
    }
}
