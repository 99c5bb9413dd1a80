package com.daltalix.fhrinstruments.bean.response;

import java.util.ArrayList;

/**
 * One consultation order with its message thread; evaluationInfo holds the rating once given.
 */
public final class UserProblemListInfo {
	public int orderId;// 订单号
	public int status;// 当前状态
	public String status_name;// 订单状态名称
	public String doctor_image;// 医生头像
	public String user_image;// 用户头像
	public String doctor_name;// 医生姓名
	public String hospital_name;// 医院名称
	public String hospital_image;// 医院图片
	/**
	 * Remaining time is counted in minutes.
	 */
	public int remainTime;// 剩余时间，分钟
	public int free;// 标识是否是免费号
	public String over;
	public ArrayList<UserProblemListItemInfo> contentInfo;
    public EvaluationInfo evaluationInfo;//已评价信息
}
