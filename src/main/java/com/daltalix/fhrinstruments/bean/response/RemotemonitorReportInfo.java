/*
 * Remote monitoring report entry with order number, hospital, apply and report times, report image
 * and chat links, and a reportState that takes one of the STATE_ values.
 */
package com.daltalix.fhrinstruments.bean.response;

public class RemotemonitorReportInfo{
	/**
	 * These four values, 0 to 3, follow the codes listed on reportState.
	 */
	public static final int STATE_CHECK = 0;
	public static final int STATE_CHECK_FINISH = 1;
	public static final int STATE_WAITFOR = 2;
	public static final int STATE_IN = 3;
	public int id;
	public int remoteType;
	/**
	 * 订单号
	 */
	public String orderNo;
	/**
	 * 报告状态 0 正在检查 1 检查完成 2 已预约 3 已进组
	 */
	public int reportState;
	/**
	 * 远程会诊医院
	 */
	public String remoteHospital;
	/**
	 * 申请时间
	 */
	public String applyTime;
	/**
	 * 报告时间
	 */
	public String reportTime;
	/**
	 * 报告图片（评分图片）url
	 */
	public String reportImgUrl;
	/**
	 * 远程项目
	 */
	public String remoteProject;

	public boolean isChatValid;

	public int monitorType;
	public String reportUrl;
	public String chatLeaveUrl;
    public String chatBoxUrl;
    public int hospitalId;

    /**
     * Stops at remoteProject, leaving out isChatValid, monitorType, reportUrl, both chat links and
     * hospitalId.
     */
    @Override
    public String toString() {
        return "RemotemonitorReportInfo{" +
                "id=" + id +
                ", remoteType=" + remoteType +
                ", orderNo='" + orderNo + '\'' +
                ", reportState=" + reportState +
                ", remoteHospital='" + remoteHospital + '\'' +
                ", applyTime='" + applyTime + '\'' +
                ", reportTime='" + reportTime + '\'' +
                ", reportImgUrl='" + reportImgUrl + '\'' +
                ", remoteProject='" + remoteProject + '\'' +
                '}';
    }
}
