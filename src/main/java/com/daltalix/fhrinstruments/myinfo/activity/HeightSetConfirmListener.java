package com.daltalix.fhrinstruments.myinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class HeightSetConfirmListener
  implements View.OnClickListener
{
  final HeightSetActivity activity;

  HeightSetConfirmListener(HeightSetActivity paramHeightSetActivity)
  {
    this.activity = paramHeightSetActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    // In result mode the height is returned with RESULT_OK instead of moving on.
    if (this.activity.forResult)
    {
      Intent localIntent2 = new Intent();
      localIntent2.putExtra("height", this.activity.valueText.getText().toString());
      this.activity.setResult(-1, localIntent2);
      this.activity.finish();
      return;
    }
    // Existing extras, such as weight, are carried forward to AgeSetActivity_ with height added.
    Intent localIntent1 = this.activity.getIntent();
    Bundle localBundle = localIntent1.getExtras();
    if (localBundle == null)
      localBundle = new Bundle();
    localBundle.putString("height", this.activity.valueText.getText().toString());
    this.activity.startActivity(new Intent(this.activity, AgeSetActivity_.class).putExtras(localBundle));
  }
}
