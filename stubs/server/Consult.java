/*
 * Consultation methods of the stand-in server (see StubServer): free and hospital questions with
 * pictures, the question list, the conversation of one question, follow-ups, deletion, the check
 * of a hospital consultation, picture upload, the medical questions by type, and the paid services
 * (a doctor's picture consult and private-doctor service, a hospital's consult) with their unpaid orders.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps each question as a record in the store's consultations list, whose items array starts with
 * the opening message. getQuestion returns that first item, detail returns the items after it, and
 * continueQuestion appends to the array while status stays below 5. The buy methods create unpaid
 * orders with status "0". add accepts a paid question only when pay_consult_id names the caller's
 * own order whose status is no longer "0", and then links the order and the question through
 * problemId and order_id.
 */
final class Consult {
	private Consult() {
	}

	private static JsonArray files(String fileUrl) {
		JsonArray out = new JsonArray();
		if (fileUrl != null) {
			for (String f : fileUrl.split(",")) {
				if (!f.trim().isEmpty()) {
					out.add(f.trim());
				}
			}
		}
		return out;
	}

	private static JsonObject item(int talker, String content, String fileUrl, int length) {
		JsonObject o = new JsonObject();
		o.addProperty("talker", talker);
		o.addProperty("created_time", Store.now());
		o.addProperty("content", content == null ? "" : content);
		o.addProperty("length", length);
		o.add("file_url", files(fileUrl));
		return o;
	}

	/** A new question; hospital questions carry hospital_id, doctor questions doctor_id. */
	static Reply add(Call c) {
		JsonObject user = c.store.find("users", "id", c.num("user_id"));
		if (user == null) {
			return Reply.fail("请先登录");
		}
		boolean hospital = c.method.startsWith("jumper.hospital.hospconsultant");
		JsonObject h = Hospital.hospital(c, c.num("hospital_id"));
		boolean paid = c.num("free_type") == 1 || hospital && h != null && h.has("consult_price") && h.get("consult_price").getAsDouble() > 0;
		JsonObject order = null;
		if (paid) {
			// A paid question needs the user's own order for it, paid.
			order = c.store.find(hospital ? "hospconsultant_orders" : "tuwen_orders", "id", c.str("pay_consult_id"));
			if (order == null || Hospital.num(order, "user_id") != c.num("user_id") || "0".equals(Hospital.str(order, "status"))) {
				return Reply.fail("订单未支付");
			}
		}
		String content = c.str("content");
		if (!paid && (content == null || content.trim().isEmpty()) && files(c.str("file_url")).size() == 0) {
			return Reply.fail("请输入问题内容");
		}
		JsonObject q = new JsonObject();
		q.addProperty("id", c.store.newId());
		q.addProperty("user_id", c.num("user_id"));
		q.addProperty("major_id", c.num("major_id"));
		q.addProperty("doc_id", c.num("doctor_id"));
		q.addProperty("hosp_id", c.num("hospital_id"));
		q.addProperty("hospital", hospital);
		q.addProperty("free", paid ? "付费" : "免费");
		q.addProperty("status", 1);
		q.addProperty("time", Store.now());
		q.addProperty("content", content == null ? "" : content);
		q.addProperty("file_url", c.str("file_url") == null ? "" : c.str("file_url"));
		JsonArray items = new JsonArray();
		items.add(item(0, content, c.str("file_url"), c.num("length")));
		q.add("items", items);
		c.store.list("consultations").add(q);
		if (order != null) {
			// the order's detail now opens its question, and the question's detail its order
			order.addProperty("problemId", q.get("id").getAsInt());
			q.addProperty("order_id", Hospital.num(order, "id"));
			order.addProperty("consultantStatus", "1");
			order.addProperty("consultantStatusName", "已咨询");
		}
		JsonObject info = listInfo(c, q);
		// the hospital's question screens open the new question by its problem_id
		info.addProperty("problem_id", q.get("id").getAsInt());
		return Reply.ok("提交成功", info);
	}

