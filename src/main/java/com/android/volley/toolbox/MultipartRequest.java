/*
 * POST request that uploads at most one file as a multipart body under the form field userfile,
 * and parses the reply like GsonListRequest, decrypting it when encrypted is set. The entity is
 * built once in the constructor and read by both getBodyContentType and getBody, so the boundary
 * in the header and the one in the body are the same.
 */
package com.android.volley.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;

import org.apache.http.HttpEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;

/**
 * POST 上传一个文件（表单字段 userfile），返回体同 GsonListRequest 解析
 */
public class MultipartRequest<T> extends Request<T> {

	private final Response.Listener<T> listener;
	private final Type type;
	private final boolean encrypted;
	private final HttpEntity entity;

	public MultipartRequest(String url, Response.ErrorListener errorListener, Response.Listener<T> listener,
			File file, String fileName, boolean encrypted, Type type) {
		super(Method.POST, url, errorListener);
		this.listener = listener;
		this.type = type;
		this.encrypted = encrypted;
		MultipartEntity multipart = new MultipartEntity();
		// A null file leaves the multipart body with no parts.
		if (file != null) {
			multipart.addPart("userfile", new FileBody(file,
					fileName == null || fileName.length() == 0 ? file.getName() : fileName, "application/octet-stream", null));
		}
		entity = multipart;
	}

	@Override
	public String getBodyContentType() {
		// The value includes the boundary the entity chose for its parts.
		return entity.getContentType().getValue();
	}

	@Override
	public byte[] getBody() throws AuthFailureError {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			entity.writeTo(bos);
		} catch (IOException e) {
			// getBody may only throw AuthFailureError, so write failures are rethrown as one,
			// keeping only the message.
			throw new AuthFailureError(e.getMessage());
		}
		return bos.toByteArray();
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			// Same decoding as GsonListRequest: charset from headers, then decrypt and URL-decode
			// when encrypted.
			T result = new Gson().fromJson(GsonListRequest.decodeBody(response, encrypted), type);
			return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
		} catch (Exception e) {
			return Response.error(new ParseError(e));
		}
	}

	@Override
	protected void deliverResponse(T response) {
		if (listener != null) {
			listener.onResponse(response);
		}
	}
}
