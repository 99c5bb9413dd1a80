/*
 * Caches the views of one electronic report row so ElectronicReportAdapter looks them up only once
 * per inflated row.
 */
package com.daltalix.fhrinstruments.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class ElectronicViewHolder {
    LinearLayout rootLayout;
    TextView resultText;
    TextView timeText;
    TextView extraText;
    TextView adviceText;
    LinearLayout imageContainer;
}
