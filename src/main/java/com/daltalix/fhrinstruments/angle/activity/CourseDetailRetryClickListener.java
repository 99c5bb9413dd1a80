/*
 * Handles the course screen's retry click by calling playVideo, the same call a normal play click
 * makes.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class CourseDetailRetryClickListener implements View.OnClickListener {
    final DestationCourseActivity_ activity;

    CourseDetailRetryClickListener(DestationCourseActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.playVideo();
    }
}
