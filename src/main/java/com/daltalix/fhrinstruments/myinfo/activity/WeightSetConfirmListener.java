package com.daltalix.fhrinstruments.myinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class WeightSetConfirmListener
  implements View.OnClickListener
{
  final WeightSetActivity activity;

  WeightSetConfirmListener(WeightSetActivity paramWeightSetActivity)
  {
    this.activity = paramWeightSetActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    // In result mode the weight is returned with RESULT_OK instead of moving on.
    if (this.activity.forResult)
    {
      Intent localIntent = new Intent();
      localIntent.putExtra("weight", this.activity.weightText.getText().toString());
      this.activity.setResult(-1, localIntent);
      this.activity.finish();
      return;
    }
    // A fresh bundle is used, and forResult is set false explicitly for the height screen.
    Bundle localBundle = new Bundle();
    localBundle.putString("weight", this.activity.weightText.getText().toString());
    localBundle.putBoolean("forResult", false);
    this.activity.startActivity(new Intent(this.activity, HeightSetActivity_.class).putExtras(localBundle));
  }
}
