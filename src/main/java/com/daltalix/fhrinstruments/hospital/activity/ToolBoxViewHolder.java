/*
 * Caches a tool box row's title TextView in the view tag.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.widget.TextView;

class ToolBoxViewHolder {

    TextView text;
}
