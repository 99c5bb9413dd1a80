/*
 * Blood lipid readings of one check, all as strings, with getAddTime returning only the part of
 * addTime before the first space.
 */
package com.daltalix.fhrinstruments.bean.response;

import android.text.TextUtils;

public class LipidDetail {
    public LipidDetail(String time) {
        addTime = time;
    }

    public String addTime;  //添加时间
    public String chol;  //胆固醇
    public String chol_hdl;  //良性胆固醇
    public String hdl;  //高密度脂蛋白
    public String ldl;  //低密度脂蛋白
    public String trig;  //甘油三酯

    /**
     * Returns the text before the first space, so "day time" gives "day"; null, empty or spaceless
     * values come back unchanged.
     */
    public String getAddTime() {
        String temp = addTime;
        if (!TextUtils.isEmpty(temp)) {
            int index = temp.indexOf(" ");
            if (index != -1) {
                temp = temp.substring(0,index);
            }
        }

        return temp;
    }

    /**
     * Lists every field, for logging.
     */
    @Override
    public String toString() {
        return "LipidDetail{" +
                "addTime='" + addTime + '\'' +
                ", chol='" + chol + '\'' +
                ", chol_hdl='" + chol_hdl + '\'' +
                ", hdl='" + hdl + '\'' +
                ", ldl='" + ldl + '\'' +
                ", trig='" + trig + '\'' +
                '}';
    }
}
