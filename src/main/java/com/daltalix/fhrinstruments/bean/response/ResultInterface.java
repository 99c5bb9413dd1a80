/*
 * Three yes-or-no checks a reply type can answer about its own contents.
 */
package com.daltalix.fhrinstruments.bean.response;

public interface ResultInterface {

    boolean isDataNull();

    boolean isNull();

    boolean isEmpty();

}
