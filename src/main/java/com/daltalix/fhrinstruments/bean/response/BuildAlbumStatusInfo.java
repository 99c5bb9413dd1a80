/*
 * Two 0/1 flags telling whether a record was submitted and synchronised.
 */
package com.daltalix.fhrinstruments.bean.response;

public class BuildAlbumStatusInfo {
//   是否提交：0：未提交，1：已提交
    public int isCommit;
    
//	是否同步：0：未同步，1：已同步
    public int isSynchronous;
}
