/*
 * Serializable record of one uploaded entry: id, user name, record type, test time, result image
 * and text, an image URL and doctor advice. id and doctorAdvice are public fields, while the rest
 * are private with plain getters and setters, so callers use both styles.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.io.Serializable;

public class EletronicInfo implements Serializable{
    
    /**
     * A fixed serialVersionUID keeps previously serialized copies loadable while the fields stay
     * compatible; changing it makes old data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    
    public int id;
    private String userName;
    /**
     * Has no getter or setter, so code reads and writes it directly.
     */
    public String doctorAdvice;
    private String recordTypeName;
    private String testTime;
    private String resultImgUrl;
    private String resultContent;
    private String imgUrl;
    
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRecordTypeName() {
        return recordTypeName;
    }

    public void setRecordTypeName(String recordTypeName) {
        this.recordTypeName = recordTypeName;
    }

    public String getTestTime() {
        return testTime;
    }

    public void setTestTime(String testTime) {
        this.testTime = testTime;
    }

    public String getResultImgUrl() {
        return resultImgUrl;
    }

    public void setResultImgUrl(String resultImgUrl) {
        this.resultImgUrl = resultImgUrl;
    }

    public String getResultContent() {
        return resultContent;
    }

    public void setResultContent(String resultContent) {
        this.resultContent = resultContent;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

}
