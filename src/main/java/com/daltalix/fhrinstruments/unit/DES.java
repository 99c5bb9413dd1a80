/*
 * Passes the older interface's encryption and decryption straight to CipherUtil with the same data
 * and key, so results and failures are CipherUtil's. UrlAdr.url encrypts every request payload
 * through Encrypt.
 */
package com.daltalix.fhrinstruments.unit;

import com.daltalix.fhrinstruments.api.CipherUtil;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * 旧接口的加解密，与 CipherUtil 同一算法
 */
public class DES {

	public static String Encrypt(String data, String key) throws Exception {
		return CipherUtil.encrypt(data, key);
	}

	/**
	 * Lists the checked crypto and encoding exceptions one by one, where Encrypt declares plain
	 * Exception.
	 */
	public static String Decrypt(String data, String key) throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
			InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		return CipherUtil.decrypt(data, key);
	}
}
