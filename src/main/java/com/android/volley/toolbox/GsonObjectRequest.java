/*
 * Request that sends a JSON string as its body and parses the reply with Gson into the type the
 * listener declares it receives, found once by reflection in the constructor.
 */
package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 以 JSON 为请求体，返回体用 Gson 解析为监听器所收的类型
 */
public class GsonObjectRequest<T> extends JsonRequest<T> {

	private final Type type;

	public GsonObjectRequest(int method, String url, String jsonBody, Response.Listener<T> listener,
			Response.ErrorListener errorListener) {
		super(method, url, jsonBody, listener, errorListener);
		this.type = listenedType(listener);
	}

	/**
	 * Walks the listener's class and its superclasses for an interface written as
	 * Response.Listener<X> and returns X; e.g. a class implementing Response.Listener<UserInfo>
	 * gives UserInfo. The listener must not be null.
	 */
	private static Type listenedType(Object listener) {
		for (Class<?> c = listener.getClass(); c != null; c = c.getSuperclass()) {
			for (Type t : c.getGenericInterfaces()) {
				if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == Response.Listener.class) {
					return ((ParameterizedType) t).getActualTypeArguments()[0];
				}
			}
		}
		// With no such interface, Gson parses into Object, giving maps and lists instead of a
		// typed result.
		return Object.class;
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
			T result = new Gson().fromJson(body, type);
			return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
		} catch (Exception e) {
			// Bad charset or malformed JSON become a ParseError for the error listener.
			return Response.error(new ParseError(e));
		}
	}
}
