/*
 * Serializable video entry with title, introduction, video URL and image; serialVersionUID pins
 * the class version used when reading serialized forms.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.io.Serializable;

public class DestationCatalogue implements Serializable {
	private static final long serialVersionUID = 1L;
	public int id;
	public String title;
	public String introduct;
	public String video_url;
	public String video_url_img;
}
