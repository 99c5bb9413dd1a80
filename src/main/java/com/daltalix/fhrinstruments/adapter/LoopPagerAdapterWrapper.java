/*
 * A pager adapter that wraps another one so a pager can loop. It reports two extra positions and
 * maps each outer position to a real one through getRealPosition. Pages are created straight away
 * through the real adapter, but destroyItem calls are queued and only replayed in finishUpdate,
 * just before the real adapter's own finishUpdate. State, view matching and data-change notices
 * all pass through to the real adapter.
 */
package com.daltalix.fhrinstruments.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the real adapter's pages with a copy of the last page before the first and a copy of the
 * first page after the last, so LoopViewPager can wrap around. Page removals are collected and
 * handed to the real adapter together in finishUpdate.
 */
public class LoopPagerAdapterWrapper extends PagerAdapter {
    private final PagerAdapter adapter;
    /**
     * This list holds destroys received between startUpdate and finishUpdate, already converted to
     * real positions.
     */
    private final List<PagerItemHolder> pendingDestroys = new ArrayList<PagerItemHolder>();

    public LoopPagerAdapterWrapper(PagerAdapter adapter) {
        this.adapter = adapter;
    }

    public PagerAdapter getRealAdapter() {
        return adapter;
    }

    public int getRealCount() {
        return adapter.getCount();
    }

    @Override
    public int getCount() {
        int realCount = getRealCount();
        // With no real pages it reports 0, not 2, so no copies of a nonexistent page appear.
        return realCount == 0 ? 0 : realCount + 2;
    }

    /**
     * Wrapper position 0 is the last real page and position realCount + 1 is the first.
     */
    public int getRealPosition(int position) {
        int realCount = getRealCount();
        if (realCount == 0) {
            // This guard avoids a modulo by zero when the real adapter is empty.
            return 0;
        }
        int realPosition = (position - 1) % realCount;
        if (realPosition < 0) {
            realPosition += realCount;
        }
        return realPosition;
    }

    /**
     * This maps a real index to its position among the non-copy pages, so real 0 becomes outer 1.
     */
    public int toInnerPosition(int realPosition) {
        return realPosition + 1;
    }

    @Override
    public void notifyDataSetChanged() {
        // The real adapter is notified first, and then the pager counts and positions again
        // through this wrapper.
        adapter.notifyDataSetChanged();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        adapter.startUpdate(container);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Both an edge copy and its original ask the real adapter for the same real position; with
        // 3 pages, outer 0 and 3 both request real position 2.
        return adapter.instantiateItem(container, getRealPosition(position));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        pendingDestroys.add(new PagerItemHolder(container, getRealPosition(position), object));
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        for (PagerItemHolder holder : pendingDestroys) {
            adapter.destroyItem(holder.container, holder.position, holder.object);
        }
        pendingDestroys.clear();
        adapter.finishUpdate(container);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return adapter.isViewFromObject(view, object);
    }

    @Override
    public Parcelable saveState() {
        return adapter.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        adapter.restoreState(state, loader);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The real adapter sees the real index of the primary page, never the outer one.
        adapter.setPrimaryItem(container, getRealPosition(position), object);
    }
}
