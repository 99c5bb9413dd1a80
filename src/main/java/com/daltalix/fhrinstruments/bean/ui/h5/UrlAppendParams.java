/*
 * Adds hospital id and the application's device id to the base parameters and builds the signed
 * page URL from them; UrlAppendHealth extends it with a type list.
 */
package com.daltalix.fhrinstruments.bean.ui.h5;

import com.google.gson.annotations.Expose;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.util.Logger;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * 说明: 追加参数抽取实体类
 */
public class UrlAppendParams extends BaseUrlAppend {

    @Expose
    public int hospitalId;
    @Expose
    public String deviceId;

    /**
     * This constructor leaves isHaveQuestionMark false, so getUrl puts params= right after url
     * with no '?'.
     */
    public UrlAppendParams(String timestamp, String url, int userId, int hospitalId) {
        super(timestamp, url, userId);
        this.hospitalId = hospitalId;
        // deviceId is read from the application instance once, at construction.
        this.deviceId = MyApp_.getInstance().getDeviceId();
    }
    public UrlAppendParams(String timestamp, String url, int userId, int hospitalId,boolean isHaveQuestionMark) {
        super(timestamp, url, userId);
        this.hospitalId = hospitalId;
        this.deviceId = MyApp_.getInstance().getDeviceId();
        this.isHaveQuestionMark = isHaveQuestionMark;
    }
    @Override
    public String getUrl() throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        StringBuilder stringBuilder = new StringBuilder();
        // E.g. url "x/page" with the flag true gives "x/page?params=<json>&sign=<sign>".
        stringBuilder.append(url).append(isHaveQuestionMark ? "?" : "");
        stringBuilder.append("params=").append(getJson()).append("&sign=").append(getSign());
        String s = stringBuilder.toString();
        // Logs the full URL at debug level before returning it.
        Logger.debug("网页请求的网址为");
        Logger.debug(s);
        return s;
    }
}
