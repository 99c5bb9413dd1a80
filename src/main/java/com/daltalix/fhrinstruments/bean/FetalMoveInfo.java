/*
 * Holds one movement time string, set through the constructor or directly.
 */
package com.daltalix.fhrinstruments.bean;

public class FetalMoveInfo {
	public FetalMoveInfo(String movetime){
		super();
		this.movetime=movetime;
	}
	public FetalMoveInfo(){}
	public String movetime;
}
