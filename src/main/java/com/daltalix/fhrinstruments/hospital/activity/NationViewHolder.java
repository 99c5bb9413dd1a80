/*
 * Caches a row's name TextView so that NationListAdapter avoids repeated findViewById calls.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.widget.TextView;

class NationViewHolder {

    TextView nameView;

    NationViewHolder() {
        super();
    }
}
