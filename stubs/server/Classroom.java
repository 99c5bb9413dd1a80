/*
 * Classroom and news methods of the stand-in server (see StubServer): the home page by pregnancy
 * period (encrypted with the home page's own key), channel subscriptions and channel videos, mom
 * change and baby change by week, the baby-mom plan with its tasks and diaries, the music list, and
 * the news tab: channels, channel news, topics (the health screens' topics too), search with hot
 * words, detail, comments with praise, collections and shares; the music tracks' files. Its seed data is classroom.json beside it, added to the Store on first use.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

final class Classroom {
	/** Key the app decrypts the home page with (HomeResponseListener and the cache path). */
	static final String HOME_KEY = "*APPKEY*";
	static final String NEWS_URL = "http://news.example/detail/";

	private Classroom() {
	}

	private static Store data(Call c) {
		return c.store.seed("classroom.json");
	}

	/** Pregnancy week from a due date (yyyy-MM-dd): 40 weeks end on that day; 0 when unknown. */
	static int weekOf(String dueDate) {
		long days = Store.days(Store.today(), dueDate);
		return days == Long.MIN_VALUE ? 0 : Math.max(0, 40 - (int) Math.ceil(days / 7.0));
	}

	private static int userWeek(Call c) {
		JsonObject u = c.store.find("users", "id", c.num("user_id"));
		return u == null ? weekOf(c.str("date")) : weekOf(Hospital.str(u, "expected_confinement"));
	}

	private static int periodOf(Store s, int week) {
		for (JsonElement e : s.list("periods")) {
			JsonObject p = e.getAsJsonObject();
			if (week >= Hospital.num(p, "fromWeek") && week <= Hospital.num(p, "toWeek")) {
				return Hospital.num(p, "period");
			}
		}
		return 1;
	}

	// ---------------- home ----------------

	/** Channels the user subscribes to; a user who never chose gets the default ones. */
	private static List<JsonObject> subscribed(Store s, int userId) {
		List<JsonObject> out = new ArrayList<>();
		JsonObject chosen = s.find("class_subscriptions", "user_id", userId);
		for (JsonElement e : s.list("class_channels")) {
			JsonObject ch = e.getAsJsonObject();
			boolean on = chosen == null ? ch.get("default").getAsBoolean()
					: chosen.getAsJsonArray("channels").contains(ch.get("channelId"));
			if (on) {
				out.add(ch);
			}
		}
		return out;
	}

	private static int subscribers(Store s, String channelId) {
		int n = 0;
		for (JsonElement e : s.list("class_subscriptions")) {
			if (e.getAsJsonObject().getAsJsonArray("channels").contains(new com.google.gson.JsonPrimitive(channelId))) {
				n++;
			}
		}
		return n;
	}

	private static JsonObject channelNews(JsonObject n) {
		JsonObject o = new JsonObject();
		o.addProperty("id", Hospital.num(n, "id"));
		o.addProperty("title", Hospital.str(n, "title"));
		o.addProperty("subTitle", Hospital.str(n, "subTitle"));
		o.addProperty("newsUrl", NEWS_URL + Hospital.num(n, "id"));
		o.addProperty("imageUrl", Hospital.str(n, "imageUrl"));
		o.addProperty("isVideo", n.has("isVideo") && n.get("isVideo").getAsBoolean());
		o.addProperty("timeAgo", "");
		return o;
	}

	/** user_id may be empty (guest): then date is the guest's due date. period empty: the user's own. */
	static Reply homePage(Call c) {
		Store s = data(c);
		int week = userWeek(c);
		String p = c.str("period");
		int period = p == null || p.isEmpty() || "-1".equals(p) ? periodOf(s, week) : Integer.parseInt(p);
		JsonObject home = new JsonObject();
		home.addProperty("period", period);
		home.addProperty("week", week);
		home.addProperty("userId", c.num("user_id"));
		JsonArray head = new JsonArray();
		JsonArray channels = new JsonArray();
		for (JsonObject ch : subscribed(s, c.num("user_id"))) {
			JsonObject hc = new JsonObject();
			hc.addProperty("channelId", Integer.parseInt(Hospital.str(ch, "channelId")));
			hc.addProperty("channelName", Hospital.str(ch, "name"));
			hc.addProperty("subNum", subscribers(s, Hospital.str(ch, "channelId")));
			JsonArray list = new JsonArray();
			for (JsonElement e : s.list("class_news")) {
				JsonObject n = e.getAsJsonObject();
				if (Hospital.num(n, "period") == period && Hospital.str(n, "channelId").equals(Hospital.str(ch, "channelId"))) {
					list.add(channelNews(n));
				}
			}
			hc.add("channelNews", list);
			channels.add(hc);
		}
		for (JsonElement e : s.list("class_news")) {
			JsonObject n = e.getAsJsonObject();
			if (Hospital.num(n, "period") == period && n.has("head")) {
				head.add(channelNews(n));
			}
		}
		home.add("headNews", head);
		home.add("channelNews", channels);
		if (s.list("music").size() > 0) {
			home.add("music", s.list("music").get(0));
		}
		return Reply.ok("", home).withKey(HOME_KEY);
	}

	// ---------------- channels ----------------

	static Reply userChannels(Call c) {
		Store s = data(c);
		List<JsonObject> mine = subscribed(s, c.num("user_id"));
		List<Object> out = new ArrayList<>();
		for (JsonElement e : s.list("class_channels")) {
			JsonObject ch = e.getAsJsonObject().deepCopy();
			ch.addProperty("isSubscribe", mine.contains(e.getAsJsonObject()));
			out.add(ch);
		}
		return Reply.list("", out);
	}

	private static Reply setSubscribed(Call c, boolean on) {
		Store s = data(c);
		String id = c.str("channel_id");
		if (s.find("class_channels", "channelId", id) == null) {
			return Reply.fail("频道不存在");
		}
		JsonObject chosen = s.find("class_subscriptions", "user_id", c.num("user_id"));
		if (chosen == null) {
			chosen = new JsonObject();
			chosen.addProperty("user_id", c.num("user_id"));
			JsonArray ids = new JsonArray();
			for (JsonObject ch : subscribed(s, c.num("user_id"))) {
				ids.add(Hospital.str(ch, "channelId"));
			}
			chosen.add("channels", ids);
			s.list("class_subscriptions").add(chosen);
		}
		JsonArray ids = chosen.getAsJsonArray("channels");
		ids.remove(new com.google.gson.JsonPrimitive(id));
		if (on) {
			ids.add(id);
		}
		return Reply.ok(on ? "订阅成功" : "已取消订阅");
	}

	static Reply subscribe(Call c) {
		return setSubscribed(c, true);
	}

	static Reply unsubscribe(Call c) {
		return setSubscribed(c, false);
	}

	/** A channel's news of one period (all periods when period is empty), paged. */
	static Reply channelVideos(Call c) {
		Store s = data(c);
		JsonArray all = new JsonArray();
		String period = c.str("period");
		for (JsonElement e : s.list("class_news")) {
			JsonObject n = e.getAsJsonObject();
			if (Hospital.str(n, "channelId").equals(c.str("channel_id"))
					&& (period == null || period.isEmpty() || Hospital.str(n, "period").equals(period))) {
				all.add(channelNews(n));
			}
		}
		return Reply.list("", Store.page(all, c.num("page_index"), c.num("page_size")));
	}

	// ---------------- mom change and plan ----------------

	/** week 0 means the user's current week. */
	static Reply momChange(Call c) {
		Store s = data(c);
		int week = c.num("week") > 0 ? c.num("week") : userWeek(c);
		JsonObject step = null;
		for (JsonElement e : s.list("mom_changes")) {
			if (Hospital.num(e.getAsJsonObject(), "fromWeek") <= week) {
				step = e.getAsJsonObject();
			}
		}
		JsonObject o = new JsonObject();
		JsonObject u = s.find("users", "id", c.num("user_id"));
		// 1 before pregnancy, 2 once a due date is known
		o.addProperty("currentIdentity", u != null && !Hospital.str(u, "expected_confinement").isEmpty() ? 2 : 1);
		o.addProperty("week", week);
		// days to the user's due date, moved by the weeks between the user's week and this one
		String due = u == null ? "" : Hospital.str(u, "expected_confinement");
		long left = Store.days(Store.today(), due);
		int days = left == Long.MIN_VALUE ? (40 - week) * 7 : (int) left + (weekOf(due) - week) * 7;
		o.addProperty("day", Math.max(0, days));
		o.addProperty("title", Hospital.str(step, "title"));
		o.addProperty("imageUrl", "");
		o.addProperty("newsUrl", NEWS_URL + "change/" + week);
		JsonArray mother = new JsonArray();
		JsonObject m = new JsonObject();
		m.addProperty("title", "身体变化");
		m.addProperty("content", Hospital.str(step, "mother"));
		mother.add(m);
		o.add("motherChange", mother);
		JsonObject baby = new JsonObject();
		baby.addProperty("week", week);
		baby.addProperty("content", Hospital.str(step, "baby"));
		baby.addProperty("babyWeight", step.get("weight").getAsDouble());
		baby.addProperty("babyLength", step.get("length").getAsDouble());
		baby.addProperty("expected_days", Math.max(0, days));
		o.add("babyChange", baby);
		return Reply.ok("", o);
	}

	/** get_pregnant_change: the baby of one week (1-40), from the same steps as the mom change. */
	static Reply pregnantChange(Call c) {
		Store s = data(c);
		int week = c.num("week") > 0 ? c.num("week") : c.num("gestational_week");
		if (week < 1 || week > 40) {
			return Reply.fail("孕周错误");
		}
		JsonObject step = null;
		for (JsonElement e : s.list("mom_changes")) {
			if (Hospital.num(e.getAsJsonObject(), "fromWeek") <= week) {
				step = e.getAsJsonObject();
			}
		}
		JsonObject o = new JsonObject();
		o.addProperty("id", week);
		o.addProperty("week", week);
		o.addProperty("day", week * 7);
		o.addProperty("imgUrl", "");
		o.addProperty("content", Hospital.str(step, "baby"));
		o.addProperty("addTime", Store.today());
		o.addProperty("babyWeight", step.get("weight").getAsDouble());
		o.addProperty("babyLength", step.get("length").getAsDouble());
		o.addProperty("expected_days", (40 - week) * 7);
		return Reply.ok("", o);
	}

	private static List<Object> diaries(Store s, int userId) {
		List<Object> out = new ArrayList<>();
		JsonArray all = s.list("diaries");
		for (int i = all.size() - 1; i >= 0; i--) {
			JsonObject d = all.get(i).getAsJsonObject();
			if (Hospital.num(d, "user_id") == userId) {
				out.add(d);
			}
		}
		return out;
	}

	/** With a week (none: the user's own): that week's tasks and the latest diaries; week "": the diaries, paged. */
	static Reply planTasks(Call c) {
		Store s = data(c);
		int userId = c.num("user_id");
		String week = c.str("week");
		JsonArray mine = new JsonArray();
		for (Object d : diaries(s, userId)) {
			mine.add((JsonElement) d);
		}
		if (week != null && week.isEmpty()) {
			return Reply.list("", Store.page(mine, c.num("page_index"), c.num("page_size")));
		}
		int w = week != null && week.matches("\\d+") && Integer.parseInt(week) > 0 ? Integer.parseInt(week) : userWeek(c);
		JsonArray tasks = new JsonArray();
		for (JsonElement e : s.list("plan_tasks")) {
			JsonObject t = e.getAsJsonObject();
			if (w >= Hospital.num(t, "fromWeek") && w <= Hospital.num(t, "toWeek")) {
				JsonObject o = new JsonObject();
				o.addProperty("id", Hospital.str(t, "id"));
				o.addProperty("name", Hospital.str(t, "name"));
				o.addProperty("finish", s.find("finished_tasks", "key", userId + "/" + Hospital.str(t, "id")) != null);
				tasks.add(o);
			}
		}
		JsonObject plan = new JsonObject();
		plan.add("pregnantTaskList", tasks);
		JsonArray latest = new JsonArray();
		for (JsonElement d : Store.page(mine, 1, c.num("page_size"))) {
			latest.add(d);
		}
		plan.add("voPregnantPlan", latest);
		return Reply.ok("", plan);
	}

	static Reply finishTask(Call c) {
		Store s = data(c);
		if (s.find("plan_tasks", "id", c.str("task_id")) == null) {
			return Reply.fail("任务不存在");
		}
		String key = c.num("user_id") + "/" + c.str("task_id");
		if (s.find("finished_tasks", "key", key) == null) {
			JsonObject o = new JsonObject();
			o.addProperty("key", key);
			s.list("finished_tasks").add(o);
		}
		return Reply.ok("任务完成");
	}

	/**
	 * One diary picture per request: the app joins the replies as they come, so each address ends
	 * with the separator that addDiary splits on.
	 */
	static Reply uploadImage(Call c) {
		Reply r = Consult.uploadImages(c);
		if (r.msg == 1) {
			JsonObject o = (JsonObject) r.data.get(0);
			o.addProperty("imageList", Hospital.str(o, "imageList") + ",");
		}
		return r;
	}

	/** A diary needs words or pictures; the pictures come as the uploaded addresses. */
	static Reply addDiary(Call c) {
		Store s = data(c);
		String content = c.str("content") == null ? "" : c.str("content");
		String images = c.str("image_list") == null ? "" : c.str("image_list");
		if (content.trim().isEmpty() && images.isEmpty()) {
			return Reply.fail("日记内容不能为空");
		}
		if (s.find("users", "id", c.num("user_id")) == null) {
			return Reply.fail("用户不存在");
		}
		JsonObject d = new JsonObject();
		d.addProperty("id", String.valueOf(s.newId()));
		d.addProperty("user_id", c.num("user_id"));
		d.addProperty("content", content);
		JsonArray imgs = new JsonArray();
		for (String url : images.split("[,;]")) {
			if (!url.isEmpty()) {
				imgs.add(url);
			}
		}
		d.add("imgUrl", imgs);
		d.addProperty("moodExpression", c.num("mood_expression"));
		d.addProperty("addTime", Store.today());
		d.addProperty("timeAgo", "刚刚");
		d.addProperty("week", userWeek(c));
		// the see-all list heads each run of diaries of one week with its group
		d.addProperty("group", "孕" + userWeek(c) + "周");
		d.addProperty("shareUrl", NEWS_URL + "diary/" + d.get("id").getAsString());
		s.list("diaries").add(d);
		return Reply.ok("保存成功");
	}

	static Reply deleteDiary(Call c) {
		Store s = data(c);
		JsonObject d = s.find("diaries", "id", c.str("plan_id"));
		if (d == null || Hospital.num(d, "user_id") != c.num("user_id")) {
			return Reply.fail("日记不存在");
		}
		s.list("diaries").remove(d);
		return Reply.ok("删除成功");
	}

	// ---------------- music ----------------

	static Reply music(Call c) {
		Store s = data(c);
		JsonArray all = new JsonArray();
		for (JsonElement e : s.list("music")) {
			if (Hospital.num(e.getAsJsonObject(), "category") == c.num("category")) {
				all.add(e);
			}
		}
		return Reply.list("", Store.page(all, c.num("page_index"), c.num("page_size")));
	}

	/**
	 * The file of the track whose url has this path; false when no track has it. The stand-in holds
	 * no recordings of the tracks, so each file is a second of silence (MPEG-1 layer III frames).
	 */
	static boolean musicFile(HttpExchange exchange, Store store, String path) throws IOException {
		boolean known = false;
		synchronized (StubServer.class) {
			for (JsonElement e : store.seed("classroom.json").list("music")) {
				known |= Hospital.str(e.getAsJsonObject(), "url").endsWith(path);
			}
		}
		if (!known || !path.endsWith(".mp3")) {
			return false;
		}
		// 128 kbit/s at 44.1 kHz: 417-byte frames, about 38 a second; zero side info decodes as silence
		byte[] file = new byte[39 * 417];
		for (int i = 0; i < file.length; i += 417) {
			file[i] = (byte) 0xFF;
			file[i + 1] = (byte) 0xFB;
			file[i + 2] = (byte) 0x90;
		}
		StubServer.log("file " + path + " (" + file.length + " bytes)");
		exchange.getResponseHeaders().set("Content-Type", "audio/mpeg");
		exchange.sendResponseHeaders(200, file.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(file);
		}
		return true;
	}

	// ---------------- news tab ----------------

	static Reply newsChannels(Call c) {
		return Reply.list("", Hospital.toList(data(c).list("news_channels")));
	}

	private static boolean collected(Store s, int userId, int newsId) {
		return s.find("news_collections", "key", userId + "/" + newsId) != null;
	}

	private static int count(Store s, String list, String field, int value) {
		int n = 0;
		for (JsonElement e : s.list(list)) {
			if (Hospital.num(e.getAsJsonObject(), field) == value) {
				n++;
			}
		}
		return n;
	}

	private static JsonObject newsInfo(Store s, JsonObject n, int userId) {
		JsonObject o = new JsonObject();
		int id = Hospital.num(n, "id");
		o.addProperty("id", id);
		o.addProperty("title", Hospital.str(n, "title"));
		o.addProperty("imageUrl", Hospital.str(n, "imageUrl"));
		o.addProperty("newsUrl", NEWS_URL + id);
		o.addProperty("addTime", Hospital.str(n, "addTime"));
		o.addProperty("isImage", n.has("isImage") && n.get("isImage").getAsBoolean());
		o.addProperty("isVideo", n.has("isVideo") && n.get("isVideo").getAsBoolean());
		o.addProperty("countComment", count(s, "news_comments", "news_id", id));
		o.addProperty("shareCount", count(s, "news_shares", "news_id", id));
		o.addProperty("collection", collected(s, userId, id));
		return o;
	}

	/** Every news item of the news tab and of the classroom, so a detail opens from either. */
	private static JsonObject findNews(Store s, int id) {
		JsonObject n = s.find("news", "id", id);
		return n != null ? n : s.find("class_news", "id", id);
	}

	static Reply channelNewsList(Call c) {
		Store s = data(c);
		JsonArray list = new JsonArray();
		JsonArray focus = new JsonArray();
		for (JsonElement e : s.list("news")) {
			JsonObject n = e.getAsJsonObject();
			if (Hospital.num(n, "chanelId") == c.num("chanel_id")) {
				JsonObject info = newsInfo(s, n, c.num("user_id"));
				(info.get("isImage").getAsBoolean() ? focus : list).add(info);
			}
		}
		JsonObject o = new JsonObject();
		JsonArray page = new JsonArray();
		for (JsonElement e : Store.page(list, c.num("page_index"), c.num("page_size"))) {
			page.add(e);
		}
		o.add("dataList", page);
		o.add("fouceImgs", c.num("page_index") <= 1 ? focus : new JsonArray());
		return Reply.one("", o);
	}

	static Reply topics(Call c) {
		return Reply.list("", Store.page(data(c).list("topics"), c.num("page_index"), c.num("page_size")));
	}

	static Reply topicNews(Call c) {
		Store s = data(c);
		JsonObject topic = s.find("topics", "id", c.num("topic_id"));
		if (topic == null) {
			return Reply.fail("专题不存在");
		}
		JsonArray list = new JsonArray();
		for (JsonElement e : s.list("news")) {
			if (Hospital.num(e.getAsJsonObject(), "topicId") == c.num("topic_id")) {
				list.add(newsInfo(s, e.getAsJsonObject(), c.num("user_id")));
			}
		}
		JsonObject o = new JsonObject();
		o.add("topic", topic);
		JsonArray page = new JsonArray();
		for (JsonElement e : Store.page(list, c.num("page_index"), c.num("page_size"))) {
			page.add(e);
		}
		o.add("dataList", page);
		return Reply.one("", o);
	}

	static Reply hotKeywords(Call c) {
		return Reply.list("", Hospital.toList(data(c).list("hot_keywords")));
	}

	static Reply search(Call c) {
		Store s = data(c);
		String key = c.str("keyword") == null ? "" : c.str("keyword").trim();
		JsonArray hits = new JsonArray();
		if (!key.isEmpty()) {
			for (JsonElement e : s.list("news")) {
				if (Hospital.str(e.getAsJsonObject(), "title").contains(key)) {
					hits.add(newsInfo(s, e.getAsJsonObject(), 0));
				}
			}
		}
		return Reply.list("", Store.page(hits, c.num("page_index"), c.num("page_size")));
	}

	static Reply detail(Call c) {
		Store s = data(c);
		JsonObject n = findNews(s, c.num("news_id"));
		return n == null ? Reply.fail("资讯不存在") : Reply.one("", newsInfo(s, n, c.num("user_id")));
	}

	/** hot_comments 1: most praised first; otherwise newest first. Praise once per mobile_sequence. */
	static Reply comments(Call c) {
		Store s = data(c);
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement e : s.list("news_comments")) {
			if (Hospital.num(e.getAsJsonObject(), "news_id") == c.num("news_id")) {
				list.add(0, e.getAsJsonObject());
			}
		}
		if (c.num("hot_comments") == 1) {
			list.sort((a, b) -> Hospital.num(b, "praiseCount") - Hospital.num(a, "praiseCount"));
		}
		JsonArray out = new JsonArray();
		for (JsonObject cm : list) {
			JsonObject o = cm.deepCopy();
			o.addProperty("praiseState", s.find("comment_praises", "key", c.str("mobile_sequence") + "/" + Hospital.num(cm, "id")) == null);
			JsonObject u = s.find("users", "id", Hospital.num(cm, "user_id"));
			JsonObject user = new JsonObject();
			user.addProperty("id", Hospital.num(cm, "user_id"));
			user.addProperty("nick_name", u == null ? "" : Hospital.str(u, "nick_name"));
			user.addProperty("user_img", u == null ? "" : Hospital.str(u, "user_img"));
			o.add("user", user);
			out.add(o);
		}
		return Reply.list("", Store.page(out, c.num("page_index"), c.num("page_size")));
	}

	static Reply addComment(Call c) {
		Store s = data(c);
		String content = c.str("content");
		if (content == null || content.trim().isEmpty()) {
			return Reply.fail("请输入评论内容");
		}
		if (s.find("users", "id", c.num("user_id")) == null) {
			return Reply.fail("请先登录");
		}
		if (findNews(s, c.num("news_id")) == null) {
			return Reply.fail("资讯不存在");
		}
		JsonObject cm = new JsonObject();
		cm.addProperty("id", s.newId());
		cm.addProperty("news_id", c.num("news_id"));
		cm.addProperty("user_id", c.num("user_id"));
		cm.addProperty("parentId", c.num("parent_id"));
		cm.addProperty("content", content);
		cm.addProperty("praiseCount", 0);
		cm.addProperty("addTime", Store.today());
		s.list("news_comments").add(cm);
		return Reply.ok("评论成功");
	}

	static Reply praise(Call c) {
		Store s = data(c);
		JsonObject cm = s.find("news_comments", "id", c.num("comment_id"));
		if (cm == null) {
			return Reply.fail("评论不存在");
		}
		String key = c.str("mobile_sequence") + "/" + c.num("comment_id");
		if (s.find("comment_praises", "key", key) != null) {
			return Reply.fail("已经赞过了");
		}
		JsonObject p = new JsonObject();
		p.addProperty("key", key);
		s.list("comment_praises").add(p);
		cm.addProperty("praiseCount", Hospital.num(cm, "praiseCount") + 1);
		return Reply.ok("点赞成功");
	}

	static Reply collect(Call c) {
		Store s = data(c);
		if (findNews(s, c.num("news_id")) == null) {
			return Reply.fail("资讯不存在");
		}
		if (!collected(s, c.num("user_id"), c.num("news_id"))) {
			JsonObject o = new JsonObject();
			o.addProperty("id", s.newId());
			o.addProperty("key", c.num("user_id") + "/" + c.num("news_id"));
			o.addProperty("user_id", c.num("user_id"));
			o.addProperty("news_id", c.num("news_id"));
			s.list("news_collections").add(o);
		}
		return Reply.ok("收藏成功");
	}

	static Reply uncollect(Call c) {
		Store s = data(c);
		JsonObject o = s.find("news_collections", "key", c.num("user_id") + "/" + c.num("news_id"));
		if (o == null) {
			return Reply.fail("没有收藏");
		}
		s.list("news_collections").remove(o);
		return Reply.ok("已取消收藏");
	}

	/** The user's collected news, newest first; id is the collection record's. */
	static Reply myCollections(Call c) {
		Store s = data(c);
		List<Object> out = new ArrayList<>();
		JsonArray all = s.list("news_collections");
		for (int i = all.size() - 1; i >= 0; i--) {
			JsonObject r = all.get(i).getAsJsonObject();
			JsonObject n = findNews(s, Hospital.num(r, "news_id"));
			if (Hospital.num(r, "user_id") == c.num("user_id") && n != null) {
				JsonObject o = channelNews(n);
				o.addProperty("newsId", Hospital.num(n, "id"));
				// the favourites list shows articles ("0") apart from videos
				o.addProperty("type", o.get("isVideo").getAsBoolean() ? "1" : "0");
				o.addProperty("id", Hospital.num(r, "id"));
				out.add(o);
			}
		}
		return Reply.list("", out);
	}

	/** record_id: one or more collection record ids, comma separated. */
	static Reply deleteCollections(Call c) {
		Store s = data(c);
		int n = 0;
		for (String id : String.valueOf(c.str("record_id")).split(",")) {
			JsonObject r = id.isEmpty() ? null : s.find("news_collections", "id", id.trim());
			if (r != null) {
				s.list("news_collections").remove(r);
				n++;
			}
		}
		return n == 0 ? Reply.fail("没有收藏") : Reply.ok("删除成功");
	}

	static Reply share(Call c) {
		Store s = data(c);
		if (findNews(s, c.num("news_id")) == null) {
			return Reply.fail("资讯不存在");
		}
		JsonObject o = new JsonObject();
		o.addProperty("news_id", c.num("news_id"));
		o.addProperty("user_id", c.num("user_id"));
		s.list("news_shares").add(o);
		return Reply.ok("");
	}
}
