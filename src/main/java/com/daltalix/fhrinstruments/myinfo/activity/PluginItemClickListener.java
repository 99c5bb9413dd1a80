package com.daltalix.fhrinstruments.myinfo.activity;

import android.view.View;

class PluginItemClickListener
  implements View.OnClickListener
{
  final PlugingActivity activity;
  final String pluginName;

  PluginItemClickListener(PlugingActivity activity, String pluginName)
  {
    this.activity = activity;
    this.pluginName = pluginName;
  }

  @Override
  public void onClick(View view)
  {
    // Starts a download only when isPluginFileExists returns false for this plugin name.
    if (!PlugingActivity.isPluginFileExists(this.activity, this.pluginName))
      this.activity.downloadPlugin(this.pluginName);
  }
}
