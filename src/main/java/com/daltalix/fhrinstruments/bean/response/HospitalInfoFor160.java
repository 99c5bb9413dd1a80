/*
 * Hospital item for the 160 interface, exposed through ChooseInterface with hosp_name as its name
 * and id as its id; getabc always returns null.
 */
package com.daltalix.fhrinstruments.bean.response;

public class HospitalInfoFor160 implements ChooseInterface {
    public String hosp_name;
    public String level;
    public int id;

    @Override
    public String getabc() {
        return null;
    }

    @Override
    public String getName() {
        return this.hosp_name;
    }

    @Override
    public int getId() {
        return this.id;
    }
}
