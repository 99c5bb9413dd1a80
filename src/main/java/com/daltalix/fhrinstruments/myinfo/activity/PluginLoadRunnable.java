/*
 * Captures a plugin activity and a plugin name so that
 * PlugingActivity_.callSuperOnDownloadFinished can later run as a Runnable.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

class PluginLoadRunnable
  implements Runnable
{
  final PlugingActivity_ activity;
  final String pluginName;

  PluginLoadRunnable(PlugingActivity_ activity, String pluginName)
  {
    this.activity = activity;
    this.pluginName = pluginName;
  }

  @Override
  public void run()
  {
    // Runs PlugingActivity_.callSuperOnDownloadFinished with the plugin name captured at construction.
    PlugingActivity_.callSuperOnDownloadFinished(this.activity, this.pluginName);
  }
}
