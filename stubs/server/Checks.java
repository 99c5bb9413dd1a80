/*
 * Pregnancy check methods of the stand-in server (see StubServer): the check schedule placed
 * against the user's current week, the items of one check, and the course of the user's stage.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

final class Checks {
	private Checks() {
	}

	/** Week of pregnancy from the due date (40 weeks at the due date); 0 when it is unknown. */
	static int currentWeek(JsonObject user) {
		String due = user == null ? "" : Hospital.str(user, "expected_confinement");
		try {
			long days = (new SimpleDateFormat("yyyy-MM-dd").parse(due).getTime() - System.currentTimeMillis()) / 86400000L;
			return Math.max(0, 40 - (int) (days / 7));
		} catch (ParseException e) {
			return 0;
		}
	}

	/** The user's current check, the first whose week is not past (the last once all are): its ordinal (from 1) and id; 0s without checks. */
	static int[] current(Store s, JsonObject user) {
		int week = currentWeek(user);
		List<JsonElement> all = s.list("antenatal_checks").asList();
		for (int i = 0; i < all.size(); i++) {
			JsonObject check = all.get(i).getAsJsonObject();
			if (Hospital.num(check, "week_num") >= week || i == all.size() - 1) {
				return new int[] {i + 1, Hospital.num(check, "id")};
			}
		}
		return new int[] {0, 0};
	}

	/** Each check with its ordinal as number, current (the first whose week is not past) and finish (past). */
	static Reply schedule(Call c) {
		JsonObject user = c.store.find("users", "id", c.num("user_id"));
		if (user == null) {
			return Reply.fail("请先登录");
		}
		int week = currentWeek(user);
		List<Object> out = new ArrayList<>();
		boolean currentSet = false;
		for (JsonElement e : c.store.list("antenatal_checks")) {
			JsonObject check = e.getAsJsonObject();
			int checkWeek = Hospital.num(check, "week_num");
			int state = checkWeek < week ? -1 : currentSet ? 1 : 0;
			if (state == 0) {
				currentSet = true;
			}
			JsonObject o = new JsonObject();
			o.addProperty("id", Hospital.num(check, "id"));
			o.addProperty("week", Hospital.str(check, "week"));
			o.addProperty("checkItems", Hospital.str(check, "checkItems"));
			o.addProperty("number", out.size() + 1);
			o.addProperty("current", state == 0);
			o.addProperty("tag", state == 0);
			o.addProperty("finish", state == -1);
			out.add(o);
		}
		return Reply.list("", out);
	}

	static Reply items(Call c) {
		JsonObject check = c.store.find("antenatal_checks", "id", c.num("pae_id"));
		if (check == null) {
			return Reply.fail("产检不存在");
		}
		List<Object> out = new ArrayList<>();
		for (JsonElement e : check.getAsJsonArray("items")) {
			out.add(e);
		}
		return Reply.list("", out);
	}

	/** jumper.healthy.antenatal.getcourse: the course of the user's stage first, then the others. */
	static Reply course(Call c) {
		JsonObject user = c.store.find("users", "id", c.num("user_id"));
		if (user == null) {
			return Reply.fail("请先登录");
		}
		int week = currentWeek(user);
		List<Object> now = new ArrayList<>();
		List<Object> others = new ArrayList<>();
		for (JsonElement e : Hospital.seeded(c.store, "antenatal_courses")) {
			JsonObject course = e.getAsJsonObject();
			boolean current = Hospital.num(course, "from_week") <= week && week <= Hospital.num(course, "to_week");
			(current ? now : others).add(course);
		}
		now.addAll(others);
		return Reply.list("", now);
	}
}
