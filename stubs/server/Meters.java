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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

final class Meters {

	private Meters() {
	}

	private static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** The user's rows of a list, oldest first. */
	private static List<JsonObject> ofUser(Call c, String list, int userId) {
		List<JsonObject> mine = new ArrayList<>();
		for (JsonElement e : c.store.list(list)) {
			if (e.getAsJsonObject().get("user_id").getAsInt() == userId) {
				mine.add(e.getAsJsonObject());
			}
		}
		return mine;
	}

	/** The field as text, null when it is missing or null (the older screen sends no composition). */
	private static String text(JsonObject o, String field) {
		return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
	}

	private static float number(String s) {
		try {
			return s == null || s.isEmpty() ? 0 : Float.parseFloat(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Days of pregnancy on the given day, from the user's due date (280 days); -1 without one. */
	private static int pregnancyDays(Call c, int userId, String day) {
		JsonObject user = c.store.find("users", "id", userId);
		if (user == null || !user.has("expected_confinement") || user.get("expected_confinement").isJsonNull()) {
			return -1;
		}
		try {
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			long left = TimeUnit.MILLISECONDS.toDays(f.parse(user.get("expected_confinement").getAsString()).getTime()
					- f.parse(day).getTime());
			return 280 - (int) left;
		} catch (ParseException e) {
			return -1;
		}
	}

	/**
	 * A scale reading: the weight and what the app's calculator gave; a second one the same day
	 * replaces it. The older scale screen sends the user as id and the weight alone.
	 */
	static Reply addWeight(Call c) {
		int userId = c.params.has("user_id") ? c.num("user_id") : c.num("id");
		float weight = number(c.str("average"));
		if (userId <= 0 || weight <= 0) {
			return Reply.fail("体重数据有误");
		}
		String day = today();
		JsonObject r = null;
		for (JsonObject o : ofUser(c, "weight_records", userId)) {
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
		r.addProperty("test_week", days < 0 ? -1 : days / 7);
		r.addProperty("test_day", days < 0 ? 0 : days % 7);
		r.addProperty("test_date", day);
		r.addProperty("addTime", c.str("test_time") == null ? now() : c.str("test_time"));
		return Reply.ok("保存成功", r);
	}

	/** All of the user's readings, oldest first, for the pregnancy chart. */
	static Reply pregData(Call c) {
		return Reply.list("", ofUser(c, "weight_records", c.num("user_id")));
	}

	/** The readings between start_time and end_time (days, both included). */
	static Reply afterPregData(Call c) {
		String from = c.str("start_time");
		String to = c.str("end_time");
		List<JsonObject> in = new ArrayList<>();
		for (JsonObject o : ofUser(c, "weight_records", c.num("user_id"))) {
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
		List<JsonObject> mine = ofUser(c, "weight_records", c.num("user_id"));
		for (int i = mine.size() - 1; i >= 0; i--) {
			JsonObject o = mine.get(i);
			JsonObject row = new JsonObject();
			row.addProperty("id", o.get("id").getAsInt());
			row.addProperty("weight", o.get("weight").getAsFloat());
			row.addProperty("basalMetabolism", (int) number(text(o, "basalMetabolism")));
			row.addProperty("bodyFatRate", number(text(o, "bodyFatRate")));
			row.addProperty("fatMass", number(text(o, "fatMass")));
			row.addProperty("moistureContent", number(text(o, "moistureContent")));
			row.addProperty("muscle", number(text(o, "muscle")));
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
		for (JsonObject o : ofUser(c, "weight_records", c.num("user_id"))) {
			rows.add(weightInfo(o));
		}
		return Reply.list("", rows);
	}

	/** The older history screen's rows (user id, currentPage, pagesize), newest first. */
	static Reply historyData(Call c) {
		JsonArray rows = new JsonArray();
		List<JsonObject> mine = ofUser(c, "weight_records", c.num("id"));
		for (int i = mine.size() - 1; i >= 0; i--) {
			rows.add(weightInfo(mine.get(i)));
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
		if (userId <= 0 || number(c.str("chol")) <= 0 || number(c.str("hdl")) <= 0 || number(c.str("trig")) <= 0) {
			return Reply.fail("血脂数据有误");
		}
		JsonObject r = null;
		if (c.num("record_id") > 0) {
			r = c.store.find("lipid_records", "id", c.num("record_id"));
		} else {
			for (JsonObject o : ofUser(c, "lipid_records", userId)) {
				if (o.get("addTime").getAsString().startsWith(today())) {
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
		r.addProperty("addTime", now());
		return Reply.ok("保存成功");
	}

	/** Outside the usual adult ranges (mmol/L). */
	private static boolean abnormal(JsonObject o) {
		return number(o.get("chol").getAsString()) > 5.2f || number(o.get("trig").getAsString()) > 1.7f
				|| number(o.get("hdl").getAsString()) < 1.0f
				|| (o.get("ldl").isJsonNull() ? 0 : number(o.get("ldl").getAsString())) > 3.4f;
	}

	/** The readings, oldest first: page page_now of page_size, or all of them for a page below 1. */
	static Reply lipidHistory(Call c) {
		JsonArray rows = new JsonArray();
		for (JsonObject o : ofUser(c, "lipid_records", c.num("user_id"))) {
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
		List<JsonObject> mine = ofUser(c, "lipid_records", r.get("user_id").getAsInt());
		for (int i = mine.indexOf(r) - 1; i >= 0; i--) {
			out.add(mine.get(i));
		}
		return Reply.list("", out);
	}
}
