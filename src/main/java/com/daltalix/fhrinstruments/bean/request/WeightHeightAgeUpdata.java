/*
 * Updates height, weight and age for user_id under the Method constant, all as strings. The
 * userId-only constructor leaves them null, so Gson sends just user_id and version until they are
 * set.
 */
package com.daltalix.fhrinstruments.bean.request;

public class WeightHeightAgeUpdata extends UserInfoReq
{
    public static final String Method = "jumper.user.height.update";

    public String height;
    public String weight;
    public String age;

    public WeightHeightAgeUpdata()
    {
        super();
    }

    public WeightHeightAgeUpdata(int userId)
    {
        super(userId);
    }

    public WeightHeightAgeUpdata(int userId, String height, String weight, String age)
    {
        super(userId);
        this.height = height;
        this.weight = weight;
        this.age = age;
    }

    @Override
    public String getMethod()
    {
        return Method;
    }
}
