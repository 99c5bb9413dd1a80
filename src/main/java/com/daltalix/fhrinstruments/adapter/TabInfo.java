package com.daltalix.fhrinstruments.adapter;

import android.os.Bundle;

/**
 * Holds the tag, class and arguments of a tab
 */
final class TabInfo {
    /**
     * The tag for this tab
     */
    private final String tag;

    /**
     * The class for this tab
     */
    final Class<?> clazz;

    /**
     * The arguments bundle for this tab
     */
    final Bundle args;

    /**
     * Keeps the references exactly as given. No argument is checked for null.
     */
    TabInfo(final String tag, final Class<?> clazz, final Bundle args) {
        this.tag = tag;
        this.clazz = clazz;
        this.args = args;
    }
}
