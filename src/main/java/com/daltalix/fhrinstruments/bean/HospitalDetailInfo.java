/*
 * Hospital details with contact fields and a list of HospitalDescription blocks.
 */
package com.daltalix.fhrinstruments.bean;

import java.util.ArrayList;

public class HospitalDetailInfo {

	public int id;
	public String name;
	public String image;
	public String address;
	public String phone;
	public String introduction;
	public ArrayList<HospitalDescription> description;
	
}
