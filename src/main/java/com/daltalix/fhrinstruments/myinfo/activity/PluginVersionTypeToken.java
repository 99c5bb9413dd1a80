/*
 * Subclasses Gson's TypeToken so Result<VersionInfo> stays available at runtime for parsing a
 * generic response. It also holds the activity it was built with.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.VersionInfo;

class PluginVersionTypeToken extends com.google.gson.reflect.TypeToken<Result<VersionInfo>>
{
  final PlugingActivity activity;

  PluginVersionTypeToken(PlugingActivity activity)
  {
    this.activity = activity;
  }
}
