package com.daltalix.fhrinstruments.bean.response;

public class Info {
    /**
     * msg encodes the server status; compare it with 0, 1 or 2.
     */
    public int msg; //"msg": 0  0，代表status=1的信息，    1，代表status=2的信息  2，代表status=-1的信息
    public String msgbox; //返回的具体信息
}
