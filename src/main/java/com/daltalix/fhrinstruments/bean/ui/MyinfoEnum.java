/*
 * Keys naming each row kind that MyinfoUiInfo.myinfoItem can hold.
 */
package com.daltalix.fhrinstruments.bean.ui;

public enum MyinfoEnum {
    Love_attention, Basic_info, District_hospital, Mom_go,ContactCustomerService,Setting
}
