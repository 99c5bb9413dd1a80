/*
 * Pairs the answering doctor's details with the user's original question.
 */
package com.daltalix.fhrinstruments.bean.response;

/**
 * 用户问题详情
 */
public class UserProblemInfo {
    public UserProblemDoctorInfo doctorInfo;
    public UserProblemMainInfo questionInfo;
}
