/*
 * Opens the MyinfoFragment entry at the clicked list position; the view and the row id are not
 * used.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;
import android.widget.AdapterView;

class MyinfoItemClickListener implements AdapterView.OnItemClickListener {
    final MyinfoFragment fragment;

    MyinfoItemClickListener(MyinfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.openItem(position);
    }
}
