/*
 * A ScrollView that reports its vertical scroll position to an optional listener and hands a
 * downward pull back to its parent when it is already at the top. onTouchEvent records the down
 * point. On a move more than the touch slop downward while getScrollY is 0, it asks the parent to
 * resume intercepting and returns false instead of scrolling. onInterceptTouchEvent only logs
 * moves and otherwise leaves the decision to ScrollView.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class FixScrollView extends ScrollView
{

    private int downX;
    private int downY;
    /**
     * The platform touch slop in pixels, scaled for the screen density; shorter pulls still scroll
     * normally.
     */
    private int touchSlop;
    private OnScrollChangedListener scrollListener;

    public FixScrollView(Context context)
    {
        super(context);
        downX = 0;
        downY = 0;
        initTouchSlop();
    }

    public FixScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        downX = 0;
        downY = 0;
        initTouchSlop();
    }

    public FixScrollView(Context context, AttributeSet attrs, int i)
    {
        super(context, attrs, i);
        downX = 0;
        downY = 0;
        initTouchSlop();
    }

    private void initTouchSlop()
    {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public OnScrollChangedListener getOnScrollChangedListener()
    {
        return scrollListener;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener)
    {
        scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int i, int j, int k, int l)
    {
        super.onScrollChanged(i, j, k, l);
        // Only the new vertical offset j is passed on; the horizontal and old offsets are dropped.
        if (scrollListener != null)
            scrollListener.onScrollChanged(j);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        switch (event.getAction())
        {
        default:
            return super.onInterceptTouchEvent(event);

        // This case only logs, and interception stays with ScrollView.
        case MotionEvent.ACTION_MOVE:
            Log.d("Morgan", " onInterceptTouchEvent --getScrollY()---->" + getScrollY());
            break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        boolean flag = false;
        int i = (int)event.getX();
        int j = (int)event.getY();
        switch (event.getAction())
        {
        // The start point is recorded so later moves can be measured against it.
        case MotionEvent.ACTION_DOWN:
            downX = i;
            downY = j;
            break;

        case MotionEvent.ACTION_MOVE:
            // A downward pull while at the top is left to the parent
            if (j - downY > touchSlop && getScrollY() == 0)
            {
                // Example: with a touch slop of 16 px, a finger 20 px below its down point at
                // scroll offset 0 returns false here, so ScrollView never handles that move.
                getParent().requestDisallowInterceptTouchEvent(false);
                return flag;
            }
            break;

        default:
            break;
        }
        // Every other event, and any move that fails the check, scrolls as usual.
        flag = super.onTouchEvent(event);
        return flag;
    }

    /**
     * Receives the new scroll Y in pixels after each scroll change.
     */
    public interface OnScrollChangedListener {
        void onScrollChanged(int y);
    }
}
