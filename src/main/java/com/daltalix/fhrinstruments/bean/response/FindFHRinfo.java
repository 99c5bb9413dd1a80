/*
 * Item with id, text content, image URL and video URL.
 */
package com.daltalix.fhrinstruments.bean.response;

public class FindFHRinfo {
    public int id;
    public String content;
    public String imgUrl;
    public String videoUrl;
}
