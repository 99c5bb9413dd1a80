/*
 * Holds a single URL string.
 */
package com.daltalix.fhrinstruments.bean.response;

public class FunGameInfo {
    public String url;
}
