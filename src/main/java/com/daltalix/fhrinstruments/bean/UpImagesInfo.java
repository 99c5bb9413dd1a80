/*
 * Single-field holder that keeps a list of image links in one string.
 */
package com.daltalix.fhrinstruments.bean;

public class UpImagesInfo {

	public String imageList;//图片链接列表，用逗号分隔
}
