/*
 * Completes the height step. In for-result mode it returns the shown height under "height" and
 * finishes. Otherwise it forwards this activity's incoming extras, which already carry "weight"
 * when started by WeightSetConfirmListener, adds "height" and opens AgeSetActivity_.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class HeightSetConfirmListener
  implements View.OnClickListener
{
  final HeightSetActivity activity;

  HeightSetConfirmListener(HeightSetActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    if (this.activity.forResult)
    {
      Intent data = new Intent();
      // The displayed text is returned as is, without parsing.
      data.putExtra("height", this.activity.valueText.getText().toString());
      this.activity.setResult(Activity.RESULT_OK, data);
      this.activity.finish();
      return;
    }
    Intent intent = this.activity.getIntent();
    Bundle extras = intent.getExtras();
    if (extras == null)
      extras = new Bundle();
    extras.putString("height", this.activity.valueText.getText().toString());
    // This activity is not finished, so it stays beneath the age screen.
    this.activity.startActivity(new Intent(this.activity, AgeSetActivity_.class).putExtras(extras));
  }
}
