/*
 * Item click listener bound to the detail activity; its onItemClick body is empty, so clicks on
 * list rows change no state.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;
import android.widget.AdapterView;

class AdvisoryDetailItemClickListener implements AdapterView.OnItemClickListener {

    final AdvisoryDetailActivity activity;
    
    AdvisoryDetailItemClickListener(AdvisoryDetailActivity act ) {
        activity = act;
        
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
