/*
 * Holds one news page: a list of focus-image entries and the ordinary news list, both made of
 * NewsInfo items.
 */
package com.daltalix.fhrinstruments.bean;

import java.util.ArrayList;

public class NewsListInfo {

	public ArrayList<NewsInfo> fouceImgs;
	public ArrayList<NewsInfo> dataList;
}
