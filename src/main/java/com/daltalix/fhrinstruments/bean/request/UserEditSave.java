/*
 * Profile-edit bean holding seventeen string fields plus version. The constructor sets each one,
 * including version, which replaces the app version name the base class filled in. getMethod is
 * not overridden, so it reports null, and fields passed as null are left out of the Gson output.
 */
package com.daltalix.fhrinstruments.bean.request;

public class UserEditSave extends RequestInfo
{

    public String user_id;
    public String nick_name;
    public String real_name;
    public String age;
    public String mobile;
    public String province;
    public String city;
    public String provinceName;
    public String cityName;
    public String id_card;
    public String height;
    public String weight;
    public String identity;
    public String pre_date;
    public String baby_birthday;
    public String baby_sex;
    public String last_period;

    public UserEditSave(String user_id, String nick_name, String real_name, String age, String mobile, String province,
            String city, String provinceName, String cityName, String id_card, String height, String weight, String identity,
            String pre_date, String baby_birthday, String baby_sex, String last_period, String version)
    {
        this.user_id = user_id;
        this.nick_name = nick_name;
        this.real_name = real_name;
        this.age = age;
        this.mobile = mobile;
        this.province = province;
        this.city = city;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.id_card = id_card;
        this.height = height;
        this.weight = weight;
        this.identity = identity;
        this.pre_date = pre_date;
        this.baby_birthday = baby_birthday;
        this.baby_sex = baby_sex;
        this.last_period = last_period;
        this.version = version;
    }
}
