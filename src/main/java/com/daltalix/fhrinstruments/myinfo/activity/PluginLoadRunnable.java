package com.daltalix.fhrinstruments.myinfo.activity;

class PluginLoadRunnable
  implements Runnable
{
  final PlugingActivity_ activity;
  final String pluginName;

  PluginLoadRunnable(PlugingActivity_ paramPlugingActivity_, String paramString)
  {
    this.activity = paramPlugingActivity_;
    this.pluginName = paramString;
  }

  @Override
  public void run()
  {
    // Runs PlugingActivity_.access$2500 with the plugin name captured at construction.
    PlugingActivity_.access$2500(this.activity, this.pluginName);
  }
}
