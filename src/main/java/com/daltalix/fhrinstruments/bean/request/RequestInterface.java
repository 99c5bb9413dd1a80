/*
 * Contract for sendable request beans: getJson yields the payload text and may throw any of the
 * listed encoding and cryptographic checked exceptions, and getMethod names the server method,
 * which RequestInfo passes to VolleyListener.
 */
package com.daltalix.fhrinstruments.bean.request;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface RequestInterface
{
    public String getJson() throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    public String getMethod();
}
