/*
 * Result of a record-building request: a status code, the ID text and a prompt message.
 */
package com.daltalix.fhrinstruments.bean.response;

public class BuildAlbumInfo {

    public int type;//状态: 0：可以建档,1：正在比对，2：建档成功,3：建档失败，4：请拿线下身份证信息建档
    public String healthNo;//建档的身份证信息
    public String percentage;//提示信息
}
