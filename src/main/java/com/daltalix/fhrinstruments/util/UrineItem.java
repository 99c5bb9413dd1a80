/*
 * Fixed set of urine test item codes, ordered as declared.
 */
package com.daltalix.fhrinstruments.util;

public enum UrineItem {

    LEU,
    NIT,
    UBG,
    PRO,
    PH,
    BLD,
    SG,
    KET,
    BIL,
    GLU,
    VC

}
