/*
 * Pregnancy archive methods of the stand-in server (see StubServer): the form steps for the
 * mother (four), the husband (two) and the first check (three), each stored per user and hospital,
 * the completion of the three sections, sync, commit and the pickers' option lists.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

final class Archive {
	/** The steps of each section, in order. */
	private static final List<List<String>> SECTIONS = Arrays.asList(
			Arrays.asList("pregnantfrist", "pregnantsecond", "pregnantthird", "pregnantfourth"),
			Arrays.asList("hasbandfrist", "hasbandsecond"),
			Arrays.asList("firstcheckinfofrist", "firstcheckinfosecond", "firstcheckinfothird"));

	private Archive() {
	}

	/** The archive of the user at the hospital, created empty. */
	static JsonObject archive(Call c) {
		int user = c.num("user_id");
		int hospital = c.num("hospital_id");
		for (JsonElement e : c.store.list("archives")) {
			JsonObject a = e.getAsJsonObject();
			if (Hospital.num(a, "user_id") == user && Hospital.num(a, "hospital_id") == hospital) {
				return a;
			}
		}
		JsonObject a = new JsonObject();
		a.addProperty("user_id", user);
		a.addProperty("hospital_id", hospital);
		a.addProperty("isCommit", 0);
		a.addProperty("isSynchronous", 0);
		a.add("steps", new JsonObject());
		c.store.list("archives").add(a);
		return a;
	}

	private static JsonObject steps(Call c) {
		return archive(c).getAsJsonObject("steps");
	}

	/** Saves one step; the reply holds what is stored for the next step of the section. */
	static Reply addStep(Call c) {
		String step = c.method.substring("jumper.pregnant.userbook.add".length());
		if (c.store.find("users", "id", c.num("user_id")) == null) {
			return Reply.fail("请先登录");
		}
		JsonObject a = archive(c);
		if (Hospital.num(a, "isCommit") == 1) {
			return Reply.fail("档案已提交，不能修改");
		}
		JsonObject data = new JsonObject();
		for (String key : c.params.keySet()) {
			if (!"user_id".equals(key) && !"hospital_id".equals(key)) {
				data.add(key, c.params.get(key));
			}
		}
		a.getAsJsonObject("steps").add(step, data);
		for (List<String> section : SECTIONS) {
			int i = section.indexOf(step);
			if (i >= 0 && i + 1 < section.size() && a.getAsJsonObject("steps").has(section.get(i + 1))) {
				return Reply.ok("保存成功", a.getAsJsonObject("steps").get(section.get(i + 1)));
			}
		}
		return Reply.ok("保存成功");
	}

	private static String optionName(Call c, String list, int id) {
		JsonObject options = c.store.data.has("pregnant_options") ? c.store.data.getAsJsonObject("pregnant_options") : new JsonObject();
		if (options.has(list)) {
			for (JsonElement e : options.getAsJsonArray(list)) {
				if (Hospital.num(e.getAsJsonObject(), "id") == id) {
					return Hospital.str(e.getAsJsonObject(), "name");
				}
			}
		}
		return "";
	}

	/** The mother's first step, under the names the form reads. */
	static Reply basicInfo(Call c) {
		JsonObject s = steps(c);
		if (!s.has("pregnantfrist")) {
			return Reply.ok("");
		}
		JsonObject in = s.getAsJsonObject("pregnantfrist");
		JsonObject o = new JsonObject();
		o.addProperty("userId", c.num("user_id"));
		o.addProperty("name", Hospital.str(in, "name"));
		o.addProperty("birthday", Hospital.str(in, "birthday"));
		o.addProperty("job", Hospital.str(in, "job"));
		o.addProperty("mobile", Hospital.str(in, "mobile"));
		o.addProperty("idno", Hospital.str(in, "ID_no"));
		o.addProperty("idtype", Hospital.num(in, "ID_type"));
		o.addProperty("nationId", Hospital.num(in, "nation_id"));
		o.addProperty("nationName", optionName(c, "nation", Hospital.num(in, "nation_id")));
		o.addProperty("educationId", Hospital.num(in, "education_id"));
		o.addProperty("educationName", optionName(c, "education", Hospital.num(in, "education_id")));
		return Reply.ok("", o);
	}

	private static Reply firstOf(Call c, String step) {
		JsonObject s = steps(c);
		return s.has(step) ? Reply.ok("", s.get(step)) : Reply.ok("");
	}

	static Reply husbandInfo(Call c) {
		return firstOf(c, "hasbandfrist");
	}

	static Reply firstCheckInfo(Call c) {
		return firstOf(c, "firstcheckinfofrist");
	}

	private static int percent(JsonObject steps, List<String> section) {
		int done = 0;
		for (String step : section) {
			if (steps.has(step)) {
				done++;
			}
		}
		return done * 100 / section.size();
	}

	static Reply percentage(Call c) {
		JsonObject a = archive(c);
		JsonObject s = a.getAsJsonObject("steps");
		String healthNo = s.has("pregnantfrist") ? Hospital.str(s.getAsJsonObject("pregnantfrist"), "ID_no") : "";
		JsonArray out = new JsonArray();
		for (List<String> section : SECTIONS) {
			JsonObject o = new JsonObject();
			o.addProperty("type", Hospital.num(a, "isCommit") == 1 ? 2 : 0);
			o.addProperty("healthNo", healthNo.isEmpty() ? "未建档" : healthNo);
			o.addProperty("percentage", percent(s, section) + "%");
			out.add(o);
		}
		return Reply.list("", Hospital.toList(out));
	}

	static Reply state(Call c) {
		JsonObject a = archive(c);
		JsonObject o = new JsonObject();
		o.addProperty("isCommit", Hospital.num(a, "isCommit"));
		o.addProperty("isSynchronous", Hospital.num(a, "isSynchronous"));
		return Reply.ok("", o);
	}

	/** Only a complete archive is committed; otherwise the reply says what is missing. */
	static Reply commit(Call c) {
		JsonObject a = archive(c);
		JsonObject s = a.getAsJsonObject("steps");
		JsonObject o = new JsonObject();
		for (List<String> section : SECTIONS) {
			if (percent(s, section) < 100) {
				o.addProperty("commitSuccess", false);
				return Reply.ok("请先完善全部建档信息再提交", o);
			}
		}
		a.addProperty("isCommit", 1);
		o.addProperty("commitSuccess", true);
		return Reply.ok("提交成功", o);
	}

	/** Fills the mother's first step from the user's profile when it is still empty. */
	static Reply synchronize(Call c) {
		JsonObject a = archive(c);
		JsonObject s = a.getAsJsonObject("steps");
		JsonObject user = c.store.find("users", "id", c.num("user_id"));
		if (user == null) {
			return Reply.fail("用户不存在");
		}
		if (!s.has("pregnantfrist")) {
			JsonObject first = new JsonObject();
			first.addProperty("name", Hospital.str(user, "realname"));
			first.addProperty("mobile", Hospital.str(user, "mobile"));
			s.add("pregnantfrist", first);
		}
		a.addProperty("isSynchronous", 1);
		return percentage(c);
	}

	/** jumper.pregnant.district.get: the districts of the city. */
	static Reply districts(Call c) {
		JsonArray mine = new JsonArray();
		for (JsonElement e : c.store.list("districts")) {
			if (Hospital.num(e.getAsJsonObject(), "city_id") == c.num("city_id")) {
				mine.add(e);
			}
		}
		return Reply.list("", Hospital.toList(mine));
	}

	/** jumper.pregnant.<list>.get: the picker options named in the data file. */
	static Reply options(Call c) {
		String list = c.method.substring("jumper.pregnant.".length(), c.method.length() - ".get".length());
		JsonObject options = c.store.data.has("pregnant_options") ? c.store.data.getAsJsonObject("pregnant_options") : new JsonObject();
		return Reply.list("", Hospital.toList(options.has(list) ? options.getAsJsonArray(list) : new JsonArray()));
	}
}
