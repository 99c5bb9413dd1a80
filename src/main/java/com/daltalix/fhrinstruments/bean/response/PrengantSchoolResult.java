package com.daltalix.fhrinstruments.bean.response;

/**
 * Description: 提交研修学校信息
 */
public class PrengantSchoolResult {
    /**
     * Only flag 4 means success; every other value names a failure.
     */
    public int flag; // 0:学校id不存在",1:student_no已经存在,2:用户id不存在, 3:用户已经注册过其它的学校信息, 4注册成功
    public String msg;
}
