/*
 * Serializable course with title, teacher, hospital, introduction and a list of DestationCatalogue
 * items, which are Serializable too so the whole object can be serialized.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.io.Serializable;
import java.util.ArrayList;

public class DestationCurriculum implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public int id;
	public String course_title;
	public String teacher;
	public String hospital;
	public String introduction;
	public ArrayList<DestationCatalogue> course;
}
