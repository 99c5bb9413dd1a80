package com.daltalix.fhrinstruments.bean.response;

import java.util.ArrayList;

/**
 * The reports of one monitor record.
 */
public class RecorderList {
    public ArrayList<RemotemonitorReportInfo> reportList;
}