	static JsonObject listInfo(Call c, JsonObject q) {
		JsonObject o = new JsonObject();
		for (String key : new String[] {"id", "status", "content", "time", "free", "file_url", "hosp_id"}) {
			o.add(key, q.get(key));
		}
		o.addProperty("status_name", Hospital.num(q, "status") >= 5 ? "已关闭" : "进行中");
		// The list opens flag 0 as a hospital consultation, any other as a doctor's question.
		o.addProperty("flag", q.get("hospital").getAsBoolean() ? 0 : 1);
		JsonObject d = c.store.find("doctors", "id", Hospital.num(q, "doc_id"));
		o.addProperty("doc_name", d == null ? "" : Hospital.str(d, "name"));
		o.addProperty("doc_img_url", d == null ? "" : Hospital.str(d, "img_url"));
		o.addProperty("major", d == null ? "" : Hospital.str(d, "major"));
		JsonObject h = Hospital.hospital(c, Hospital.num(q, "hosp_id"));
		o.addProperty("doc_hospital", h == null ? "" : Hospital.str(h, "name"));
		JsonObject u = c.store.find("users", "id", Hospital.num(q, "user_id"));
		o.addProperty("user_nick_name", u == null ? "" : Hospital.str(u, "nick_name"));
		o.addProperty("user_img", u == null ? "" : Hospital.str(u, "user_img"));
		return o;
	}

	/** The user's questions, newest first; type 1 keeps hospital questions, others doctor ones. */
	static Reply list(Call c) {
		int userId = c.num("user_id");
		boolean hospital = "1".equals(c.str("type")) || "true".equals(c.str("type"));
		JsonArray match = new JsonArray();
		JsonArray all = c.store.list("consultations");
		for (int i = all.size() - 1; i >= 0; i--) {
			JsonObject q = all.get(i).getAsJsonObject();
			if (Hospital.num(q, "user_id") == userId && q.get("hospital").getAsBoolean() == hospital) {
				match.add(listInfo(c, q));
			}
		}
		return Reply.list("", Store.page(match, c.num("page_index"), c.num("page_size")));
	}

	private static JsonObject question(Call c) {
		return c.store.find("consultations", "id", c.num("problem_id"));
	}

	static Reply getQuestion(Call c) {
		JsonObject q = question(c);
		if (q == null) {
			return Reply.fail("问题不存在");
		}
		JsonObject doctor = new JsonObject();
		JsonObject d = c.store.find("doctors", "id", Hospital.num(q, "doc_id"));
		doctor.addProperty("id", d == null ? 0 : Hospital.num(d, "id"));
		doctor.addProperty("doctor_name", d == null ? "" : Hospital.str(d, "name"));
		doctor.addProperty("doctor_img", d == null ? "" : Hospital.str(d, "img_url"));
		doctor.addProperty("title", d == null ? "" : Hospital.str(d, "title"));
		JsonObject h = Hospital.hospital(c, d == null ? Hospital.num(q, "hosp_id") : Hospital.num(d, "hospital_id"));
		doctor.addProperty("hospital_name", h == null ? "" : Hospital.str(h, "name"));
		JsonObject o = new JsonObject();
		o.add("doctorInfo", doctor);
		o.add("questionInfo", q.get("items").getAsJsonArray().get(0));
		return Reply.ok("", o);
	}

	static Reply getDetail(Call c) {
		JsonObject q = question(c);
		if (q == null) {
			return Reply.fail("问题不存在");
		}
		return Reply.ok("", detail(c, q));
	}

	private static JsonObject detail(Call c, JsonObject q) {
		JsonObject o = new JsonObject();
		o.addProperty("status", Hospital.num(q, "status"));
		o.addProperty("status_name", Hospital.num(q, "status") >= 5 ? "已关闭" : "进行中");
		o.addProperty("free", "免费".equals(Hospital.str(q, "free")) ? 1 : 0);
		o.addProperty("orderId", Hospital.num(q, "order_id"));
		o.addProperty("remainTime", 0);
		JsonObject d = c.store.find("doctors", "id", Hospital.num(q, "doc_id"));
		o.addProperty("doctor_name", d == null ? "" : Hospital.str(d, "name"));
		o.addProperty("doctor_image", d == null ? "" : Hospital.str(d, "img_url"));
		JsonObject h = Hospital.hospital(c, Hospital.num(q, "hosp_id"));
		o.addProperty("hospital_name", h == null ? "" : Hospital.str(h, "name"));
		// The opening question is the header (getquestion); the conversation is what follows it.
		JsonArray after = new JsonArray();
		JsonArray items = q.get("items").getAsJsonArray();
		for (int i = 1; i < items.size(); i++) {
			after.add(items.get(i));
		}
		o.add("contentInfo", after);
		return o;
	}

