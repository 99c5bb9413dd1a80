/*
 * Describes one menu row: whether it is enabled, shows a badge, arrow or divider, requires login,
 * which Activity it opens and its MenuType.
 */
package com.daltalix.fhrinstruments.bean.ui;

import android.app.Activity;

public class MenuEntry {

    /**
     * 是否启用
     */
    public boolean enabled;

    /**
     * 是否有右下角红点
     */
    public boolean hasBadge;

    /**
     * 红点内数字
     */
    public String badgeText;

    /**
     * 是否有箭头
     */
    public boolean showArrow;

    /**
     * 是否有分割线
     */
    public boolean showDivider;

    /**
     * 是否需要登陆后可查看
     */
    public boolean needLogin;

    /**
     * 要启动的activity
     */
    public Class<? extends Activity> targetActivity;

    /**
     * 类别
     */
    public MenuType type;

    /**
     * badgeText is not a parameter and starts as an empty string, not null, so it must be assigned
     * separately to show a number.
     */
    public MenuEntry(boolean enabled, boolean hasBadge, boolean showArrow,
                     boolean showDivider, boolean needLogin,
                     Class<? extends Activity> targetActivity, MenuType type) {
        this.enabled = enabled;
        this.hasBadge = hasBadge;
        this.badgeText = "";
        this.showArrow = showArrow;
        this.showDivider = showDivider;
        this.needLogin = needLogin;
        this.targetActivity = targetActivity;
        this.type = type;
    }
}
