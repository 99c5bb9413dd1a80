/*
 * Pregnancy check with a name, a description and an optional tip.
 */
package com.daltalix.fhrinstruments.bean.response;

public class PregnancyCheckInfo {
    public int id;
    public String name; //检查名称
    public String desc; //检查描述
    public String remind; //检查小贴士，有时没有
}
