package com.astuetz;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's tab strip for two tabs: a PagerSlidingTabStrip whose tabs share the full width equally.
 */
public class PagerSlidingTabStripForDouble extends PagerSlidingTabStrip {

    public PagerSlidingTabStripForDouble(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStripForDouble(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStripForDouble(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setShouldExpand(true);
    }
}
