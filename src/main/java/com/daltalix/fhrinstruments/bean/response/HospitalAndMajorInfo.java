package com.daltalix.fhrinstruments.bean.response;

/**
 * A hospital or one of its majors (departments): the same id, name and picture either way.
 */
public class HospitalAndMajorInfo {
    public int id;
    public String name;
    public String imageUrl;
}
