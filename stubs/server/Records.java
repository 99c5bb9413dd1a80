/*
 * Oximeter and fetal movement methods of the stand-in server (see StubServer): a counting session
 * is added, listed by page and deleted; an oximeter measurement (added by Health.addOxygen, with its
 * averages and the addresses of its uploaded data files) is read back as history, as the day's
 * detail and as the older screen's list of the day; the fetal heart recordings (added by
 * Health.addFetalRate) are summed up by day and by pregnancy week for the statistics screen.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Records {

	private Records() {
	}

	/** A counting session: the number of moves, its length in seconds and its start time. */
	static Reply addFetalMove(Call c) {
		String start = c.str("start_time");
		if (c.num("user_id") <= 0 || start == null || start.isEmpty()) {
			return Reply.fail("胎动数据有误");
		}
		JsonObject r = new JsonObject();
		r.addProperty("id", c.store.newId());
		r.addProperty("user_id", c.num("user_id"));
		r.addProperty("fetal_move_value", c.num("fetal_move_value"));
		r.addProperty("fetal_move_time", c.str("fetal_move_time"));
		r.addProperty("fetal_move_file", c.str("fetal_move_file"));
		r.addProperty("monitor_id", c.num("monitor_id"));
		// The list shows the day and the time of day of the start apart.
		r.addProperty("start_time", start.length() > 10 ? start.substring(0, 10) : start);
		r.addProperty("begin_time", start.length() > 11 ? start.substring(11) : "");
		c.store.list("fetal_moves").add(r);
		return Reply.ok("保存成功", r);
	}

	static Reply fetalMoveList(Call c) {
		return Reply.list("", Store.page(c.store.ofUser("fetal_moves", c.num("user_id"), true), c.num("page_index"), c.num("page_size")));
	}

	static Reply deleteFetalMove(Call c) {
		JsonObject r = c.store.find("fetal_moves", "id", c.num("id"));
		if (r == null) {
			return Reply.fail("记录不存在");
		}
		c.store.list("fetal_moves").remove(r);
		return Reply.ok("删除成功");
	}

	/** A measurement as the app reads it, from the parameters it was added with (Health.addOxygen). */
	private static JsonObject oxygenRecord(JsonObject o) {
		Call p = new Call(null, o, null, null);
		JsonObject r = new JsonObject();
		r.addProperty("id", o.get("id").getAsInt());
		r.addProperty("test_time", o.has("test_time") ? o.get("test_time").getAsString() : o.get("add_time").getAsString());
		r.addProperty("test_length", p.num("test_length"));
		r.addProperty("avg_oxygen", p.num("average_oxygen"));
		r.addProperty("avg_pulse", p.num("average_pulse_rate"));
		r.addProperty("oxygen_file", p.str("oxygen_files"));
		r.addProperty("plus_file", p.str("pulse_files"));
		r.addProperty("pi", p.num("pi"));
		return r;
	}

	static Reply oxygenHistory(Call c) {
		List<Object> page = new ArrayList<>();
		for (JsonElement e : Store.page(c.store.ofUser("oxygen_records", c.num("user_id"), true), c.num("page_index"), c.num("page_size"))) {
			page.add(oxygenRecord(e.getAsJsonObject()));
		}
		return Reply.list("", page);
	}

	/** The older oximeter screen's list: the user's (id) measurements of the day date, newest first. */
	static Reply oxygenOfDay(Call c) {
		List<Object> day = new ArrayList<>();
		for (JsonElement e : c.store.ofUser("oxygen_records", c.num("id"), true)) {
			JsonObject o = oxygenRecord(e.getAsJsonObject());
			if (c.str("date") == null || o.get("test_time").getAsString().startsWith(c.str("date"))) {
				day.add(o);
			}
		}
		return Reply.list("", day);
	}

	/** One measurement (record_id, or the latest of the day when it is not given) with the day's list. */
	static Reply oxygenDetail(Call c) {
		String day = c.str("time");
		JsonObject found = null;
		JsonArray dayList = new JsonArray();
		for (JsonElement e : c.store.ofUser("oxygen_records", c.num("user_id"), true)) {
			JsonObject o = oxygenRecord(e.getAsJsonObject());
			boolean sameDay = day == null || day.isEmpty() || o.get("test_time").getAsString().startsWith(day);
			if (sameDay) {
				JsonObject item = new JsonObject();
				item.addProperty("add_time", o.get("test_time").getAsString());
				item.addProperty("avg_oxygen", o.get("avg_oxygen").getAsInt());
				item.addProperty("avg_pulse", o.get("avg_pulse").getAsInt());
				dayList.add(item);
			}
			if (found == null && (c.num("record_id") > 0 ? o.get("id").getAsInt() == c.num("record_id") : sameDay)) {
				found = o;
			}
		}
		if (found == null) {
			return Reply.list("", new ArrayList<>());
		}
		JsonObject detail = found.deepCopy();
		detail.add("oxygenRecordList", dayList);
		return Reply.ok("", detail);
	}

	/** The user's fetal heart recordings of the days from start to end (yyyy-MM-dd), oldest first. */
	private static List<JsonObject> recordings(Call c, String start, String end) {
		List<JsonObject> out = new ArrayList<>();
		JsonArray mine = c.store.ofUser("fetal_records", c.num("user_id"), true);
		for (int i = mine.size() - 1; i >= 0; i--) {
			JsonObject r = mine.get(i).getAsJsonObject();
			String day = day(r);
			if (start != null && end != null && day.compareTo(start) >= 0 && day.compareTo(end) <= 0) {
				out.add(r);
			}
		}
		return out;
	}

	private static String day(JsonObject recording) {
		String time = Hospital.str(recording, "add_time");
		return time.length() > 10 ? time.substring(0, 10) : time;
	}

	/** Average rate and summed movements of recordings grouped under a key (a day or a week). */
	private static List<Object> sums(Map<String, List<JsonObject>> groups, String key, String rate) {
		List<Object> out = new ArrayList<>();
		for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) {
			int rates = 0;
			int moves = 0;
			for (JsonObject r : g.getValue()) {
				rates += Hospital.num(r, "average_rate");
				moves += Hospital.num(r, "fetal_move_times");
			}
			JsonObject o = new JsonObject();
			o.addProperty(key, g.getKey());
			o.addProperty(rate, rates / g.getValue().size());
			o.addProperty("fetal_move_times", moves);
			out.add(o);
		}
		return out;
	}

	/** jumper.record.heartrate.getdaylist: the recordings of one day (add_time). */
	static Reply fhrDay(Call c) {
		List<Object> out = new ArrayList<>();
		for (JsonObject r : recordings(c, c.str("add_time"), c.str("add_time"))) {
			JsonObject o = new JsonObject();
			o.addProperty("add_time", Hospital.str(r, "add_time"));
			o.addProperty("average_day_rate", Hospital.num(r, "average_rate"));
			o.addProperty("fetal_move_times", Hospital.num(r, "fetal_move_times"));
			out.add(o);
		}
		return Reply.list("", out);
	}

	/** jumper.record.heartrate.getdayintervallist: each day from start_day to end_day that has recordings. */
	static Reply fhrDays(Call c) {
		Map<String, List<JsonObject>> days = new LinkedHashMap<>();
		for (JsonObject r : recordings(c, c.str("start_day"), c.str("end_day"))) {
			days.computeIfAbsent(day(r), k -> new ArrayList<>()).add(r);
		}
		return Reply.list("", sums(days, "add_time", "average_day_rate"));
	}

	/**
	 * jumper.record.heartrate.getsingleweeklist (week) and getweekintervallist (start_week_time to
	 * end_week_time): each pregnancy week that has recordings, counted from the user's due date.
	 */
	static Reply fhrWeeks(Call c) {
		JsonObject user = c.store.find("users", "id", c.num("user_id"));
		String due = user == null ? "" : Hospital.str(user, "expected_confinement");
		int from = c.params.has("week") ? c.num("week") : c.num("start_week_time");
		int to = c.params.has("week") ? c.num("week") : c.num("end_week_time");
		Map<String, List<JsonObject>> weeks = new LinkedHashMap<>();
		for (JsonObject r : recordings(c, "", "9999")) {
			if (due.isEmpty() || day(r).isEmpty()) {
				continue;
			}
			int week = (int) ((280 - ChronoUnit.DAYS.between(LocalDate.parse(day(r)), LocalDate.parse(due))) / 7);
			if (week >= from && week <= to) {
				weeks.computeIfAbsent(String.valueOf(week), k -> new ArrayList<>()).add(r);
			}
		}
		return Reply.list("", sums(weeks, "week", "average_week_rate"));
	}
}
