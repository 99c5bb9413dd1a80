package com.daltalix.fhrinstruments.bean.response;

/**
 * 云端胎心记录
 *
 */
public class RecordInfo {
	/**
	 * Kept as raw text; nothing here parses it into numbers.
	 */
	public String value; // 胎心值 90,88,83, 这样的数据
	public String time; // 时间
	public String remark; // 详情
    public int id; // 记录id
}
