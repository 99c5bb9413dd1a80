/*
 * In-memory state of the stand-in server (see StubServer), seeded from data.json beside it.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Store {
	/** Lists from data.json by name: hospitals, doctors, channels, news, music, foods, users... */
	public final JsonObject data;
	/** Passwords by user id; never sent back. */
	public final Map<Integer, String> passwords = new HashMap<>();
	/** Last SMS code issued per mobile. */
	public final Map<String, String> smsCodes = new HashMap<>();
	/** Mobiles whose SMS code was verified, so they may register. */
	public final Set<String> verified = new HashSet<>();
	/** User id per third-party account ("user_type:open_id"). */
	public final Map<String, Integer> thirdAccounts = new HashMap<>();
	/** Uploaded files by "user_id/file_name". */
	public final Map<String, byte[]> uploads = new HashMap<>();
	private int nextId = 1;

	Store() {
		data = load();
		for (JsonElement e : list("users")) {
			JsonObject user = e.getAsJsonObject();
			if (user.has("password")) {
				passwords.put(user.get("id").getAsInt(), user.remove("password").getAsString());
			}
			nextId = Math.max(nextId, user.get("id").getAsInt() + 1);
		}
	}

	private static JsonObject load() {
		try {
			InputStream in = Store.class.getResourceAsStream("data.json");
			if (in == null) {
				File f = new File("stubs/server/data.json");
				in = Files.newInputStream(f.toPath());
			}
			try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
				return JsonParser.parseReader(r).getAsJsonObject();
			}
		} catch (Exception e) {
			throw new IllegalStateException("stub server data.json", e);
		}
	}

	/** The named list, created empty when the data file has none. */
	public JsonArray list(String name) {
		if (!data.has(name)) {
			data.add(name, new JsonArray());
		}
		return data.getAsJsonArray(name);
	}

	public int newId() {
		return nextId++;
	}

	/** First object of the list whose field equals value, or null. */
	public JsonObject find(String list, String field, Object value) {
		for (JsonElement e : list(list)) {
			JsonObject o = e.getAsJsonObject();
			if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) {
				return o;
			}
		}
		return null;
	}

	/** Page pageIndex (from 1) of size pageSize; all of it when pageSize is 0. */
	public static List<JsonElement> page(JsonArray all, int pageIndex, int pageSize) {
		List<JsonElement> out = new ArrayList<>();
		int from = pageSize <= 0 ? 0 : (Math.max(pageIndex, 1) - 1) * pageSize;
		int to = pageSize <= 0 ? all.size() : Math.min(all.size(), from + pageSize);
		for (int i = from; i < to; i++) {
			out.add(all.get(i));
		}
		return out;
	}
}
