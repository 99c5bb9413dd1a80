/*
 * Reads the token reply's JSON into a status and, on success, the token.
 */
package com.daltalix.fhrinstruments.base;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The WeChat access-token reply: the token, or why there is none.
 */
class WxAccessTokenResult {

    /**
     * Stays ERR_OTHER until parse runs.
     */
    WxAccessTokenStatus status = WxAccessTokenStatus.ERR_OTHER;
    String accessToken;

    void parse(String content) {
        try {
            JSONObject json = new JSONObject(content);
            // Only the key's presence counts; on any failure, accessToken keeps its earlier value.
            if (json.has("access_token")) {
                accessToken = json.getString("access_token");
                status = WxAccessTokenStatus.ERR_OK;
            } else {
                status = WxAccessTokenStatus.ERR_OTHER;
            }
        } catch (JSONException e) {
            // Text that is not a JSON object ends here.
            status = WxAccessTokenStatus.ERR_JSON;
        }
    }
}
