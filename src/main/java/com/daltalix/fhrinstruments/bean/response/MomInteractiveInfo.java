package com.daltalix.fhrinstruments.bean.response;

/**
 * Description: 互动栏目
 */
public class MomInteractiveInfo {
    public int id;  //id
    public int paticipants;//参与人数
    public int todayPostNumb;//今日帖子数
    public String newPostTitle; //最新帖子标题
    public String postTypeName; //栏目名称
    /**
     * Defaults to empty, so it is null only when the response sends null.
     */
    public String img_url = "";
}