	/** A follow-up of the user on an open question. */
	static Reply continueQuestion(Call c) {
		JsonObject q = question(c);
		if (q == null) {
			return Reply.fail("问题不存在");
		}
		if (Hospital.num(q, "status") >= 5) {
			return Reply.fail("问题已关闭");
		}
		String content = c.str("content");
		if ((content == null || content.trim().isEmpty()) && files(c.str("file_url")).size() == 0) {
			return Reply.fail("请输入内容");
		}
		q.get("items").getAsJsonArray().add(item(0, content, c.str("file_url"), c.num("length")));
		return Reply.ok("提交成功", detail(c, q));
	}

	static Reply delete(Call c) {
		JsonArray all = c.store.list("consultations");
		for (int i = 0; i < all.size(); i++) {
			if (Hospital.num(all.get(i).getAsJsonObject(), "id") == c.num("problem_id")) {
				all.remove(i);
				return Reply.ok("删除成功");
			}
		}
		return Reply.fail("问题不存在");
	}

	/** problem_id 0: nothing asked at this hospital yet; flag 1: an open question exists. */
	static Reply check(Call c) {
		int problem = 0;
		for (JsonElement e : c.store.list("consultations")) {
			JsonObject q = e.getAsJsonObject();
			if (q.get("hospital").getAsBoolean() && Hospital.num(q, "hosp_id") == c.num("hosp_id")
					&& Hospital.num(q, "user_id") == c.num("user_id") && Hospital.num(q, "status") < 5) {
				problem = Hospital.num(q, "id");
			}
		}
		JsonObject o = new JsonObject();
		o.addProperty("problem_id", problem);
		o.addProperty("flag", problem == 0 ? 0 : 1);
		return Reply.ok("", o);
	}

	/** Multipart upload: each file part is kept and gets an address; the addresses are joined. */
	static Reply uploadImages(Call c) {
		String body = new String(c.body, StandardCharsets.ISO_8859_1);
		String boundary = body.indexOf("\r\n") > 0 ? "\r\n" + body.substring(0, body.indexOf("\r\n")) : "\r\n--";
		List<String> urls = new ArrayList<>();
		int from = 0;
		while ((from = body.indexOf("filename=\"", from)) >= 0) {
			from += "filename=\"".length();
			String name = body.substring(from, body.indexOf('"', from));
			int id = c.store.newId();
			String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
			String url = "http://mobile.api.example/upload/" + id + ext;
			int start = body.indexOf("\r\n\r\n", from) + 4;
			int end = body.indexOf(boundary, start);
			c.store.uploads.put("upload/" + id + ext, Arrays.copyOfRange(c.body, start, end < 0 ? c.body.length : end));
			JsonObject f = new JsonObject();
			f.addProperty("id", id);
			f.addProperty("url", url);
			f.addProperty("name", name);
			c.store.list("uploads").add(f);
			urls.add(url);
		}
		if (urls.isEmpty()) {
			return Reply.fail("没有上传的图片");
		}
		JsonObject o = new JsonObject();
		o.addProperty("imageList", String.join(",", urls));
		return Reply.ok("上传成功", o);
	}

	// ---------------- paid services ----------------

	/** The service of the given type a doctor offers, or null. */
	private static JsonObject service(Call c, int doctorId, int type) {
		JsonObject d = c.store.find("doctors", "id", doctorId);
		if (d != null && d.has("services")) {
			for (JsonElement e : d.getAsJsonArray("services")) {
				if (Hospital.num(e.getAsJsonObject(), "type") == type) {
					return e.getAsJsonObject();
				}
			}
		}
		return null;
	}

	/** The doctor owning the service with this id, or null. */
	private static JsonObject serviceDoctor(Call c, int serviceId) {
		for (JsonElement e : c.store.list("doctors")) {
			JsonObject d = e.getAsJsonObject();
			if (d.has("services")) {
				for (JsonElement s : d.getAsJsonArray("services")) {
					if (Hospital.num(s.getAsJsonObject(), "id") == serviceId) {
						return d;
					}
				}
			}
		}
		return null;
	}

