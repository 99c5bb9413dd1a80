/*
 * Starts BChaoDetailActivity_ for the clicked item. The item's detailsUrl goes in the BCHAOURL
 * extra and its name in BCHAONAME. Both come from the activity's infoList, indexed directly by the
 * clicked position.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.Intent;
import android.view.View;

import com.daltalix.fhrinstruments.widget.OnItemClickCallback;

class BChaoItemClickListenerAlt implements OnItemClickCallback {

    final BChaoActivity activity;


    /**
     * Constructor
     */
    BChaoItemClickListenerAlt(BChaoActivity activity) {
        this.activity = activity;
    }


    /**
     * OnItemClick event listener
     */
    @Override
    public void onItemClick(View view, int pos) {
        activity.startActivity(new Intent(activity, BChaoDetailActivity_.class).putExtra("BCHAOURL", activity.infoList.get(pos).detailsUrl).putExtra("BCHAONAME", activity.infoList.get(pos).name));
    }
}
