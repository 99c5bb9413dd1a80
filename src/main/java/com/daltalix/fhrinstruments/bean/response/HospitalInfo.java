/*
 * Hospital record usable through ChooseInterface: getName gives hospitalName and getId gives
 * hospitalId rather than the id field, while getabc always returns null.
 */
package com.daltalix.fhrinstruments.bean.response;

/**
 * Description:医院信息
 */
public class HospitalInfo implements ChooseInterface {
    //医院编号
    public int id;
    public int hospitalId;
    public String add_time;
    public String hospitalName;
    public String price;
    public String host;
    public String port;

    @Override
    public String getabc() {
        return null;
    }

    @Override
    public String getName() {
        return hospitalName;
    }

    @Override
    public int getId() {
        return hospitalId;
    }
}
