/*
 * Line chart base that changes BaseLineView's top and bottom margins to 20 and 45. Both
 * constructors apply these after the superclass constructor has run.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;

import com.daltalix.fhrinstruments.widget.chart.BaseLineView;

public abstract class BaseFetalMoveLineView extends BaseLineView {
    public BaseFetalMoveLineView(Context context, boolean on) {
        super(context, on);
        initDefaults();
    }

    public BaseFetalMoveLineView(Context context) {
        super(context);
        initDefaults();
    }

    /**
     * Runs after super(...), so these values replace whatever BaseLineView's constructor assigned.
     */
    private void initDefaults() {
        topMargin = 20;
        bottomMargin = 45;
    }


}
