/*
 * Third page of pregnancy info: contact phone, workplace, and current and postpartum addresses,
 * each with city and district ids paired with their names.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.io.Serializable;

/**
 * Description: 孕期信息第三页
 */
public class PregnantThrid implements Serializable {

    /**
     * Fixed serialVersionUID keeps serialized forms compatible across compatible changes.
     */
    private static final long serialVersionUID = 1L;

    public String contactPhone; //联系电话
    public String workUnit; //工作单位
    public String nowStayAddress; //现居住地
    public String postpartumCultivationAddress; //产后休养地
    public int nowStayDistrictId;
    public int nowStayCityId;
    public int postpartumCultivationDistrictId;
    public int postpartumCultivationCityId;
    public String postpartumCultivationDistrictName;
    public String postpartumCultivationCityName;
    public String nowStayDistrictName;
    public String nowStayCityName;
}
