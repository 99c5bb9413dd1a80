package com.daltalix.fhrinstruments.bean.response;

import android.text.TextUtils;

import com.google.gson.JsonObject;

/**
 * The signed-in user, as the server sends it and as the app keeps it (Gson JSON in the prefs).
 * currentIdentity 0 is an expecting mother (expected_confinement is the due date) and 1 a mother
 * (baby_birthday is set).
 */
public class UserInfo {

    public int id;
    public String mobile;
    public String nick_name;
    public String realname;
    public String user_img;
    public int age;
    public int height;
    public float weight;
    public int currentIdentity;
    public String expected_week;
    public String expected_day;
    public String expected_days;
    public String expected_confinement;
    public String baby_birthday;
    public String baby_sex;
    public String identification;
    public int hospitalId;
    public String hospitalName;
    public int province;
    public String provice_name;
    public int city;
    public String city_name;
    public int gold;
    public int switch_push_msg;

    /** True while the profile still lacks the name or the age. */
    public boolean hasNameAndAge() {
        return TextUtils.isEmpty(realname) || age == 0;
    }

    /** True while no mobile number is bound. */
    public boolean checkMobile() {
        return TextUtils.isEmpty(mobile);
    }

    /** True while no height is set. */
    public boolean checkHeight() {
        return height == 0;
    }

    /** True when the profile is complete: name, age and mobile. */
    public boolean check() {
        return !hasNameAndAge() && !checkMobile();
    }

    /** True once a due date or a baby birthday is set. */
    public boolean hasExpected() {
        return !TextUtils.isEmpty(expected_confinement) || !TextUtils.isEmpty(baby_birthday);
    }

    /** True while expecting. */
    public boolean getMomState() {
        return currentIdentity == 0;
    }

    public int getExpectWeek() {
        try {
            return Integer.parseInt(expected_week.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** The user as the pregnancy-school pages read it, for the page of the given record. */
    public String getPrengantSchoolUserInfo(int recordId) {
        JsonObject json = new JsonObject();
        json.addProperty("userId", id);
        json.addProperty("recordId", recordId);
        json.addProperty("nickName", nick_name);
        json.addProperty("realName", realname);
        json.addProperty("mobile", mobile);
        json.addProperty("userImg", user_img);
        json.addProperty("hospitalId", hospitalId);
        json.addProperty("currentIdentity", currentIdentity);
        json.addProperty("expectedWeek", expected_week);
        json.addProperty("expectedDay", expected_day);
        return json.toString();
    }
}
