/*
 * Click handler for the see-all row of MomPlanAdapter that starts SeeAllDiaryActivity_ from the
 * adapter's context.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.daltalix.fhrinstruments.clazz.activity.SeeAllDiaryActivity_;

class SeeAllDiaryClickListener implements View.OnClickListener {
    final MomPlanAdapter adapter;

    SeeAllDiaryClickListener(MomPlanAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view){
        // Reads the adapter's package-visible context field, so both classes must stay in this
        // package.
        Context context = adapter.context;
        Intent intent = new Intent(context, SeeAllDiaryActivity_.class);
        context.startActivity(intent);
    }
}
