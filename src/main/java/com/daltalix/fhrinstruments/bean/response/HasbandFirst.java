package com.daltalix.fhrinstruments.bean.response;

/**     
 * 一岁以内爸爸初检资料
 */
public class HasbandFirst{
    
    /**
     * Unlike HasbandSecond, this class is not Serializable, so it cannot go where Serializable is
     * required.
     */
    public int    userId;
    public String name;//名字
    public String idno;//证件号
    public int    idtype;//证件类型数据是：1
    public int    countryId;//国籍id
    public int    nationId;//民族id
    public String countryName;//国籍名称
    public String nationName;//民族名称
    public int    educationId;//学历id
    public String educationName;//学历名称
    public int    bloodType;//血型
    public int    height;//身高
    public int    weight;//体重
    public String job;//职业
    public String birthday;//生日
    
}
