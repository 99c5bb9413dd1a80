/*
 * One video entry: image URL, length as a string, id, title, video URL and a week number.
 */
package com.daltalix.fhrinstruments.bean.response;

/**
 * @Description: 视频列表
 */
public class HomeVideoItem {
    
    public String video_img_url;
    
    public String video_length;
    
    public int    id;
    
    public String title;
    
    public String video_url;
    
    public int    week;
    
}
