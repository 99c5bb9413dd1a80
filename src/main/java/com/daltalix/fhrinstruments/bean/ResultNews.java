/*
 * Server response that carries a single data object of type T on top of Info.
 */
package com.daltalix.fhrinstruments.bean;

/**
 * 服务器返回的值
 */
public class ResultNews<T> extends Info{
	
	public T data;
}
