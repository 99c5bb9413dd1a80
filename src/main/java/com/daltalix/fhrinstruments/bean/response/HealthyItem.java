package com.daltalix.fhrinstruments.bean.response;

/**
 * 健康章节小项
 */
public class HealthyItem {
    /**
     * Nothing here restricts type to 0 through 7. Other values pass through unchecked.
     */
    public int    type; // 0:title
                        // 1:tip、
                        // 2:baby_shape、
                        // 3:the_mother_health、
                        // 4:Fetal_heart_rate、
                        // 5:Movement、
                        // 6:Clinical_check、
                        // 7:Test_checks、
    public String data; // 内容
}
