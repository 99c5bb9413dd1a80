/*
 * On a tap on a province row in the two-column hospital popup, fills the right column with that
 * province's cities and marks the row checked.
 */
package com.daltalix.fhrinstruments.widget;

import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.bean.response.ProvinceInfo;

class ProvinceItemClickListener implements AdapterView.OnItemClickListener {
    final Item_Pop_Hospital_Double doubleView;

    ProvinceItemClickListener(Item_Pop_Hospital_Double item_Pop_Hospital_Double) {
        this.doubleView = item_Pop_Hospital_Double;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The adapter's item at this position must be a ProvinceInfo, or the cast throws.
        ProvinceInfo provinceInfo = (ProvinceInfo) adapterView.getItemAtPosition(i);
        this.doubleView.setRightViews(provinceInfo.city_list);
        // Marks row i checked in leftList so the chosen province stays highlighted.
        this.doubleView.leftList.setItemChecked(i, true);
    }
}
