/*
 * Gathers what one payment request needs in a single object: amount, order number, subject, body,
 * client IP and notify URL, plus app, partner and seller identifiers and keys; wx_total_fee is a
 * separate int amount beside the float total_fee.
 */
package com.daltalix.fhrinstruments.bean;

public class PayInfo {
	
	public float total_fee;
	public String partner_id;
	public String out_trade_no;
	public String subject;
	public String body;
	public String key;
	public String spbill_create_ip;
	public String notify_url;
	
	public String app_id;
	public String app_secret;
	public String partner_key;
	
	public String seller_id;
	public String pid;
	public String app_key;
	
	public int wx_total_fee;
	
	public String private_key;

}
