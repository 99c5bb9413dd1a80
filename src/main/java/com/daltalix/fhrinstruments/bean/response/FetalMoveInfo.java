/*
 * Holds one fetal movement time string, settable through the constructor.
 */
package com.daltalix.fhrinstruments.bean.response;

public class FetalMoveInfo {

    public String movetime;

    public FetalMoveInfo(String movetime) {
        this.movetime = movetime;
    }

    public FetalMoveInfo() {
    }

}
