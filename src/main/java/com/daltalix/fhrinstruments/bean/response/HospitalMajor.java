package com.daltalix.fhrinstruments.bean.response;

/**
 * A major (department) of a hospital.
 */
public class HospitalMajor {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