	private static int bought(Call c, String list, int serviceId) {
		int n = 0;
		for (JsonElement e : c.store.list(list)) {
			if (Hospital.num(e.getAsJsonObject(), "service_id") == serviceId) {
				n++;
			}
		}
		return n;
	}

	private static Reply serviceDetail(Call c, int type, String orders) {
		JsonObject s = service(c, c.num("doctor_id"), type);
		if (s == null) {
			return Reply.fail("医生未开通该服务");
		}
		JsonObject o = new JsonObject();
		o.addProperty("id", Hospital.num(s, "id"));
		o.addProperty("desc", Hospital.str(s, "introduction"));
		o.addProperty("buy_count", bought(c, orders, Hospital.num(s, "id")));
		o.addProperty("cost", Hospital.num(s, "serviceCost"));
		o.addProperty("cost_week", s.has("cost_week") ? Hospital.str(s, "cost_week") : String.valueOf(Hospital.num(s, "serviceCost")));
		o.addProperty("cost_month", Hospital.str(s, "cost_month"));
		o.add("commentList", Hospital.comments(c, c.num("doctor_id")));
		return Reply.ok("", o);
	}

	/** jumper.hospital.consult.getdetail: the doctor's paid picture consult. */
	static Reply consultDetail(Call c) {
		return serviceDetail(c, 1, "tuwen_orders");
	}

	/** jumper.hospital.private.getdetail: the doctor's private-doctor service. */
	static Reply privateDetail(Call c) {
		return serviceDetail(c, 3, "private_orders");
	}

	private static JsonObject payOrder(int id, String orderNo, String cost) {
		JsonObject r = new JsonObject();
		r.addProperty("payConId", id);
		r.addProperty("orderId", orderNo);
		r.addProperty("cost", cost);
		return r;
	}

	/** jumper.hospital.consult.buyservice: an unpaid picture-consult order at the service's price. */
	static Reply buyConsult(Call c) {
		JsonObject user = c.store.find("users", "id", c.num("user_id"));
		JsonObject d = serviceDoctor(c, c.num("service_id"));
		JsonObject s = d == null ? null : service(c, Hospital.num(d, "id"), 1);
		if (user == null) {
			return Reply.fail("请先登录");
		}
		if (s == null || Hospital.num(s, "id") != c.num("service_id")) {
			return Reply.fail("服务不存在");
		}
		int id = c.store.newId();
		JsonObject h = Hospital.hospital(c, Hospital.num(d, "hospital_id"));
		JsonObject o = new JsonObject();
		o.addProperty("id", String.valueOf(id));
		o.addProperty("user_id", c.num("user_id"));
		o.addProperty("service_id", Hospital.num(s, "id"));
		o.addProperty("orderNo", "T" + id);
		o.addProperty("title", Hospital.str(s, "typeName"));
		o.addProperty("fee", String.valueOf(Hospital.num(s, "serviceCost")));
		o.addProperty("doctorId", Hospital.num(d, "id"));
		o.addProperty("doctor", Hospital.str(d, "name"));
		o.addProperty("img", Hospital.str(d, "img_url"));
		o.addProperty("major", Hospital.str(d, "major"));
		o.addProperty("hospitalId", String.valueOf(Hospital.num(d, "hospital_id")));
		o.addProperty("hospital", h == null ? "" : Hospital.str(h, "name"));
		o.addProperty("status", "0");
		o.addProperty("statusName", "待付款");
		o.addProperty("payTime", "");
		o.addProperty("canPay", 1);
		// its question, asked once paid, goes with this order
		o.addProperty("payConsultantId", id);
		o.addProperty("consultantStatus", "0");
		o.addProperty("consultantStatusName", "未咨询");
		c.store.list("tuwen_orders").add(o);
		return Reply.ok("下单成功", payOrder(id, "T" + id, Hospital.str(o, "fee")));
	}

