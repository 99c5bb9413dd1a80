/*
 * Gson type token that captures Result<UpImagesInfo>, letting Gson parse a reply into Result with
 * a typed UpImagesInfo payload instead of an untyped map.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UpImagesInfo;

class OximeterUpImagesTypeToken extends TypeToken<Result<UpImagesInfo>> {
  final OximeterNewActivity activity;

  OximeterUpImagesTypeToken(OximeterNewActivity activity) {
    this.activity = activity;
  }
}
