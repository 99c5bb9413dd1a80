/*
 * Hospital methods of the stand-in server (see StubServer): hospital home page, the user's common
 * hospital, hospitals by city and search, doctors with follow and comments, the appointment
 * platform's majors, doctors, schedules and orders, and maternity-centre pages; the doctor
 * appointments with their orders and comments, the doctors the user follows, the expert request.
 * The area's catalogue (courses, medical questions, B-ultrasound terms) is hospital.json beside it.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

final class Hospital {
	private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

	private Hospital() {
	}

	static JsonObject hospital(Call c, int id) {
		return c.store.find("hospitals", "id", id);
	}

	static JsonObject user(Call c) {
		return c.store.find("users", "id", c.num("user_id"));
	}

	static JsonObject idName(int id, String name) {
		JsonObject o = new JsonObject();
		o.addProperty("id", id);
		o.addProperty("name", name);
		return o;
	}

	static String str(JsonObject o, String field) {
		return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
	}

	static int num(JsonObject o, String field) {
		return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsInt() : 0;
	}

	/** Hospital 0 is the app's own hospital; any other id must be a known hospital. */
	static Reply homepage(Call c) {
		int id = c.num("hospita_id");
		JsonObject h = id == 0 ? null : hospital(c, id);
		if (id != 0 && h == null) {
			return Reply.fail("医院不存在");
		}
		JsonObject home = new JsonObject();
		JsonObject settings = c.store.find("hospital_homes", "hospitalId", id);
		if (settings != null) {
			for (String key : settings.keySet()) {
				home.add(key, settings.get(key));
			}
		}
		// A hospital without its own home record answers from its catalogue entry.
		if (!home.has("consultantTime")) {
			home.addProperty("consultantTime", h == null ? "" : str(h, "consult_time"));
		}
		if (!home.has("price") && h != null && h.has("consult_price")) {
			home.addProperty("price", h.get("consult_price").getAsDouble());
		}
		if (!home.has("isOpenConsultant") && h != null && h.has("consult_open")) {
			home.addProperty("isOpenConsultant", h.get("consult_open").getAsBoolean());
		}
		home.addProperty("reportUrl", Reports.PAGE + "?hospital_id=" + id);
		home.addProperty("hospitalId", id);
		home.addProperty("isAngelsoundHospital", id == 0);
		home.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
		return Reply.ok("", home);
	}

	static Reply getCommon(Call c) {
		JsonObject u = user(c);
		if (u == null || num(u, "hospitalId") == 0) {
			return Reply.ok("");
		}
		JsonObject h = hospital(c, num(u, "hospitalId"));
		return h == null ? Reply.ok("") : Reply.ok("", idName(num(h, "id"), str(h, "name")));
	}

	static Reply setCommon(Call c) {
		JsonObject u = user(c);
		if (u == null) {
			return Reply.fail("用户不存在");
		}
		int id = c.num("hospital_id");
		JsonObject h = hospital(c, id);
		if (id != 0 && h == null) {
			return Reply.fail("医院不存在");
		}
		u.addProperty("hospitalId", id);
		u.addProperty("hospitalName", h == null ? "" : str(h, "name"));
		return h == null ? Reply.ok("") : Reply.ok("设置成功", idName(id, str(h, "name")));
	}

	/** contains: either text holds the other ("北京市" finds the hospitals of "北京"). */
	private static Reply hospitalsWhere(Call c, String field, String value, boolean contains) {
		List<Object> out = new ArrayList<>();
		for (JsonElement e : c.store.list("hospitals")) {
			JsonObject h = e.getAsJsonObject();
			String v = str(h, field);
			if (value != null && !v.isEmpty() && (contains ? v.contains(value) || value.contains(v) : v.equals(value))) {
				out.add(idName(num(h, "id"), str(h, "name")));
			}
		}
		return Reply.list("", out);
	}

	static Reply listByCity(Call c) {
		return hospitalsWhere(c, "city_name", c.str("city_name"), true);
	}

	/** The appointment platform names its hospitals hosp_name. */
	static Reply listByCityId(Call c) {
		List<Object> out = new ArrayList<>();
		for (JsonElement e : c.store.list("hospitals")) {
			JsonObject h = e.getAsJsonObject();
			if (str(h, "city_id").equals(c.str("city_id"))) {
				JsonObject o = new JsonObject();
				o.addProperty("id", num(h, "id"));
				o.addProperty("hosp_name", str(h, "name"));
				o.addProperty("level", str(h, "level"));
				out.add(o);
			}
		}
		return Reply.list("", out);
	}

	static Reply search(Call c) {
		String key = c.str("keyword");
		return key == null || key.isEmpty() ? Reply.ok("") : hospitalsWhere(c, "name", key, true);
	}

	/** A list of the area's catalogue, loaded into the store on first use. */
	static JsonArray seeded(Store store, String name) {
		return store.seed("hospital.json").list(name);
	}

	static Reply provinces(Call c) {
		return Reply.list("", toList(c.store.list("provinces")));
	}

	static List<Object> toList(Iterable<JsonElement> all) {
		List<Object> out = new ArrayList<>();
		for (JsonElement e : all) {
			out.add(e);
		}
		return out;
	}

	// ---------------- doctors ----------------

	static boolean follows(Call c, int userId, int doctorId) {
		for (JsonElement e : c.store.list("interests")) {
			JsonObject i = e.getAsJsonObject();
			if (num(i, "user_id") == userId && num(i, "doctor_id") == doctorId && !cancelled(i)) {
				return true;
			}
		}
		return false;
	}

	/** A follow undone from the user centre keeps its row (state 0), so it can be followed again by id. */
	static boolean cancelled(JsonObject interest) {
		return interest.has("state") && num(interest, "state") == 0;
	}

	static int fans(Call c, int doctorId) {
		int n = 0;
		for (JsonElement e : c.store.list("interests")) {
			if (num(e.getAsJsonObject(), "doctor_id") == doctorId && !cancelled(e.getAsJsonObject())) {
				n++;
			}
		}
		return n;
	}

	static JsonObject doctorInfo(Call c, JsonObject d, int userId) {
		JsonObject o = new JsonObject();
		int id = num(d, "id");
		o.addProperty("id", id);
		o.addProperty("name", str(d, "name"));
		o.addProperty("title", str(d, "title"));
		o.addProperty("major", str(d, "major"));
		o.addProperty("majorid", num(d, "majorid"));
		JsonObject h = hospital(c, num(d, "hospital_id"));
		o.addProperty("hospital", h == null ? "" : str(h, "name"));
		o.addProperty("hospital_id", num(d, "hospital_id"));
		o.addProperty("img_url", str(d, "img_url"));
		o.addProperty("skilled", str(d, "skilled"));
		o.addProperty("fansNum", fans(c, id));
		o.addProperty("is_payed_attention", follows(c, userId, id) ? 1 : 0);
		JsonArray open = new JsonArray();
		if (d.has("services")) {
			for (JsonElement e : d.getAsJsonArray("services")) {
				open.add(num(e.getAsJsonObject(), "type"));
			}
		}
		o.add("openService", open);
		o.addProperty("service", open.size());
		return o;
	}

	/** jumper.hospital.doctor.getAd: the ads of one position (type). */
	static Reply ads(Call c) {
		List<JsonElement> match = new ArrayList<>();
		for (JsonElement e : c.store.list("ads")) {
			if (num(e.getAsJsonObject(), "adType") == c.num("type")) {
				match.add(e);
			}
		}
		return Reply.list("", match);
	}

	static Reply doctors(Call c) {
		int hospitalId = c.num("hospital_id");
		int majorId = c.num("major_id");
		JsonArray match = new JsonArray();
		for (JsonElement e : c.store.list("doctors")) {
			JsonObject d = e.getAsJsonObject();
			if ((hospitalId == 0 || num(d, "hospital_id") == hospitalId) && (majorId == 0 || num(d, "majorid") == majorId)) {
				match.add(doctorInfo(c, d, 0));
			}
		}
		return Reply.list("", Store.page(match, c.num("page_index"), c.num("page_size")));
	}

	static Reply searchDoctors(Call c) {
		String key = c.str("content");
		int hospitalId = c.num("hospital_id");
		JsonArray match = new JsonArray();
		for (JsonElement e : c.store.list("doctors")) {
			JsonObject d = e.getAsJsonObject();
			if (key != null && !key.isEmpty() && str(d, "name").contains(key)
					&& (hospitalId == 0 || num(d, "hospital_id") == hospitalId)) {
				match.add(doctorInfo(c, d, 0));
			}
		}
		return Reply.list("", Store.page(match, c.num("page_index"), c.num("page_size")));
	}

	static JsonArray comments(Call c, int doctorId) {
		JsonArray out = new JsonArray();
		for (JsonElement e : c.store.list("doctor_comments")) {
			if (num(e.getAsJsonObject(), "doctor_id") == doctorId) {
				out.add(e);
			}
		}
		return out;
	}

	static Reply doctorDetail(Call c) {
		JsonObject d = c.store.find("doctors", "id", c.num("doctor_id"));
		if (d == null) {
			return Reply.fail("医生不存在");
		}
		JsonObject o = doctorInfo(c, d, c.num("user_id"));
		o.addProperty("introduction", str(d, "introduction"));
		o.addProperty("fans_number", fans(c, num(d, "id")));
		o.add("services", d.has("services") ? d.get("services") : new JsonArray());
		o.add("comments", comments(c, num(d, "id")));
		return Reply.ok("", o);
	}

	static Reply comments(Call c) {
		return Reply.list("", Store.page(comments(c, c.num("doctor_id")), c.num("page_index"), c.num("page_size")));
	}

	static Reply follow(Call c) {
		int userId = c.num("user_id");
		int doctorId = c.num("doctor_id");
		if (c.store.find("doctors", "id", doctorId) == null) {
			return Reply.fail("医生不存在");
		}
		if (!follows(c, userId, doctorId)) {
			JsonObject i = new JsonObject();
			i.addProperty("id", c.store.newId());
			i.addProperty("user_id", userId);
			i.addProperty("doctor_id", doctorId);
			c.store.list("interests").add(i);
		}
		return Reply.ok("关注成功", fansInfo(c, doctorId));
	}

	static Reply unfollow(Call c) {
		int userId = c.num("user_id");
		int doctorId = c.num("doctor_id");
		JsonArray all = c.store.list("interests");
		for (int i = all.size() - 1; i >= 0; i--) {
			JsonObject o = all.get(i).getAsJsonObject();
			if (num(o, "user_id") == userId && num(o, "doctor_id") == doctorId) {
				all.remove(i);
			}
		}
		return Reply.ok("已取消关注", fansInfo(c, doctorId));
	}

	private static JsonObject fansInfo(Call c, int doctorId) {
		JsonObject o = new JsonObject();
		o.addProperty("fans_number", fans(c, doctorId));
		return o;
	}

	static Reply followed(Call c) {
		int userId = c.num("user_id");
		JsonArray match = new JsonArray();
		for (JsonElement e : c.store.list("doctors")) {
			JsonObject d = e.getAsJsonObject();
			if (follows(c, userId, num(d, "id"))) {
				match.add(doctorInfo(c, d, userId));
			}
		}
		return Reply.list("", Store.page(match, c.num("page_index"), c.num("page_size")));
	}

	/** jumper.usercenter.fans.collection: the doctors the user follows, newest first, by follow id. */
	static Reply fansCollection(Call c) {
		int userId = c.num("user_id");
		JsonArray match = new JsonArray();
		JsonArray all = c.store.list("interests");
		for (int i = all.size() - 1; i >= 0; i--) {
			JsonObject f = all.get(i).getAsJsonObject();
			JsonObject d = c.store.find("doctors", "id", num(f, "doctor_id"));
			if (num(f, "user_id") == userId && !cancelled(f) && d != null) {
				JsonObject o = new JsonObject();
				o.addProperty("id", String.valueOf(num(f, "id")));
				o.addProperty("doctorId", num(d, "id"));
				o.addProperty("name", str(d, "name"));
				o.addProperty("img", str(d, "img_url"));
				JsonObject h = hospital(c, num(d, "hospital_id"));
				o.addProperty("hospital", h == null ? "" : str(h, "name"));
				o.addProperty("major", str(d, "major"));
				o.addProperty("title", str(d, "title"));
				o.addProperty("isCollection", true);
				match.add(o);
			}
		}
		return Reply.list("", Store.page(match, c.num("page_index"), c.num("page_size")));
	}

	/**
	 * jumper.usercenter.fans.operation: type 1 undoes the follow with this id (the app sends it from a
	 * row showing the followed state), 0 follows again.
	 */
	static Reply fansOperation(Call c) {
		JsonObject f = c.store.find("interests", "id", c.str("id"));
		if (f == null) {
			return Reply.fail("关注记录不存在");
		}
		boolean follow = "0".equals(c.str("type"));
		if (follow && !cancelled(f)) {
			return Reply.fail("已关注");
		}
		if (follow && follows(c, num(f, "user_id"), num(f, "doctor_id"))) {
			return Reply.fail("已关注");
		}
		f.addProperty("state", follow ? 1 : 0);
		return Reply.ok(follow ? "关注成功" : "已取消关注");
	}

	/** The majors of a hospital are those of its doctors; hospital 0 gives every major. */
	static Reply majors(Call c) {
		int hospitalId = c.num("hospital_id");
		List<Object> out = new ArrayList<>();
		List<Integer> seen = new ArrayList<>();
		for (JsonElement e : c.store.list("doctors")) {
			JsonObject d = e.getAsJsonObject();
			if ((hospitalId == 0 || num(d, "hospital_id") == hospitalId) && !seen.contains(num(d, "majorid"))) {
				seen.add(num(d, "majorid"));
				out.add(idName(num(d, "majorid"), str(d, "major")));
			}
		}
		return Reply.list("", out);
	}

	/** Doctors the user has asked a question, newest first. */
	static Reply historyDoctors(Call c) {
		int userId = c.num("user_id");
		List<Object> out = new ArrayList<>();
		List<Integer> seen = new ArrayList<>();
		JsonArray all = c.store.list("consultations");
		for (int i = all.size() - 1; i >= 0; i--) {
			JsonObject q = all.get(i).getAsJsonObject();
			JsonObject d = c.store.find("doctors", "id", num(q, "doc_id"));
			if (num(q, "user_id") == userId && d != null && !seen.contains(num(d, "id"))) {
				seen.add(num(d, "id"));
				JsonObject o = new JsonObject();
				o.addProperty("docId", num(d, "id"));
				o.addProperty("name", str(d, "name"));
				o.addProperty("major", str(d, "major"));
				o.addProperty("imgUrl", str(d, "img_url"));
				out.add(o);
			}
		}
		return Reply.list("", out);
	}

	// ---------------- appointment platform ----------------

	/** Majors under a category; the empty category gives the top level. */
	static Reply platformMajors(Call c) {
		String cat = c.str("cat_no") == null ? "" : c.str("cat_no");
		List<Object> out = new ArrayList<>();
		for (JsonElement e : c.store.list("majors160")) {
			JsonObject m = e.getAsJsonObject();
			if (str(m, "parent").equals(cat)) {
				JsonObject o = new JsonObject();
				o.addProperty("id", num(m, "id"));
				o.addProperty("cat_no", str(m, "cat_no"));
				o.addProperty("major_name", str(m, "major_name"));
				out.add(o);
			}
		}
		return Reply.list("", out);
	}

	static Reply platformDoctors(Call c) {
		int hospitalId = c.num("hosp_id");
		int majorId = c.num("major_id");
		JsonObject h = hospital(c, hospitalId);
		List<Object> out = new ArrayList<>();
		for (JsonElement e : c.store.list("doctors")) {
			JsonObject d = e.getAsJsonObject();
			if (num(d, "hospital_id") == hospitalId && num(d, "major160_id") == majorId) {
				JsonObject o = new JsonObject();
				o.addProperty("id", num(d, "id"));
				o.addProperty("hos_id", hospitalId);
				o.addProperty("hos_name", h == null ? "" : str(h, "name"));
				o.addProperty("major_id", majorId);
				o.addProperty("doctor_name", str(d, "name"));
				o.addProperty("major_name", str(d, "major"));
				o.addProperty("title", str(d, "title"));
				o.addProperty("expert", str(d, "skilled"));
				o.addProperty("image", str(d, "img_url"));
				out.add(o);
			}
		}
		return Reply.list("", out);
	}

	/** Slot id: doctor-day-slot; the remaining count starts at the doctor's per-slot quota. */
	static int left(Call c, String slotId, int quota) {
		int taken = 0;
		for (JsonElement e : c.store.list("orders160")) {
			JsonObject o = e.getAsJsonObject();
			if (str(o, "detlid").equals(slotId) && num(o, "status") != -1) {
				taken++;
			}
		}
		return Math.max(0, quota - taken);
	}

	/** The next three days, each with a morning and an afternoon slot. */
	static Reply schedules(Call c) {
		JsonObject d = c.store.find("doctors", "id", c.num("doc_id"));
		if (d == null || num(d, "hospital_id") != c.num("hosp_id")) {
			return Reply.fail("医生不存在");
		}
		int quota = d.has("quota") ? num(d, "quota") : 2;
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		Calendar cal = Calendar.getInstance();
		List<Object> out = new ArrayList<>();
		for (int i = 1; i <= 3; i++) {
			cal.add(Calendar.DAY_OF_MONTH, 1);
			String date = day.format(cal.getTime());
			JsonArray slots = new JsonArray();
			int dayLeft = 0;
			String[][] times = {{"08:00", "12:00"}, {"14:00", "17:00"}};
			for (int s = 0; s < times.length; s++) {
				String id = num(d, "id") + "-" + date + "-" + s;
				JsonObject slot = new JsonObject();
				slot.addProperty("id", id);
				slot.addProperty("begin_time", times[s][0]);
				slot.addProperty("end_time", times[s][1]);
				int left = left(c, id, quota);
				slot.addProperty("left_num", left);
				dayLeft += left;
				slots.add(slot);
			}
			JsonObject info = new JsonObject();
			info.addProperty("to_date", date);
			info.addProperty("week", WEEK[cal.get(Calendar.DAY_OF_WEEK) - 1]);
			info.addProperty("money", d.has("fee") ? d.get("fee").getAsDouble() : 10);
			info.addProperty("left_num", dayLeft);
			info.add("scheduleDetail", slots);
			out.add(info);
		}
		return Reply.list("", out);
	}

	/** Books a slot; the order starts booked (status 1), as the order screens read it. */
	static Reply setOrder(Call c) {
		JsonObject d = c.store.find("doctors", "id", c.num("doctor_id"));
		String slot = c.str("detlid");
		if (d == null || slot == null || !slot.startsWith(num(d, "id") + "-")) {
			return Reply.fail("号源不存在");
		}
		if (left(c, slot, d.has("quota") ? num(d, "quota") : 2) <= 0) {
			return Reply.fail("该时段已约满");
		}
		JsonObject h = hospital(c, num(d, "hospital_id"));
		JsonObject u = user(c);
		JsonObject o = new JsonObject();
		int id = c.store.newId();
		o.addProperty("order_no", "Y" + id);
		o.addProperty("yuyue_id", String.valueOf(id));
		o.addProperty("user_id", c.num("user_id"));
		o.addProperty("user_name", u == null ? "" : str(u, "realname"));
		o.addProperty("detlid", slot);
		o.addProperty("to_date", slot.substring(slot.indexOf('-') + 1, slot.lastIndexOf('-')));
		o.addProperty("doctor_id", String.valueOf(num(d, "id")));
		o.addProperty("doctor_name", str(d, "name"));
		o.addProperty("doctor_image", str(d, "img_url"));
		o.addProperty("doctor_expect", str(d, "skilled"));
		o.addProperty("hospital_id", String.valueOf(num(d, "hospital_id")));
		o.addProperty("hospital_name", h == null ? "" : str(h, "name"));
		o.addProperty("major_id", String.valueOf(c.num("dep_id")));
		o.addProperty("major_name", str(d, "major"));
		o.addProperty("title", str(d, "title"));
		o.addProperty("money", d.has("fee") ? d.get("fee").getAsDouble() : 10);
		o.addProperty("status", 1);
		c.store.list("orders160").add(o);
		return Reply.ok("预约成功", o);
	}

	/** The user's orders; flag 1 keeps only those still open (booked or paid). */
	static Reply orders(Call c) {
		int userId = c.num("user_id");
		List<Object> out = new ArrayList<>();
		JsonArray all = c.store.list("orders160");
		for (int i = all.size() - 1; i >= 0; i--) {
			JsonObject o = all.get(i).getAsJsonObject();
			if (num(o, "user_id") == userId && (c.num("flag") != 1 || num(o, "status") == 1 || num(o, "status") == 2)) {
				out.add(o);
			}
		}
		return Reply.list("", out);
	}

	// ---------------- doctor appointments ----------------

	private static final String[] APPOINT_FORMATS = {"yyyy-M-d HH:mm", "yyyy-M-d HH:mm:ss"};

	static Date appointTime(String text) {
		for (String f : APPOINT_FORMATS) {
			try {
				SimpleDateFormat format = new SimpleDateFormat(f);
				format.setLenient(false);
				return text == null ? null : format.parse(text);
			} catch (ParseException e) {
				// next format
			}
		}
		return null;
	}

	/** jumper.doctor.appoint.addAppoint: a visit between two times; type 1 is a private-doctor visit. Starts unpaid. */
	static Reply addAppoint(Call c) {
		JsonObject u = user(c);
		if (u == null) {
			return Reply.fail("请先登录");
		}
		JsonObject d = c.store.find("doctors", "id", c.num("doctor_id"));
		if (d == null) {
			return Reply.fail("医生不存在");
		}
		Date start = appointTime(c.str("appoint_time"));
		Date end = appointTime(c.str("appoint_end_time"));
		if (start == null || end == null || !start.before(end)) {
			return Reply.fail("预约时间错误");
		}
		if (end.getTime() < System.currentTimeMillis()) {
			return Reply.fail("预约时间已过");
		}
		// The price is the doctor's own for the service: a private-doctor visit (type 1) or an outpatient one.
		JsonObject service = null;
		for (JsonElement e : d.has("services") ? d.getAsJsonArray("services") : new JsonArray()) {
			if (num(e.getAsJsonObject(), "type") == (c.num("type") == 1 ? 3 : 2)) {
				service = e.getAsJsonObject();
			}
		}
		if (service == null) {
			return Reply.fail("医生未开通该服务");
		}
		SimpleDateFormat minute = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		JsonObject h = hospital(c, num(d, "hospital_id"));
		int id = c.store.newId();
		String price = String.valueOf(num(service, "serviceCost"));
		JsonObject o = new JsonObject();
		o.addProperty("id", id);
		o.addProperty("orderId", "A" + id);
		o.addProperty("user_id", c.num("user_id"));
		o.addProperty("userName", str(u, "realname"));
		o.addProperty("type", c.num("type"));
		o.addProperty("doctorId", num(d, "id"));
		o.addProperty("doctorName", str(d, "name"));
		o.addProperty("doctorImg", str(d, "img_url"));
		o.addProperty("titleName", str(d, "title"));
		o.addProperty("hospitalName", h == null ? "" : str(h, "name"));
		o.addProperty("majorId", num(d, "majorid"));
		o.addProperty("majorName", str(d, "major"));
		o.addProperty("desc", str(d, "major"));
		o.addProperty("appointStartTime", minute.format(start));
		o.addProperty("appointTime", minute.format(end));
		o.addProperty("endTime", minute.format(end));
		o.addProperty("money", Double.parseDouble(price));
		o.addProperty("cost", price);
		o.addProperty("status", 0);
		o.addProperty("state", 0);
		c.store.list("appointments").add(o);
		JsonObject r = new JsonObject();
		r.addProperty("payConId", id);
		r.addProperty("orderId", "A" + id);
		r.addProperty("cost", price);
		return Reply.ok("预约成功", r);
	}

	/** The order as the app reads it; outOfTime once the visit has ended. */
	static JsonObject appointInfo(JsonObject o) {
		JsonObject out = o.deepCopy();
		Date end = appointTime(str(o, "endTime"));
		out.addProperty("outOfTime", end != null && end.getTime() < System.currentTimeMillis());
		return out;
	}

	/** jumper.hospital.user.getAppointOrder: the user's appointment orders, newest first. */
	static Reply appointOrders(Call c) {
		int userId = c.num("user_id");
		JsonArray match = new JsonArray();
		JsonArray all = c.store.list("appointments");
		for (int i = all.size() - 1; i >= 0; i--) {
			JsonObject o = all.get(i).getAsJsonObject();
			if (num(o, "user_id") == userId) {
				match.add(appointInfo(o));
			}
		}
		return Reply.list("", Store.page(match, c.num("page_index"), c.num("page_size")));
	}

	static Reply appointOrder(Call c) {
		JsonObject o = c.store.find("appointments", "orderId", c.str("order_id"));
		return o == null ? Reply.fail("订单不存在") : Reply.ok("", appointInfo(o));
	}

	static Reply deleteAppoint(Call c) {
		JsonArray all = c.store.list("appointments");
		for (int i = 0; i < all.size(); i++) {
			if (str(all.get(i).getAsJsonObject(), "orderId").equals(c.str("order_id"))) {
				all.remove(i);
				return Reply.ok("删除成功");
			}
		}
		return Reply.fail("订单不存在");
	}

	/**
	 * jumper.hospital.doctor.comments.add: type 1 rates the appointment with id constant_id (which
	 * must have been seen, status 3 or 4, and is then rated, status 5), type 0 the question with that id.
	 */
	static Reply addComment(Call c) {
		JsonObject u = user(c);
		if (u == null) {
			return Reply.fail("请先登录");
		}
		int doctorId;
		if (c.num("type") == 1) {
			JsonObject o = c.store.find("appointments", "id", c.num("constant_id"));
			if (o == null || num(o, "user_id") != num(u, "id")) {
				return Reply.fail("订单不存在");
			}
			if (num(o, "status") != 3 && num(o, "status") != 4) {
				return Reply.fail("当前订单不能评价");
			}
			o.addProperty("status", 5);
			doctorId = num(o, "doctorId");
		} else {
			JsonObject q = c.store.find("consultations", "id", c.num("constant_id"));
			if (q == null || num(q, "user_id") != num(u, "id")) {
				return Reply.fail("问题不存在");
			}
			doctorId = num(q, "doc_id");
		}
		JsonObject comment = new JsonObject();
		comment.addProperty("id", c.store.newId());
		comment.addProperty("doctor_id", doctorId);
		comment.addProperty("add_time", Store.now());
		comment.addProperty("content", c.str("content") == null ? "" : c.str("content"));
		comment.addProperty("statisfied", c.num("satisfied"));
		comment.addProperty("name", str(u, "nick_name"));
		comment.addProperty("image_url", str(u, "user_img"));
		c.store.list("doctor_comments").add(comment);
		return Reply.ok("评价成功");
	}

	/** jumper.hospital.spring.consultant.add: records the user's request for an expert; the reply is its page. */
	static Reply springConsult(Call c) {
		JsonObject u = user(c);
		if (u == null) {
			return Reply.fail("请先登录");
		}
		JsonObject r = new JsonObject();
		int id = c.store.newId();
		r.addProperty("id", id);
		r.addProperty("user_id", num(u, "id"));
		r.addProperty("time", Store.now());
		c.store.list("spring_consultants").add(r);
		JsonObject share = new JsonObject();
		share.addProperty("title", "预约专家");
		share.addProperty("content", str(u, "realname") + "的专家预约");
		share.addProperty("images", "");
		share.addProperty("url", "http://mobile.api.example/web/spring.html?id=" + id);
		return Reply.ok("", share);
	}

	// ---------------- hospital pages ----------------

	static Reply detail(Call c) {
		JsonObject h = hospital(c, c.num("hospital_id"));
		if (h == null) {
			return Reply.fail("医院不存在");
		}
		JsonObject o = new JsonObject();
		o.addProperty("id", num(h, "id"));
		o.addProperty("name", str(h, "name"));
		o.addProperty("address", str(h, "address"));
		o.addProperty("phone", str(h, "phone"));
		o.addProperty("introduction", str(h, "introduction"));
		o.addProperty("image", str(h, "image"));
		JsonObject u = user(c);
		o.addProperty("isCommonHospital", u != null && num(u, "hospitalId") == num(h, "id") ? 1 : 0);
		int served = 0;
		for (JsonElement e : c.store.list("orders160")) {
			if (str(e.getAsJsonObject(), "hospital_id").equals(String.valueOf(num(h, "id")))) {
				served++;
			}
		}
		o.addProperty("serviceCounts", served);
		o.add("description", descriptions(c, num(h, "id"), 0));
		return Reply.ok("", o);
	}

	static JsonArray descriptions(Call c, int hospitalId, int type) {
		JsonArray out = new JsonArray();
		for (JsonElement e : c.store.list("hospital_descriptions")) {
			JsonObject o = e.getAsJsonObject();
			if (num(o, "hospital_id") == hospitalId && (type == 0 || num(o, "type") == type)) {
				out.add(o);
			}
		}
		return out;
	}

	static Reply description(Call c) {
		return Reply.list("", toList(descriptions(c, c.num("hospital_id"), c.num("type"))));
	}

	/** nums: the users who have asked the hospital a question. */
	static JsonObject centre(Call c, JsonObject h) {
		List<Integer> askers = new ArrayList<>();
		for (JsonElement e : c.store.list("consultations")) {
			JsonObject q = e.getAsJsonObject();
			if (q.get("hospital").getAsBoolean() && num(q, "hosp_id") == num(h, "id") && !askers.contains(num(q, "user_id"))) {
				askers.add(num(q, "user_id"));
			}
		}
		JsonObject o = new JsonObject();
		o.addProperty("nums", String.valueOf(askers.size()));
		o.addProperty("id", num(h, "id"));
		o.addProperty("hospital_name", str(h, "name"));
		o.addProperty("hospital_image", str(h, "image"));
		o.addProperty("money", h.has("consult_price") ? str(h, "consult_price") : "0");
		o.addProperty("is_free", !h.has("consult_price") || h.get("consult_price").getAsDouble() == 0);
		o.addProperty("is_user", h.has("consult_open") && h.get("consult_open").getAsBoolean());
		o.addProperty("dead_line", str(h, "consult_time"));
		return o;
	}

	static Reply obstetricCities(Call c) {
		List<Object> out = new ArrayList<>();
		List<Integer> seen = new ArrayList<>();
		for (JsonElement e : c.store.list("hospitals")) {
			JsonObject h = e.getAsJsonObject();
			if (h.has("consult_open") && !seen.contains(num(h, "city_id"))) {
				seen.add(num(h, "city_id"));
				JsonObject o = new JsonObject();
				o.addProperty("id", num(h, "city_id"));
				o.addProperty("city_name", str(h, "city_name"));
				out.add(o);
			}
		}
		return Reply.list("", out);
	}

	static Reply obstetricHospitals(Call c) {
		int city = c.num("city_id");
		String name = c.str("hospital_name");
		List<Object> out = new ArrayList<>();
		for (JsonElement e : c.store.list("hospitals")) {
			JsonObject h = e.getAsJsonObject();
			if (!h.has("consult_open")) {
				continue;
			}
			if (name != null ? str(h, "name").contains(name) : (city == -1 || num(h, "city_id") == city)) {
				out.add(centre(c, h));
			}
		}
		return Reply.list("", out);
	}
}
