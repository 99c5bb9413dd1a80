/*
 * Queries weight records for user_id between start_time and end_time under the Method constant;
 * the no-argument form sends neither time.
 */
package com.daltalix.fhrinstruments.bean.request;

public class WeightAfterPregData extends UserInfoReq
{
    public static final String Method = "jumper.record.weight.getpregafterdata";

    public String start_time;
    public String end_time;

    public WeightAfterPregData()
    {
        super();
    }

    public WeightAfterPregData(int userId, String start_time, String end_time)
    {
        super(userId);
        this.start_time = start_time;
        this.end_time = end_time;
    }

    @Override
    public String getMethod()
    {
        return Method;
    }
}
