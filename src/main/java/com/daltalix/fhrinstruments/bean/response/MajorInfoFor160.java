/*
 * Specialty category for the 160 interface; toString returns major_name, so any display that uses
 * toString shows the name.
 */
package com.daltalix.fhrinstruments.bean.response;

/**
 * Description: 160医院官方接口所需的专业分类信息
 */
public class MajorInfoFor160 {
    public int id;
    public String cat_no;
    public String major_name;

    @Override
    public String toString() {
        return major_name;
    }
}
