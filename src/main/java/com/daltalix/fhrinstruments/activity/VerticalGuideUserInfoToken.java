/*
 * Gson TypeToken subclass that captures Result<UserInfo> for the guide screen, so a response can
 * be parsed into that generic type.
 */
package com.daltalix.fhrinstruments.activity;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;

class VerticalGuideUserInfoToken extends TypeToken<Result<UserInfo>> {
    final VerticalGuideActivity activity;

    VerticalGuideUserInfoToken(VerticalGuideActivity verticalGuideActivity) {
        super();
        activity = verticalGuideActivity;
    }
}
