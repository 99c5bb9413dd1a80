/*
 * "Me" tab methods of the stand-in server (see StubServer): device activation, feedback, update
 * check, daily sign-in and gold, messages (with replies to the user's news comments), orders (with
 * appointments as service forms, registration cancel and the consult check), avatar upload and the
 * push switch.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

final class Me {

	private Me() {
	}

	/** A known fetal-heart device (data.json "devices") belongs to the first user who activates it; others are refused. */
	static Reply activateDevice(Call c) {
		String deviceNo = c.str("device_no");
		if (deviceNo == null || deviceNo.isEmpty()) {
			return Reply.fail("请先填写设备号");
		}
		int userId = c.num("user_id");
		JsonObject device = c.store.find("devices", "device_no", deviceNo);
		if (device == null || !"fetal_heart".equals(Hospital.str(device, "kind"))) {
			return Reply.fail("设备号无效");
		}
		if (device.has("user_id")) {
			if (device.get("user_id").getAsInt() != userId) {
				return Reply.fail("该设备已被激活");
			}
			return Reply.ok("设备已激活", device);
		}
		device.addProperty("id", c.store.newId());
		device.addProperty("name", "胎心仪 " + deviceNo);
		device.addProperty("add_time", Store.now());
		device.addProperty("user_id", userId);
		return Reply.ok("激活成功", device);
	}

	static Reply feedback(Call c) {
		String content = c.str("content");
		if (content == null || content.isEmpty()) {
			return Reply.fail("请填写您的建议");
		}
		JsonObject feedback = new JsonObject();
		feedback.addProperty("id", c.store.newId());
		feedback.addProperty("content", content);
		feedback.addProperty("contact_way", c.str("contact_way"));
		feedback.addProperty("add_time", Store.now());
		c.store.list("feedbacks").add(feedback);
		return Reply.ok("感谢您的反馈");
	}

	/** The newest version published for the phone type (0 Android, as appType 1). */
	static Reply appVersion(Call c) {
		JsonObject newest = null;
		for (JsonElement e : c.store.list("versions")) {
			JsonObject v = e.getAsJsonObject();
			if (v.get("appType").getAsInt() == c.num("phone_type") + 1
					&& (newest == null || v.get("versionNo").getAsInt() > newest.get("versionNo").getAsInt())) {
				newest = v;
			}
		}
		return newest == null ? Reply.fail("暂无版本信息") : Reply.ok("", newest);
	}

	static Reply isSign(Call c) {
		JsonObject user = c.store.find("users", "id", c.num("user_id"));
		if (user == null) {
			return Reply.fail("用户不存在");
		}
		boolean signed = user.has("sign_date") && Store.today().equals(user.get("sign_date").getAsString());
		return signed ? Reply.ok("已签到") : Reply.fail("未签到");
	}

	/** Once a day; Monday pays double. Answers the user's new gold total. */
	static Reply signIn(Call c) {
		JsonObject user = c.store.find("users", "id", c.num("user_id"));
		if (user == null) {
			return Reply.fail("用户不存在");
		}
		if (user.has("sign_date") && Store.today().equals(user.get("sign_date").getAsString())) {
			return Reply.fail("今天已经签到过了");
		}
		int reward = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY ? 6 : 3;
		int gold = (user.has("gold") ? user.get("gold").getAsInt() : 0) + reward;
		user.addProperty("gold", gold);
		user.addProperty("sign_date", Store.today());
		return Reply.one("签到成功", gold);
	}

	static Reply myMessages(Call c) {
		return Reply.list("", c.store.ofUser("messages", c.num("user_id"), false).asList());
	}

	static Reply pushMessages(Call c) {
		JsonArray all = new JsonArray();
		for (JsonElement e : c.store.ofUser("push_messages", c.num("user_id"), false)) {
			all.add(e);
		}
		return Reply.list("", Store.page(all, c.num("page_index"), c.num("page_size")));
	}

	static Reply pushMessage(Call c) {
		JsonObject msg = c.store.find("push_messages", "id", c.num("msg_id"));
		return msg == null ? Reply.fail("消息不存在") : Reply.ok("", msg);
	}

	/** The order kinds the "my orders" hub lists; monitoring orders (type 0) first for a user with bound remote orders. */
	static Reply orderKinds(Call c) {
		List<Object> kinds = new ArrayList<>(c.store.list("order_kinds").asList());
		if (!Remote.orders(c, c.num("user_id"), 0).isEmpty()) {
			JsonObject remote = new JsonObject();
			remote.addProperty("type", 0);
			remote.addProperty("name", "监护订单");
			kinds.add(0, remote);
		}
		return Reply.list("", kinds);
	}

	static Reply hospConsultOrders(Call c) {
		return Reply.list("", c.store.ofUser("hospconsultant_orders", c.num("user_id"), false).asList());
	}

	static Reply tuwenOrders(Call c) {
		return Reply.list("", c.store.ofUser("tuwen_orders", c.num("user_id"), false).asList());
	}

	static Reply privateOrders(Call c) {
		JsonArray all = new JsonArray();
		for (JsonElement e : c.store.ofUser("private_orders", c.num("user_id"), false)) {
			all.add(e);
		}
		return Reply.list("", Store.page(all, c.num("page_index"), c.num("page_size")));
	}

	static Reply hospConsultOrder(Call c) {
		return order(c, "hospconsultant_orders");
	}

	static Reply tuwenOrder(Call c) {
		return order(c, "tuwen_orders");
	}

	static Reply privateOrder(Call c) {
		return order(c, "private_orders");
	}

	private static Reply order(Call c, String list) {
		JsonObject order = c.store.find(list, "id", c.str("id"));
		return order == null ? Reply.fail("订单不存在") : Reply.ok("", order);
	}

	/** Replies to the user's news comments (comments whose parent is one of theirs), newest first; deleted ones left out. */
	private static List<JsonObject> replies(Call c) {
		List<JsonObject> out = new ArrayList<>();
		int userId = c.num("user_id");
		for (JsonElement e : c.store.list("news_comments")) {
			JsonObject reply = e.getAsJsonObject();
			JsonObject parent = c.store.find("news_comments", "id", Hospital.num(reply, "parentId"));
			if (parent != null && parent.get("user_id").getAsInt() == userId
					&& c.store.find("deleted_replies", "id", reply.get("id").getAsInt()) == null) {
				out.add(0, reply);
			}
		}
		return out;
	}

	private static String userField(Call c, int userId, String field) {
		JsonObject user = c.store.find("users", "id", userId);
		return user == null || !user.has(field) ? "" : user.get(field).getAsString();
	}

	static Reply postReplies(Call c) {
		JsonArray all = new JsonArray();
		for (JsonObject reply : replies(c)) {
			JsonObject o = new JsonObject();
			o.addProperty("id", reply.get("id").getAsInt());
			o.addProperty("postId", reply.get("news_id").getAsInt());
			o.addProperty("replyUserName", userField(c, reply.get("user_id").getAsInt(), "nick_name"));
			o.addProperty("replyUserImg", userField(c, reply.get("user_id").getAsInt(), "user_img"));
			o.addProperty("replyTime", reply.get("addTime").getAsString());
			o.addProperty("userName", userField(c, c.num("user_id"), "nick_name"));
			o.addProperty("replyContent", reply.get("content").getAsString());
			o.addProperty("status", 0);
			o.addProperty("replyImgUrl", "");
			all.add(o);
		}
		return Reply.list("", Store.page(all, c.num("page_index"), c.num("page_size")));
	}

	private static void hideReply(Call c, int replyId) {
		JsonObject deleted = new JsonObject();
		deleted.addProperty("id", replyId);
		c.store.list("deleted_replies").add(deleted);
	}

	static Reply deletePostReply(Call c) {
		JsonObject reply = c.store.find("news_comments", "id", c.num("reply_id"));
		if (reply == null || Hospital.num(reply, "parentId") == 0 || c.store.find("deleted_replies", "id", c.num("reply_id")) != null) {
			return Reply.fail("回复不存在");
		}
		hideReply(c, c.num("reply_id"));
		return Reply.ok("删除成功");
	}

	static Reply deleteAllPostReplies(Call c) {
		for (JsonObject reply : replies(c)) {
			hideReply(c, reply.get("id").getAsInt());
		}
		return Reply.ok("已清空");
	}

	/** The user's open free consultation with the doctor, if any (the private-doctor order's "consult" button). */
	static Reply consultCheck(Call c) {
		List<Object> open = new ArrayList<>();
		for (JsonElement e : c.store.list("consultations")) {
			JsonObject q = e.getAsJsonObject();
			if (!q.get("hospital").getAsBoolean() && Hospital.num(q, "user_id") == c.num("user_id")
					&& Hospital.num(q, "doc_id") == c.num("doctor_id") && Hospital.num(q, "status") < 5) {
				open.add(Consult.listInfo(c, q));
			}
		}
		return Reply.list("", open);
	}

	/** Cancels the user's booked registration (jumper.open160.setOrder's rows). */
	static Reply cancelRegister(Call c) {
		JsonObject order = c.store.find("orders160", "yuyue_id", c.str("yuyueid"));
		if (order == null || Hospital.num(order, "user_id") != c.num("user_id")) {
			return Reply.fail("预约不存在");
		}
		if (Hospital.num(order, "status") != 1) {
			return Reply.fail("该预约不能取消");
		}
		order.addProperty("status", -1);
		return Reply.ok("取消成功");
	}

	/** The user's service orders (doctor appointments) as forms: current until the visit ends, then history. */
	private static Reply forms(Call c, boolean history) {
		JsonArray all = new JsonArray();
		JsonArray appointments = c.store.list("appointments");
		for (int i = appointments.size() - 1; i >= 0; i--) {
			JsonObject a = Hospital.appointInfo(appointments.get(i).getAsJsonObject());
			if (Hospital.num(a, "user_id") == c.num("user_id") && a.get("outOfTime").getAsBoolean() == history) {
				JsonObject f = new JsonObject();
				f.addProperty("id", Hospital.num(a, "id"));
				f.addProperty("doctorName", Hospital.str(a, "doctorName"));
				f.addProperty("type", Hospital.str(a, "type"));
				f.addProperty("address", Hospital.str(a, "hospitalName"));
				f.addProperty("orderId", Hospital.str(a, "orderId"));
				f.addProperty("state", Hospital.str(a, "state"));
				f.addProperty("price", Hospital.str(a, "cost"));
				f.addProperty("addTime", Hospital.str(a, "appointStartTime"));
				f.addProperty("orderStatus", Hospital.str(a, "status"));
				all.add(f);
			}
		}
		return Reply.list("", Store.page(all, c.num("page_index"), c.num("page_size")));
	}

	static Reply currentForms(Call c) {
		return forms(c, false);
	}

	static Reply pastForms(Call c) {
		return forms(c, true);
	}

	static Reply deleteForm(Call c) {
		JsonObject a = c.store.find("appointments", "id", c.num("id"));
		if (a == null) {
			return Reply.fail("订单不存在");
		}
		c.store.list("appointments").remove(a);
		return Reply.ok("删除成功");
	}

	/** The image comes as the multipart body; the user's avatar points at the stored upload. */
	static Reply userImage(Call c) {
		JsonObject user = c.store.find("users", "id", c.num("user_id"));
		if (user == null) {
			return Reply.fail("用户不存在");
		}
		if (c.body.length == 0) {
			return Reply.fail("请选择图片");
		}
		String name = c.str("file_name") == null ? "avatar.jpg" : c.str("file_name");
		c.store.uploads.put(c.num("user_id") + "/" + name, c.body);
		user.addProperty("user_img", "http://mobile.api.example/upload/" + c.num("user_id") + "/" + name);
		return Reply.ok("上传成功", user);
	}

	static Reply pushStatus(Call c) {
		JsonObject user = c.store.find("users", "id", c.num("user_id"));
		if (user == null) {
			return Reply.fail("用户不存在");
		}
		user.addProperty("switch_push_msg", c.num("status"));
		return Reply.ok("设置成功");
	}
}
