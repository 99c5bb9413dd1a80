package com.daltalix.fhrinstruments.bean.response;

import java.io.Serializable;

/**     
 * 一岁以内妈妈初检资料
 */
public class FirstCheckThirdInfo implements Serializable{
    
    private static final long serialVersionUID = 1L;
    
    public int userId;
    public int prepregnancyWeight;//孕前体重
    /**
     * Holds both readings in one string, so split it before using either value as a number.
     */
    public String bloodPress;//血压最高/血压最低
    public int height;//身高CM
    public int currentWeight;//当前体重
    public int physicalBurden;//体力负担  0：轻 1：中 2-：重
}
