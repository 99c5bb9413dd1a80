/*
 * Health tab methods of the stand-in server (see StubServer): the monitor tab's tool list (each row
 * with the user's latest reading of the tool) and the tools a user switches on, and fetal heart
 * recordings (upload, list, delete). Meter readings
 * (blood pressure, temperature, glucose, urine, oximeter) are added here and read back from the
 * stored rows as the screens' day lists, details, charts and paged histories, for the current
 * screens and the older ones alike.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class Health {

	/** Tool names by project number, the row tags the monitor tab opens its screens by. */
	static final String[] TOOLS = {"", "胎心监测", "血氧监测", "血氧", "体温监测", "体重管理", "血压监测",
			"血糖监测", "胎动计数", "尿常规", "心电监测", "血脂监测"};
	/** Tools that are on for a user who never chose. */
	static final int[] DEFAULT_TOOLS = {1, 8, 5, 6};

	private Health() {
	}

	/** The projects switched on for the user, from the user's choices or the defaults. */
	private static List<Integer> enabledTools(Call c, int userId) {
		List<Integer> on = new ArrayList<>();
		boolean chosen = false;
		for (JsonElement e : c.store.list("health_tools")) {
			JsonObject o = e.getAsJsonObject();
			if (o.get("user_id").getAsInt() == userId) {
				chosen = true;
				if (o.get("state").getAsInt() == 1) {
					on.add(o.get("project").getAsInt());
				}
			}
		}
		if (!chosen) {
			for (int p : DEFAULT_TOOLS) {
				on.add(p);
			}
		}
		return on;
	}

	static Reply homepage(Call c) {
		int userId = c.num("user_id");
		JsonObject info = new JsonObject();
		// the user's current check: its id and its ordinal, as the schedule places it
		int[] check = Checks.current(c.store, c.store.find("users", "id", userId));
		info.addProperty("id", check[1]);
		List<Integer> on = enabledTools(c, userId);
		com.google.gson.JsonArray settings = new com.google.gson.JsonArray();
		for (int p : on) {
			JsonObject s = new JsonObject();
			s.addProperty("project", p);
			s.addProperty("projectName", TOOLS[p]);
			String[] last = latest(c, p, userId);
			s.addProperty("testTime", last[0]);
			s.addProperty("abnormalMsg", "");
			s.addProperty("recordData", last[1]);
			settings.add(s);
		}
		info.addProperty("examinationNumbers", check[0]);
		info.add("settings", settings);
		return Reply.ok("", info);
	}

	/** The field as text, "" when it is missing. */
	private static String field(JsonObject o, String name) {
		return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
	}

	/** The time and the values of the user's latest reading of a tool, both "" without one. */
	private static String[] latest(Call c, int project, int userId) {
		String[] lists = {"", "fetal_records", "oxygen_records", "oxygen_records", "temperature_records",
				"weight_records", "pressure_records", "sugar_records", "fetal_moves", "urine_records", "", "lipid_records"};
		JsonObject o = null;
		if (!lists[project].isEmpty()) {
			com.google.gson.JsonArray mine = c.store.ofUser(lists[project], userId, true);
			o = mine.size() == 0 ? null : mine.get(0).getAsJsonObject();
		}
		if (o == null) {
			return new String[]{"", ""};
		}
		switch (project) {
			case 1:
				return new String[]{field(o, "add_time"), field(o, "average_rate") + "次/分"};
			case 2:
			case 3:
				return new String[]{o.has("test_time") ? field(o, "test_time") : field(o, "add_time"),
						"血氧 " + field(o, "average_oxygen") + "% 脉率 " + field(o, "average_pulse_rate")};
			case 4:
				return new String[]{field(o, "add_time"), field(o, "average_value") + "℃"};
			case 5:
				return new String[]{field(o, "addTime"), field(o, "weight") + "kg"};
			case 6:
				return new String[]{field(o, "test_time"), field(o, "pressure_height") + "/" + field(o, "pressure_low") + "mmHg"};
			case 7:
				return new String[]{field(o, "add_time"), field(o, "average_value") + "mmol/L"};
			case 8:
				return new String[]{(field(o, "start_time") + " " + field(o, "begin_time")).trim(), field(o, "fetal_move_value") + "次"};
			case 9:
				return new String[]{field(o, "add_time"), "1".equals(field(o, "recordState")) ? "异常" : "正常"};
			default:
				return new String[]{field(o, "addTime"), "总胆固醇 " + field(o, "chol") + "mmol/L"};
		}
	}

	static Reply findTools(Call c) {
		List<Integer> on = enabledTools(c, c.num("user_id"));
		List<Object> tools = new ArrayList<>();
		for (int p = 1; p < TOOLS.length; p++) {
			JsonObject t = new JsonObject();
			t.addProperty("id", p);
			t.addProperty("name", TOOLS[p]);
			t.addProperty("state", on.contains(p) ? 1 : 0);
			tools.add(t);
		}
		return Reply.list("", tools);
	}

	static Reply addTool(Call c) {
		return setTool(c, 1);
	}

	static Reply removeTool(Call c) {
		return setTool(c, 0);
	}

	private static Reply setTool(Call c, int state) {
		int userId = c.num("user_id");
		int project = c.num("project");
		if (project < 1 || project >= TOOLS.length) {
			return Reply.fail("没有该工具");
		}
		List<Integer> on = enabledTools(c, userId);
		// The first choice fixes the defaults as the user's own list.
		if (c.store.find("health_tools", "user_id", userId) == null) {
			for (int p = 1; p < TOOLS.length; p++) {
				JsonObject o = new JsonObject();
				o.addProperty("user_id", userId);
				o.addProperty("project", p);
				o.addProperty("state", on.contains(p) ? 1 : 0);
				c.store.list("health_tools").add(o);
			}
		}
		for (JsonElement e : c.store.list("health_tools")) {
			JsonObject o = e.getAsJsonObject();
			if (o.get("user_id").getAsInt() == userId && o.get("project").getAsInt() == project) {
				o.addProperty("state", state);
			}
		}
		return Reply.ok(state == 1 ? "已开启" : "已关闭");
	}

	/** A recording: the audio and the rate file arrive as the multipart body. */
	static Reply addFetalRate(Call c) {
		if (c.body.length == 0) {
			return Reply.fail("没有录音文件");
		}
		int id = c.store.newId();
		JsonObject r = new JsonObject();
		r.addProperty("id", id);
		r.addProperty("user_id", c.num("user_id"));
		r.addProperty("title", c.str("title") == null || c.str("title").isEmpty()
				? new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()) + "胎心记录" : c.str("title"));
		r.addProperty("average_rate", c.num("average"));
		r.addProperty("type", c.num("type"));
		r.addProperty("fetal_move_times", c.num("move_times"));
		byte[] moves = Remote.part(c.body, "fetal_move");
		r.addProperty("fetal_move_value", moves == null ? null : new String(moves, java.nio.charset.StandardCharsets.UTF_8));
		r.addProperty("add_time", c.str("add_time"));
		r.addProperty("raw_files", "http://mobile.api.example/record/" + id + ".mp3");
		r.addProperty("record_files", "http://mobile.api.example/record/" + id + ".json");
		r.addProperty("share_url", "http://mobile.api.example/share/" + id);
		// A monitoring application's recording counts for it (Monitoring).
		r.addProperty("monitor_id", c.num("monitor_id"));
		c.store.uploads.put("record/" + id, c.body);
		c.store.list("fetal_records").add(r);
		return Reply.ok("上传成功", r).withKey("<CIPHER_KEY>");
	}

	static Reply recordList(Call c) {
		int userId = c.num("user_id");
		List<Object> mine = new ArrayList<>();
		for (JsonElement e : c.store.list("fetal_records")) {
			if (e.getAsJsonObject().get("user_id").getAsInt() == userId) {
				mine.add(e);
			}
		}
		return Reply.list("", mine);
	}

	static Reply deleteRecord(Call c) {
		JsonObject r = c.store.find("fetal_records", "id", c.num("id"));
		if (r == null) {
			return Reply.fail("记录不存在");
		}
		c.store.list("fetal_records").remove(r);
		c.store.uploads.remove("record/" + c.num("id"));
		return Reply.ok("删除成功");
	}

	/** A blood pressure reading, low and high pressure in mmHg and the pulse. */
	static Reply addPressure(Call c) {
		int low = c.num("pressure_low");
		int high = c.num("pressure_height");
		if (low <= 0 || high <= 0 || low >= high) {
			return Reply.fail("血压数据有误");
		}
		String time = Store.now();
		String day = time.substring(0, 10);
		// One reading a day: the app asks before a second one, which then replaces the first.
		JsonObject r = null;
		for (JsonElement e : c.store.ofUser("pressure_records", c.num("user_id"), true)) {
			if (day.equals(e.getAsJsonObject().get("date").getAsString())) {
				r = e.getAsJsonObject();
			}
		}
		if (r == null) {
			r = new JsonObject();
			r.addProperty("id", c.store.newId());
			r.addProperty("user_id", c.num("user_id"));
			c.store.list("pressure_records").add(r);
		}
		r.addProperty("pressure_low", low);
		r.addProperty("pressure_height", high);
		r.addProperty("heart_rate", c.num("heart_rate"));
		// The state the app computed: 0 low, 1 normal, 2 high.
		r.addProperty("pressure_state", c.num("state"));
		if (c.num("monitor_id") > 0) {
			r.addProperty("monitor_id", c.num("monitor_id"));
		}
		r.addProperty("test_time", time);
		r.addProperty("date", day);
		return Reply.ok("保存成功", r);
	}

	static Reply pressureHistory(Call c) {
		return Reply.list("", Store.page(c.store.ofUser("pressure_records", c.num("user_id"), true), c.num("page_index"), c.num("page_size")));
	}

	/** The day n days before the given one (yyyy-MM-dd). */
	private static String daysBefore(String day, int n) {
		try {
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			Calendar cal = Calendar.getInstance();
			cal.setTime(f.parse(day));
			cal.add(Calendar.DATE, -n);
			return f.format(cal.getTime());
		} catch (ParseException e) {
			return day;
		}
	}

	/** The rows' days (the first ten characters of the time field), each once, in the rows' order. */
	private static com.google.gson.JsonArray days(com.google.gson.JsonArray rows, String field) {
		com.google.gson.JsonArray days = new com.google.gson.JsonArray();
		for (JsonElement e : rows) {
			JsonPrimitive day = new JsonPrimitive(e.getAsJsonObject().get(field).getAsString().substring(0, 10));
			if (!days.contains(day)) {
				days.add(day);
			}
		}
		return days;
	}

	/** The rows whose time field lies in [from, to], oldest first; a bare day as to takes in all of it. */
	private static List<JsonObject> between(com.google.gson.JsonArray newestFirst, String field, String from, String to) {
		List<JsonObject> in = new ArrayList<>();
		String end = to.length() > 10 ? to : to + " 23:59:59";
		for (int i = newestFirst.size() - 1; i >= 0; i--) {
			JsonObject o = newestFirst.get(i).getAsJsonObject();
			String t = o.get(field).getAsString();
			if (t.compareTo(from) >= 0 && t.compareTo(end) <= 0) {
				in.add(o);
			}
		}
		return in;
	}

	/** A reading as the pressure charts read it (BloodPressureInfo). */
	private static JsonObject pressurePoint(JsonObject o) {
		JsonObject p = new JsonObject();
		p.addProperty("date", o.get("test_time").getAsString());
		p.addProperty("pressure_height", o.get("pressure_height").getAsInt());
		p.addProperty("pressure_low", o.get("pressure_low").getAsInt());
		return p;
	}

	/** The days with readings, oldest first, each with the state of its latest reading. */
	static Reply pressureTimes(Call c) {
		com.google.gson.JsonArray mine = c.store.ofUser("pressure_records", c.num("user_id"), true);
		List<Object> times = new ArrayList<>();
		com.google.gson.JsonArray days = days(mine, "test_time");
		for (int i = days.size() - 1; i >= 0; i--) {
			String day = days.get(i).getAsString();
			List<JsonObject> ofDay = between(mine, "test_time", day, day);
			JsonObject t = new JsonObject();
			t.addProperty("time", day);
			t.addProperty("startTime", ofDay.get(0).get("test_time").getAsString());
			// sent 0 low, 1 normal, 2 high; the day page reads 0 normal, 1 danger (high), 2 abnormal (low)
			int sent = ofDay.get(ofDay.size() - 1).get("pressure_state").getAsInt();
			t.addProperty("state", sent == 1 ? 0 : sent == 2 ? 1 : 2);
			times.add(t);
		}
		return Reply.list("", times);
	}

	/**
	 * One reading (record_id, or the latest of the day time) with the readings of the seven days
	 * that end on its day, for the chart.
	 */
	static Reply pressureDetail(Call c) {
		com.google.gson.JsonArray mine = c.store.ofUser("pressure_records", c.num("user_id"), true);
		JsonObject r = null;
		if (c.num("record_id") > 0) {
			r = c.store.find("pressure_records", "id", c.num("record_id"));
		} else if (c.str("time") != null) {
			List<JsonObject> ofDay = between(mine, "test_time", c.str("time"), c.str("time"));
			r = ofDay.isEmpty() ? null : ofDay.get(ofDay.size() - 1);
		}
		if (r == null) {
			return c.num("record_id") > 0 ? Reply.fail("记录不存在") : Reply.list("", new ArrayList<>());
		}
		String day = r.get("date").getAsString();
		com.google.gson.JsonArray week = new com.google.gson.JsonArray();
		for (JsonObject o : between(mine, "test_time", daysBefore(day, 6), day)) {
			week.add(pressurePoint(o));
		}
		JsonObject detail = new JsonObject();
		detail.addProperty("id", r.get("id").getAsInt());
		detail.addProperty("pressure_height", r.get("pressure_height").getAsInt());
		detail.addProperty("pressure_low", r.get("pressure_low").getAsInt());
		detail.addProperty("heart_rate", r.get("heart_rate").getAsInt());
		detail.addProperty("date", r.get("test_time").getAsString());
		detail.add("list", week);
		return Reply.ok("", detail);
	}

	/** The readings of days start_time to end_time (type 0), or of the month of month_time (type 1), oldest first. */
	static Reply pressureRange(Call c) {
		String from = String.valueOf(c.str("start_time"));
		String to = String.valueOf(c.str("end_time"));
		String month = String.valueOf(c.str("month_time"));
		if (c.num("type") == 1 && month.length() >= 7) {
			from = month.substring(0, 7);
			to = from + "-31";
		}
		List<Object> points = new ArrayList<>();
		for (JsonObject o : between(c.store.ofUser("pressure_records", c.num("user_id"), true), "test_time", from, to)) {
			points.add(pressurePoint(o));
		}
		return Reply.list("", points);
	}

	/** A meter reading of any kind, kept with its parameters under the list its method names. */
	private static Reply addReading(Call c, String list) {
		JsonObject r = c.params.deepCopy();
		r.addProperty("id", c.store.newId());
		if (!r.has("user_id")) {
			r.addProperty("user_id", c.num("userId"));
		}
		r.addProperty("add_time", Store.now());
		c.store.list(list).add(r);
		return Reply.ok("保存成功", r);
	}

	/** A temperature reading; with cover_type 1 it replaces the user's latest one. */
	static Reply addTemperature(Call c) {
		float value = Store.number(c.str("average_value"));
		if (value < 30 || value > 45) {
			return Reply.fail("体温数据有误");
		}
		com.google.gson.JsonArray mine = c.store.ofUser("temperature_records", c.num("user_id"), true);
		if (c.num("cover_type") == 1 && mine.size() > 0) {
			c.store.list("temperature_records").remove(mine.get(0));
		}
		return addReading(c, "temperature_records");
	}

	/** A reading as the temperature screens read it (TemperatureInfo). */
	private static JsonObject temperature(JsonObject o) {
		Call p = new Call(null, o, null, null);
		JsonObject t = new JsonObject();
		t.addProperty("id", p.num("id"));
		t.addProperty("userId", p.num("user_id"));
		t.addProperty("average_value", Store.number(p.str("average_value")));
		t.addProperty("temperature_state", p.num("temperature_state"));
		t.addProperty("add_time", p.str("add_time"));
		return t;
	}

	/** The readings of the day date, oldest first; without a date, page page_now of all of them, newest first. */
	static Reply temperatureList(Call c) {
		com.google.gson.JsonArray mine = c.store.ofUser("temperature_records", c.num("user_id"), true);
		List<Object> rows = new ArrayList<>();
		if (c.str("date") != null) {
			for (JsonObject o : between(mine, "add_time", c.str("date"), c.str("date"))) {
				rows.add(temperature(o));
			}
		} else {
			for (JsonElement e : Store.page(mine, c.num("page_now"), c.num("page_size"))) {
				rows.add(temperature(e.getAsJsonObject()));
			}
		}
		return Reply.list("", rows);
	}

	/** The days with readings, newest first, by page. */
	static Reply temperatureTimes(Call c) {
		return Reply.list("", Store.page(days(c.store.ofUser("temperature_records", c.num("user_id"), true), "add_time"), c.num("page_index"),
				c.num("page_size")));
	}

	/**
	 * The reading at time (a day: its last one) with the readings of the seven days up to it in
	 * chartList, oldest first; an empty chartList when there are none.
	 */
	static Reply temperatureDetail(Call c) {
		String time = c.str("time") == null || c.str("time").length() < 10
				? Store.today() : c.str("time");
		com.google.gson.JsonArray chart = new com.google.gson.JsonArray();
		JsonObject last = null;
		for (JsonObject o : between(c.store.ofUser("temperature_records", c.num("user_id"), true), "add_time", daysBefore(time.substring(0, 10), 6), time)) {
			JsonObject point = new JsonObject();
			point.addProperty("date", o.get("add_time").getAsString());
			point.addProperty("value", Store.number(o.get("average_value").getAsString()));
			chart.add(point);
			last = o;
		}
		JsonObject info = last == null ? new JsonObject() : temperature(last);
		info.add("chartList", chart);
		return Reply.ok("", info);
	}

	/** The level of a glucose reading (mmol/L) for its slot, on the app's own ranges: 0 low, 1 normal, 2 high. */
	private static int sugarLevel(float value, int slot) {
		float low = 3.3f;
		float high = 5.8f;
		if ((slot & 1) == 1) {
			low = 5.6f;
			high = 7.8f;
		} else if (slot == 0) {
			high = 5.1f;
		} else if (slot == 6) {
			low = 4.4f;
			high = 6.7f;
		}
		return value < low ? 0 : value > high ? 2 : 1;
	}

	/**
	 * A glucose reading for a slot (test_time_state). With blood_id -1 and a reading of that slot
	 * already made today, nothing is stored and its id is sent back so the app can ask; with a
	 * blood_id, that reading is replaced. A stored reading is answered with an empty list.
	 */
	static Reply addBloodSugar(Call c) {
		float value = Store.number(c.str("average_value"));
		if (c.num("user_id") <= 0 || value <= 0) {
			return Reply.fail("血糖数据有误");
		}
		String slot = String.valueOf(c.str("test_time_state"));
		String today = Store.today();
		for (JsonElement e : c.store.ofUser("sugar_records", c.num("user_id"), true)) {
			JsonObject o = e.getAsJsonObject();
			if (o.get("id").getAsInt() == c.num("blood_id")) {
				c.store.list("sugar_records").remove(o);
			} else if (c.num("blood_id") <= 0 && slot.equals(o.get("test_time_state").getAsString())
					&& o.get("add_time").getAsString().startsWith(today)) {
				JsonObject ask = new JsonObject();
				ask.addProperty("blood_id", o.get("id").getAsString());
				return Reply.ok("", ask);
			}
		}
		addSugar(c, slot, value);
		return Reply.list("", new ArrayList<>());
	}

	private static JsonObject addSugar(Call c, String slot, float value) {
		JsonObject r = c.params.deepCopy();
		r.remove("blood_id");
		r.addProperty("id", c.store.newId());
		r.addProperty("add_time", Store.now());
		r.addProperty("status", String.valueOf(sugarLevel(value, (int) Store.number(slot))));
		c.store.list("sugar_records").add(r);
		return r;
	}

	/** The older meter screen's reading: its slot and the level the app gave (sugar_state). */
	static Reply addSugarRecord(Call c) {
		float value = Store.number(c.str("average_value"));
		if (c.num("user_id") <= 0 || value <= 0) {
			return Reply.fail("血糖数据有误");
		}
		return Reply.ok("保存成功", addSugar(c, String.valueOf(c.num("test_time_state")), value));
	}

	/** The server's time, by which the app picks the meal, and the address of a glucose article when there is one. */
	static Reply sugarSystemTime(Call c) {
		JsonObject info = new JsonObject();
		info.addProperty("system_time", Store.now());
		info.addProperty("sugar_know", "");
		for (JsonElement e : c.store.list("news")) {
			if (e.getAsJsonObject().get("title").getAsString().contains("血糖")) {
				info.addProperty("sugar_know", Classroom.NEWS_URL + e.getAsJsonObject().get("id").getAsString());
			}
		}
		return Reply.ok("", info);
	}

	/** A reading as the glucose screens read it (BloodSugarDetailInfo). */
	private static JsonObject sugar(JsonObject o) {
		Call p = new Call(null, o, null, null);
		JsonObject s = new JsonObject();
		s.addProperty("id", p.str("id"));
		s.addProperty("user_id", p.num("user_id"));
		s.addProperty("test_time_state", p.str("test_time_state"));
		s.addProperty("add_time", p.str("add_time"));
		s.addProperty("average_value", p.str("average_value"));
		s.addProperty("status", p.str("status"));
		return s;
	}

	/** The days with readings, oldest first. */
	static Reply sugarTimes(Call c) {
		com.google.gson.JsonArray days = days(c.store.ofUser("sugar_records", c.num("user_id"), true), "add_time");
		List<Object> times = new ArrayList<>();
		for (int i = days.size() - 1; i >= 0; i--) {
			JsonObject t = new JsonObject();
			t.addProperty("test_date", days.get(i).getAsString());
			times.add(t);
		}
		return Reply.list("", times);
	}

	/** The readings of the day add_time, oldest first. */
	static Reply sugarDetail(Call c) {
		List<Object> rows = new ArrayList<>();
		String day = String.valueOf(c.str("add_time"));
		for (JsonObject o : between(c.store.ofUser("sugar_records", c.num("user_id"), true), "add_time", day, day)) {
			rows.add(sugar(o));
		}
		return Reply.list("", rows);
	}

	/** All readings, newest first, by page. */
	static Reply sugarHistory(Call c) {
		List<Object> rows = new ArrayList<>();
		for (JsonElement e : Store.page(c.store.ofUser("sugar_records", c.num("user_id"), true), c.num("page_index"), c.num("page_size"))) {
			rows.add(sugar(e.getAsJsonObject()));
		}
		return Reply.list("", rows);
	}

	/**
	 * The older screen's chart: the readings of day test_time (search_type 0), of days test_time
	 * to end_time (1) or of the month of test_time (2), oldest first.
	 */
	static Reply sugarRange(Call c) {
		String from = String.valueOf(c.str("test_time"));
		String to = c.num("search_type") == 1 ? String.valueOf(c.str("end_time")) : from;
		if (c.num("search_type") == 2 && from.length() >= 7) {
			from = from.substring(0, 7);
			to = from + "-31";
		}
		List<Object> rows = new ArrayList<>();
		for (JsonObject o : between(c.store.ofUser("sugar_records", c.num("user_id"), true), "add_time", from, to)) {
			Call p = new Call(null, o, null, null);
			JsonObject g = new JsonObject();
			g.addProperty("id", p.num("id"));
			g.addProperty("average_value", Store.number(p.str("average_value")));
			g.addProperty("sugar_state", o.has("sugar_state") ? p.num("sugar_state") : p.num("status"));
			g.addProperty("test_time_state", p.num("test_time_state"));
			g.addProperty("add_time", p.str("add_time"));
			rows.add(g);
		}
		return Reply.list("", rows);
	}

	/**
	 * A urine reading. One already synced from the analyser (same urineCode) is not stored again
	 * and gets an empty list; otherwise it replaces the day's reading of the same meal and the
	 * user's readings are sent back as the time list.
	 */
	static Reply addUrine(Call c) {
		int userId = c.num("userId");
		String code = c.str("urineCode");
		for (JsonElement e : c.store.ofUser("urine_records", userId, true)) {
			JsonObject o = e.getAsJsonObject();
			if (code != null && !code.isEmpty() && o.has("urineCode") && code.equals(o.get("urineCode").getAsString())) {
				return Reply.list("", new ArrayList<>());
			}
			if (String.valueOf(c.str("threeType")).equals(o.has("threeType") ? o.get("threeType").getAsString() : null)
					&& o.get("add_time").getAsString().startsWith(Store.today())) {
				c.store.list("urine_records").remove(o);
			}
		}
		addReading(c, "urine_records");
		return urineTimes(c.store, c.store.ofUser("urine_records", userId, true), 0, 0);
	}

	/** A page of the user's urine readings, newest first, as the time lists read them (UrineCheckTimeInfo). */
	private static Reply urineTimes(Store store, com.google.gson.JsonArray mine, int page, int size) {
		List<Object> rows = new ArrayList<>();
		for (JsonElement e : Store.page(mine, page, size)) {
			Call p = new Call(null, e.getAsJsonObject(), null, store);
			JsonObject t = new JsonObject();
			t.addProperty("id", p.num("id"));
			t.addProperty("addTime", p.str("add_time"));
			t.addProperty("threeType", p.num("threeType"));
			t.addProperty("isException", p.num("recordState") == 1 ? 1 : 0);
			rows.add(t);
		}
		return Reply.list("", rows);
	}

	static Reply urineSlideTimes(Call c) {
		return urineTimes(c.store, c.store.ofUser("urine_records", c.num("userId"), true), 0, 0);
	}

	static Reply urineTimeList(Call c) {
		return urineTimes(c.store, c.store.ofUser("urine_records", c.num("user_id"), true), c.num("page_now"), c.num("page_size"));
	}

	static Reply urineDetail(Call c) {
		JsonObject r = c.store.find("urine_records", "id", c.num("id"));
		return r == null ? Reply.fail("记录不存在") : Reply.ok("", r);
	}

	static Reply addOxygen(Call c) {
		return addReading(c, "oxygen_records");
	}

	/** The older oximeter screen's measurement: the user comes as id and the length as time_length. */
	static Reply addOxygenRecord(Call c) {
		JsonObject r = c.params.deepCopy();
		r.addProperty("user_id", c.num("id"));
		r.addProperty("test_length", c.num("time_length"));
		r.addProperty("id", c.store.newId());
		r.addProperty("add_time", Store.now());
		c.store.list("oxygen_records").add(r);
		return Reply.ok("保存成功", r);
	}

	/** Type 1 when the user has no urine reading for this meal today, else 0 (a new one would replace it). */
	static Reply checkUrine(Call c) {
		String today = Store.today();
		List<Object> same = new ArrayList<>();
		for (JsonElement e : c.store.list("urine_records")) {
			JsonObject o = e.getAsJsonObject();
			if (o.get("user_id").getAsInt() == c.num("userId") && String.valueOf(c.str("threeType")).equals(
					o.has("threeType") ? o.get("threeType").getAsString() : null)
					&& o.get("add_time").getAsString().startsWith(today)) {
				same.add(o);
			}
		}
		JsonObject check = new JsonObject();
		check.addProperty("type", same.isEmpty() ? 1 : 0);
		return Reply.ok("", check);
	}
}
