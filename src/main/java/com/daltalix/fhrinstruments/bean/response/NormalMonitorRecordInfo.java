/*
 * Monitor records tagged with a version type; records starts as an empty list.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 监测记录
 */
public class NormalMonitorRecordInfo {
    public int type; //版本 1：旧版版本，2：新版本
    public List<RecordInfo> records = new ArrayList<>();
}
