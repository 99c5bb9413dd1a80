/*
 * News comment with its author, reply target, praise and collection state; childList holds replies
 * as further NewsCommentInfo objects, so comments can nest to any depth.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.util.ArrayList;

public class NewsCommentInfo {
    public class SimpleUser {
        public int id;
        public String nick_name;
        public String user_img;
    }

    public int id;
    public SimpleUser user;
    public String content;
    public String replyUser;
    public int praiseCount; //点赞个数
    public int isFocusImage; //是否为焦点图0否 1是
    public ArrayList<NewsCommentInfo> childList; //子评论
    public String addTime;
    public boolean collection;
    public boolean praiseState;
    public int parentId;
}
