/*
 * Serializable holder of one doctor service: its type, cost, introduction, image and two boolean
 * states.
 */
package com.daltalix.fhrinstruments.bean;

import java.io.Serializable;

public class DoctorServiceInfo implements Serializable{
	public int id;
	public int type;
	public int serviceCost;
	public String typeName;
	public String introduction;
	public String img_url;
	public boolean flag;
	public boolean hasBuy;
}
