package com.daltalix.fhrinstruments.bean.ui;

import android.content.Context;

/**
 * Raw Comparable: compareTo casts, so comparing with any other type throws ClassCastException.
 */
public class PrioritizedItem implements Comparable {

    /*
     * This is the order this group and associated options will appear
     * in the menu.
     */
    public int group;

    /*
     * Some unique identifier for this menu item.
     */
    public int id;

    /*
     * The text label for this menu item.
     */
    public String title;

    /*
     * Is this menu item present at all.
     */
    public boolean visible;

    /*
     * Selected?
     */
    public boolean selected;

    /*
     * The location of this item in the menu to be displayed.
     */
    public int priority;

    /*
     * 副标题
     */
    public String subtitle;

    @Override
    public int compareTo(Object another) {
        return comparePriority((PrioritizedItem) another);
    }

    public PrioritizedItem() {

    }

    public PrioritizedItem(int group, int id, String title, String subtitle,
                           boolean visible, int priority) {
        this.group = group;
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.visible = visible;
        this.priority = priority;
    }

    /**
     * Leaves group at 0 and subtitle null.
     */
    public PrioritizedItem(int id, String title, boolean visible,
                           int priority, boolean selected) {
        this.id = id;
        this.title = title;
        this.visible = visible;
        this.priority = priority;
        this.selected = selected;
    }

    /**
     * Both strings are resolved once from resources here, so a later locale change does not update
     * them.
     */
    public PrioritizedItem(Context context, int id, int title, int subtitle,
                           boolean visible, int priority) {
        this.id = id;
        this.title = context.getResources().getString(title);
        this.subtitle = context.getResources().getString(subtitle);
        this.visible = visible;
        this.priority = priority;
    }

    public PrioritizedItem(Context context, int id, int title, String subtitle,
                           boolean visible, int priority) {
        this.id = id;
        this.title = context.getResources().getString(title);
        this.subtitle = subtitle;
        this.visible = visible;
        this.priority = priority;
    }

    /**
     * Orders by priority ascending only; group, id and title are ignored, so equal priorities
     * compare equal. Uses < and > rather than subtraction, which could overflow for extreme
     * values.
     */
    public int comparePriority(PrioritizedItem another) {
        if (this.priority < another.priority)
            return -1;
        else if (this.priority > another.priority)
            return 1;
        else
            return 0;
    }
}
