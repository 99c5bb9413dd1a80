package com.daltalix.fhrinstruments.bean.response;

/**
 * Description: 订单交易历史信息
 */
public class OrderListInfo {
    public int hospitalId; //医院id
    public String hospitalName; //医院名称
    public int leftCount; //剩余次数
    public int monitorCount; //监测总次数
    /**
     * monitorType uses 0 to 2 while orderState follows UnionPayState; keep the two code sets
     * apart.
     */
    public int monitorType; //0：一般监测 1：门诊监测 2：住院监测
    public int id; //交易id
    public int orderState;//对应UnionPayState
    public String monitorTime; //监测时间线
    public String money; //花费的钱
    public String buyTime; //购买时间
    public String remoteUrl; //视频讲得地址
    public String chatLeaveUrl; //留言地址
    public String chatBoxUrl; //私信地址
}
