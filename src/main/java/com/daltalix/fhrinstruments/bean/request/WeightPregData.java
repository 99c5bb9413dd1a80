/*
 * Queries weight data for user_id under the Method constant; its JSON carries only user_id and
 * version.
 */
package com.daltalix.fhrinstruments.bean.request;

public class WeightPregData extends UserInfoReq
{
    public static final String Method = "jumper.record.weight.getpregdata";

    public WeightPregData()
    {
        super();
    }

    public WeightPregData(int userId)
    {
        super(userId);
    }

    @Override
    public String getMethod()
    {
        return Method;
    }
}
