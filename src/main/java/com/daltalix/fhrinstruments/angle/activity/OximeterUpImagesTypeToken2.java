/*
 * A second Gson type token for Result<UpImagesInfo>, keeping the generic payload type when the new
 * oximeter activity parses a reply.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UpImagesInfo;

class OximeterUpImagesTypeToken2 extends TypeToken<Result<UpImagesInfo>> {
  final OximeterNewActivity activity;

  OximeterUpImagesTypeToken2(OximeterNewActivity activity) {
    this.activity = activity;
  }
}
