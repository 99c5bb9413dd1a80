package com.daltalix.fhrinstruments.myinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.request.WeightHeightAgeUpdata;
import com.daltalix.fhrinstruments.bean.response.UserInfo;

class AgeSetConfirmListener
  implements View.OnClickListener
{
  final AgeSetActivity activity;

  AgeSetConfirmListener(AgeSetActivity paramAgeSetActivity)
  {
    this.activity = paramAgeSetActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    // In result mode the age is returned with RESULT_OK instead of sending an update.
    if (this.activity.isForResult)
    {
      Intent localIntent = new Intent();
      localIntent.putExtra("age", this.activity.ageText.getText().toString());
      this.activity.setResult(-1, localIntent);
      this.activity.finish();
      return;
    }
    Intent localIntent1 = this.activity.getIntent();
    Bundle localBundle = localIntent1.getExtras();
    if (localBundle == null)
      localBundle = new Bundle();
    UserInfo localUserInfo = MyApp_.getInstance().getUserInfo();
    // If getUserInfo returns null, the id sent is 0.
    int i = localUserInfo == null ? 0 : localUserInfo.id;
    // Height and weight come from extras passed along by earlier screens and are null when
    // missing.
    WeightHeightAgeUpdata localWeightHeightAgeUpdata = new WeightHeightAgeUpdata(i, localBundle.getString("height"), localBundle.getString("weight"), this.activity.ageText.getText().toString());
    this.activity.commentService.updateWeightHeightAge(localWeightHeightAgeUpdata);
  }
}
