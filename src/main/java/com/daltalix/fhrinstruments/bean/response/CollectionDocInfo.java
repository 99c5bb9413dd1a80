/*
 * Holds one saved doctor entry. isCollection defaults to true, so a new object counts as collected
 * until the field is set otherwise.
 */
package com.daltalix.fhrinstruments.bean.response;

public class CollectionDocInfo {
    public String id;
    public String name;
    public String img;
    public String hospital;
    public String major;
    // 是否收藏
    public boolean isCollection = true;
    // 0,1,2,3
    public String title;  
    // 医生id
    public int doctorId;  
    
}
