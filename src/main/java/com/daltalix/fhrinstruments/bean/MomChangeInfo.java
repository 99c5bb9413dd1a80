/*
 * Weekly mother-change payload with title, identity, day, week, image and news addresses, a
 * BabyChangeInfo and a MomChangeItemInfo list.
 */
package com.daltalix.fhrinstruments.bean;

import com.daltalix.fhrinstruments.bean.response.BabyChangeInfo;

import java.util.ArrayList;

//妈妈的每周发育
public class MomChangeInfo {
	
	public String title;
	public int currentIdentity ;
	public BabyChangeInfo babyChange ;
	public int day;
//	"motherChange":[{
//		"content": "胀奶、腿抽筋、恶心等症状会有所改善和消失"
//	},
//	{"content": "肚子变大,整个胎儿增长4-5月"
//	}]
	public int week;
	/**
	 * Each element holds one entry of the motherChange array.
	 */
	public ArrayList<MomChangeItemInfo> motherChange;
	public String imageUrl;
	public String newsUrl;
}
