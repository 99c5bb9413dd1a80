package com.daltalix.fhrinstruments.bean.ui;

/**
 * Identifies each menu row; MenuEntry.type holds one of these.
 */
public enum MenuType {
    Love_attention, // “我的关注”
    Basic_info, // 个人信息
    District_hospital, // “地段医院”
    Mom_go, // “闺蜜去哪”
    ContactCustomerService, // “联系客服”
    Setting, // “系统设置”
    MyOrder, // 我的订单
    Advice, // 我的建议
    Feedback, // 意见反馈
    PregnantSchool, // 百科学院
}
