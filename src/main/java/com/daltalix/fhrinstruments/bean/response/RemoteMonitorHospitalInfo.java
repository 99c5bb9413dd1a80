package com.daltalix.fhrinstruments.bean.response;

/**
 * A hospital that takes remote monitoring, as listed for a province or city.
 */
public class RemoteMonitorHospitalInfo implements ChooseInterface {
    public int id;
    public String name;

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
