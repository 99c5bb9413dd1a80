/*
 * Toggles a photo's selection when its item is clicked and keeps the ImgsActivity's check box,
 * selectedPaths, selectedViews map and selected strip in step. Unchecking removes the preview and
 * the path. Checking adds them only while the selection is under maxCount and a preview view could
 * be built; otherwise the box is left unchecked.
 */
package com.daltalix.fhrinstruments.chooseimg;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import java.io.FileNotFoundException;

class ItemCheckHandler
  implements ItemCheckListener
{
  final ImgsActivity activity;

  ItemCheckHandler(ImgsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemChecked(View view, int position, CheckBox checkBox)
  {
    String str = this.activity.imageAdapter.paths.get(position);
    if (checkBox.isChecked())
    {
      checkBox.setChecked(false);
      this.activity.selectedLayout.removeView(this.activity.selectedViews.get(Integer.valueOf(position)));
      this.activity.selectedPaths.remove(str);
      // The count label is taken from the strip's child count, not from selectedPaths.
      this.activity.selectedCountText.setText("已选择(" + this.activity.selectedLayout.getChildCount() + ")张");
    }
    else
    {
      try
      {
        // For example, with maxCount 9 and nine paths already selected, the tap is ignored and the
        // box stays unchecked.
        if (this.activity.selectedPaths.size() >= this.activity.maxCount)
        {
          checkBox.setChecked(false);
        }
        else
        {
          checkBox.setChecked(true);
          Log.i("img", "img choise position->" + position);
          ImageView imageView = this.activity.createSelectedImageView(str, position, checkBox);
          if (imageView != null)
          {
            this.activity.selectedViews.put(Integer.valueOf(position), imageView);
            this.activity.selectedPaths.add(str);
            this.activity.selectedLayout.addView(imageView);
            this.activity.selectedCountText.setText("已选择(" + this.activity.selectedLayout.getChildCount() + ")张");
          }
          else
          {
            checkBox.setChecked(false);
          }
        }
      }
      catch (FileNotFoundException e)
      {
        e.printStackTrace();
        checkBox.setChecked(false);
      }
    }
  }
}
