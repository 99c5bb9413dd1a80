/*
 * Starts the course video when the attached view is clicked, through the activity's playVideo
 * method.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class CourseDetailClickListener implements View.OnClickListener{
	final DestationCourseActivity_ activity;
	
	CourseDetailClickListener(DestationCourseActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.playVideo();
	}

}
