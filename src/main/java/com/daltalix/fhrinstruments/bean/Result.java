/*
 * Server response that adds a list of T items, a fragment flag and a method name to the msg and
 * msgbox inherited from Info.
 */
package com.daltalix.fhrinstruments.bean;

import java.util.ArrayList;

/**
 * 服务器返回的值
 */
public class Result<T> extends Info{
	
	public ArrayList<T> data;
	public boolean isFragment;
	public String method;

	/**
	 * Prints every field, including the inherited msg and msgbox.
	 */
	@Override
	public String toString() {
		return "Result [msg=" + msg + ", msgbox=" + msgbox + ", data=" + data
				+ ", isFragment=" + isFragment + ", method=" + method + "]";
	}
}
