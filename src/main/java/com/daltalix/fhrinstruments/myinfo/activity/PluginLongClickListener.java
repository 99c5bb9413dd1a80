/*
 * On a long press, shows a two-button SimpleDialogFragment confirmation about deleting the plugin.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.view.View;

import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

class PluginLongClickListener
  implements View.OnLongClickListener
{
  final PlugingActivity activity;

  PluginLongClickListener(PlugingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean onLongClick(View view)
  {
    // Request code 24 and tag "custom-tag" identify this dialog to whatever handles its button
    // callbacks. showAllowingStateLoss still shows it after the activity's state is saved.
    SimpleDialogFragment.createBuilder(this.activity, this.activity.getSupportFragmentManager()).setTitle("删除插件").setMessage("删除插件将导制PDF无法查看").setPositiveButtonText("确定").setNegativeButtonText("取消").setRequestCode(24).setTag("custom-tag").showAllowingStateLoss();
    // Returning true consumes the long press, so no ordinary click follows.
    return true;
  }
}
