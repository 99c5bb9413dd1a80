/*
 * Third-party login bean sending open_id and user_type under a fixed method; the static LOGIN_*
 * constants give user_type codes 0 to 3, but the constructor accepts any int.
 */
package com.daltalix.fhrinstruments.bean.request;

public class ThridLoginReq extends RequestInfo
{
    public static final String METHOD = "jumper.user.third.login";

    public static final int LOGIN_NORMAL = 0;
    public static final int LOGIN_SINA = 1;
    public static final int LOGIN_QQ = 2;
    public static final int LOGIN_WECHAT = 3;

    public String open_id;
    public int user_type;

    public ThridLoginReq(String open_id, int user_type)
    {
        this.open_id = open_id;
        this.user_type = user_type;
    }

    @Override
    public String getMethod()
    {
        return METHOD;
    }
}
