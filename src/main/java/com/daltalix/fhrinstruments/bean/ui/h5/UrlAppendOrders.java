/*
 * Builds the signed URL for an order page from user, order id and type, without hospital or device
 * fields.
 */
package com.daltalix.fhrinstruments.bean.ui.h5;

import com.google.gson.annotations.Expose;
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
 * 说明: 超级大咖追加的参数实体类
 */
public class UrlAppendOrders extends BaseUrlAppend {

    @Expose
    public String orderId;
    @Expose
    public String type;//1专业大咖，2超级大咖

    public UrlAppendOrders(String timestamp, String url, int userId, String orderId, String type, boolean isHaveQuestionMark) {
        super(timestamp, url,  userId);
        // The base constructor leaves isHaveQuestionMark false, so it is assigned here.
        this.isHaveQuestionMark = isHaveQuestionMark;
        this.orderId = orderId;
        this.type = type;
    }

    @Override
    public String getUrl() throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        StringBuilder stringBuilderUrl = new StringBuilder();
        // When isHaveQuestionMark is true a '?' is inserted before params; otherwise params= is
        // appended straight after url.
        stringBuilderUrl.append(url).append(isHaveQuestionMark ? "?" : "");
        // The query carries the inherited JSON string as params and its signature as sign; the
        // finished URL is also written to the debug log.
        stringBuilderUrl.append("params=").append(getJson()).append("&sign=").append(getSign());
        String newUrl = stringBuilderUrl.toString();
        Logger.debug("网页请求的网址为");
        Logger.debug(newUrl);
        return newUrl;
    }
}
