/*
 * Record of one id, phone number, time added and the code that was sent.
 */
package com.daltalix.fhrinstruments.bean;

/**
 * 手机验证码实体类
 *
 */
public class VerificationInfo {

	public int id;
	public String mobile;
	public String addTime;
	public String code;
}
