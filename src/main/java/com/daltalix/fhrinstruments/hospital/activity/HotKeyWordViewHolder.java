/*
 * Caches a hot keyword row's TextView in the view tag for reuse.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.widget.TextView;

class HotKeyWordViewHolder
{

    TextView text;

    HotKeyWordViewHolder()
    {
        super();
    }
}
