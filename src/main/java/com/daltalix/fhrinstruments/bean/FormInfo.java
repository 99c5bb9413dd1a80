/*
 * Plain holder of one order, with ids, status strings, price, type, doctor, time and address.
 */
package com.daltalix.fhrinstruments.bean;

public class FormInfo {
	public String state;
	public String price;
	public String type;
	public String doctorName;
	public String addTime;
	public String address;
	public String orderStatus;
	public String orderId;
	public int id;
}
