/*
 * "Me" tab methods of the stand-in server (see StubServer): device activation, feedback, update
 * check, daily sign-in and gold, messages, orders, avatar upload and the push switch.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

final class Me {

	private Me() {
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	/** Items of the list that belong to the user, or to everyone (user_id 0). */
	private static List<JsonElement> ofUser(Call c, String list) {
		List<JsonElement> out = new ArrayList<>();
		int userId = c.num("user_id");
		for (JsonElement e : c.store.list(list)) {
			JsonObject o = e.getAsJsonObject();
			int owner = o.has("user_id") ? o.get("user_id").getAsInt() : 0;
			if (owner == 0 || owner == userId) {
				out.add(o);
			}
		}
		return out;
	}

	/** A device belongs to the first user who activates it. */
	static Reply activateDevice(Call c) {
		String deviceNo = c.str("device_no");
		if (deviceNo == null || deviceNo.isEmpty()) {
			return Reply.fail("请先填写设备号");
		}
		int userId = c.num("user_id");
		JsonObject device = c.store.find("devices", "device_no", deviceNo);
		if (device != null) {
			if (device.get("user_id").getAsInt() != userId) {
				return Reply.fail("该设备已被激活");
			}
			return Reply.ok("设备已激活", device);
		}
		device = new JsonObject();
		device.addProperty("id", c.store.newId());
		device.addProperty("device_no", deviceNo);
		device.addProperty("name", "胎心仪 " + deviceNo);
		device.addProperty("add_time", now());
		device.addProperty("user_id", userId);
		c.store.list("devices").add(device);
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
		feedback.addProperty("add_time", now());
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
		boolean signed = user.has("sign_date") && today().equals(user.get("sign_date").getAsString());
		return signed ? Reply.ok("已签到") : Reply.fail("未签到");
	}

	/** Once a day; Monday pays double. Answers the user's new gold total. */
	static Reply signIn(Call c) {
		JsonObject user = c.store.find("users", "id", c.num("user_id"));
		if (user == null) {
			return Reply.fail("用户不存在");
		}
		if (user.has("sign_date") && today().equals(user.get("sign_date").getAsString())) {
			return Reply.fail("今天已经签到过了");
		}
		int reward = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY ? 6 : 3;
		int gold = (user.has("gold") ? user.get("gold").getAsInt() : 0) + reward;
		user.addProperty("gold", gold);
		user.addProperty("sign_date", today());
		return Reply.one("签到成功", gold);
	}

	static Reply myMessages(Call c) {
		return Reply.list("", ofUser(c, "messages"));
	}

	static Reply pushMessages(Call c) {
		JsonArray all = new JsonArray();
		for (JsonElement e : ofUser(c, "push_messages")) {
			all.add(e);
		}
		return Reply.list("", Store.page(all, c.num("page_index"), c.num("page_size")));
	}

	static Reply pushMessage(Call c) {
		JsonObject msg = c.store.find("push_messages", "id", c.num("msg_id"));
		return msg == null ? Reply.fail("消息不存在") : Reply.ok("", msg);
	}

	/** The order kinds the "my orders" hub lists. */
	static Reply orderKinds(Call c) {
		return Reply.list("", c.store.list("order_kinds").asList());
	}

	static Reply hospConsultOrders(Call c) {
		return Reply.list("", ofUser(c, "hospconsultant_orders"));
	}

	static Reply tuwenOrders(Call c) {
		return Reply.list("", ofUser(c, "tuwen_orders"));
	}

	static Reply privateOrders(Call c) {
		JsonArray all = new JsonArray();
		for (JsonElement e : ofUser(c, "private_orders")) {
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
