package com.daltalix.fhrinstruments.bean.response;

public class PostDetail {
    public String user_img_url; //用户头像地址
    public int id; //帖子id
    public int isCollected; //是否收藏 1,收藏，0，取消收藏
    public String content; //帖子内容
    public String title; //帖子标题
    public String time; //发酵时间
    public String user; //用户昵称
    /**
     * Stays null when the response omits images, so check before indexing.
     */
    public String[] imgUrls; //帖子图片
    public String posttype;
    public String user_info;
}
