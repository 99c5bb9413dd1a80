package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

import com.daltalix.fhrinstruments.widget.OnItemClickCallback;

class PregnancyCheckItemClickListener implements OnItemClickCallback {
  final PregnancyCheckDetailActivity activity;

  PregnancyCheckItemClickListener(PregnancyCheckDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View v, int position) {
    activity.setTexts(activity.itemNames.get(position), activity.checkInfos.get(position).desc, activity.checkInfos.get(position).remind);
  }
}
