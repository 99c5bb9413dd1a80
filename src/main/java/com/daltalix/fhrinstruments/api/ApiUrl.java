/*
 * Builds the request strings for a monitor record and for its report list, both through
 * ApiRequests with flag false.
 */
package com.daltalix.fhrinstruments.api;

import com.daltalix.fhrinstruments.bean.request.RequestInfo;

/**
 * 监护记录与报告的 url（旧版录音界面使用）
 */
public class ApiUrl {

    /**
     * 监护单对应的监护记录
     */
    public static String getMonitorInfoUrl(String monitorId, String userId) {
        MonitorReq req = new MonitorReq(ApiRequests.monitorMethod("monitoring.getinfo"));
        req.monitor_id = monitorId;
        req.user_id = userId;
        return ApiRequests.sendRequestWithFlag(false, req);
    }

    /**
     * 监护记录的报告列表
     */
    public static String getReportListUrl(String id) {
        MonitorReq req = new MonitorReq(ApiRequests.monitorMethod("monitoring.getreportlist"));
        // Only id is set here; monitor_id and user_id stay null.
        req.id = id;
        return ApiRequests.sendRequestWithFlag(false, req);
    }

    static class MonitorReq extends RequestInfo {
        /**
         * transient, so serializers that honour the modifier leave it out of the body; getMethod
         * returns it instead.
         */
        transient String method;
        public String id;
        public String monitor_id;
        public String user_id;

        MonitorReq(String method) {
            this.method = method;
        }

        @Override
        public String getMethod() {
            return method;
        }
    }
}
