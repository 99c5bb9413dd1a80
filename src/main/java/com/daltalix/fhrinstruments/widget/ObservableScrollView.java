/*
 * ScrollView that passes each new vertical scroll offset to two listeners that are set separately,
 * and also reports touch down and up or cancel to Callbacks.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its vertical scroll position to Callbacks or to a ModeChooseCallback
 * (through onCheck).
 */
public class ObservableScrollView extends ScrollView {
    private Callbacks callbacks;
    /**
     * Set by the setCallbacks overload that takes a ModeChooseCallback; it is not the same field
     * as callbacks.
     */
    private ModeChooseCallback checkCallback;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // t is the new scrollY; both listeners get it when both are set.
        if (callbacks != null) {
            callbacks.onScrollChanged(t);
        }
        if (checkCallback != null) {
            checkCallback.onCheck(t);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only the Callbacks listener hears touch events; ModeChooseCallback gets scroll offsets
        // only.
        if (callbacks != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    callbacks.onDownMotionEvent();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    callbacks.onUpOrCancelMotionEvent();
                    break;
                default:
                    break;
            }
        }
        // The touch is passed on even if callbacks is set, so scrolling works as usual.
        return super.onTouchEvent(ev);
    }

    public void setCallbacks(Callbacks listener) {
        callbacks = listener;
    }

    /**
     * Each overload sets its own field, so both listeners can be active at once; a bare null
     * argument needs a cast to pick an overload.
     */
    public void setCallbacks(ModeChooseCallback listener) {
        checkCallback = listener;
    }

    public interface Callbacks {
        void onScrollChanged(int scrollY);

        void onDownMotionEvent();

        void onUpOrCancelMotionEvent();
    }
}
