/*
 * Completes the age step of the weight, height and age chain. In for-result mode the typed age
 * goes back to the caller under "age". Otherwise the weight and height in this activity's intent
 * extras are combined with the age and the current user id into one WeightHeightAgeUpdata.
 * HeightSetConfirmListener forwards those extras when it opens this screen, and the update is sent
 * through commentService.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.app.Activity;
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

  AgeSetConfirmListener(AgeSetActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    if (this.activity.isForResult)
    {
      // The early return below means the result-mode path sends no update.
      Intent data = new Intent();
      data.putExtra("age", this.activity.ageText.getText().toString());
      this.activity.setResult(Activity.RESULT_OK, data);
      this.activity.finish();
      return;
    }
    Intent intent = this.activity.getIntent();
    Bundle extras = intent.getExtras();
    // An empty bundle lets the getString calls below return null instead of failing on a null
    // bundle.
    if (extras == null)
      extras = new Bundle();
    UserInfo userInfo = MyApp_.getInstance().getUserInfo();
    // Falls back to id 0 when MyApp_ holds no user info.
    int i = userInfo == null ? 0 : userInfo.id;
    // Argument order is user id, height, weight, age. Height or weight is null when the extras
    // lack that key.
    WeightHeightAgeUpdata update = new WeightHeightAgeUpdata(i, extras.getString("height"), extras.getString("weight"), this.activity.ageText.getText().toString());
    // The screen is not finished here.
    this.activity.commentService.updateWeightHeightAge(update);
  }
}
