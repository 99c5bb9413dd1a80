/*
 * ORMLite table that caches a response's JSON text keyed by its request URL; the empty constructor
 * lets ORMLite create instances on read.
 */
package com.daltalix.fhrinstruments.bean.response;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Description: 缓存请求返回结果
 */
@DatabaseTable
public class JsonCache {
    public JsonCache() {
    }

    public JsonCache(String reqUrl, String json) {
        reqestUrl = reqUrl;
        jsonResult = json;
    }

    @DatabaseField(id = true)
    public String reqestUrl;
    @DatabaseField
    public String jsonResult;
}
