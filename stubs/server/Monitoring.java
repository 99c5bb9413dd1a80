/*
 * Remote monitoring applications of the older version, for the stand-in server (see StubServer):
 * the user applies at a hospital for a date and a set of projects (ids 1 to 8), lists and deletes
 * the applications, and lists each one's projects; the report (a picture of the readings) is made
 * once every project has its reading. An application with a price is its own order: until it is
 * paid (pay_status 1) its projects and report are refused.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Monitoring {
	private static final String[] PROJECTS = {"胎心", "血氧", "心率", "体温", "体重", "血压", "血糖", "胎动"};

	private Monitoring() {
	}

	/** jumper.monitoring.add: one application and a project row per chosen id, at the hospital's price. */
	static Reply add(Call c) {
		JsonObject hospital = Hospital.hospital(c, c.num("hospital_id"));
		if (hospital == null) {
			return Reply.fail("请选择医院");
		}
		String price = null;
		for (JsonElement e : Remote.list(c, "remote_hospitals")) {
			if (Hospital.num(e.getAsJsonObject(), "hospitalId") == c.num("hospital_id")) {
				price = Hospital.str(e.getAsJsonObject(), "monitorPrice");
			}
		}
		if (price == null) {
			return Reply.fail("该医院暂未开通远程监护");
		}
		List<Integer> projects = new ArrayList<>();
		StringBuilder names = new StringBuilder();
		for (String p : String.valueOf(c.str("monitor_project")).split(",")) {
			int project = p.trim().matches("[1-8]") ? Integer.parseInt(p.trim()) : 0;
			if (project > 0 && !projects.contains(project)) {
				projects.add(project);
				names.append(names.length() > 0 ? "、" : "").append(PROJECTS[project - 1]);
			}
		}
		if (projects.isEmpty()) {
			return Reply.fail("请选择监控项目");
		}
		String now = Store.now();
		int id = c.store.newId();
		JsonObject info = new JsonObject();
		info.addProperty("id", id);
		info.addProperty("userId", c.num("user_id"));
		info.addProperty("monitor_time", c.str("monitor_time"));
		info.addProperty("state", 0);
		info.addProperty("rmProjectStr", names.toString());
		info.addProperty("hospitalId", c.num("hospital_id"));
		info.addProperty("hospitalName", Hospital.str(hospital, "name"));
		info.addProperty("host", "");
		info.addProperty("port", "");
		info.addProperty("add_time", now);
		info.addProperty("report_url", "");
		info.addProperty("monitor_price", price);
		info.addProperty("pay_status", Store.number(price) > 0 ? 0 : 1);
		c.store.list("monitorings").add(info);
		for (int project : projects) {
			JsonObject item = new JsonObject();
			item.addProperty("id", c.store.newId());
			item.addProperty("monitorId", id);
			item.addProperty("monitor_project", project);
			item.addProperty("state", 0);
			item.addProperty("host", "");
			item.addProperty("port", "");
			item.addProperty("add_time", now);
			c.store.list("monitoring_projects").add(item);
		}
		JsonObject order = new JsonObject();
		order.addProperty("payConId", id);
		order.addProperty("orderId", "M" + id);
		order.addProperty("cost", price);
		return Reply.ok("", order);
	}

	/** The lists that hold each project's readings (by project number), saved with the application's id as monitor_id. */
	private static final String[] READINGS = {"fetal_records", "oxygen_records", "oxygen_records", "temperature_records",
			"weight_records", "pressure_records", "sugar_records", "fetal_moves"};
	/** Each project's value in its reading, and the top of its scale on the report. */
	private static final String[] VALUES = {"average_rate", "average_oxygen", "average_pulse_rate", "average_value",
			"weight", "pressure_height", "average_value", "fetal_move_value"};
	private static final double[] SCALE = {200, 100, 200, 45, 150, 200, 20, 50};

	private static boolean paid(JsonObject info) {
		return Hospital.num(info, "pay_status") == 1;
	}

	/** The latest reading of the project saved under the application's id, or null. */
	private static JsonObject reading(Store store, String id, int project) {
		JsonObject latest = null;
		for (JsonElement r : store.list(READINGS[project - 1])) {
			if (id.equals(Hospital.str(r.getAsJsonObject(), "monitor_id"))) {
				latest = r.getAsJsonObject();
			}
		}
		return latest;
	}

	/**
	 * Brings the application's projects up to the readings stored under its id: a project with a
	 * reading is done (state 1). Once every project is done the monitoring is over: the application
	 * is done too and its report is made.
	 */
	private static void update(Call c, JsonObject info) {
		String id = String.valueOf(Hospital.num(info, "id"));
		boolean over = true;
		for (JsonElement e : c.store.list("monitoring_projects")) {
			JsonObject item = e.getAsJsonObject();
			if (String.valueOf(Hospital.num(item, "monitorId")).equals(id)) {
				boolean done = reading(c.store, id, Hospital.num(item, "monitor_project")) != null;
				item.addProperty("state", done ? 1 : 0);
				over &= done;
			}
		}
		if (over && Hospital.str(info, "report_url").isEmpty()) {
			info.addProperty("state", 1);
			info.addProperty("report_url", "http://mobile.api.example/report/monitoring/" + id + ".jpg");
		}
	}

	/** jumper.monitoring.getlist: the user's applications, newest first, by page. */
	static Reply list(Call c) {
		JsonArray mine = new JsonArray();
		JsonArray all = c.store.list("monitorings");
		for (int i = all.size() - 1; i >= 0; i--) {
			if (Hospital.num(all.get(i).getAsJsonObject(), "userId") == c.num("user_id")) {
				if (paid(all.get(i).getAsJsonObject())) {
					update(c, all.get(i).getAsJsonObject());
				}
				mine.add(all.get(i));
			}
		}
		return Reply.list("", Store.page(mine, c.num("page_index"), c.num("page_size")));
	}

	/** jumper.monitoring.getprojectlist: the projects of one application. */
	static Reply projects(Call c) {
		JsonObject info = c.store.find("monitorings", "id", c.num("id"));
		if (info != null && !paid(info)) {
			return Reply.fail("订单未支付");
		}
		if (info != null) {
			update(c, info);
		}
		List<JsonElement> out = new ArrayList<>();
		for (JsonElement e : c.store.list("monitoring_projects")) {
			if (Hospital.num(e.getAsJsonObject(), "monitorId") == c.num("id")) {
				out.add(e);
			}
		}
		return Reply.list("", out);
	}

	/** jumper.monitor.monitorhispital.getall: the hospitals that take remote monitoring, with their price. */
	static Reply hospitals(Call c) {
		List<Object> out = new ArrayList<>();
		for (JsonElement e : Remote.list(c, "remote_hospitals")) {
			JsonObject h = e.getAsJsonObject();
			JsonObject hospital = Hospital.hospital(c, Hospital.num(h, "hospitalId"));
			if (hospital != null) {
				String[] address = Hospital.str(h, "hostAddress").split(":");
				JsonObject info = new JsonObject();
				info.addProperty("id", Hospital.num(h, "hospitalId"));
				info.addProperty("hospitalId", Hospital.num(h, "hospitalId"));
				info.addProperty("hospitalName", Hospital.str(hospital, "name"));
				info.addProperty("price", Hospital.str(h, "monitorPrice"));
				info.addProperty("host", address[0]);
				info.addProperty("port", address.length > 1 ? address[1] : "");
				out.add(info);
			}
		}
		return Reply.list("", out);
	}

	/** jumper.monitor.monitoring.getreport: the report image of an application, once the hospital has made it. */
	static Reply report(Call c) {
		JsonObject info = c.store.find("monitorings", "id", c.num("id"));
		if (info == null) {
			return Reply.fail("记录不存在");
		}
		if (!paid(info)) {
			return Reply.fail("订单未支付");
		}
		update(c, info);
		if (Hospital.str(info, "report_url").isEmpty()) {
			return Reply.fail("报告尚未生成");
		}
		JsonObject report = new JsonObject();
		report.addProperty("id", c.num("id"));
		report.addProperty("img_url", Hospital.str(info, "report_url"));
		return Reply.ok("", report);
	}

	/** The report's picture (report_url): a bar per project, its reading against its scale; null before the report. */
	static byte[] reportImage(Store store, int id) {
		JsonObject info = store.find("monitorings", "id", id);
		if (info == null || Hospital.str(info, "report_url").isEmpty()) {
			return null;
		}
		List<Double> shares = new ArrayList<>();
		for (JsonElement e : store.list("monitoring_projects")) {
			JsonObject item = e.getAsJsonObject();
			if (Hospital.num(item, "monitorId") == id) {
				int project = Hospital.num(item, "monitor_project");
				JsonObject r = reading(store, String.valueOf(id), project);
				shares.add(r == null ? 0 : Store.number(Hospital.str(r, VALUES[project - 1])) / SCALE[project - 1]);
			}
		}
		double[] bars = new double[shares.size()];
		for (int i = 0; i < bars.length; i++) {
			bars[i] = shares.get(i);
		}
		return Pages.bars(bars);
	}

	/** jumper.monitoring.delete: the application and its projects. */
	static Reply delete(Call c) {
		JsonObject info = c.store.find("monitorings", "id", c.num("id"));
		if (info == null) {
			return Reply.fail("记录不存在");
		}
		c.store.list("monitorings").remove(info);
		JsonArray items = c.store.list("monitoring_projects");
		for (int i = items.size() - 1; i >= 0; i--) {
			if (Hospital.num(items.get(i).getAsJsonObject(), "monitorId") == c.num("id")) {
				items.remove(i);
			}
		}
		return Reply.ok("删除成功");
	}
}
