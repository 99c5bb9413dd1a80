/*
 * Holds an id with its fan count.
 */
package com.daltalix.fhrinstruments.bean.response;

/**
 * 粉丝数量实体类
 */
public class FansInfo {
    public int id;
    public int fans_number;
}
