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
}