	/** jumper.hospital.private.buyservice: an unpaid private-doctor order for a week (type 0) or a month; an open order is reused. */
	static Reply buyPrivate(Call c) {
		JsonObject open = c.str("order_id") == null || c.str("order_id").isEmpty() ? null
				: c.store.find("private_orders", "orderId", c.str("order_id"));
		if (open != null) {
			return Reply.ok("", payOrder(Hospital.num(open, "id"), Hospital.str(open, "orderId"), Hospital.str(open, "cost")));
		}
		JsonObject user = c.store.find("users", "id", c.num("user_id"));
		JsonObject d = serviceDoctor(c, c.num("service_id"));
		JsonObject s = d == null ? null : service(c, Hospital.num(d, "id"), 3);
		if (user == null) {
			return Reply.fail("请先登录");
		}
		if (s == null || Hospital.num(s, "id") != c.num("service_id")) {
			return Reply.fail("服务不存在");
		}
		boolean week = c.num("type") == 0;
		String cost = (week ? Hospital.str(s, "cost_week") : Hospital.str(s, "cost_month")) + (week ? "元/周" : "元/月");
		int id = c.store.newId();
		JsonObject h = Hospital.hospital(c, Hospital.num(d, "hospital_id"));
		JsonObject o = new JsonObject();
		o.addProperty("id", String.valueOf(id));
		o.addProperty("user_id", c.num("user_id"));
		o.addProperty("service_id", Hospital.num(s, "id"));
		o.addProperty("serviceId", String.valueOf(Hospital.num(s, "id")));
		o.addProperty("orderId", "P" + id);
		o.addProperty("type", week ? "0" : "1");
		o.addProperty("cost", cost);
		// "department,title", as the order detail splits it
		o.addProperty("desc", Hospital.str(d, "major") + "," + Hospital.str(d, "title"));
		o.addProperty("doctorId", Hospital.num(d, "id"));
		o.addProperty("doctorName", Hospital.str(d, "name"));
		o.addProperty("doctorImg", Hospital.str(d, "img_url"));
		o.addProperty("majorId", Hospital.num(d, "majorid"));
		o.addProperty("hospitalName", h == null ? "" : Hospital.str(h, "name"));
		o.addProperty("state", "0");
		o.addProperty("statusName", "待付款");
		o.addProperty("outOfTime", "0");
		o.addProperty("endTime", "");
		o.addProperty("canPay", 1);
		c.store.list("private_orders").add(o);
		return Reply.ok("下单成功", payOrder(id, "P" + id, cost));
	}

	/** jumper.hospital.hospconsultant.buyservice: an unpaid order for a hospital's paid consultation. */
	static Reply buyHospitalConsult(Call c) {
		JsonObject user = c.store.find("users", "id", c.num("user_id"));
		JsonObject h = Hospital.hospital(c, c.num("hospital_id"));
		if (user == null) {
			return Reply.fail("请先登录");
		}
		if (h == null || !h.has("consult_open") || !h.get("consult_open").getAsBoolean()) {
			return Reply.fail("该医院未开通问诊");
		}
		String fee = h.has("consult_price") ? Hospital.str(h, "consult_price") : "0";
		int id = c.store.newId();
		JsonObject o = new JsonObject();
		o.addProperty("id", id);
		o.addProperty("user_id", c.num("user_id"));
		o.addProperty("orderNo", "H" + id);
		o.addProperty("hospitalId", Hospital.num(h, "id"));
		o.addProperty("hospital", Hospital.str(h, "name"));
		o.addProperty("img", Hospital.str(h, "image"));
		o.addProperty("fee", fee);
		o.addProperty("status", "0");
		o.addProperty("statusName", "待付款");
		o.addProperty("payTime", "");
		o.addProperty("canPay", 1);
		c.store.list("hospconsultant_orders").add(o);
		return Reply.ok("下单成功", payOrder(id, "H" + id, fee));
	}

	/** jumper.medical.question.getalltype: the question groups, each with its types. */
	static Reply questionTypes(Call c) {
		return Reply.list("", Hospital.toList(Hospital.seeded(c.store, "question_types")));
	}

	/** jumper.medical.question.getquestionlist: one page of the questions of a type. */
	static Reply questions(Call c) {
		JsonArray match = new JsonArray();
		for (JsonElement e : Hospital.seeded(c.store, "medical_questions")) {
			if (Hospital.num(e.getAsJsonObject(), "type_id") == c.num("type_id")) {
				match.add(e);
			}
		}
		return Reply.list("", Store.page(match, c.num("page_index"), c.num("page_size")));
	}
}
