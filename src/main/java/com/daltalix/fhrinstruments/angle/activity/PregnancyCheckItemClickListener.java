/*
 * Item click callback that fills the detail texts. The same position indexes strInfos for the
 * first text and infos for its desc and remind fields, so both lists must stay aligned.
 */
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
    activity.setTexts(activity.strInfos.get(position), activity.infos.get(position).desc, activity.infos.get(position).remind);
  }
}
