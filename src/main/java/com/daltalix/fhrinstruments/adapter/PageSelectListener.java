/*
 * Callback that reports a selected page and whether a user swipe caused it.
 */
package com.daltalix.fhrinstruments.adapter;

public interface PageSelectListener{
	//第一个参数为position，第二个为是否手动滑动引起
	void onPageSelected(int startPage, boolean fromUser);
}
