/*
 * Health management summary with user image, age, expected date and a list of HealthSettingInfo
 * entries.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.util.List;

/**     
 * 孕妈健康管理
 */
public class HealthManageInfo{
    
    public int id;
    public int examinationNumbers;//体检项目范围个数
    public String userImg;//用户头像
    public int age;       //年龄
    public String expectedDate;//预产期
    public List<HealthSettingInfo> settings;//健康体检项目list
}
