/*
 * Serializable second form part keyed by userId: smoke and drinking ints, work unit, phone
 * numbers, disease history, province and city ids with names, and a resident type.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.io.Serializable;

/**     
 * 一岁以内爸爸初检资料
 */
public class HasbandSecond implements Serializable{
    
    private static final long serialVersionUID = 1L;
    public int userId;
    public int smoke;
    public int drinking;
    public String workUnit;
    public String mobile;
    public String phone;
    public String diseaseHistory;
    public int provinceId;
    public int cityId;
    public String provinceName;
    public String cityName;
    public int residentType;
}
