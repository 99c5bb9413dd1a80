/*
 * Base for web page URL parameter objects: holds page url, user id, timestamp, mobile type and a
 * flag for inserting a question mark.
 */
package com.daltalix.fhrinstruments.bean.ui.h5;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.daltalix.fhrinstruments.bean.request.RequestInfo;

public abstract class BaseUrlAppend extends RequestInfo implements IUrlAppend {
    @Expose
    public String timestamp;
    public String url;
    @Expose
    public int userId;//用户ID
    @Expose
    public int mobileType = MOBILE_TYPE;
    public boolean isHaveQuestionMark;

    private static final int MOBILE_TYPE = 0;//int    Y    1 IOS，2 Android

    public BaseUrlAppend(String timestamp, String url, int userId) {
        this.userId = userId;
        this.timestamp = timestamp;
        this.url = url;
    }

    @Override
    public Gson getGson() {
        final GsonBuilder builder = new GsonBuilder();
        return builder.excludeFieldsWithoutExposeAnnotation().create();
    }
}
