/*
 * Tool entry with id, name and an int on/off state.
 */
package com.daltalix.fhrinstruments.bean.response;

/**
 * 健康工具
 */
public class HealthToolInfo {
    public int    id;
    public String name;

    public int    state;    // 0:关闭、1：打开
}
