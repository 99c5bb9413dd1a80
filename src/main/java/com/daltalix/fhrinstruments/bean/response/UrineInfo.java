/*
 * Urine test entry sent as a RequestInfo, holding the user id, eleven test item values as strings,
 * the scene choice, the record state and a code. getValue reads the items by a position from 0 to
 * 10 in a fixed order that differs from the field order.
 */
package com.daltalix.fhrinstruments.bean.response;

import com.daltalix.fhrinstruments.bean.request.RequestInfo;

/**
 * 尿录入信息
 */
public class UrineInfo extends RequestInfo {

    /**
     * 用户ID
     */
    public int userId;
    /**
     * 白细胞（后台就是leu的首字母）
     */
    public String leu;
    /**
     * 亚硝酸盐
     */
    public String nit;
    /**
     * 尿胆原
     */
    public String ubg;
    /**
     * 蛋白质
     */
    public String pro;
    /**
     * PH
     */
    public String ph;
    /**
     * 隐血
     */
    public String bld;
    /**
     * 比重 (sg)
     */
    public String sg;
    /**
     * 酮体
     */
    public String ket;
    /**
     * 胆红素（bil）
     */
    public String bil;
    /**
     * 葡萄糖（glu）
     */
    public String glu;
    /**
     * 维生素C
     */
    public String vc;
    /**
     * 场景选择
     */
    public String threeType;
    /**
     *  记录状态
     */
    public String recordState;
    /**
     *  尿sn号
     */
    public String urineCode;

    /**
     * Leaves out recordState and urineCode.
     */
    @Override
    public String toString() {
        return "UrineInfo{" +
                "userId=" + userId +
                ", leu='" + leu + '\'' +
                ", nit='" + nit + '\'' +
                ", ubg='" + ubg + '\'' +
                ", pro='" + pro + '\'' +
                ", ph='" + ph + '\'' +
                ", bld='" + bld + '\'' +
                ", sg='" + sg + '\'' +
                ", ket='" + ket + '\'' +
                ", bil='" + bil + '\'' +
                ", glu='" + glu + '\'' +
                ", vc='" + vc + '\'' +
                ", threeType='" + threeType + '\'' +
                '}';
    }

    /**
     * Positions run leu, bld, nit, ket, ubg, bil, pro, glu, ph, vc, sg, so 4 returns ubg and 10
     * returns sg; any other position returns an empty string, while a known position returns null
     * for an unset field.
     */
    public String getValue(int i) {
        String ret = "";
        switch (i) {
            case 0:
                ret = leu;
                break;
            case 1:
                ret = bld;
                break;
            case 2:
                ret = nit;
                break;
            case 3:
                ret = ket;
                break;
            case 4:
                ret = ubg;
                break;
            case 5:
                ret = bil;
                break;
            case 6:
                ret = pro;
                break;
            case 7:
                ret = glu;
                break;
            case 8:
                ret = ph;
                break;
            case 9:
                ret = vc;
                break;
            case 10:
                ret = sg;
                break;

            default:
                break;
        }
        return ret;
    }

}
