/*
 * Gson TypeToken subclass that captures Result<UserInfo>, so that Gson can parse a reply with its
 * UserInfo payload intact despite generic erasure.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;

/**
 * Reply type of the profile update and registration requests.
 */
class UserInfoResultType extends TypeToken<Result<UserInfo>> {
    final UserPerfectInformationActivity activity;

    UserInfoResultType(UserPerfectInformationActivity activity) {
        this.activity = activity;
    }
}
