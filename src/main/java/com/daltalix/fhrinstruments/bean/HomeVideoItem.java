/*
 * One week-tagged home video with a thumbnail, a video address, a length and a title, shaped like
 * the sample JSON below.
 */
package com.daltalix.fhrinstruments.bean;

public class HomeVideoItem {

	public String video_img_url;
	public int id;
	public int week;
	public String video_url;
	public String video_length;
	public String title;

	// [
	// {
	// "week":"6",
	// "id":"1",
	// "title":"hhaha",
	// "video_img_url":"",
	// "video_url":"",
	// "video_length":"26",
	// }
	// ]
}
