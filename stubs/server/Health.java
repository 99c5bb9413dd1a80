/*
 * Health tab methods of the stand-in server (see StubServer): the monitor tab's tool list and
 * the tools a user switches on, and fetal heart recordings (upload, list, delete).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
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
		info.addProperty("id", userId);
		List<Integer> on = enabledTools(c, userId);
		com.google.gson.JsonArray settings = new com.google.gson.JsonArray();
		for (int p : on) {
			JsonObject s = new JsonObject();
			s.addProperty("project", p);
			s.addProperty("projectName", TOOLS[p]);
			s.addProperty("testTime", "");
			s.addProperty("abnormalMsg", "");
			s.addProperty("recordData", "");
			settings.add(s);
		}
		info.addProperty("examinationNumbers", on.size());
		info.add("settings", settings);
		return Reply.ok("", info);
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
		r.addProperty("add_time", c.str("add_time"));
		r.addProperty("raw_files", "http://mobile.api.example/record/" + id + ".mp3");
		r.addProperty("record_files", "http://mobile.api.example/record/" + id + ".json");
		r.addProperty("share_url", "http://mobile.api.example/share/" + id);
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

	/** The user's rows of a record list, newest first. */
	private static com.google.gson.JsonArray ofUser(Call c, String list) {
		int userId = c.num("user_id");
		com.google.gson.JsonArray mine = new com.google.gson.JsonArray();
		com.google.gson.JsonArray all = c.store.list(list);
		for (int i = all.size() - 1; i >= 0; i--) {
			if (all.get(i).getAsJsonObject().get("user_id").getAsInt() == userId) {
				mine.add(all.get(i));
			}
		}
		return mine;
	}

	/** A blood pressure reading, low and high pressure in mmHg and the pulse. */
	static Reply addPressure(Call c) {
		int low = c.num("pressure_low");
		int high = c.num("pressure_height");
		if (low <= 0 || high <= 0 || low >= high) {
			return Reply.fail("血压数据有误");
		}
		Date now = new Date();
		JsonObject r = new JsonObject();
		r.addProperty("id", c.store.newId());
		r.addProperty("user_id", c.num("user_id"));
		r.addProperty("pressure_low", low);
		r.addProperty("pressure_height", high);
		r.addProperty("heart_rate", c.num("heart_rate"));
		r.addProperty("pressure_state", c.num("state"));
		r.addProperty("test_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
		r.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(now));
		c.store.list("pressure_records").add(r);
		return Reply.ok("保存成功", r);
	}

	static Reply pressureHistory(Call c) {
		return Reply.list("", Store.page(ofUser(c, "pressure_records"), c.num("page_index"), c.num("page_size")));
	}

	/** A meter reading of any kind, kept with its parameters under the list its method names. */
	private static Reply addReading(Call c, String list) {
		JsonObject r = c.params.deepCopy();
		r.addProperty("id", c.store.newId());
		if (!r.has("user_id")) {
			r.addProperty("user_id", c.num("userId"));
		}
		r.addProperty("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		c.store.list(list).add(r);
		return Reply.ok("保存成功", r);
	}

	static Reply addTemperature(Call c) {
		return addReading(c, "temperature_records");
	}

	static Reply addBloodSugar(Call c) {
		return addReading(c, "sugar_records");
	}

	static Reply addUrine(Call c) {
		return addReading(c, "urine_records");
	}

	static Reply addWeight(Call c) {
		return addReading(c, "weight_records");
	}

	static Reply addLipid(Call c) {
		return addReading(c, "lipid_records");
	}

	static Reply addOxygen(Call c) {
		return addReading(c, "oxygen_records");
	}

	/** Type 1 when the user has no urine reading for this meal today, else 0 (a new one would replace it). */
	static Reply checkUrine(Call c) {
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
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
