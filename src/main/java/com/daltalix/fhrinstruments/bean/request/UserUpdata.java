/*
 * Profile update sent under a fixed method, with each constructor filling one set of fields. The
 * expect_date and period forms set current_identity to 0, the baby form sets it to 1, and all
 * leave mobile_type 0. Unset strings stay null and are omitted by Gson, but unset ints are still
 * sent as 0. For example, UserUpdata(7, birthday, 2) sends user_id 7, current_identity 1, baby_sex
 * 2 and baby_birthday, with no expect_date.
 */
package com.daltalix.fhrinstruments.bean.request;

public class UserUpdata extends RequestInfo
{
    public static final String METHOD = "jumper.user.update";

    public int user_id;
    public String real_name;
    public String age;
    public int mobile_type;
    public int current_identity;
    public String expect_date;
    public String last_period;
    public String period_day;
    public String period_cycle;
    public String baby_birthday;
    public int baby_sex;

    public UserUpdata()
    {
    }

    public UserUpdata(int user_id)
    {
        this.user_id = user_id;
    }

    public UserUpdata(int user_id, String expect_date)
    {
        this.user_id = user_id;
        this.mobile_type = 0;
        this.current_identity = 0;
        this.expect_date  = expect_date;
    }

    public UserUpdata(int user_id, String expect_date, String last_period, String period_day, String period_cycle)
    {
        this.user_id = user_id;
        this.mobile_type = 0;
        this.current_identity = 0;
        this.expect_date  = expect_date;
        this.last_period = last_period;
        this.period_day = period_day;
        this.period_cycle = period_cycle;
    }

    public UserUpdata(int user_id, String baby_birthday, int baby_sex)
    {
        this.user_id = user_id;
        this.mobile_type = 0;
        this.current_identity = 1;
        this.baby_birthday = baby_birthday;
        this.baby_sex = baby_sex;
    }

    /**
     * Fills only name and age, so it can follow any constructor.
     */
    public void setRealNameAndAge(String realName, String age)
    {
        this.real_name = realName;
        this.age = age;
    }

    @Override
    public String getMethod()
    {
        return METHOD;
    }
}
