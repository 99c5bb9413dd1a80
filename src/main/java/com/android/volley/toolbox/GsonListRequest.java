/*
 * GET request whose reply is read with the charset from the response headers, UTF-8 if none is
 * given; when encrypted it is then decrypted with RESPONSE_KEY and URL-decoded before Gson maps it
 * to the given Type. MultipartRequest reuses decodeBody for its replies.
 */
package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.daltalix.fhrinstruments.api.CipherUtil;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.net.URLDecoder;

/**
 * GET 请求，返回体（加密时先解密、URL 解码）用 Gson 解析为 type
 */
public class GsonListRequest<T> extends Request<T> {

	/** 服务端返回体的密钥 */
	public static final String RESPONSE_KEY = "<CIPHER_KEY>";

	private final Gson gson = new Gson();
	private final Type type;
	private final Response.Listener<T> listener;
	private final boolean encrypted;

	public GsonListRequest(String url, Type type, Response.Listener<T> listener,
			Response.ErrorListener errorListener, boolean encrypted) {
		super(Method.GET, url, errorListener);
		this.type = type;
		this.listener = listener;
		this.encrypted = encrypted;
	}

	static String decodeBody(NetworkResponse response, boolean encrypted) throws Exception {
		String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
		if (encrypted) {
			// Decryption runs first and its output is then URL-decoded, so the plaintext is
			// expected to be URL-encoded.
			body = URLDecoder.decode(CipherUtil.decrypt(body, RESPONSE_KEY), "utf-8");
		}
		return body;
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			T result = gson.fromJson(decodeBody(response, encrypted), type);
			return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
		} catch (Exception e) {
			return Response.error(new ParseError(e));
		}
	}

	@Override
	protected void deliverResponse(T response) {
		// With a null listener the parsed result is dropped.
		if (listener != null) {
			listener.onResponse(response);
		}
	}
}
