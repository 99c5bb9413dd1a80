/*
 * ORMLite table row for a circle entry. id is the primary key through @DatabaseField(id = true),
 * so each stored row needs a distinct id.
 */
package com.daltalix.fhrinstruments.bean.response;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class CircleNewInfo {
    @DatabaseField
    public String newPostTitle;
    @DatabaseField
    public String img_url;
    @DatabaseField
    public int paticipants;
    @DatabaseField(id = true)
    public int id;
    @DatabaseField
    public int todayPostNumb;
    @DatabaseField
    public String postTypeName;
    @DatabaseField
    public int stauts;
}
