/*
 * Serializable first-check form data keyed by userId; unset ints default to 0 and lastMenstruation
 * to null.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.io.Serializable;

/**     
 * 一岁以内妈妈初检资料
 */
public class FirstCheckFirstInfo implements Serializable{
    
    /**
     * A fixed version id keeps earlier serialized copies loadable while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    
    public int userId;
    public int marriageYear;    //结婚年限
    public int pregnantTimes;   //怀孕次数
    public int checkTimes;      //产检次数
    public int nowBoys;         //现有男婴数
    public int nowGirls;        //现有女婴数
    public String lastMenstruation;//上次月经日期
    public int firstCheckWeek;  //初检孕周数
}
