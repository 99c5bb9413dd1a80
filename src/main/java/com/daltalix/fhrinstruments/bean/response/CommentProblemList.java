package com.daltalix.fhrinstruments.bean.response;

public class CommentProblemList {

    /**
     * id : 3
     * title : 双胞胎妈妈经验分享
     * introduction : 医生解读：首先我们要知道妊娠中的女性身体的变化是导致失眠和睡眠
     * imgUrl : /Upload/images/60006376.jpg
     * detailsUrl : /Pages/PregnancySRDetails.aspx?id=3
     */
    public int id;
    public String title;
    public String introduction;
    /**
     * The sample image and detail URLs are relative paths that need a host prefix.
     */
    public String imgUrl;
    public String detailsUrl;
}
