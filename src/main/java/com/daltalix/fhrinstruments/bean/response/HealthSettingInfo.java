/*
 * One check item: project id and name, test time, reminder message and location data.
 */
package com.daltalix.fhrinstruments.bean.response;

/**     
 * 健康体检项目信息
 */
public class HealthSettingInfo{
    
    public int project;//体检项目id
    public String projectName;
    public String testTime;//体检项目时间
    public String abnormalMsg;//提醒信息
    public String recordData;//体检位置信息
}
