package com.daltalix.fhrinstruments.base;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UpImagesInfo;

/**
 * Gson type token for Result<UpImagesInfo>; subclassing keeps the generic arguments, so getType()
 * gives ImageUploader the full parameterized type.
 */
class SingleImageUploadTypeToken extends TypeToken<Result<UpImagesInfo>> {

    final SingleImageUploadThread owner;

    SingleImageUploadTypeToken(SingleImageUploadThread owner) {
        this.owner = owner;
    }

}
