/*
 * Plain data holder pairing an id with a name, abbreviation and details URL.
 */
package com.daltalix.fhrinstruments.bean.response;

public class BChaoInfo {
    public int id;
    public String abbreviation;
    public String name;
    public String detailsUrl;
}
