package com.daltalix.fhrinstruments.bean.response;

import java.util.List;

/**
 * 新版血氧的历史记录详情类
 */
public class OximeterHistoryDetailInfo {

	public int id;
	public String test_time;
	/**
	 * test_length is an int here but a String in OximeterRecord.
	 */
	public int test_length;//测量长度
	public String oxygen_file;//oxygenValue文件名
	public String plus_file;//脉搏实时数据
	public int avg_oxygen;//血氧平均值
	public int avg_pulse;//平均脉率
	public float pi;//perfusion index;//灌注指数
	public List<OxygenRecordList> oxygenRecordList;//血氧记录

	/**
	 * Inner and not static; each element is one measurement despite the List-like name.
	 */
	public class OxygenRecordList {
		public String add_time;//测量时间
		public int avg_oxygen;//测量血氧平均值
		public int avg_pulse;//测量平均脉率
	}

}
