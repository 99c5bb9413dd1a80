package com.daltalix.fhrinstruments.bean.response;

/**
 * 返回上传图片
 * 
 */
public class UpImagesInfo {
	/**
	 * 图片url
	 */
	public String imageList;
}
