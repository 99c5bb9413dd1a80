/*
 * ORMLite table of news channels keyed by id; the no-arg constructor is for ORMLite reads, and the
 * three-argument one fills every column.
 */
package com.daltalix.fhrinstruments.bean.response;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Description: 新闻id和标题
 */
@DatabaseTable
public class NewsChannelInfo {
    public NewsChannelInfo() {

    }

    public NewsChannelInfo(int id, String chanelName, String addTime) {
        this.id = id;
        this.chanelName = chanelName;
        this.addTime = addTime;
    }

    @DatabaseField(id = true)
    public int id;
    @DatabaseField
    public String chanelName;
    @DatabaseField
    public String addTime;
}
