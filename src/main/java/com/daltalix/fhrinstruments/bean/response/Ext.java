package com.daltalix.fhrinstruments.bean.response;

/**
 * The monitor record a remote order points to.
 */
public class Ext {
    public int id;
}
