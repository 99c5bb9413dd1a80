/*
 * Country entry usable through ChooseInterface. getName returns the country field, and getabc
 * returns remark rather than abbrevation.
 */
package com.daltalix.fhrinstruments.bean.response;

public class CountryInfo implements ChooseInterface {
    public int id;//国家id
    public String abbrevation;//国家首字母缩写
    public String country;//国家中文
    public String remark;//国家英文

    @Override
    public String getName() {
        return country;
    }

    @Override
    public String getabc() {
        return remark;
    }

    @Override
    public int getId() {
        return id;
    }

}
