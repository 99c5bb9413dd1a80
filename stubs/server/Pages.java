/*
 * Web pages of the stand-in server (see StubServer), for the app's WebView screens: the pregnancy
 * school and its courses, with their QR sign-in and share count, news pages (Classroom.NEWS_URL),
 * the consult pages' leave address, the shop with its orders, the nutrition home's pages (Diet),
 * the monitoring and remote reports' pictures and the data files' banner and ad pictures. Pages call
 * the app through its JS object "java" (goTo, callJava, putShareInfo; the shop's login, setTitle, readypay, wechatpay).
 * Requests without a method go here; so do push addresses and news share counts.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

final class Pages {

	static final String SCHOOL = "http://203.0.113.10:8086/appweb/school/";

	private Pages() {
	}

	/** Answers the page at the request's path; false when there is none. */
	static boolean serve(HttpExchange exchange, Store store) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if (path == null) {
			return false;
		}
		Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
		String body;
		String type = "text/html";
		if (path.matches(".*/record/\\d+\\.(mp3|json)")) {
			return Remote.recordFile(exchange, store, path);
		}
		if (path.matches(".*/img/\\w+\\.png")) {
			// the pictures the data files name (banners, ads): one full bar
			return image(exchange, path, bars(new double[] {1}));
		}
		if (path.matches(".*/report/(monitoring|remote)/\\d+\\.jpg")) {
			int id = Integer.parseInt(path.substring(path.lastIndexOf('/') + 1, path.length() - 4));
			byte[] image;
			synchronized (StubServer.class) {
				image = path.contains("/monitoring/") ? Monitoring.reportImage(store, id) : Remote.reportImage(store, id);
			}
			return image != null && image(exchange, path, image);
		}
		synchronized (StubServer.class) {
			if (path.endsWith("/appweb/school/index.do") || path.endsWith("/web/school.html")) {
				body = school(store);
			} else if (path.endsWith("/appweb/school/course.do")) {
				body = course(store, num(q, "course_id"));
			} else if (path.endsWith("/remote/school/offlineSign")) {
				body = sign(store, num(q, "detail_id"), num(q, "user_id"));
				type = "application/json";
			} else if (path.endsWith("/remote/school/shareSuccess")) {
				body = shared(store, num(q, "course_id"));
				type = "application/json";
			} else if (path.matches(".*/detail/\\d+")) {
				body = news(store, Integer.parseInt(path.substring(path.lastIndexOf('/') + 1)));
			} else if (path.endsWith("/appweb/consult/leave.do")) {
				body = left(store, num(q, "type"), num(q, "user_id"));
			} else if (path.endsWith("/web/report.html")) {
				body = Reports.page();
			} else if (path.endsWith("/shop/index.html")) {
				body = shop(store, num(q, "user_id"));
			} else if (path.matches(".*/remote/live/\\d+")) {
				body = Remote.live(store, exchange);
				type = "application/json";
			} else if (path.endsWith("/net/heightCal.html")) {
				body = Meters.calculatorPage();
			} else if (path.matches(".*/MobileRemote/diet/(plan|report|warning|consult)")) {
				body = Diet.webPage(store, path.substring(path.lastIndexOf('/') + 1), q);
			} else if (path.endsWith("/shop/buy")) {
				body = buy(store, num(q, "goods_id"), num(q, "user_id"));
			} else {
				return false;
			}
		}
		if (body == null) {
			return false;
		}
		StubServer.log("page " + path);
		byte[] bytes = body.getBytes("utf-8");
		exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
		return true;
	}

	private static boolean image(HttpExchange exchange, String path, byte[] image) throws IOException {
		StubServer.log("image " + path);
		exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
		exchange.sendResponseHeaders(200, image.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(image);
		}
		return true;
	}

	/**
	 * A report as a picture (JPEG): one bar per item, as long as the item's share of its full
	 * value (0 to 1), green when full and orange below.
	 */
	static byte[] bars(double[] shares) {
		BufferedImage image = new BufferedImage(600, 40 + 50 * shares.length, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		for (int i = 0; i < shares.length; i++) {
			double share = Math.max(0, Math.min(1, shares[i]));
			g.setColor(Color.LIGHT_GRAY);
			g.fillRect(20, 30 + 50 * i, 560, 30);
			g.setColor(share >= 1 ? new Color(0x4caf50) : new Color(0xff9800));
			g.fillRect(20, 30 + 50 * i, (int) (560 * share), 30);
		}
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(image, "jpg", out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}

	static String page(String title, String script, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title><script>" + script
				+ "</script></head><body><h1>" + title + "</h1>" + body + "</body></html>";
	}

	private static String shareCommand(JsonObject course) {
		JsonObject cmd = new JsonObject();
		cmd.addProperty("command", 5);
		cmd.addProperty("title", course.get("name").getAsString());
		cmd.addProperty("url", SCHOOL + "course.do?course_id=" + course.get("id").getAsInt());
		cmd.addProperty("image", "");
		return "java.callJava('" + cmd + "');";
	}

	private static String school(Store store) {
		StringBuilder script = new StringBuilder("function setDeviceType(info){document.getElementById('user').innerHTML=info;}");
		StringBuilder list = new StringBuilder("<p id=\"user\"></p><ul>");
		for (JsonElement e : store.list("courses")) {
			JsonObject c = e.getAsJsonObject();
			int id = c.get("id").getAsInt();
			script.append("function share").append(id).append("(){").append(shareCommand(c)).append("}");
			list.append("<li><a href=\"course.do?course_id=").append(id).append("\">").append(c.get("name").getAsString())
					.append("</a> <a href=\"javascript:share").append(id).append("()\">分享</a></li>");
		}
		script.append("function faq(){java.goTo(1,'');}");
		list.append("</ul><a href=\"javascript:faq()\">常见问题</a>");
		return page("孕妇学校", script.toString(), list.toString());
	}

	private static String course(Store store, int id) {
		JsonObject c = store.find("courses", "id", id);
		if (c == null) {
			return null;
		}
		return page("网络课程", "function getShareUrl(){" + shareCommand(c) + "}",
				"<h2>" + c.get("name").getAsString() + "</h2><p>" + c.get("teacher").getAsString() + "</p>");
	}

	/** Signs the user in to the course session of the scanned code. */
	private static String sign(Store store, int detailId, int userId) {
		JsonObject c = store.find("courses", "detail_id", detailId);
		JsonObject reply = new JsonObject();
		if (c == null || userId <= 0) {
			reply.addProperty("flag", 0);
			reply.addProperty("message", "签到码无效");
			return reply.toString();
		}
		JsonObject s = new JsonObject();
		s.addProperty("detail_id", detailId);
		s.addProperty("user_id", userId);
		store.list("school_signs").add(s);
		reply.addProperty("flag", 1);
		reply.addProperty("message", c.get("name").getAsString());
		return reply.toString();
	}

	private static String shared(Store store, int courseId) {
		JsonObject c = store.find("courses", "id", courseId);
		JsonObject reply = new JsonObject();
		if (c == null) {
			reply.addProperty("flag", 0);
			return reply.toString();
		}
		int count = (c.has("share_count") ? c.get("share_count").getAsInt() : 0) + 1;
		c.addProperty("share_count", count);
		reply.addProperty("flag", 1);
		reply.addProperty("share_count", count);
		return reply.toString();
	}

	private static String news(Store store, int id) {
		JsonObject n = store.find("news", "id", id);
		if (n == null) {
			return null;
		}
		String title = n.get("title").getAsString();
		String url = Classroom.NEWS_URL + id;
		return page(title, "window.onload=function(){java.putShareInfo('" + title + "','" + url + "','','分享','" + id + "');};",
				"<p>" + (n.has("content") ? n.get("content").getAsString() : title) + "</p>");
	}

	private static String shop(Store store, int userId) {
		StringBuilder list = new StringBuilder("<ul>");
		for (JsonElement e : store.list("goods")) {
			JsonObject g = e.getAsJsonObject();
			list.append("<li><a href=\"buy?goods_id=").append(g.get("id").getAsInt()).append("&user_id=").append(userId)
					.append("\">").append(g.get("name").getAsString()).append(" ￥").append(g.get("price").getAsString())
					.append("</a></li>");
		}
		list.append("</ul>");
		return page("妈咪Go", "function re(id){location.href='index.html?user_id='+id;}"
				+ (userId > 0 ? "" : "function login(){java.login();}"), list.toString());
	}

	private static String buy(Store store, int goodsId, int userId) {
		JsonObject order = Shop.buy(store, goodsId, userId);
		if (order == null) {
			return null;
		}
		String no = order.get("order_num").getAsString();
		return page("确认订单", "function pay(){java.readypay(location.href);java.wechatpay('" + no + "');}"
				+ "function wechatpaynotify(r){document.getElementById('state').innerHTML=r=='0'?'未支付':'已支付';}",
				"<p>" + order.get("subject").getAsString() + " ￥" + order.get("total_fee").getAsString()
						+ "</p><p id=\"state\">待支付</p><a href=\"javascript:pay()\">微信支付</a>");
	}

	/** Records that the user left a consult page, as its leave address tells. */
	private static String left(Store store, int type, int userId) {
		JsonObject o = new JsonObject();
		o.addProperty("type", type);
		o.addProperty("user_id", userId);
		store.list("consult_leaves").add(o);
		return page("离开咨询", "", "");
	}

	/** The address a consult page of this type loads when the user leaves it (jumper.helper.chatleave.url). */
	static Reply leaveUrl(Call c) {
		JsonObject o = new JsonObject();
		o.addProperty("type", c.num("type"));
		o.addProperty("url", "http://mobile.api.example/appweb/consult/leave.do?type=" + c.num("type") + "&user_id=" + c.num("user_id"));
		return Reply.ok("", o);
	}

	/** Address of a pushed item (jumper.helper.push.url): the news page of its id. */
	static Reply pushUrl(Call c) {
		if (c.store.find("news", "id", c.num("id")) == null) {
			return Reply.fail("内容不存在");
		}
		JsonObject o = new JsonObject();
		o.addProperty("url", Classroom.NEWS_URL + c.num("id"));
		return Reply.ok("", o);
	}

	/** A share of a news page, counted with the others in news_shares. */
	static Reply shareCount(Call c) {
		int newsId = c.num("news_id");
		JsonObject share = new JsonObject();
		share.addProperty("news_id", newsId);
		share.addProperty("user_id", 0);
		c.store.list("news_shares").add(share);
		int count = 0;
		for (JsonElement e : c.store.list("news_shares")) {
			if (e.getAsJsonObject().get("news_id").getAsInt() == newsId) {
				count++;
			}
		}
		JsonObject o = new JsonObject();
		o.addProperty("shareCount", count);
		return Reply.ok("", o);
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					try {
						q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "utf-8"));
					} catch (Exception ignored) {
						// left out
					}
				}
			}
		}
		return q;
	}

	private static int num(Map<String, String> q, String name) {
		try {
			return Integer.parseInt(q.get(name));
		} catch (Exception e) {
			return 0;
		}
	}
}
