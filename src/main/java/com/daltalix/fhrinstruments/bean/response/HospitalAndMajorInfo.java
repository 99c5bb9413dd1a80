package com.daltalix.fhrinstruments.bean.response;

/**
 * A hospital or one of its majors (departments): the same id, name and picture either way.
 */
public class HospitalAndMajorInfo implements ChooseInterface {
    public int id;
    public String name;
    public String imageUrl;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getabc() {
        return null;
    }

    @Override
    public int getId() {
        return id;
    }
}
