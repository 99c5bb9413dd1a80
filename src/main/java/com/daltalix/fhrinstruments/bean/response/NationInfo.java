package com.daltalix.fhrinstruments.bean.response;

/**
 * One entry of the archive's choice lists (nations, districts, types).
 */
public class NationInfo {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEletronicTypeText() {
        return name;
    }
}
