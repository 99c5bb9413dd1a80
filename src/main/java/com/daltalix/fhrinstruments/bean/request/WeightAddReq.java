/*
 * Records one weight measurement under a fixed method: user_id, body-composition values as
 * strings, state, test_time, HBR, and monitor id and version. The full constructor takes bone_rate
 * last although the field sits after fat_mass, so arguments must follow the constructor's order,
 * not the field order. The empty constructor leaves everything null or 0, to be set field by
 * field.
 */
package com.daltalix.fhrinstruments.bean.request;

public class WeightAddReq extends RequestInfo
{
    public static final String METHOD = "jumper.record.weight.add";

    public int user_id;
    public String average;
    public String basal_metabolism;
    public String body_fat_rate;
    public String muscle;
    public String moisture_content;
    public String fat_mass;
    public String bone_rate;
    public int state;
    public String test_time;
    public int HBR;
    public int monitor_id;
    public int monitor_version;

    public WeightAddReq()
    {
    }

    public WeightAddReq(int user_id, String average, String basal_metabolism, String body_fat_rate, String muscle, String moisture_content, String fat_mass, int state, String test_time, int HBR, int monitor_id, int monitor_version, String bone_rate)
    {
        this.user_id = user_id;
        this.average = average;
        this.basal_metabolism = basal_metabolism;
        this.body_fat_rate = body_fat_rate;
        this.muscle = muscle;
        this.moisture_content = moisture_content;
        this.fat_mass = fat_mass;
        this.state = state;
        this.test_time = test_time;
        this.HBR = HBR;
        this.monitor_id = monitor_id;
        this.monitor_version = monitor_version;
        this.bone_rate = bone_rate;
    }

    @Override
    public String getMethod()
    {
        return METHOD;
    }
}
