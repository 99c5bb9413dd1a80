/*
 * A VerticalViewPager that can claim a downward drag before its children see it.
 * onInterceptTouchEvent records the down Y. On a move, when the listener set with
 * setGiveUpTouchEvent reports canGiveUp and the finger is at least the touch slop below the down
 * point, it returns true so the pager takes the gesture. In every other case the parent class
 * decides.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class FixVerticalViewPager extends VerticalViewPager
{
    private int downY;
    /**
     * Null until setGiveUpTouchEvent is called; while null, the pager claims no drag early.
     */
    private GiveUpTouchEventListener giveUpListener;
    private int touchSlop;

    public void setGiveUpTouchEvent(GiveUpTouchEventListener listener)
    {
        giveUpListener = listener;
    }

    public FixVerticalViewPager(Context context)
    {
        super(context);
        downY = 0;
        initTouchSlop();
    }

    public FixVerticalViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        downY = 0;
        initTouchSlop();
    }

    private void initTouchSlop()
    {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        int i = (int)event.getY();
        switch (event.getAction())
        {
        case MotionEvent.ACTION_DOWN:
            // The start Y is recorded for measuring the drag.
            downY = i;
            break;

        case MotionEvent.ACTION_MOVE:
        {
            // This is positive for a downward move; an upward drag is negative and never passes
            // the check. Example: with a slop of 16 px, a down at 100 and a move at 120 give 20,
            // so the pager intercepts.
            int j = i - downY;
            // Take over a downward drag once the listener gives up the touch
            if (giveUpListener != null && giveUpListener.canGiveUp() && j >= touchSlop)
                return true;
            break;
        }

        default:
            break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        return super.onTouchEvent(event);
    }
}
