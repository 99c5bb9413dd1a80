/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 uppercase hex characters, or null
 * after logging if hashing fails.
 */
package com.daltalix.fhrinstruments.api;

import android.util.Log;

import java.security.MessageDigest;
import java.util.Locale;

/**
 * MD5 加密工具
 */
public class Md5Util {

    /**
     * 传入String返回32位大写MD5
     */
    public static String md5(String str) {
        String re_md5 = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(str.getBytes());
            StringBuffer buf = new StringBuffer();
            try {
                // The empty buffer adds no bytes, so the digest covers only str in the platform
                // default charset; a null str throws and yields null.
                byte b[] = md.digest(buf.toString().getBytes("UTF-8"));
                re_md5 = toHexString(b);
            } catch (Exception e) {
                Log.e("com.easaa.Tools.MD5", "MD5加密失败", e);
            }
        } catch (Exception e) {
            Log.e("com.easaa.Tools.MD5", "MD5加密失败", e);
        }
        return re_md5;
    }

    /**
     * byte数组转十六进制字符串
     */
    private static String toHexString(byte[] b) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            // Masking turns a signed byte into 0 to 255, so -1 gives ff; a one-digit result such
            // as a is padded to 0a.
            String s = Integer.toHexString(b[i] & 0xFF);
            if (s.length() == 1)
                sb.append("0").append(s);
            else
                sb.append(s);
        }
        return sb.toString().toUpperCase(Locale.ENGLISH);
    }
}
