/*
 * Click handler on a selected-photo preview that removes the preview from the selection strip,
 * unchecks its check box, refreshes the count label and drops its path from selectedPaths.
 */
package com.daltalix.fhrinstruments.chooseimg;

import android.view.View;
import android.widget.CheckBox;

class RemoveSelectedClickListener
  implements View.OnClickListener
{
  final ImgsActivity activity;
  String imagePath;
  CheckBox checkBox;

  public RemoveSelectedClickListener(ImgsActivity activity, String imagePath, CheckBox checkBox)
  {
    this.activity = activity;
    this.imagePath = imagePath;
    this.checkBox = checkBox;
  }

  @Override
  public void onClick(View view)
  {
    this.checkBox.setChecked(false);
    this.activity.selectedLayout.removeView(view);
    // The label counts the strip's children after the removal.
    this.activity.selectedCountText.setText("已选择(" + this.activity.selectedLayout.getChildCount() + ")张");
    this.activity.selectedPaths.remove(this.imagePath);
  }
}
