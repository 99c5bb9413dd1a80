/*
 * Lays out the given items as AngelDoctorHomeSmallViewGroup cards in a vertical stack of
 * horizontal rows, two cards to a row. Each card is filled from its PrioritizedItem and gets the
 * shared click listener. Every call to build creates new views.
 */
package com.daltalix.fhrinstruments.widget.v4;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.daltalix.fhrinstruments.bean.ui.PrioritizedItem;

import java.util.List;

/**
 * Builds the compact hospital home: the items as AngelDoctorHomeSmallViewGroup cards, two to a
 * row, each reporting taps to the listener.
 */
public class SmallHomeViewBuilder {
    private final Activity activity;
    private final List<PrioritizedItem> items;
    private final View.OnClickListener listener;

    public SmallHomeViewBuilder(Activity activity, List<PrioritizedItem> items, View.OnClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    public View build() {
        LinearLayout container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < items.size(); i++) {
            // An even index starts a new full-width row. For five items the rows hold items 0–1,
            // 2–3 and 4.
            if (i % 2 == 0) {
                row = new LinearLayout(activity);
                row.setOrientation(LinearLayout.HORIZONTAL);
                container.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            AngelDoctorHomeSmallViewGroup card = AngelDoctorHomeSmallViewGroup_.build(activity);
            card.setViews(items.get(i));
            card.setOnClickListener(listener);
            // Width 0 with weight 1 splits a row evenly between its cards. A lone card in the last
            // row takes the whole width.
            row.addView(card, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        // An empty list gives an empty vertical container.
        return container;
    }
}
