package com.daltalix.fhrinstruments.unit;

import com.daltalix.fhrinstruments.api.CipherUtil;

/**
 * 旧接口的加解密，与 CipherUtil 同一算法
 */
public class DES {

	public static String Encrypt(String data, String key) throws Exception {
		return CipherUtil.encrypt(data, key);
	}

	public static String Decrypt(String data, String key) throws Exception {
		return CipherUtil.decrypt(data, key);
	}
}
