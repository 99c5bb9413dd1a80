package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.daltalix.fhrinstruments.adapter.LoopPagerAdapterWrapper;

/**
 * A ViewPager that wraps around at both ends. The given adapter is wrapped in a
 * LoopPagerAdapterWrapper with one extra page at each end; positions seen by callers are the
 * adapter's own (real) positions.
 */
public class LoopViewPager extends ViewPager {
    LoopPagerAdapterWrapper adapter;
    OnPageChangeListener listener;

    public LoopViewPager(Context context) {
        super(context);
        init();
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        super.setOnPageChangeListener(new LoopPageChangeListener(this));
    }

    @Override
    public void setAdapter(PagerAdapter pagerAdapter) {
        adapter = pagerAdapter == null ? null : new LoopPagerAdapterWrapper(pagerAdapter);
        super.setAdapter(adapter);
        if (adapter != null) {
            setCurrentItem(0, false);
        }
    }

    /**
     * The adapter handed to setAdapter, not the wrapper.
     */
    @Override
    public PagerAdapter getAdapter() {
        return adapter != null ? adapter.getRealAdapter() : null;
    }

    /**
     * The wrapper the pager really shows.
     */
    public PagerAdapter getTrueAdapter() {
        return adapter;
    }

    @Override
    public int getCurrentItem() {
        return adapter != null ? adapter.getRealPosition(super.getCurrentItem()) : 0;
    }

    /**
     * The wrapper's position, counting the extra page at the start.
     */
    public int getRealCurrentItem() {
        return super.getCurrentItem();
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null) {
            super.setCurrentItem(item, smoothScroll);
            return;
        }
        super.setCurrentItem(adapter.toInnerPosition(item), smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        if (getCurrentItem() != item) {
            setCurrentItem(item, true);
        }
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        listener = onPageChangeListener;
    }
}
