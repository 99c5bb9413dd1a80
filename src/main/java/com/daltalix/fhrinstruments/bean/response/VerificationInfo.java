/*
 * Record tying a verification code to a mobile number and an add time.
 */
package com.daltalix.fhrinstruments.bean.response;

public class VerificationInfo {
    public int id;
    public String mobile;
    public String code;
    public String addTime;
}
