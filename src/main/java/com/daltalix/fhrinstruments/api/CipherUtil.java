/*
 * Encrypts text to uppercase hex and back with DES in CBC mode and PKCS5 padding. Both directions
 * build their Cipher through cipher(), so both sides must use the same key string.
 */
package com.daltalix.fhrinstruments.api;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 加解密工具：DES/CBC，密钥取 key 的前 8 个字节，同时作为向量；密文为十六进制
 */
public class CipherUtil {

    public static String encrypt(String data, String key) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // Padding rounds the UTF-8 bytes up to the next multiple of 8. A 5-byte text gives 8 bytes
        // (16 hex characters), and an 8-byte text gives 16 bytes.
        byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes("utf-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : out) {
            // Masking keeps each byte non-negative, so -1 is written as FF.
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    public static String decrypt(String data, String key) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        String hex = data.trim();
        // Two characters make one byte; an odd trailing character is ignored, and a non-hex pair
        // throws NumberFormatException.
        byte[] in = new byte[hex.length() / 2];
        for (int i = 0; i < in.length; i++) {
            // parseInt gives 0..255, and the cast turns FF back into -1.
            in[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(in), "utf-8");
    }

    private static Cipher cipher(int mode, String key) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, NoSuchPaddingException {
        byte[] k = new byte[8];
        byte[] kb = key.getBytes("utf-8");
        // Keys shorter than 8 UTF-8 bytes are zero-filled and longer ones are cut at 8, so "abc"
        // gives 61 62 63 00 00 00 00 00.
        System.arraycopy(kb, 0, k, 0, Math.min(8, kb.length));
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(k));
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        // The same 8 key bytes also serve as the IV, so a given text always encrypts to the same
        // hex under one key.
        cipher.init(mode, secretKey, new IvParameterSpec(k));
        return cipher;
    }
}
