/*
 * Remote fetal monitoring methods of the stand-in server (see StubServer). Monitoring orders are
 * bought at a hospital under a mobile number (remote.json beside this file); the app binds them to
 * the user with an SMS code, lists them, sends the routine (NST) recordings for an order, or
 * uploads a real-time one, and reads the resulting reports and their recordings back. A new report
 * stays under review: the review is a hospital doctor's, so the same file holds one reviewed report,
 * with its score. The guide to finding the fetal heart comes from there too.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Remote {

	private static final Random RANDOM = new Random();

	private Remote() {
	}

	/** Orders and hospital service settings, loaded into the store on first use. */
	static JsonArray list(Call c, String name) {
		return c.store.seed("remote.json").list(name);
	}

	private static int userOf(JsonObject o) {
		return o.has("user_id") ? o.get("user_id").getAsInt() : 0;
	}

	/** Real-time orders are those not of the routine kind (monitorType 0). */
	private static boolean realTime(JsonObject order) {
		return order.get("monitorType").getAsInt() != 0;
	}

	private static boolean inServiceTime(JsonObject hospital) {
		String time = new SimpleDateFormat("HH:mm").format(new Date());
		return time.compareTo(hospital.get("serviceStart").getAsString()) >= 0
				&& time.compareTo(hospital.get("serviceEnd").getAsString()) < 0;
	}

	private static JsonObject hospital(Call c, int hospitalId) {
		for (JsonElement e : list(c, "remote_hospitals")) {
			if (e.getAsJsonObject().get("hospitalId").getAsInt() == hospitalId) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	/** The user's bound orders, at one hospital when hospitalId is above 0. */
	static List<JsonObject> orders(Call c, int userId, int hospitalId) {
		List<JsonObject> mine = new ArrayList<>();
		for (JsonElement e : list(c, "remote_orders")) {
			JsonObject o = e.getAsJsonObject();
			if (userId > 0 && userOf(o) == userId && (hospitalId <= 0 || o.get("hospitalId").getAsInt() == hospitalId)) {
				mine.add(o);
			}
		}
		return mine;
	}

	/** jumper.remote.order.index: what the hospital offers and what the user's orders have left. */
	static Reply index(Call c) {
		int hospitalId = c.num("hospital_id");
		JsonObject hospital = hospital(c, hospitalId);
		JsonObject index = new JsonObject();
		int realTimeLeft = 0;
		int routineLeft = 0;
		for (JsonObject o : orders(c, c.num("user_id"), hospitalId)) {
			if (o.get("orderState").getAsInt() == 0) {
				if (realTime(o)) {
					realTimeLeft += o.get("leftCount").getAsInt();
				} else {
					routineLeft += o.get("leftCount").getAsInt();
				}
			}
		}
		index.addProperty("hospitalId", hospitalId);
		index.addProperty("realTimeIsOpen", hospital != null && hospital.get("realTimeOpen").getAsBoolean());
		index.addProperty("routineIsOpen", hospital != null && hospital.get("routineOpen").getAsBoolean());
		index.addProperty("realTimeIsTime", hospital != null && inServiceTime(hospital));
		index.addProperty("realTimeLeftCount", realTimeLeft);
		index.addProperty("routineLeftCount", routineLeft);
		if (hospital != null) {
			index.addProperty("serviceTime", "服务时间 " + hospital.get("serviceStart").getAsString() + "-"
					+ hospital.get("serviceEnd").getAsString());
			index.addProperty("remoteUrl", hospital.get("remoteUrl").getAsString());
			index.addProperty("chatBoxUrl", hospital.get("chatBoxUrl").getAsString());
			index.addProperty("leaveUrl", hospital.get("chatLeaveUrl").getAsString());
		}
		return Reply.ok("", index);
	}

	/** get_search_fetal_heart: how to find the fetal heart with the Doppler (steps split by '|', picture, video). */
	static Reply fetalHeartGuide(Call c) {
		return Reply.ok("", list(c, "fetal_heart_guide").get(0));
	}

	/** jumper.remote.order.getSmsCode: a code for a mobile that has orders still to bind. */
	static Reply smsCode(Call c) {
		String mobile = c.str("mobile");
		boolean unbound = false;
		for (JsonElement e : list(c, "remote_orders")) {
			JsonObject o = e.getAsJsonObject();
			unbound |= o.get("mobile").getAsString().equals(mobile) && userOf(o) == 0;
		}
		if (!unbound) {
			return Reply.fail("该手机号没有可绑定的订单");
		}
		String code = String.format("%06d", RANDOM.nextInt(1000000));
		c.store.smsCodes.put("remote:" + mobile, code);
		StubServer.log("SMS code for " + mobile + ": " + code);
		return Reply.ok("验证码已发送");
	}

	/**
	 * jumper.remote.order.bindOrder: the mobile's orders of the asked kind become the user's. 1 is
	 * real-time monitoring; -1 (no kind) and 0, the fetal monitoring that the hospital tab opens
	 * (its index offers real-time and routine monitoring), bind both kinds.
	 */
	static Reply bindOrder(Call c) {
		String mobile = c.str("mobile");
		String code = c.store.smsCodes.get("remote:" + mobile);
		if (code == null || !code.equals(c.str("code"))) {
			return Reply.fail("验证码错误");
		}
		int userId = c.num("user_id");
		int remoteType = c.num("remote_type");
		int bound = 0;
		for (JsonElement e : list(c, "remote_orders")) {
			JsonObject o = e.getAsJsonObject();
			if (o.get("mobile").getAsString().equals(mobile) && userOf(o) == 0
					&& (remoteType != 1 || realTime(o))) {
				o.addProperty("user_id", userId);
				bound++;
			}
		}
		if (bound == 0) {
			return Reply.fail("没有可绑定的订单");
		}
		c.store.smsCodes.remove("remote:" + mobile);
		return Reply.list("绑定成功", Store.page(toArray(orders(c, userId, 0)), c.num("page_index"), c.num("page_size")));
	}

	/** jumper.remote.order.getOrderList */
	static Reply orderList(Call c) {
		return Reply.list("", Store.page(toArray(orders(c, c.num("user_id"), c.num("hospital_id"))),
				c.num("page_index"), c.num("page_size")));
	}

	/** jumper.remote.order.checkIsBind */
	static Reply checkIsBind(Call c) {
		JsonObject info = new JsonObject();
		info.addProperty("success", !orders(c, c.num("user_id"), 0).isEmpty());
		return Reply.ok("", info);
	}

	/** The user's uploaded fetal recordings that no report holds yet, newest first. */
	private static JsonArray unsent(Call c, int userId) {
		JsonArray out = new JsonArray();
		JsonArray all = c.store.list("fetal_records");
		for (int i = all.size() - 1; i >= 0; i--) {
			JsonObject r = all.get(i).getAsJsonObject();
			if (r.get("user_id").getAsInt() == userId && !r.has("consumer_id")) {
				out.add(r);
			}
		}
		return out;
	}

	/** jumper.remote.consumer.getNormalMonitorRecord: the recordings to send, by type (1 fetal heart). */
	static Reply normalMonitorRecord(Call c) {
		JsonArray records = new JsonArray();
		for (JsonElement e : unsent(c, c.num("user_id"))) {
			JsonObject r = e.getAsJsonObject();
			JsonObject rec = new JsonObject();
			rec.addProperty("id", r.get("id").getAsInt());
			rec.addProperty("value", r.get("average_rate").getAsString());
			rec.addProperty("time", r.get("add_time").isJsonNull() ? "" : r.get("add_time").getAsString());
			rec.addProperty("remark", r.get("fetal_move_times").getAsString());
			records.add(rec);
		}
		JsonObject fhr = new JsonObject();
		fhr.addProperty("type", 1);
		fhr.add("records", records);
		return Reply.ok("", fhr);
	}

	/** A report of an order: one more use of the order, the recordings it holds marked as sent. */
	private static JsonObject newReport(Call c, JsonObject order, List<JsonObject> records) {
		JsonObject report = new JsonObject();
		int id = c.store.newId();
		report.addProperty("id", id);
		report.addProperty("user_id", userOf(order));
		report.addProperty("orderNo", String.valueOf(order.get("id").getAsInt()));
		report.addProperty("remoteType", realTime(order) ? 1 : 0);
		report.addProperty("monitorType", realTime(order) ? 1 : 0);
		report.addProperty("reportState", 0);
		report.addProperty("remoteHospital", order.get("hospitalName").getAsString());
		report.addProperty("hospitalId", order.get("hospitalId").getAsInt());
		report.addProperty("remoteProject", realTime(order) ? "实时监护" : "常规监护");
		report.addProperty("applyTime", Store.now());
		report.addProperty("isChatValid", true);
		report.addProperty("chatBoxUrl", order.get("chatBoxUrl").getAsString());
		report.addProperty("chatLeaveUrl", order.get("chatLeaveUrl").getAsString());
		JsonArray ids = new JsonArray();
		for (JsonObject r : records) {
			r.addProperty("consumer_id", id);
			ids.add(r.get("id").getAsInt());
		}
		report.add("record_ids", ids);
		order.addProperty("leftCount", order.get("leftCount").getAsInt() - 1);
		list(c, "remote_reports").add(report);
		return report;
	}

	/** The user's routine order to use: the one named, else the first at the hospital with uses left. */
	private static JsonObject usableOrder(Call c, int userId, int orderId, int hospitalId, boolean realTime) {
		for (JsonObject o : orders(c, userId, orderId > 0 ? 0 : hospitalId)) {
			if ((orderId > 0 ? o.get("id").getAsInt() == orderId : realTime(o) == realTime)
					&& o.get("orderState").getAsInt() == 0 && o.get("leftCount").getAsInt() > 0) {
				return o;
			}
		}
		return null;
	}

	/** jumper.remote.consumer.addNormalMonitor: data_map is {'type':'id,id',...} of recordings. */
	static Reply addNormalMonitor(Call c) {
		int userId = c.num("user_id");
		JsonObject order = usableOrder(c, userId, c.num("order_id"), c.num("hospital_id"), false);
		JsonObject info = new JsonObject();
		if (order == null) {
			info.addProperty("success", false);
			return Reply.ok("没有可用的监护订单", info);
		}
		List<JsonObject> records = new ArrayList<>();
		JsonObject map;
		try {
			map = JsonParser.parseString(c.str("data_map")).getAsJsonObject();
		} catch (RuntimeException e) {
			return Reply.fail("数据格式错误");
		}
		for (Map.Entry<String, JsonElement> e : map.entrySet()) {
			for (String id : e.getValue().getAsString().split(",")) {
				JsonObject r = c.store.find("fetal_records", "id", id.trim());
				if (r == null || r.get("user_id").getAsInt() != userId || r.has("consumer_id")) {
					return Reply.fail("监测记录不存在");
				}
				records.add(r);
			}
		}
		if (records.isEmpty()) {
			return Reply.fail("没有监测记录");
		}
		newReport(c, order, records);
		info.addProperty("success", true);
		return Reply.ok("上传成功", info);
	}

	/** jumper.record.heartrate.remoteupload: a real-time recording, the report of the order it used. */
	static Reply remoteUpload(Call c) {
		int userId = c.num("user_id");
		JsonObject order = usableOrder(c, userId, 0, c.num("hospital_id"), true);
		if (order == null) {
			return Reply.fail("没有可用的实时监护订单");
		}
		Reply stored = Health.addFetalRate(c);
		if (stored.msg != 1) {
			return stored;
		}
		JsonObject record = (JsonObject) stored.data.get(0);
		List<JsonObject> records = new ArrayList<>();
		records.add(record);
		record.addProperty("order_id", newReport(c, order, records).get("id").getAsInt());
		return stored;
	}

	/** jumper.remote.consumer.getOrderList: the user's reports, newest first. */
	static Reply reports(Call c) {
		return Reply.list("", Store.page(mineNewestFirst(c, false), c.num("page_index"), c.num("page_size")));
	}

	/** jumper.remote.consumer.getNoFinishOrder: reports not yet reviewed. */
	static Reply unfinished(Call c) {
		return Reply.list("", Store.page(mineNewestFirst(c, true), c.num("page_index"), c.num("page_size")));
	}

	/** The reports of the user's orders, newest first. */
	private static JsonArray mineNewestFirst(Call c, boolean unfinishedOnly) {
		JsonArray out = new JsonArray();
		JsonArray all = list(c, "remote_reports");
		for (int i = all.size() - 1; i >= 0; i--) {
			JsonObject r = all.get(i).getAsJsonObject();
			JsonObject order = c.store.find("remote_orders", "id", r.get("orderNo").getAsString());
			if (order != null && userOf(order) == c.num("user_id") && (!unfinishedOnly || r.get("reportState").getAsInt() != 1)) {
				out.add(r);
			}
		}
		return out;
	}

	/**
	 * A reviewed report's picture (its reportImgUrl): a bar per item of the doctor's score (each
	 * item 0 to 2); null while it is under review.
	 */
	static byte[] reportImage(Store store, int id) {
		JsonObject report = store.seed("remote.json").find("remote_reports", "id", id);
		if (report == null || report.get("reportState").getAsInt() != 1 || !report.has("scores")) {
			return null;
		}
		JsonArray scores = report.getAsJsonArray("scores");
		double[] shares = new double[scores.size()];
		for (int i = 0; i < shares.length; i++) {
			shares[i] = scores.get(i).getAsDouble() / 2;
		}
		return Pages.bars(shares);
	}

	/** jumper.remote.consumer.getFetalRate: the recording a report holds. */
	static Reply fetalRate(Call c) {
		JsonObject report = null;
		for (JsonElement e : list(c, "remote_reports")) {
			if (e.getAsJsonObject().get("id").getAsInt() == c.num("consumerId")) {
				report = e.getAsJsonObject();
			}
		}
		if (report == null || report.getAsJsonArray("record_ids").size() == 0) {
			return Reply.list("", new ArrayList<>());
		}
		JsonObject r = c.store.find("fetal_records", "id", report.getAsJsonArray("record_ids").get(0).getAsInt());
		if (r == null) {
			return Reply.list("", new ArrayList<>());
		}
		JsonObject rec = new JsonObject();
		rec.addProperty("fetalRateMediaUrl", r.get("raw_files").getAsString());
		rec.addProperty("fetalRateJsonUrl", r.get("record_files").getAsString());
		rec.addProperty("fetalRateValue", r.get("average_rate").getAsString());
		// The player reads it as the recording's movement marks (a JSON list), as the upload sent them.
		rec.add("fetalMoveValue", r.get("fetal_move_value"));
		rec.add("addTime", r.get("add_time"));
		rec.addProperty("shareUrl", r.get("share_url").getAsString());
		return Reply.ok("", rec);
	}

	/** Record types (the app's tool numbers) of the readings a session's measurements save under its id (monitor_id). */
	private static final String[][] READINGS = {
			{"2", "oxygen_records", "average_oxygen"},
			{"4", "temperature_records", "average_value"},
			{"7", "sugar_records", "average_value"},
			{"8", "fetal_moves", "fetal_move_value"}};

	private static JsonObject detail(JsonObject row, int type, String field) {
		JsonObject d = new JsonObject();
		d.addProperty("recordId", row.get("id").getAsInt());
		d.addProperty("recordType", type);
		d.addProperty("recordValue", row.get(field).getAsString());
		return d;
	}

	/** jumper.remote.consumer.getDetail: the latest value of each kind measured for a report (consumer). */
	static Reply consumerDetail(Call c) {
		int id = c.num("consumer_id");
		JsonObject report = null;
		for (JsonElement e : list(c, "remote_reports")) {
			if (e.getAsJsonObject().get("id").getAsInt() == id) {
				report = e.getAsJsonObject();
			}
		}
		if (report == null) {
			return Reply.fail("没有该订单");
		}
		List<Object> details = new ArrayList<>();
		JsonArray ids = report.getAsJsonArray("record_ids");
		JsonObject fhr = ids.size() == 0 ? null : c.store.find("fetal_records", "id", ids.get(ids.size() - 1).getAsInt());
		if (fhr != null) {
			details.add(detail(fhr, 1, "average_rate"));
		}
		for (String[] kind : READINGS) {
			JsonObject latest = null;
			for (JsonElement e : c.store.list(kind[1])) {
				JsonObject o = e.getAsJsonObject();
				if (o.has("monitor_id") && o.get("monitor_id").getAsString().equals(String.valueOf(id)) && o.has(kind[2])) {
					latest = o;
				}
			}
			if (latest != null) {
				details.add(detail(latest, Integer.parseInt(kind[0]), kind[2]));
			}
		}
		return Reply.list("", details);
	}

	/** jumper.remote.consumer.getQueue: the people waiting before the user at the order's hospital. */
	static Reply queue(Call c) {
		JsonObject report = null;
		int waiting = 0;
		for (JsonElement e : list(c, "remote_reports")) {
			JsonObject r = e.getAsJsonObject();
			if (r.get("id").getAsInt() == c.num("id")) {
				report = r;
			} else if (report == null && r.get("remoteType").getAsInt() == 1 && r.get("reportState").getAsInt() == 3) {
				waiting++;
			}
		}
		if (report == null) {
			return Reply.fail("没有该订单");
		}
		JsonObject hospital = hospital(c, report.get("hospitalId").getAsInt());
		JsonObject q = new JsonObject();
		q.addProperty("queueNumber", waiting);
		q.addProperty("state", waiting == 0 && hospital != null && inServiceTime(hospital));
		q.addProperty("hospital", report.get("remoteHospital").getAsString());
		q.addProperty("hospitalId", report.get("hospitalId").getAsInt());
		if (hospital != null) {
			q.addProperty("startTime", hospital.get("serviceStart").getAsString());
			q.addProperty("endTime", hospital.get("serviceEnd").getAsString());
			q.addProperty("hostAddress", hospital.get("hostAddress").getAsString());
		}
		return Reply.ok("", q);
	}

	/**
	 * The user's live session at the hospital; with open, one is opened when there is none, if the
	 * hospital is in its service time. jumper.remote.temp.add and the live page's start_test, which
	 * the recorder sends at once, each open it or join the one the other opened.
	 */
	private static JsonObject session(Store store, String userId, String hospitalId, boolean open) {
		JsonArray temps = store.seed("remote.json").list("remote_temps");
		for (JsonElement e : temps) {
			JsonObject t = e.getAsJsonObject();
			if (t.get("user_id").getAsString().equals(userId) && t.get("hospital_id").getAsString().equals(hospitalId)) {
				return t;
			}
		}
		JsonObject hospital = null;
		for (JsonElement e : store.list("remote_hospitals")) {
			if (e.getAsJsonObject().get("hospitalId").getAsString().equals(hospitalId)) {
				hospital = e.getAsJsonObject();
			}
		}
		if (!open || userId.isEmpty() || hospital == null || !inServiceTime(hospital)) {
			return null;
		}
		JsonObject temp = new JsonObject();
		temp.addProperty("user_id", userId);
		temp.addProperty("hospital_id", hospitalId);
		temp.addProperty("start", Store.now());
		temps.add(temp);
		return temp;
	}

	/** jumper.remote.temp.add: the live session at the hospital, by its id; -1 outside its service time. */
	static Reply addTemp(Call c) {
		JsonObject temp = session(c.store, String.valueOf(c.num("userId")), String.valueOf(c.num("hospitalId")), true);
		if (temp == null) {
			return Reply.ok("当前不在服务时间", -1);
		}
		if (!temp.has("id")) {
			temp.addProperty("id", c.store.newId());
		}
		return Reply.ok("", temp.get("id").getAsInt());
	}

	/** jumper.remote.temp.delete */
	static Reply deleteTemp(Call c) {
		JsonObject temp = c.store.find("remote_temps", "id", c.num("tempId"));
		if (temp != null) {
			list(c, "remote_temps").remove(temp);
		}
		return Reply.ok("", temp != null);
	}

	/**
	 * The order's live page (remoteUrl): the recorder posts start_test, heart_rate, retest and
	 * stop_test as JSON; start_test (or retest) opens the session's rates, which heart_rate adds to
	 * (status 1), and stop_test closes them.
	 */
	static String live(Store store, HttpExchange exchange) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		try (InputStream in = exchange.getRequestBody()) {
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0; ) {
				body.write(buf, 0, n);
			}
		}
		JsonObject req = JsonParser.parseString(new String(body.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
		String userId = req.has("user_id") && !req.get("user_id").isJsonNull() ? req.get("user_id").getAsString() : "";
		String hospitalId = req.has("hospital_id") && !req.get("hospital_id").isJsonNull() ? req.get("hospital_id").getAsString() : "";
		String cmd = req.has("cmd_type") && !req.get("cmd_type").isJsonNull() ? req.get("cmd_type").getAsString() : "";
		boolean start = "start_test".equals(cmd) || "retest".equals(cmd);
		JsonObject temp = session(store, userId, hospitalId, start);
		JsonObject reply = new JsonObject();
		boolean ok = "stop_test".equals(cmd) || temp != null && (start || temp.has("rates"));
		if (ok && temp != null) {
			if (start) {
				temp.add("rates", new JsonArray());
				temp.addProperty("alarm", 0);
			} else if ("heart_rate".equals(cmd)) {
				JsonObject value = req.getAsJsonObject("value");
				if (value.has("heart_rate") && value.get("heart_rate").isJsonArray()) {
					temp.getAsJsonArray("rates").addAll(value.getAsJsonArray("heart_rate"));
				}
				if (value.has("fetal_move") && !value.get("fetal_move").isJsonNull()) {
					temp.add("fetal_move", value.get("fetal_move"));
				}
				temp.addProperty("alarm", value.has("alarm") ? value.get("alarm").getAsInt() : 0);
			} else if ("stop_test".equals(cmd)) {
				temp.remove("rates");
			}
		}
		reply.addProperty("status", ok ? 1 : 0);
		reply.addProperty("status_msg", ok ? "" : "远程监护未开始");
		StubServer.log("live " + cmd + " -> " + reply);
		return reply.toString();
	}

	/**
	 * An uploaded recording's audio (.mp3, the multipart part "userfile") or rate file (.json,
	 * "record_files"), cut from the upload body kept under "record/<id>".
	 */
	static boolean recordFile(HttpExchange exchange, Store store, String path) throws IOException {
		String name = path.substring(path.lastIndexOf('/') + 1);
		byte[] upload;
		synchronized (StubServer.class) {
			upload = store.uploads.get("record/" + name.substring(0, name.indexOf('.')));
		}
		if (upload == null) {
			return false;
		}
		byte[] file = part(upload, name.endsWith(".mp3") ? "userfile" : "record_files");
		if (file == null) {
			return false;
		}
		StubServer.log("file " + path + " (" + file.length + " bytes)");
		exchange.sendResponseHeaders(200, file.length);
		try (java.io.OutputStream out = exchange.getResponseBody()) {
			out.write(file);
		}
		return true;
	}

	/** The named part of a multipart upload body, or null when it has none. */
	static byte[] part(byte[] upload, String name) {
		// ISO-8859-1 keeps one char per byte, so the found offsets are byte offsets.
		String body = new String(upload, StandardCharsets.ISO_8859_1);
		int eol = body.indexOf("\r\n");
		int at = body.indexOf("name=\"" + name + "\"");
		if (eol < 0 || at < 0) {
			return null;
		}
		String boundary = body.substring(0, eol);
		int start = body.indexOf("\r\n\r\n", at) + 4;
		int end = body.indexOf("\r\n" + boundary, start);
		return java.util.Arrays.copyOfRange(upload, start, end);
	}

	private static JsonArray toArray(List<JsonObject> list) {
		JsonArray a = new JsonArray();
		for (JsonObject o : list) {
			a.add(o);
		}
		return a;
	}
}
