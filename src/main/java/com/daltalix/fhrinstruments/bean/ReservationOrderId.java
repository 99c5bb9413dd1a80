/*
 * Pairs the payment id with the order number of one reservation.
 */
package com.daltalix.fhrinstruments.bean;

public class ReservationOrderId {

	public int payConId;//支付ID
	public String orderId;//订单号
}
