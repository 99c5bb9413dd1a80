/*
 * Holds one advisory list entry with its content, status and file link, the doctor's fields and
 * the user's name and image. getDoctorInfo copies the doctor fields into a new DoctorBaseInfo.
 */
package com.daltalix.fhrinstruments.bean.response;

public class AdvisoryListInfo {
    public int id;
    public String status_name;
    public String content;
    public String time;
    public int flag;
    public String free;
    public String file_url;

    public int hosp_id;
    public String doc_hospital;
    public String major;
    public String doc_name;
    public String doc_img_url;

    public String user_img;
    public String user_nick_name;

    public int status;
    
    /**
     * Only hospital, image URL, major and name are copied; the result's id, majorid and title keep
     * their defaults of 0 and null.
     */
    public DoctorBaseInfo getDoctorInfo(){
    	DoctorBaseInfo info = new DoctorBaseInfo();
    	info.hospital = doc_hospital;
    	info.img_url = doc_img_url;
    	info.major = major;
    	info.name = doc_name;
    	return info;
    }

}
