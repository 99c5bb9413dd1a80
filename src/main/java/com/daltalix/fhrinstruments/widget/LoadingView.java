/*
 * Cover that runs initView once its layout's progress bar and text are bound.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * Full-size cover shown over a screen's content while its data loads. Callers toggle it with
 * setVisibility.
 */
@EViewGroup
public class LoadingView extends RelativeLayout {
    @ViewById
    ProgressBar loadingProgress;
    @ViewById
    TextView loadingText;

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called from LoadingView_.onViewChanged, after loadingProgress and loadingText are set.
     */
    @AfterViews
    void initView() {
        setBackgroundColor(Color.WHITE);
        // Any click listener makes the cover clickable, so taps stop here instead of reaching the
        // views underneath.
        setOnClickListener(new LoadingViewClickListener(this));
    }
}
