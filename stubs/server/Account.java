/*
 * Account methods of the stand-in server (see StubServer): SMS code, register, login, third-party
 * login, password reset, user info and profile update.
 */
package server;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

final class Account {
	private static final Random RANDOM = new Random();

	private Account() {
	}

	/** type 0 register, 1 forgotten password, other: bind. */
	static Reply smsCode(Call c) {
		String mobile = c.str("mobile");
		if (mobile == null || mobile.isEmpty()) {
			return Reply.fail("请输入手机号");
		}
		boolean known = c.store.find("users", "mobile", mobile) != null;
		if (c.num("type") == 0 && known) {
			return Reply.fail("该手机号已注册");
		}
		if (c.num("type") == 1 && !known) {
			return Reply.fail("该手机号未注册");
		}
		// The code only goes to the server log and is not sent out by SMS, though the reply says
		// it was sent, so a tester has to read it from the log.
		String code = String.format("%06d", RANDOM.nextInt(1000000));
		c.store.smsCodes.put(mobile, code);
		StubServer.log("SMS code for " + mobile + ": " + code);
		JsonObject info = new JsonObject();
		info.addProperty("id", c.store.smsCodes.size());
		info.addProperty("mobile", mobile);
		info.addProperty("addTime", Store.now());
		return Reply.ok("验证码已发送", info);
	}

	static Reply verifyCode(Call c) {
		String mobile = c.str("mobile");
		String code = c.store.smsCodes.get(mobile);
		if (code == null || !code.equals(c.str("verified_code"))) {
			return Reply.fail("验证码错误");
		}
		c.store.verified.add(mobile);
		return Reply.ok("验证成功");
	}

	static Reply register(Call c) {
		String mobile = c.str("mobile");
		if (!c.store.verified.contains(mobile)) {
			return Reply.fail("请先验证手机号");
		}
		if (c.store.find("users", "mobile", mobile) != null) {
			return Reply.fail("该手机号已注册");
		}
		String password = c.str("password");
		if (password == null || password.isEmpty()) {
			return Reply.fail("请输入密码");
		}
		JsonObject user = new JsonObject();
		user.addProperty("id", c.store.newId());
		user.addProperty("mobile", mobile);
		user.addProperty("hospitalId", 0);
		applyProfile(user, c);
		c.store.list("users").add(user);
		c.store.passwords.put(user.get("id").getAsInt(), password);
		c.store.verified.remove(mobile);
		c.store.smsCodes.remove(mobile);
		return Reply.ok("注册成功", expected(user));
	}

	static Reply login(Call c) {
		String name = c.str("user_name") != null ? c.str("user_name") : c.str("mobile");
		JsonObject user = c.store.find("users", "mobile", name);
		if (user == null || !String.valueOf(c.str("password")).equals(c.store.passwords.get(user.get("id").getAsInt()))) {
			return Reply.fail("用户名或密码错误");
		}
		return Reply.ok("登录成功", expected(user));
	}

	/** An unknown third-party account answers with no data, so the app goes on to bind it. */
	static Reply thirdLogin(Call c) {
		Integer id = c.store.thirdAccounts.get(c.num("user_type") + ":" + c.str("open_id"));
		if (id == null) {
			return Reply.ok("");
		}
		return Reply.ok("登录成功", expected(c.store.find("users", "id", id)));
	}

	/** Binds a third-party account to the mobile's user; no data when the mobile has none yet. */
	static Reply thirdMerge(Call c) {
		String mobile = c.str("mobile");
		String code = c.store.smsCodes.get(mobile);
		if (code == null || !code.equals(c.str("verified_code"))) {
			return Reply.fail("验证码错误");
		}
		JsonObject user = c.store.find("users", "mobile", mobile);
		if (user == null) {
			c.store.verified.add(mobile);
			return Reply.ok("");
		}
		if (!String.valueOf(c.str("password")).equals(c.store.passwords.get(user.get("id").getAsInt()))) {
			return Reply.fail("密码错误");
		}
		c.store.thirdAccounts.put(c.num("user_type") + ":" + c.str("open_id"), user.get("id").getAsInt());
		c.store.smsCodes.remove(mobile);
		return Reply.ok("绑定成功", expected(user));
	}

