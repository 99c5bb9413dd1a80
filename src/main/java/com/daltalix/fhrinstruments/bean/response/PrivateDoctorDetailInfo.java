/*
 * Private doctor service detail with description, buyer count, cost, weekly and monthly cost, and
 * its comments.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.util.ArrayList;

public class PrivateDoctorDetailInfo {

    public int id;
    public String desc; //描述
    public int buy_count; //购买人数
    public float cost; //费用
    public String cost_week; //周费用
    public String cost_month; //月费用
    public ArrayList<CommentsInfo> commentList;
}
