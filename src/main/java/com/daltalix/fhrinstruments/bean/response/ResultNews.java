/*
 * Hospital news reply holding one data object of type T rather than a list.
 */
package com.daltalix.fhrinstruments.bean.response;

/**
 * 医院资讯接口返回
 */
public class ResultNews<T> extends Info {

    public T data;

}
