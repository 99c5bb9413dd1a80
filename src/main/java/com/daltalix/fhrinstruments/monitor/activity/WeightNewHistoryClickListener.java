/*
 * Click handler that starts WeightHistoryActivity_ from the weight screen, with no extras, on
 * every click.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.content.Intent;
import android.view.View;

class WeightNewHistoryClickListener implements View.OnClickListener{
    
    final WeightNewActivity activity;
    
    WeightNewHistoryClickListener(WeightNewActivity activity){
        this.activity = activity;
    }
    
    public void onClick(View view){
        this.activity.startActivity(new Intent(this.activity,WeightHistoryActivity_.class));
    }
}
