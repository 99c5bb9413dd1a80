/*
 * Serializable doctor entry with hospital and major ids and names, title, abbrev, expert text and
 * image. It stands alone rather than extending DoctorBaseInfo.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.io.Serializable;

public class DoctorInfoFor160 implements Serializable {
	private static final long serialVersionUID = 1L;
	public int hos_id;
	public int major_id;

	public String doctor_name;
	public String major_name;
	public String title;
	public int id;
	public String abbrev;
	public String expert;
	public String image;
	public String hos_name;

	public DoctorInfoFor160() {
	}

	/**
	 * The three ints hos_id, major_id and id come first, then the seven strings from doctor_name
	 * to hos_name. Swapping two string arguments still compiles but stores values in the wrong
	 * fields.
	 */
	public DoctorInfoFor160(int hos_id, int major_id, int id,
			String doctor_name, String major_name, String title,
			String abbrev, String expert, String image, String hos_name) {
		this.hos_id = hos_id;
		this.major_id = major_id;
		this.id = id;
		this.doctor_name = doctor_name;
		this.major_name = major_name;
		this.title = title;
		this.abbrev = abbrev;
		this.expert = expert;
		this.image = image;
		this.hos_name = hos_name;
	}

}
