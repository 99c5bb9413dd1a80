/*
 * Click handler that runs funFromjs with four fixed arguments in the activity's web view; this has
 * no effect unless the loaded page defines that function.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.view.View;

class WeightCalcScriptClickListener implements View.OnClickListener{
    
    final WeightCalculationActivity activity;
    
    WeightCalcScriptClickListener(WeightCalculationActivity activity){
        this.activity = activity;
    }
    
    public void onClick(View view){
        this.activity.webView.loadUrl("javascript:funFromjs(25,66,174,100)");
    }
}
