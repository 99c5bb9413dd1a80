/*
 * News page: regular items plus the focus image items.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.util.ArrayList;

public class NewsListInfo {
    public ArrayList<NewsInfo> dataList;
    public ArrayList<NewsInfo> fouceImgs;
}