	/** Registers the mobile (as register does) and binds the third-party account to it. */
	static Reply thirdRegister(Call c) {
		String mobile = c.str("mobile");
		String code = c.store.smsCodes.get(mobile);
		if (code != null && code.equals(c.str("verified_code"))) {
			c.store.verified.add(mobile);
		}
		Reply reply = register(c);
		if (reply.msg == 1) {
			JsonObject user = (JsonObject) reply.data.get(0);
			if (c.str("nick_name") != null) {
				user.addProperty("nick_name", c.str("nick_name"));
			}
			if (c.str("user_img") != null) {
				user.addProperty("user_img", c.str("user_img"));
			}
			user.addProperty("third", c.num("user_type"));
			c.store.thirdAccounts.put(c.num("user_type") + ":" + c.str("open_id"), user.get("id").getAsInt());
		}
		return reply;
	}

	static Reply resetPassword(Call c) {
		String mobile = c.str("mobile");
		JsonObject user = c.store.find("users", "mobile", mobile);
		if (user == null) {
			return Reply.fail("该手机号未注册");
		}
		String code = c.store.smsCodes.get(mobile);
		if (code == null || !code.equals(c.str("verfied_code"))) {
			return Reply.fail("验证码错误");
		}
		String password = c.str("password");
		if (password == null || password.isEmpty()) {
			return Reply.fail("请输入密码");
		}
		c.store.passwords.put(user.get("id").getAsInt(), password);
		c.store.smsCodes.remove(mobile);
		return Reply.ok("密码修改成功");
	}

	static Reply userInfo(Call c) {
		JsonObject user = c.store.find("users", "id", c.num("user_id"));
		return user == null ? Reply.fail("用户不存在") : Reply.ok("", expected(user));
	}

	/** Sets the pregnancy week and day and the days left from the due date, on which 40 weeks end, and the area's names. */
	static JsonObject expected(JsonObject user) {
		long left = Store.days(Store.today(), Hospital.str(user, "expected_confinement"));
		if (left != Long.MIN_VALUE) {
			long gone = Math.min(280, Math.max(0, 280 - left));
			user.addProperty("expected_week", gone / 7);
			user.addProperty("expected_day", gone % 7);
			user.addProperty("expected_days", Math.max(0, left));
		}
		// the area reads "" until one is picked
		for (String area : new String[] {"provice_name", "city_name"}) {
			if (!user.has(area)) {
				user.addProperty(area, "");
			}
		}
		return user;
	}

	static Reply update(Call c) {
		JsonObject user = c.store.find("users", "id", c.num("user_id"));
		if (user == null) {
			return Reply.fail("用户不存在");
		}
		applyProfile(user, c);
		return Reply.ok("修改成功", expected(user));
	}

	/** Copies the profile fields the request carries onto the user, under the app's names. */
	private static void applyProfile(JsonObject user, Call c) {
		String[][] names = {
				{"real_name", "realname"}, {"nick_name", "nick_name"}, {"mobile", "mobile"},
				{"expect_date", "expected_confinement"}, {"pre_date", "expected_confinement"},
				{"baby_birthday", "baby_birthday"}, {"baby_sex", "baby_sex"}, {"last_period", "last_period"},
				{"provinceName", "provice_name"}, {"cityName", "city_name"}, {"id_card", "identification"}};
		for (String[] n : names) {
			String v = c.str(n[0]);
			if (v != null && !v.isEmpty()) {
				user.addProperty(n[1], v);
			}
		}
		// without a due date the last period gives it: 40 weeks (280 days) on
		String last = c.str("last_period");
		if (last != null && !last.isEmpty() && (c.str("expect_date") == null || c.str("expect_date").isEmpty())
				&& (c.str("pre_date") == null || c.str("pre_date").isEmpty())) {
			try {
				SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
				Calendar due = Calendar.getInstance();
				due.setTime(day.parse(last));
				due.add(Calendar.DAY_OF_MONTH, 280);
				user.addProperty("expected_confinement", day.format(due.getTime()));
			} catch (ParseException e) {
				// no date: no due date either
			}
		}
		String[][] numbers = {{"age", "age"}, {"height", "height"}, {"current_identity", "currentIdentity"},
				{"identity", "currentIdentity"}, {"province", "province"}, {"city", "city"}};
		for (String[] n : numbers) {
			String v = c.str(n[0]);
			if (v != null && !v.isEmpty()) {
				user.addProperty(n[1], c.num(n[0]));
			}
		}
		String weight = c.str("weight");
		if (weight != null && !weight.isEmpty()) {
			user.addProperty("weight", Float.parseFloat(weight));
		}
	}
}
