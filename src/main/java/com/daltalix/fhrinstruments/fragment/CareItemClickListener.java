/*
 * Forwards a tap on a care item to CareFragment_.openItem with the tapped position.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;
import android.widget.AdapterView;

class CareItemClickListener implements AdapterView.OnItemClickListener {
    final CareFragment_ fragment;

    CareItemClickListener(CareFragment_ fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.fragment.openItem(position);
    }
}
