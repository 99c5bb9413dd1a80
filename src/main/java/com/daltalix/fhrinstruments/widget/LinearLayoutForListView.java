package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A vertical LinearLayout that shows every row of an adapter at once, for lists inside scrolling
 * parents. Each row reports taps to the item listener with its index as position and id.
 */
public class LinearLayoutForListView extends LinearLayout {
    AdapterView.OnItemClickListener onItemClickListener;
    private ListAdapter adapter;

    public LinearLayoutForListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public LinearLayoutForListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Replaces all children by the adapter's rows.
     */
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
        bindClicks();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
        bindClicks();
    }

    private void bindClicks() {
        if (onItemClickListener == null || adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount() && i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(new ChildClickListener(this, i));
        }
    }
}
