package com.daltalix.fhrinstruments.bean.response;

public class CommentProblemTypeInfo {

    /**
     * id : 18
     * name : 美容
     * image_url : /Upload/images/PregnancySRTypeImg2.png
     */
    public int id;
    public String name;
    /**
     * image_url is a relative path in the sample, like the other URLs.
     */
    public String image_url;
}
