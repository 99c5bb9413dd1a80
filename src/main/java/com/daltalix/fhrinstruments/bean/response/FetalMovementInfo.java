/*
 * One movement reading; state is a boxed Integer, so it may be null.
 */
package com.daltalix.fhrinstruments.bean.response;

/**
 * 胎动实体类
 */
public class FetalMovementInfo {
    public double value;   // 胎动
    public String  add_time; // 产生时间
    public Integer state; //是否被消除过
    public int     id;
}
