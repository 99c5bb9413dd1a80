/*
 * One decoded request to the stand-in server (see StubServer): method name, params, raw body.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Call {
	public final String method;
	public final JsonObject params;
	public final byte[] body;
	public final Store store;

	Call(String method, JsonObject params, byte[] body, Store store) {
		this.method = method;
		this.params = params;
		this.body = body;
		this.store = store;
	}

	public String str(String name) {
		JsonElement e = params.get(name);
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	public int num(String name) {
		String s = str(name);
		try {
			return s == null || s.isEmpty() ? 0 : (int) Double.parseDouble(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
