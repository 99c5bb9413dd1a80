/*
 * Caches the three text views of one mom change row for reuse by MomChangeAdapter.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import android.widget.TextView;

class MomChangeViewHolder {
    TextView contentView;
    TextView dividerView;
    TextView titleView;
}
