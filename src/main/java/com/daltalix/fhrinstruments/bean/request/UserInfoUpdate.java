/*
 * Carries user_id, mobile_type 0 and four optional strings. getMethod is not overridden, and the
 * no-argument constructor leaves the strings null, so Gson omits them.
 */
package com.daltalix.fhrinstruments.bean.request;

public class UserInfoUpdate extends RequestInfo
{

    public int user_id;
    public int mobile_type = 0;
    public String age,real_name,mobile,bind_code;

    public UserInfoUpdate(){

    }

    public UserInfoUpdate(int user_id, String real_name, String age, String mobile, String bind_code)
    {
        this.user_id = user_id;
        this.real_name = real_name;
        this.age = age;
        this.mobile = mobile;
        this.bind_code = bind_code;
    }
}
