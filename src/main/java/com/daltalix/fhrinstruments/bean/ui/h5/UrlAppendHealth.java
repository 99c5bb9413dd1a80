/*
 * Extends the shared params URL with an optional type list for the health report page, appended
 * after the signed query.
 */
package com.daltalix.fhrinstruments.bean.ui.h5;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * 说明: 健康报告追加的参数实体类
 */
public class UrlAppendHealth extends UrlAppendParams {

    private ArrayList<String> typeArray;

    public UrlAppendHealth(String timestamp, String url, int userId, int hospitalId, boolean isHaveQuestionMark, ArrayList<String> typeArray) {
        super(timestamp, url, userId, hospitalId, isHaveQuestionMark);
        this.typeArray = typeArray;
    }

    @Override
    public String getUrl() throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String url = super.getUrl();
        String endUrl = "";
        // A null or empty typeArray adds nothing; otherwise entries are joined by dashes, e.g.
        // ["1","2","3"] gives "&type=1-2-3".
        if (typeArray != null && !typeArray.isEmpty()) {
            endUrl = "&type=";
            for (int i = 0; i < typeArray.size(); i++) {
                endUrl = endUrl + typeArray.get(i);
                // The dash goes between entries only, so none trails the last one.
                if (i < typeArray.size() - 1)
                    endUrl = endUrl + "-";
            }
        }
        return url + endUrl;
    }
}
