/*
 * Base class for request beans. getJson serializes the runtime object's fields with Gson and logs
 * the JSON. It then URL-encodes the JSON as UTF-8 and DES-encrypts it with a fixed key string.
 */
package com.daltalix.fhrinstruments.bean.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.daltalix.fhrinstruments.tools.L;
import com.daltalix.fhrinstruments.unit.DES;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ReqestInfo {

    /**
     * 将自己转为 json，URL 编码后再 DES 加密
     */
    public String getJson() throws UnsupportedEncodingException, Exception {
        // serializeNulls writes null fields as JSON null instead of omitting them.
        Gson gson = new GsonBuilder().serializeNulls().create();
        String data = gson.toJson(this);
        L.e("====================== Params ======================");
        L.d(data);
        return DES.Encrypt(URLEncoder.encode(data, "utf-8"), "*DESKEY*");
    }

}
