package com.daltalix.fhrinstruments.bean;

public class SpringProblemInfo {

	public String problem_id;
	public String content;
	/**
	 * status is a String, so compare its codes as text, not ints.
	 */
	public String status;//提问者问询内容的类型  问状态 0 不是新的提问  回复  ，1新的提问  2 新的预约
}
