/*
 * Weight and blood lipid methods of the stand-in server (see StubServer): a scale reading (with the
 * body composition the app computed) is added, replacing the day's reading, and read back as the
 * pregnancy series, a paged history and a detail (and, for the older scale screens, as a trend
 * and a history of their own); a lipid reading is added (asking before it
 * replaces the day's one), listed and read back with the readings before it.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Meters {

	private Meters() {
	}

	/** Days of pregnancy on the given day, from the user's due date (280 days); -1 without one. */
	private static int pregnancyDays(Call c, int userId, String day) {
		JsonObject user = c.store.find("users", "id", userId);
		if (user == null || !user.has("expected_confinement") || user.get("expected_confinement").isJsonNull()) {
			return -1;
		}
		long left = Store.days(day, user.get("expected_confinement").getAsString());
		return left == Long.MIN_VALUE ? -1 : 280 - (int) left;
	}

	/**
	 * A scale reading: the weight and what the app's calculator gave; a second one the same day
	 * replaces it. The older scale screen sends the user as id and the weight alone.
	 */
	static Reply addWeight(Call c) {
		int userId = c.params.has("user_id") ? c.num("user_id") : c.num("id");
		float weight = Store.number(c.str("average"));
		if (userId <= 0 || weight <= 0) {
			return Reply.fail("体重数据有误");
		}
		String day = Store.today();
		JsonObject r = null;
		for (JsonElement e : c.store.ofUser("weight_records", userId, false)) {
			JsonObject o = e.getAsJsonObject();
			if (day.equals(o.get("test_date").getAsString())) {
				r = o;
			}
		}
		if (r == null) {
			r = new JsonObject();
			r.addProperty("id", c.store.newId());
			r.addProperty("user_id", userId);
			c.store.list("weight_records").add(r);
		}
		int days = pregnancyDays(c, userId, day);
		r.addProperty("weight", weight);
		r.addProperty("basalMetabolism", c.str("basal_metabolism"));
		r.addProperty("bodyFatRate", c.str("body_fat_rate"));
		r.addProperty("fatMass", c.str("fat_mass"));
		r.addProperty("moistureContent", c.str("moisture_content"));
		r.addProperty("muscle", c.str("muscle"));
		r.addProperty("boneRate", c.str("bone_rate"));
		r.addProperty("state", c.num("state"));
		r.addProperty("HBR", c.num("HBR"));
		if (c.num("monitor_id") > 0) {
			r.addProperty("monitor_id", c.num("monitor_id"));
		}
		r.addProperty("test_week", days < 0 ? -1 : days / 7);
		r.addProperty("test_day", days < 0 ? 0 : days % 7);
		r.addProperty("test_date", day);
		r.addProperty("addTime", c.str("test_time") == null ? Store.now() : c.str("test_time"));
		return Reply.ok("保存成功", r);
	}

	/** All of the user's readings, oldest first, for the pregnancy chart. */
	static Reply pregData(Call c) {
		return Reply.list("", c.store.ofUser("weight_records", c.num("user_id"), false).asList());
	}

	/** The readings between start_time and end_time (days, both included). */
	static Reply afterPregData(Call c) {
		String from = c.str("start_time");
		String to = c.str("end_time");
		List<JsonObject> in = new ArrayList<>();
		for (JsonElement e : c.store.ofUser("weight_records", c.num("user_id"), false)) {
			JsonObject o = e.getAsJsonObject();
			String day = o.get("test_date").getAsString();
			if ((from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0)) {
				in.add(o);
			}
		}
		return Reply.list("", in);
	}

	/** History rows, newest first, by page. */
	static Reply weightList(Call c) {
		JsonArray rows = new JsonArray();
		JsonArray mine = c.store.ofUser("weight_records", c.num("user_id"), false);
		for (int i = mine.size() - 1; i >= 0; i--) {
			JsonObject o = mine.get(i).getAsJsonObject();
			JsonObject row = new JsonObject();
			row.addProperty("id", o.get("id").getAsInt());
			row.addProperty("weight", o.get("weight").getAsFloat());
			row.addProperty("basalMetabolism", (int) Store.number(Hospital.str(o, "basalMetabolism")));
			row.addProperty("bodyFatRate", Store.number(Hospital.str(o, "bodyFatRate")));
			row.addProperty("fatMass", Store.number(Hospital.str(o, "fatMass")));
			row.addProperty("moistureContent", Store.number(Hospital.str(o, "moistureContent")));
			row.addProperty("muscle", Store.number(Hospital.str(o, "muscle")));
			row.addProperty("pregWeek", o.get("test_week").getAsInt());
			row.addProperty("testDate", o.get("test_date").getAsString());
			row.addProperty("addTime", o.get("addTime").getAsString());
			row.addProperty("averageValue", o.get("weight").getAsFloat());
			rows.add(row);
		}
		return Reply.list("", Store.page(rows, c.num("page_index"), c.num("page_size")));
	}

	/** A reading as the older weight screens read it (WeightInfo). */
	private static JsonObject weightInfo(JsonObject o) {
		JsonObject w = new JsonObject();
		w.addProperty("id", o.get("id").getAsInt());
		w.addProperty("state", o.get("state").getAsInt());
		w.addProperty("average_value", o.get("weight").getAsFloat());
		w.addProperty("test_date", o.get("test_date").getAsString());
		w.addProperty("test_week", o.get("test_week").getAsInt());
		return w;
	}

	/** All of the user's readings, oldest first, for the older screen's trend chart. */
	static Reply trendData(Call c) {
		List<Object> rows = new ArrayList<>();
		for (JsonElement e : c.store.ofUser("weight_records", c.num("user_id"), false)) {
			JsonObject o = e.getAsJsonObject();
			rows.add(weightInfo(o));
		}
		return Reply.list("", rows);
	}

	/** The older history screen's rows (user id, currentPage, pagesize), newest first. */
	static Reply historyData(Call c) {
		JsonArray rows = new JsonArray();
		JsonArray mine = c.store.ofUser("weight_records", c.num("id"), false);
		for (int i = mine.size() - 1; i >= 0; i--) {
			rows.add(weightInfo(mine.get(i).getAsJsonObject()));
		}
		return Reply.list("", Store.page(rows, c.num("currentPage"), c.num("pagesize")));
	}

	static Reply weightDetail(Call c) {
		JsonObject r = c.store.find("weight_records", "id", c.num("record_id"));
		return r == null ? Reply.fail("记录不存在") : Reply.ok("", r);
	}

	static Reply removeWeight(Call c) {
		// The weight, blood sugar, lipid, oximeter and urine histories all delete through this method.
		for (String list : new String[]{"weight_records", "sugar_records", "lipid_records", "oxygen_records", "urine_records"}) {
			JsonObject r = c.store.find(list, "id", c.num("record_id"));
			if (r != null) {
				c.store.list(list).remove(r);
				return Reply.ok("删除成功");
			}
		}
		return Reply.fail("记录不存在");
	}

	/** Where the body composition calculator page is published, and its version. */
	static Reply heightJs(Call c) {
		JsonObject info = new JsonObject();
		info.addProperty("appType", c.num("state"));
		info.addProperty("remark", "");
		info.addProperty("downloadUrl", "http://mobile.api.example/net/heightCal.html");
		info.addProperty("versionNo", 1);
		info.addProperty("forcedUpdate", 2);
		return Reply.ok("", info);
	}

	/**
	 * The calculator page the weight screen runs: funFromjs(age, weight kg, height cm, impedance)
	 * answers funFromAndroid with body fat %, water %, muscle kg, bone %, basal metabolism kcal and
	 * fat kg. Fat-free mass from Segal's (1988) equation for women, resting energy from
	 * Mifflin-St Jeor.
	 */
	static String calculatorPage() {
		return "<html><head><meta charset=\"utf-8\"><script>\n"
				+ "function funFromjs(age, weight, height, impedance) {\n"
				+ "  var ffm = 0.00064602 * height * height - 0.01397 * impedance + 0.42087 * weight + 10.43485;\n"
				+ "  ffm = Math.max(0, Math.min(ffm, weight));\n"
				+ "  var fat = weight - ffm, bone = 0.055 * ffm, water = 0.73 * ffm;\n"
				+ "  var bmr = 10 * weight + 6.25 * height - 5 * age - 161;\n"
				+ "  myObj.funFromAndroid([fat / weight * 100, water / weight * 100, ffm - bone, bone / weight * 100, bmr, fat].join(','));\n"
				+ "}\n</script></head><body></body></html>";
	}

	/**
	 * A lipid reading. With record_id -1 and a reading already made today, nothing is stored and
	 * that reading's id is sent back so the app can ask; with a record id, that reading is replaced.
	 */
	static Reply addLipid(Call c) {
		int userId = c.num("user_id");
		if (userId <= 0 || Store.number(c.str("chol")) <= 0 || Store.number(c.str("hdl")) <= 0 || Store.number(c.str("trig")) <= 0) {
			return Reply.fail("血脂数据有误");
		}
		JsonObject r = null;
		if (c.num("record_id") > 0) {
			r = c.store.find("lipid_records", "id", c.num("record_id"));
		} else {
			for (JsonElement e : c.store.ofUser("lipid_records", userId, false)) {
				JsonObject o = e.getAsJsonObject();
				if (o.get("addTime").getAsString().startsWith(Store.today())) {
					return Reply.ok("", o.get("id").getAsInt());
				}
			}
		}
		if (r == null) {
			r = new JsonObject();
			r.addProperty("id", c.store.newId());
			r.addProperty("user_id", userId);
			c.store.list("lipid_records").add(r);
		}
		for (String k : new String[]{"chol", "hdl", "trig", "ldl", "chol_hdl"}) {
			r.addProperty(k, c.str(k));
		}
		r.addProperty("addTime", Store.now());
		return Reply.ok("保存成功");
	}

	/** A value outside the range the detail page flags it by (LipidDetailAdapter); empty or unreadable values flag nothing. */
	private static boolean abnormal(JsonObject o) {
		String[] keys = {"trig", "chol", "hdl", "ldl", "chol_hdl"};
		float[][] ranges = {{0.56f, 1.7f}, {2.8f, 5.98f}, {0.9f, 1.55f}, {0f, 3.1f}, {0f, 5f}};
		for (int i = 0; i < keys.length; i++) {
			String value = o.has(keys[i]) && !o.get(keys[i]).isJsonNull() ? o.get(keys[i]).getAsString().replaceAll("[<>]", "") : "";
			try {
				float f = Float.parseFloat(value);
				if (f >= 0 && (f < ranges[i][0] || f > ranges[i][1])) {
					return true;
				}
			} catch (NumberFormatException e) {
				// no reading of this value
			}
		}
		return false;
	}

	/** The readings, oldest first: page page_now of page_size, or all of them for a page below 1. */
	static Reply lipidHistory(Call c) {
		JsonArray rows = new JsonArray();
		for (JsonElement e : c.store.ofUser("lipid_records", c.num("user_id"), false)) {
			JsonObject o = e.getAsJsonObject();
			JsonObject row = new JsonObject();
			row.addProperty("id", o.get("id").getAsInt());
			row.addProperty("time", o.get("addTime").getAsString());
			// The history row reads 1 as normal.
			row.addProperty("isException", abnormal(o) ? 0 : 1);
			rows.add(row);
		}
		int page = c.num("page_now");
		return Reply.list("", Store.page(rows, page, page < 1 ? 0 : c.num("page_size")));
	}

	/** The reading asked for, then the user's readings before it, newest first. */
	static Reply lipidDetail(Call c) {
		JsonObject r = c.store.find("lipid_records", "id", c.num("record_id"));
		if (r == null) {
			return Reply.list("", new ArrayList<>());
		}
		List<Object> out = new ArrayList<>();
		out.add(r);
		JsonArray mine = c.store.ofUser("lipid_records", r.get("user_id").getAsInt(), false);
		for (int i = mine.asList().indexOf(r) - 1; i >= 0; i--) {
			out.add(mine.get(i));
		}
		return Reply.list("", out);
	}
}
