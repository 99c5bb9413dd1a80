package com.astuetz;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's tab strip for four tabs: a PagerSlidingTabStrip whose tabs share the full width equally.
 */
public class PagerSlidingTabStripForFour extends PagerSlidingTabStrip {

    public PagerSlidingTabStripForFour(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStripForFour(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStripForFour(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setShouldExpand(true);
    }
}
