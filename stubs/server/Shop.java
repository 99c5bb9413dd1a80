/*
 * Shop and pay methods of the stand-in server (see StubServer): the shop address behind the device
 * activation check, shop orders, the merchant's pay parameters and WeChat prepay orders. No money
 * moves here: the pay SDK stand-ins in stubs/ answer unpaid whatever these return.
 */
package server;

import com.daltalix.fhrinstruments.api.Md5Util;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

final class Shop {

	static final String SHOP_URL = "http://shop.service.example/shop/index.html";
	/** The merchant's signing key, made once per server start (PKCS#8, Base64). */
	private static String privateKey;

	private Shop() {
	}

	/** The shop opens only for a user with an activated device; otherwise is_active 0. */
	static Reply shopUrl(Call c) {
		int userId = c.num("user_id");
		JsonObject info = new JsonObject();
		info.addProperty("id", userId);
		info.addProperty("type", c.num("device_id"));
		info.addProperty("is_active", userId > 0 && c.store.find("devices", "user_id", userId) != null ? 1 : 0);
		info.addProperty("shop_url", SHOP_URL + "?user_id=" + userId);
		return Reply.ok("", info);
	}

	/** Creates an unpaid order for one item of the goods list (from the shop page). */
	static JsonObject buy(Store store, int goodsId, int userId) {
		JsonObject goods = store.find("goods", "id", goodsId);
		if (goods == null) {
			return null;
		}
		JsonObject order = new JsonObject();
		order.addProperty("order_num", "S" + store.newId());
		order.addProperty("user_id", userId);
		order.addProperty("goods_id", goodsId);
		order.addProperty("subject", goods.get("name").getAsString());
		order.addProperty("total_fee", goods.get("price").getAsFloat());
		order.addProperty("status", 0);
		store.list("shop_orders").add(order);
		return order;
	}

	/** Pay data of a shop order, for WeChat pay. */
	static Reply order(Call c) {
		JsonObject order = c.store.find("shop_orders", "order_num", c.str("order_num"));
		if (order == null) {
			return Reply.fail("订单不存在");
		}
		JsonObject info = merchant(c.store, 2);
		info.addProperty("out_trade_no", order.get("order_num").getAsString());
		info.addProperty("subject", order.get("subject").getAsString());
		info.addProperty("body", order.get("subject").getAsString());
		info.addProperty("total_fee", order.get("total_fee").getAsFloat());
		info.addProperty("wx_total_fee", Math.round(order.get("total_fee").getAsFloat() * 100));
		return Reply.ok("", info);
	}

	/** The merchant's parameters for pay_type 1 (Alipay) or 2 (WeChat). */
	static Reply payParams(Call c) {
		int payType = c.num("pay_type");
		if (payType != 1 && payType != 2) {
			return Reply.fail("不支持的支付方式");
		}
		return Reply.ok("", merchant(c.store, payType));
	}

	private static JsonObject merchant(Store store, int payType) {
		JsonObject m = store.data.getAsJsonObject("merchant");
		JsonObject info = new JsonObject();
		for (Map.Entry<String, JsonElement> e : m.entrySet()) {
			info.add(e.getKey(), e.getValue());
		}
		info.addProperty("payType", payType);
		if (payType == 1) {
			info.addProperty("private_key", privateKey());
		}
		return info;
	}

	private static synchronized String privateKey() {
		if (privateKey == null) {
			try {
				KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
				g.initialize(1024);
				privateKey = Base64.getEncoder().encodeToString(g.generateKeyPair().getPrivate().getEncoded());
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		return privateKey;
	}

	/** A WeChat prepay order for a record (OrderAddReq); signed with the merchant's partner key. */
	static Reply orderAdd(Call c) {
		String recordId = c.str("id");
		if (recordId == null || recordId.isEmpty()) {
			return Reply.fail("订单号为空");
		}
		JsonObject m = c.store.data.getAsJsonObject("merchant");
		Map<String, String> fields = new TreeMap<>();
		fields.put("appid", m.get("app_id").getAsString());
		fields.put("partnerid", m.get("partner_id").getAsString());
		fields.put("prepayid", "wx" + c.store.newId() + recordId);
		fields.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
		fields.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
		fields.put("package", "Sign=WXPay");
		StringBuilder s = new StringBuilder();
		for (Map.Entry<String, String> e : fields.entrySet()) {
			s.append(e.getKey()).append('=').append(e.getValue()).append('&');
		}
		s.append("key=").append(m.get("partner_key").getAsString());
		JsonObject resp = new JsonObject();
		for (Map.Entry<String, String> e : fields.entrySet()) {
			resp.addProperty("package".equals(e.getKey()) ? "packageValue" : e.getKey(), e.getValue());
		}
		resp.addProperty("sign", Md5Util.md5(s.toString()).toUpperCase());
		JsonObject order = new JsonObject();
		order.addProperty("id", recordId);
		order.addProperty("total_price", c.str("total_price"));
		order.addProperty("type", c.num("type"));
		order.addProperty("prepayid", fields.get("prepayid"));
		order.addProperty("status", 0);
		c.store.list("wx_orders").add(order);
		return Reply.ok("", resp);
	}
}
