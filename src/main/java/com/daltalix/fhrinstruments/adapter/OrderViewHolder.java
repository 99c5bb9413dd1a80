/*
 * Holds the views of one order row, found once by OrderListAdapter and reused each time that row
 * is rebound.
 */
package com.daltalix.fhrinstruments.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public class OrderViewHolder {
    LinearLayout headerRow;
    TextView hospitalText;
    TextView typeText;
    TextView buyTimeText;
    TextView countText;
    TextView priceText;
    LinearLayout realtimeRow;
    TextView monitorTimeText;
    LinearLayout leftRow;
    TextView leftCountText;
    TextView actionButton;
}
