/*
 * Completes the weight step, the first of the weight, height and age chain. In for-result mode it
 * returns the shown weight under "weight" and finishes. Otherwise it opens HeightSetActivity_ with
 * a new bundle holding the weight and forResult false.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class WeightSetConfirmListener
  implements View.OnClickListener
{
  final WeightSetActivity activity;

  WeightSetConfirmListener(WeightSetActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    if (this.activity.forResult)
    {
      Intent data = new Intent();
      data.putExtra("weight", this.activity.weightText.getText().toString());
      this.activity.setResult(Activity.RESULT_OK, data);
      this.activity.finish();
      return;
    }
    // Uses a fresh bundle, so this activity's own extras are not forwarded.
    Bundle extras = new Bundle();
    extras.putString("weight", this.activity.weightText.getText().toString());
    extras.putBoolean("forResult", false);
    // This activity is not finished.
    this.activity.startActivity(new Intent(this.activity, HeightSetActivity_.class).putExtras(extras));
  }
}
