/*
 * Diet methods of the stand-in server (see StubServer), the jumper.weight.diet.* service on the
 * MobileRemote host: foods by category and by name with their nutrition per 100 g, a portion's
 * totals, the six meals of a day a user records, the day's intake against the plan, the diet
 * history by day and a day's share per food category. Seed data: diet.json beside it.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

final class Diet {
	/** FoodRateInfo's field per food category 1..8 (the app's FoodCategories keys). */
	static final String[] RATE_FIELDS = {"", "vegetable", "fruit", "grain", "milk", "meat_egg", "oil", "bean", "nut"};
	/** FoodHistoryInfo's flag per meal type 1..6. */
	static final String[] MEAL_FIELDS = {"", "breakfast", "breakfast_add", "lunch", "lunch_add", "dinner", "dinner_add"};
	static final String URL = "http://remote.service.example/MobileRemote/diet/";
	static final String[] MEAL_NAMES = {"", "早餐", "早加餐", "午餐", "午加餐", "晚餐", "晚加餐"};

	private Diet() {
	}

	private static Store data(Call c) {
		return c.store.seed("diet.json");
	}

	private static String fmt(double v) {
		return new DecimalFormat("0.#").format(v);
	}

	private static double dbl(JsonObject o, String field) {
		return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsDouble() : 0;
	}

	private static JsonObject food(Call c, String id) {
		return data(c).find("diet_foods", "id", id);
	}

	private static String categoryName(Call c, int category) {
		JsonArray names = data(c).data.getAsJsonArray("diet_categories");
		return category > 0 && category < names.size() ? names.get(category).getAsString() : "";
	}

	private static JsonObject plan(Call c) {
		return data(c).data.getAsJsonObject("diet_plan");
	}

	/** The plan's kcal for one meal type, or for the day with type 0. */
	private static double planKcal(Call c, int mealType) {
		double daily = dbl(plan(c), "kcal_daily");
		return mealType == 0 ? daily : daily * plan(c).getAsJsonArray("meal_share").get(mealType).getAsDouble();
	}

	/** A portion of a food: its totals at the weight in grams, as AddFoodInfo / FoodRecordInfo read it. */
	private static JsonObject portion(Call c, JsonObject food, double weight) {
		JsonObject p = new JsonObject();
		int category = Hospital.num(food, "category_id");
		p.addProperty("food_id", Hospital.str(food, "id"));
		p.addProperty("food_name", Hospital.str(food, "name"));
		p.addProperty("picture_url", Hospital.str(food, "img"));
		p.addProperty("category_id", String.valueOf(category));
		p.addProperty("category_name", categoryName(c, category));
		p.addProperty("weight", fmt(weight));
		p.addProperty("calorie", fmt(dbl(food, "calorie") * weight / 100));
		p.addProperty("sugar_point", fmt(dbl(food, "sugar_point") * weight / 100));
		return p;
	}

	/** The user's recorded meal of the date and type, or null. */
	private static JsonObject meal(Call c, int userId, String date, int mealType) {
		for (JsonElement e : data(c).list("diet_meals")) {
			JsonObject m = e.getAsJsonObject();
			if (m.get("user_id").getAsInt() == userId && m.get("date").getAsString().equals(date)
					&& m.get("meals_type").getAsInt() == mealType) {
				return m;
			}
		}
		return null;
	}

	/** The portions of a recorded meal. */
	private static List<JsonObject> portions(Call c, JsonObject meal) {
		List<JsonObject> out = new ArrayList<>();
		if (meal != null) {
			for (JsonElement e : meal.getAsJsonArray("foods")) {
				JsonObject f = e.getAsJsonObject();
				JsonObject food = food(c, f.get("food_id").getAsString());
				if (food != null) {
					out.add(portion(c, food, f.get("weight").getAsDouble()));
				}
			}
		}
		return out;
	}

	private static double sum(List<JsonObject> portions, String field) {
		double s = 0;
		for (JsonObject p : portions) {
			s += dbl(p, field);
		}
		return s;
	}

	/** 1 eaten (foods recorded), 0 marked as not eaten, 2 not recorded. */
	private static int takeType(JsonObject meal) {
		return meal == null ? 2 : meal.get("take_food_type").getAsInt();
	}

	private static List<JsonObject> foodsWhere(Call c, String query, int category) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : data(c).list("diet_foods")) {
			JsonObject f = e.getAsJsonObject();
			if ((query == null || Hospital.str(f, "name").contains(query))
					&& (category == 0 || Hospital.num(f, "category_id") == category)) {
				out.add(f);
			}
		}
		return out;
	}

	private static List<Object> page(List<JsonObject> all, int pageIndex, int pageSize) {
		JsonArray arr = new JsonArray();
		for (JsonObject o : all) {
			arr.add(o);
		}
		return new ArrayList<Object>(Store.page(arr, pageIndex, pageSize));
	}

	static Reply byCategory(Call c) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject f : foodsWhere(c, null, c.num("category"))) {
			JsonObject o = new JsonObject();
			o.addProperty("id", Hospital.str(f, "id"));
			o.addProperty("name", Hospital.str(f, "name"));
			o.addProperty("img", Hospital.str(f, "img"));
			out.add(o);
		}
		return Reply.list("", page(out, c.num("page_index"), c.num("page_size")));
	}

	/** Names that contain what was typed, offered while typing. */
	static Reply suggest(Call c) {
		String query = c.str("food_query");
		List<Object> out = new ArrayList<>();
		if (query != null && !query.trim().isEmpty()) {
			for (JsonObject f : foodsWhere(c, query.trim(), 0)) {
				JsonObject o = new JsonObject();
				o.addProperty("id", Hospital.str(f, "id"));
				o.addProperty("name", Hospital.str(f, "name"));
				out.add(o);
			}
		}
		return Reply.list("", out);
	}

	static Reply search(Call c) {
		String query = c.str("food_query");
		List<JsonObject> out = new ArrayList<>();
		if (query != null && !query.trim().isEmpty()) {
			for (JsonObject f : foodsWhere(c, query.trim(), 0)) {
				JsonObject o = new JsonObject();
				o.addProperty("id", Hospital.str(f, "id"));
				o.addProperty("name", Hospital.str(f, "name"));
				o.addProperty("calorie", fmt(dbl(f, "calorie")));
				o.addProperty("img", Hospital.str(f, "img"));
				out.add(o);
			}
		}
		return Reply.list("", page(out, c.num("page_index"), c.num("page_size")));
	}

	static Reply detail(Call c) {
		JsonObject f = food(c, c.str("id"));
		if (f == null) {
			return Reply.fail("没有该食物");
		}
		JsonObject o = new JsonObject();
		for (String field : new String[] {"id", "img", "name", "diet_people", "description", "sugar_level", "compare_img"}) {
			o.addProperty(field, Hospital.str(f, field));
		}
		o.addProperty("calorie", fmt(dbl(f, "calorie")));
		JsonArray nutrition = new JsonArray();
		String[][] elements = {{"碳水化合物", "carbo"}, {"蛋白质", "protein"}, {"脂肪", "fat"}};
		for (String[] el : elements) {
			JsonObject n = new JsonObject();
			n.addProperty("element", el[0]);
			n.addProperty("value", fmt(dbl(f, el[1])) + "g");
			nutrition.add(n);
		}
		o.add("nutrition", nutrition);
		return Reply.ok("", o);
	}

	/** A portion's totals before it is put in a meal. */
	static Reply selectFood(Call c) {
		JsonObject f = food(c, c.str("food_id"));
		double weight;
		try {
			weight = Double.parseDouble(c.str("food_weight"));
		} catch (RuntimeException e) {
			weight = 0;
		}
		if (f == null || weight <= 0) {
			return Reply.fail(f == null ? "没有该食物" : "请输入食物的分量");
		}
		return Reply.ok("", portion(c, f, weight));
	}

	/** One meal of today: what was eaten, or the plan's share when nothing is recorded. */
	static Reply currentMeal(Call c) {
		int type = c.num("type");
		JsonObject meal = meal(c, c.num("user_id"), Store.today(), type);
		List<JsonObject> portions = portions(c, meal);
		JsonObject o = new JsonObject();
		int take = takeType(meal);
		o.addProperty("take_food_type", String.valueOf(take));
		if (take == 1) {
			o.addProperty("calorie", fmt(sum(portions, "calorie")));
			o.addProperty("sugar_point", fmt(sum(portions, "sugar_point")));
		} else {
			o.addProperty("calorie", fmt(planKcal(c, type)));
			o.addProperty("sugar_point", fmt(dbl(plan(c), "sugar_point_daily") * planKcal(c, type) / planKcal(c, 0)));
		}
		JsonArray records = new JsonArray();
		for (JsonObject p : portions) {
			records.add(p);
		}
		o.add("food_record", records);
		o.addProperty("diet_warning_url", URL + "warning?user_id=" + c.num("user_id") + "&type=" + type);
		return Reply.ok("", o);
	}

	/** Records (record_type 1, the foods given) or clears (record_type 0, not eaten) a meal of today. */
	static Reply setMeal(Call c) {
		int userId = c.num("user_id");
		int type = c.num("meals_type");
		if (type < 1 || type >= MEAL_FIELDS.length) {
			return Reply.fail("餐次有误");
		}
		JsonArray foods = new JsonArray();
		if (c.params.has("data") && c.params.get("data").isJsonArray()) {
			for (JsonElement e : c.params.getAsJsonArray("data")) {
				JsonObject in = e.getAsJsonObject();
				double weight;
				try {
					weight = Double.parseDouble(Hospital.str(in, "food_weight"));
				} catch (RuntimeException ex) {
					weight = 0;
				}
				if (food(c, Hospital.str(in, "food_id")) == null || weight <= 0) {
					return Reply.fail("食物数据有误");
				}
				JsonObject f = new JsonObject();
				f.addProperty("food_id", Hospital.str(in, "food_id"));
				f.addProperty("weight", weight);
				foods.add(f);
			}
		}
		int take = c.num("record_type") == 1 && foods.size() > 0 ? 1 : 0;
		JsonObject meal = meal(c, userId, Store.today(), type);
		if (meal == null) {
			meal = new JsonObject();
			meal.addProperty("user_id", userId);
			meal.addProperty("date", Store.today());
			meal.addProperty("meals_type", type);
			data(c).list("diet_meals").add(meal);
		}
		meal.addProperty("take_food_type", take);
		meal.add("foods", foods);
		return Reply.ok("保存成功");
	}

	/** Today's intake against the plan, the doctor's notices and the six meals. */
	static Reply dietInfo(Call c) {
		int userId = c.num("user_id");
		boolean service = false;
		for (JsonElement e : data(c).data.getAsJsonArray("diet_service_hospitals")) {
			service |= e.getAsInt() == c.num("hospital_id");
		}
		double kcal = 0;
		double sugar = 0;
		JsonArray meals = new JsonArray();
		for (int type = 1; type < MEAL_FIELDS.length; type++) {
			JsonObject meal = meal(c, userId, Store.today(), type);
			List<JsonObject> portions = portions(c, meal);
			kcal += sum(portions, "calorie");
			sugar += sum(portions, "sugar_point");
			JsonObject m = new JsonObject();
			m.addProperty("meals_type", String.valueOf(type));
			m.addProperty("take_food_type", String.valueOf(takeType(meal)));
			m.addProperty("kcal_scheme", fmt(takeType(meal) == 1 ? sum(portions, "calorie") : planKcal(c, type)));
			m.addProperty("sugar_point", fmt(sum(portions, "sugar_point")));
			m.addProperty("recommend", "建议摄入" + fmt(planKcal(c, type)) + "Kcal");
			meals.add(m);
		}
		JsonObject o = new JsonObject();
		o.addProperty("has_service", service ? "1" : "0");
		o.addProperty("get_report", days(c, userId).isEmpty() ? "0" : "1");
		o.addProperty("kcal_scheme", fmt(planKcal(c, 0)));
		o.addProperty("has_eat_kcal", fmt(kcal));
		o.addProperty("has_sugar_point", fmt(sugar));
		o.add("doctor_advise", service ? data(c).data.getAsJsonArray("diet_advise") : new JsonArray());
		o.add("meals_info", meals);
		o.addProperty("report_url", URL + "report?user_id=" + userId);
		o.addProperty("consult_url", URL + "consult?user_id=" + userId);
		o.addProperty("intake_plan_url", URL + "plan?user_id=" + userId);
		return Reply.ok("", o);
	}

	/** The user's last weight (Kg) and blood sugar (mmol) from the health records. */
	static Reply lastInfo(Call c) {
		int userId = c.num("user_id");
		JsonObject o = new JsonObject();
		o.addProperty("last_weight", last(c, "weight_records", userId, "weight"));
		o.addProperty("last_blood", last(c, "sugar_records", userId, "average_value"));
		return Reply.ok("", o);
	}

	private static String last(Call c, String list, int userId, String field) {
		JsonArray all = c.store.list(list);
		for (int i = all.size() - 1; i >= 0; i--) {
			JsonObject o = all.get(i).getAsJsonObject();
			if (Hospital.num(o, "user_id") == userId && o.has(field)) {
				return Hospital.str(o, field);
			}
		}
		return "";
	}

	/** Dates the user recorded a meal on, newest first. */
	private static List<String> days(Call c, int userId) {
		TreeSet<String> dates = new TreeSet<>();
		for (JsonElement e : data(c).list("diet_meals")) {
			JsonObject m = e.getAsJsonObject();
			if (m.get("user_id").getAsInt() == userId) {
				dates.add(m.get("date").getAsString());
			}
		}
		return new ArrayList<>(dates.descendingSet());
	}

	/** Week of pregnancy on a date, from the user's expected confinement (40 weeks); -1 before. */
	private static int pregnantWeek(Call c, int userId, String date) {
		JsonObject user = c.store.find("users", "id", userId);
		String due = user == null ? "" : Hospital.str(user, "expected_confinement");
		long days = Store.days(date, due);
		long week = (280 - days) / 7;
		return days == Long.MIN_VALUE || week < 0 || week > 42 ? -1 : (int) week;
	}

	/** One row per day with meals recorded: the day's kcal and which meals were eaten. */
	static Reply history(Call c) {
		int userId = c.num("user_id");
		List<JsonObject> rows = new ArrayList<>();
		for (String date : days(c, userId)) {
			JsonObject r = new JsonObject();
			double kcal = 0;
			r.addProperty("date", date);
			r.addProperty("pregnant_week", String.valueOf(pregnantWeek(c, userId, date)));
			for (int type = 1; type < MEAL_FIELDS.length; type++) {
				JsonObject meal = meal(c, userId, date, type);
				kcal += sum(portions(c, meal), "calorie");
				r.addProperty(MEAL_FIELDS[type], takeType(meal) == 1 ? 1 : 0);
			}
			r.addProperty("calorie_daily", fmt(kcal));
			rows.add(r);
		}
		return Reply.list("", page(rows, c.num("index_page"), c.num("count")));
	}

	/** A day's intake by food category, as percent of the day's weight of food. */
	static Reply rate(Call c) {
		int userId = c.num("user_id");
		double[] weights = new double[RATE_FIELDS.length];
		double total = 0;
		for (int type = 1; type < MEAL_FIELDS.length; type++) {
			for (JsonObject p : portions(c, meal(c, userId, c.str("date"), type))) {
				int category = Integer.parseInt(p.get("category_id").getAsString());
				weights[category] += dbl(p, "weight");
				total += dbl(p, "weight");
			}
		}
		if (total == 0) {
			return Reply.list("", new ArrayList<>());
		}
		JsonObject o = new JsonObject();
		for (int i = 1; i < RATE_FIELDS.length; i++) {
			o.addProperty(RATE_FIELDS[i], fmt(weights[i] * 100 / total));
		}
		return Reply.ok("", o);
	}

	/** Food categories (FoodCategories keys) in the order of the history detail's menu. */
	static final int[] DETAIL_CATEGORIES = {3, 6, 7, 5, 8, 4, 2};

	/**
	 * A past day's foods of one category of the detail menu (type: its position) with each food's
	 * nutrition at its weight: 1 eaten, 0 none of it eaten that day, 2 nothing recorded that day.
	 */
	static Reply oneDay(Call c) {
		int type = c.num("type");
		int category = type >= 0 && type < DETAIL_CATEGORIES.length ? DETAIL_CATEGORIES[type] : -1;
		List<JsonObject> eaten = new ArrayList<>();
		boolean recorded = false;
		for (int meal = 1; meal < MEAL_FIELDS.length; meal++) {
			JsonObject m = meal(c, c.num("user_id"), c.str("date"), meal);
			recorded |= m != null;
			if (m != null) {
				for (JsonElement e : m.getAsJsonArray("foods")) {
					JsonObject in = e.getAsJsonObject();
					if (Hospital.num(food(c, in.get("food_id").getAsString()), "category_id") == category) {
						eaten.add(in);
					}
				}
			}
		}
		int take = eaten.isEmpty() ? (recorded ? 0 : 2) : 1;
		JsonObject o = new JsonObject();
		o.addProperty("take_food_type", take);
		JsonArray records = new JsonArray();
		for (JsonObject in : eaten) {
			JsonObject f = food(c, in.get("food_id").getAsString());
			double weight = in.get("weight").getAsDouble();
			JsonObject r = new JsonObject();
			r.addProperty("food_id", Hospital.str(f, "id"));
			r.addProperty("food_name", Hospital.str(f, "name"));
			r.addProperty("picture_url", Hospital.str(f, "img"));
			r.addProperty("weight", weight);
			for (String field : new String[] {"calorie", "carbo", "protein", "fat"}) {
				r.addProperty(field, Math.round(dbl(f, field) * weight) / 100.0);
			}
			records.add(r);
		}
		o.add("food_record", records);
		return Reply.ok("", o);
	}

	/**
	 * The nutrition home's pages (dietInfo's intake_plan_url, report_url and consult_url, and
	 * currentMeal's diet_warning_url), for the user of the address, from the same state.
	 */
	static String webPage(Store store, String kind, Map<String, String> query) {
		JsonObject params = new JsonObject();
		for (Map.Entry<String, String> e : query.entrySet()) {
			params.addProperty(e.getKey(), e.getValue());
		}
		Call c = new Call(kind, params, new byte[0], store);
		int userId = c.num("user_id");
		JsonObject user = store.find("users", "id", userId);
		if (user == null) {
			return null;
		}
		StringBuilder body = new StringBuilder();
		if ("plan".equals(kind)) {
			body.append("<p>每日建议摄入 ").append(fmt(planKcal(c, 0))).append(" Kcal，糖点 ")
					.append(fmt(dbl(plan(c), "sugar_point_daily"))).append("</p><ul>");
			for (int type = 1; type < MEAL_NAMES.length; type++) {
				body.append("<li>").append(MEAL_NAMES[type]).append(" ").append(fmt(planKcal(c, type))).append(" Kcal</li>");
			}
			return Pages.page("摄入计划", "", body.append("</ul>").toString());
		}
		if ("warning".equals(kind)) {
			int type = c.num("type");
			if (type < 1 || type >= MEAL_NAMES.length) {
				return null;
			}
			List<JsonObject> portions = portions(c, meal(c, userId, Store.today(), type));
			double kcal = sum(portions, "calorie");
			body.append("<p>").append(MEAL_NAMES[type]).append("已摄入 ").append(fmt(kcal)).append(" Kcal，建议 ")
					.append(fmt(planKcal(c, type))).append(" Kcal</p><p>")
					.append(kcal > planKcal(c, type) ? "已超出建议摄入，请减少高热量食物" : "未超出建议摄入").append("</p>");
			return Pages.page("饮食预警", "", body.toString());
		}
		params.addProperty("hospital_id", Hospital.num(user, "hospitalId"));
		JsonObject info = (JsonObject) dietInfo(c).data.get(0);
		if ("consult".equals(kind)) {
			if (!"1".equals(Hospital.str(info, "has_service"))) {
				return Pages.page("营养咨询", "", "<p>您所在的医院尚未开通营养咨询</p>");
			}
			body.append("<p>").append(Hospital.str(user, "hospitalName")).append(" 营养师建议：</p><ul>");
			for (JsonElement advice : info.getAsJsonArray("doctor_advise")) {
				body.append("<li>").append(advice.getAsString()).append("</li>");
			}
			body.append("</ul><p>今日已摄入 ").append(Hospital.str(info, "has_eat_kcal")).append(" / ")
					.append(Hospital.str(info, "kcal_scheme")).append(" Kcal</p>");
			return Pages.page("营养咨询", "", body.toString());
		}
		if ("report".equals(kind)) {
			for (Object row : history(c).data) {
				JsonObject day = (JsonObject) row;
				body.append("<li>").append(Hospital.str(day, "date")).append(" 孕").append(Hospital.str(day, "pregnant_week"))
						.append("周 ").append(Hospital.str(day, "calorie_daily")).append(" / ").append(fmt(planKcal(c, 0)))
						.append(" Kcal</li>");
			}
			return Pages.page("饮食报告", "", body.length() == 0 ? "<p>暂无饮食记录</p>" : "<ul>" + body + "</ul>");
		}
		return null;
	}
}
