/*
 * Gson type token for Result<UpImagesInfo>; subclassing keeps the generic arguments, so getType()
 * gives ImageUploader the full parameterized type.
 */
package com.daltalix.fhrinstruments.base;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UpImagesInfo;

class ImageUploadTypeToken extends TypeToken<Result<UpImagesInfo>> {

    final ImageUploadThread owner;

    ImageUploadTypeToken(ImageUploadThread owner) {
        this.owner = owner;
    }

}
