/*
 * Section entry with a type code string and its data string.
 */
package com.daltalix.fhrinstruments.bean.response;

/**
 * 每个区域信息
 * 
 */
public class HealthGalleryInfo {
    public String type; // 0:体检日程、1：生长评估、2：贴士美图、3：健康工具
    public String data;
}
