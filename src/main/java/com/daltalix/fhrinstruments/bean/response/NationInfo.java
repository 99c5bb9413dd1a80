/*
 * Choice entry with id, name and abc; every text accessor gives the name.
 */
package com.daltalix.fhrinstruments.bean.response;

/**
 * One entry of the archive's choice lists (nations, districts, types).
 */
public class NationInfo implements ChooseInterface {
    public int id;
    public String name;
    public String abc;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getabc() {
        return abc;
    }

    public String getEletronicTypeText() {
        return name;
    }

    @Override
    public String toString() {
        // toString returns the name, so an ArrayAdapter lists these entries by name.
        return name;
    }
}
