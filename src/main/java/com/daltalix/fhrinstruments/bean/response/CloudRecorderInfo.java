/*
 * Plain data holder for a cloud recording: title, time, share URL, three file fields, type, fetal
 * movement count and value, average rate and user id.
 */
package com.daltalix.fhrinstruments.bean.response;

public class CloudRecorderInfo {
    public int id;
    public String title;
    public String add_time;
    public String share_url;
    public String fetal_files;
    public String record_files;
    public String raw_files;
    public int type;
    public int fetal_move_times;
    public String fetal_move_value;
    public int average_rate;
	
    public int user_id;
}
