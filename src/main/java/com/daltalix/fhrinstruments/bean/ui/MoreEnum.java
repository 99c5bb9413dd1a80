/*
 * Keys naming each row kind that MoreUiInfo.moreItem can hold.
 */
package com.daltalix.fhrinstruments.bean.ui;

public enum MoreEnum {
    User, Pre_production_period, Consumption, Mood, Knowledge, MessageSetting, Tips,About, Updata,MessageCallback,ContactCustomerService
}
