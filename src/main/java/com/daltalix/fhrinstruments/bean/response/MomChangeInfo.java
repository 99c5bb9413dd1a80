/*
 * Stage content for a given day: picture, title, news link, the mother's list of changes, the
 * baby's change, and the current week and day.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.util.ArrayList;

/**
 * Description: 不同天数，宝宝和怀孕母亲不同阶段变化部分
 */
public class MomChangeInfo {

    public int currentIdentity;//1为备孕期，2为孕期
    public String imageUrl; //url展示的图片，
    public String title;
    public String newsUrl;
    public ArrayList<MomChangeItemInfo> motherChange; //孕妈妈的变化信息，未妊娠-无
    public BabyChangeInfo babyChange; //宝宝的变化信息
    
    public int week;    //当前周
    public int day;     //当前天
}
