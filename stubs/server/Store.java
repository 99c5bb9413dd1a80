/*
 * In-memory state of the stand-in server (see StubServer), seeded from data.json beside it; each
 * area's own data file is added on its first use (seed). Also the helpers the areas share.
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class Store {
	/** Lists from the data files by name: hospitals, doctors, channels, news, music, foods, users... */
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
	/** Data files already added to data. */
	private final Set<String> seeded = new HashSet<>();
	private int nextId = 1;

	Store() {
		data = read("data.json");
		for (JsonElement e : list("users")) {
			JsonObject user = e.getAsJsonObject();
			if (user.has("password")) {
				passwords.put(user.get("id").getAsInt(), user.remove("password").getAsString());
			}
			nextId = Math.max(nextId, user.get("id").getAsInt() + 1);
		}
	}

	private static JsonObject read(String file) {
		try {
			InputStream in = Store.class.getResourceAsStream(file);
			if (in == null) {
				in = Files.newInputStream(new File("stubs/server/" + file).toPath());
			}
			try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
				return JsonParser.parseReader(r).getAsJsonObject();
			}
		} catch (Exception e) {
			throw new IllegalStateException("stub server " + file, e);
		}
	}

	/** Adds the data file beside this one to the state, once; a list that both hold keeps the items of each. */
	public Store seed(String file) {
		if (seeded.add(file)) {
			JsonObject seed = read(file);
			for (String key : seed.keySet()) {
				if (data.has(key) && data.get(key).isJsonArray() && seed.get(key).isJsonArray()) {
					data.getAsJsonArray(key).addAll(seed.getAsJsonArray(key));
				} else {
					data.add(key, seed.get(key));
				}
			}
		}
		return this;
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

	/** The rows of the list that are the user's or no one's (no user_id: seeded for all), newest or oldest first. */
	public JsonArray ofUser(String list, int userId, boolean newestFirst) {
		JsonArray mine = new JsonArray();
		JsonArray all = list(list);
		for (int n = 0; n < all.size(); n++) {
			JsonObject o = all.get(newestFirst ? all.size() - 1 - n : n).getAsJsonObject();
			if (!o.has("user_id") || o.get("user_id").getAsInt() == userId) {
				mine.add(o);
			}
		}
		return mine;
	}

	public static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	public static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	/** Days from one day to another (yyyy-MM-dd), Long.MIN_VALUE when either is no date. */
	public static long days(String from, String to) {
		try {
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			return TimeUnit.MILLISECONDS.toDays(f.parse(to).getTime() - f.parse(from).getTime());
		} catch (Exception e) {
			return Long.MIN_VALUE;
		}
	}

	/** The text as a number, 0 when it is none. */
	public static float number(String s) {
		try {
			return s == null || s.isEmpty() ? 0 : Float.parseFloat(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
