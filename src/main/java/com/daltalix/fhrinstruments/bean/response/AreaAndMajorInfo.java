/*
 * Bean for the area and major pick lists, filled through setters; a province nests its cities in
 * list, which uses the same type.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.util.ArrayList;

/**
 * A province with its cities, a city, or a major, for the pick lists.
 */
public class AreaAndMajorInfo {
    private int id;
    private String name;
    private String image_url;
    private boolean province;
    /**
     * Null until setList is called; entries may nest further, since they share this type.
     */
    private ArrayList<AreaAndMajorInfo> list;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setProvince(boolean province) {
        this.province = province;
    }

    public void setList(ArrayList<AreaAndMajorInfo> list) {
        this.list = list;
    }
}
