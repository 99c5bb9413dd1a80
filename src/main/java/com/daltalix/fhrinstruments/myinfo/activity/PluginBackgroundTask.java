/*
 * Runs a plugin download as an AndroidAnnotations BackgroundExecutor task. The id, delay and
 * serial are passed unchanged to the base task. execute calls callSuperDownloadPlugin with the
 * captured plugin name, and any Throwable goes to the default uncaught-exception handler.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import org.androidannotations.api.BackgroundExecutor;

class PluginBackgroundTask extends BackgroundExecutor.Task
{
  final PlugingActivity_ activity;
  /**
   * Passed unchanged to the download call.
   */
  final String pluginName;

  PluginBackgroundTask(PlugingActivity_ activity, String id, int delay, String serial, String pluginName)
  {
    super(id, delay, serial);
    this.activity = activity;
    this.pluginName = pluginName;
  }

  @Override
  public void execute()
  {
    try
    {
      PlugingActivity_.callSuperDownloadPlugin(this.activity, this.pluginName);
      return;
    }
    catch (Throwable e)
    {
      // The default handler is used without a null check, so one must be installed. It receives
      // the current thread and the error.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
