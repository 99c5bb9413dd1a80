/*
 * Report methods of the stand-in server (see StubServer): check-up reports (prenatal, B-ultrasound,
 * breast) with their types, add, delete and the per-type home page, the B-ultrasound terms and
 * their search, and the electrocardio devices and their reports.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Reports {
	private static final String[] TYPES = {"", "产检报告", "B超报告", "乳腺报告"};

	/** The hospital's report page (the home page's reportUrl); its links open the app's report screens. */
	static final String PAGE = "http://mobile.api.example/web/report.html";

	private Reports() {
	}

	static String page() {
		StringBuilder links = new StringBuilder();
		String[][] reports = {{"ReportPrenatal", TYPES[1]}, {"ReportUltrasound", TYPES[2]}, {"ReportMammaryGland", TYPES[3]}, {"ReportEcg", "心电报告"}};
		for (String[] r : reports) {
			links.append("<p><a href=\"javascript:java.goTo(2,'").append(r[0]).append("')\">").append(r[1]).append("</a></p>");
		}
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>检查报告</title></head><body>" + links + "</body></html>";
	}

	/** The user's reports of one type, newest first. */
	static Reply list(Call c) {
		int userId = c.num("user_id");
		int type = c.num("type_id");
		JsonArray match = new JsonArray();
		JsonArray all = c.store.list("eletronic_reports");
		for (int i = all.size() - 1; i >= 0; i--) {
			JsonObject r = all.get(i).getAsJsonObject();
			if (Hospital.num(r, "user_id") == userId && (type == 0 || Hospital.num(r, "type_id") == type)) {
				match.add(r);
			}
		}
		return Reply.list("", Store.page(match, c.num("page_index"), c.num("page_size")));
	}

	static Reply add(Call c) {
		JsonObject user = c.store.find("users", "id", c.num("user_id"));
		int type = c.num("type_id");
		if (user == null) {
			return Reply.fail("请先登录");
		}
		if (type < 1 || type >= TYPES.length) {
			return Reply.fail("报告类型错误");
		}
		String time = c.str("check_time");
		if (time == null || time.isEmpty()) {
			return Reply.fail("请选择检查时间");
		}
		JsonObject r = new JsonObject();
		r.addProperty("id", c.store.newId());
		r.addProperty("user_id", c.num("user_id"));
		r.addProperty("type_id", type);
		r.addProperty("userName", Hospital.str(user, "realname"));
		r.addProperty("recordTypeName", TYPES[type]);
		// Kept as a date and time, as the report list shows it.
		r.addProperty("testTime", time.contains(" ") ? time : time + " 00:00:00");
		r.addProperty("resultContent", c.str("check_result") == null ? "" : c.str("check_result"));
		r.addProperty("resultImgUrl", c.str("check_image") == null ? "" : c.str("check_image"));
		r.addProperty("imgUrl", c.str("check_image") == null ? "" : c.str("check_image"));
		r.addProperty("doctorAdvice", c.str("doctor_advice") == null ? "" : c.str("doctor_advice"));
		c.store.list("eletronic_reports").add(r);
		return Reply.ok("添加成功", r);
	}

	static Reply delete(Call c) {
		JsonArray all = c.store.list("eletronic_reports");
		for (int i = 0; i < all.size(); i++) {
			if (Hospital.num(all.get(i).getAsJsonObject(), "id") == c.num("record_id")) {
				all.remove(i);
				return Reply.ok("删除成功");
			}
		}
		return Reply.fail("报告不存在");
	}

	/** jumper.hospital.eletronic.getType: the report types a report can be added under. */
	static Reply types(Call c) {
		List<Object> out = new ArrayList<>();
		for (int i = 1; i < TYPES.length; i++) {
			out.add(Hospital.idName(i, TYPES[i]));
		}
		return Reply.list("", out);
	}

	/** jumper.hospital.eletronic.geteletronichomepage: the user's reports grouped by type, newest first. */
	static Reply homepage(Call c) {
		int userId = c.num("user_id");
		List<Object> out = new ArrayList<>();
		for (int type = 1; type < TYPES.length; type++) {
			JsonArray records = new JsonArray();
			JsonArray all = c.store.list("eletronic_reports");
			for (int i = all.size() - 1; i >= 0; i--) {
				JsonObject r = all.get(i).getAsJsonObject();
				if (Hospital.num(r, "user_id") == userId && Hospital.num(r, "type_id") == type) {
					records.add(r);
				}
			}
			if (records.size() > 0) {
				JsonObject group = new JsonObject();
				group.addProperty("recordType", TYPES[type]);
				group.add("recordList", records);
				out.add(group);
			}
		}
		return Reply.list("", out);
	}

	// ---------------- B-ultrasound interpretation ----------------

	static Reply ultrasoundTerms(Call c) {
		return Reply.list("", Hospital.toList(Hospital.seeded(c.store, "ultrasound_terms")));
	}

	/** Terms whose name or abbreviation holds the keywords, in any case; no keywords give them all. */
	static Reply searchUltrasound(Call c) {
		String key = c.str("keywords") == null ? "" : c.str("keywords").trim().toUpperCase();
		List<Object> out = new ArrayList<>();
		for (JsonElement e : Hospital.seeded(c.store, "ultrasound_terms")) {
			JsonObject t = e.getAsJsonObject();
			if (key.isEmpty() || Hospital.str(t, "name").contains(key) || Hospital.str(t, "abbreviation").toUpperCase().contains(key)) {
				out.add(t);
			}
		}
		return Reply.list("", out);
	}

	// ---------------- electrocardio ----------------

	private static List<Object> devices(Call c, int userId) {
		List<Object> out = new ArrayList<>();
		for (JsonElement e : c.store.list("ecg_devices")) {
			JsonObject d = e.getAsJsonObject();
			if (Hospital.num(d, "user_id") == userId) {
				JsonObject o = new JsonObject();
				o.addProperty("device_no", Hospital.str(d, "device_no"));
				o.addProperty("device_name", Hospital.str(d, "device_name"));
				out.add(o);
			}
		}
		return out;
	}

	static Reply deviceList(Call c) {
		return Reply.list("", devices(c, c.num("user_id")));
	}

	/** A device number must be a known ECG monitor (the store's devices) and belongs to one user at a time. */
	static Reply bind(Call c) {
		String no = c.str("device_no");
		JsonObject device = no == null ? null : c.store.find("devices", "device_no", no);
		if (device == null || !"ecg".equals(Hospital.str(device, "kind"))) {
			return Reply.fail("设备编号错误");
		}
		JsonObject known = c.store.find("ecg_devices", "device_no", no);
		if (known != null) {
			return Reply.fail(Hospital.num(known, "user_id") == c.num("user_id") ? "设备已绑定" : "设备已被其他用户绑定");
		}
		JsonObject d = new JsonObject();
		d.addProperty("user_id", c.num("user_id"));
		d.addProperty("device_no", no);
		d.addProperty("device_name", "心电监护仪" + no.substring(Math.max(0, no.length() - 4)));
		c.store.list("ecg_devices").add(d);
		return Reply.ok("绑定成功");
	}

	static Reply unbind(Call c) {
		JsonArray all = c.store.list("ecg_devices");
		for (int i = 0; i < all.size(); i++) {
			if (Hospital.str(all.get(i).getAsJsonObject(), "device_no").equals(c.str("device_no"))) {
				all.remove(i);
				return Reply.ok("解绑成功");
			}
		}
		return Reply.fail("设备不存在");
	}

	/** One page of the user's electrocardio reports; flag is 1 while any of them is unread. */
	static Reply ecgReports(Call c) {
		String userId = c.str("user_id");
		JsonArray mine = new JsonArray();
		int unread = 0;
		for (JsonElement e : c.store.list("ecg_reports")) {
			JsonObject r = e.getAsJsonObject();
			if (Hospital.str(r, "user_id").equals(userId)) {
				JsonObject o = new JsonObject();
				o.addProperty("state", Hospital.num(r, "state"));
				o.addProperty("url", Hospital.str(r, "url"));
				o.addProperty("test_time", Hospital.str(r, "test_time"));
				o.addProperty("avr_heartrate", Hospital.str(r, "avr_heartrate"));
				mine.add(o);
				if (Hospital.num(r, "state") == 2) {
					unread = 1;
				}
			}
		}
		JsonArray page = new JsonArray();
		for (JsonElement e : Store.page(mine, c.num("page_index"), c.num("page_size"))) {
			page.add(e);
		}
		JsonObject info = new JsonObject();
		info.addProperty("flag", unread);
		info.add("ecgRecordList", page);
		return Reply.ok("", info);
	}
}
