/*
 * Result holder: status 0 below, 1 within and 2 above the range, plus range and difference text.
 */
package com.daltalix.fhrinstruments.util;

public class WeightEvaluation {

    public int status;
    public String range;
    public String difference;
}
