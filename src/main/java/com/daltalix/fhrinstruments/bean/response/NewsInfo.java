/*
 * ORMLite table of news items keyed by id, storing display data, counts, and the read, collected
 * and focus-image flags.
 */
package com.daltalix.fhrinstruments.bean.response;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class NewsInfo {

    @DatabaseField(id = true)
    public int id;
    @DatabaseField
    public String imageUrl; //图片地址
    @DatabaseField
    public String newsUrl; //新闻路径地址
    @DatabaseField
    public String addTime;
    @DatabaseField
    public String title;
    @DatabaseField
    public String chanelName;
    @DatabaseField
    public int shareCount;
    @DatabaseField
    public int countComment;//评论个数
    @DatabaseField
    public boolean collection; //是否收藏
    @DatabaseField
    public boolean isClick; //已经查看过了
    @DatabaseField
    public boolean isImage; //焦点图
    /**
     * This field has no DatabaseField, so it is not stored and reads back from the table as false.
     */
    public boolean isVideo; //视频
}
