package com.daltalix.fhrinstruments.myinfo.activity;

import org.androidannotations.api.BackgroundExecutor;

class PluginBackgroundTask extends BackgroundExecutor.Task
{
  final PlugingActivity_ activity;
  final String pluginName;

  PluginBackgroundTask(PlugingActivity_ paramPlugingActivity_, String paramString1, int paramInt, String paramString2, String paramString3)
  {
    // The id, delay and serial arguments go straight to BackgroundExecutor.Task.
    super(paramString1, paramInt, paramString2);
    this.activity = paramPlugingActivity_;
    this.pluginName = paramString3;
  }

  @Override
  public void execute()
  {
    try
    {
      PlugingActivity_.access$2600(this.activity, this.pluginName);
      return;
    }
    catch (Throwable localThrowable)
    {
      // Any failure is handed to the default uncaught handler instead of being lost in the
      // executor.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
