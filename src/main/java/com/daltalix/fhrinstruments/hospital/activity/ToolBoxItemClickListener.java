/*
 * Launches a tool by matching the tapped title against ToolBoxActivity's titles. The first title
 * opens CommentProblemActivity2_. The second opens SpringActivity_ when the user is logged in, and
 * the login screen otherwise.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.angle.activity.CommentProblemActivity2_;
import com.daltalix.fhrinstruments.angle.activity.SpringActivity_;

class ToolBoxItemClickListener implements AdapterView.OnItemClickListener {

    final ToolBoxActivity activity;

    ToolBoxItemClickListener(ToolBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String title = (String) parent.getItemAtPosition(position);
        // Matching is by title text, not position, so it relies on getItemAtPosition returning the
        // title string, as ToolBoxAdapter does. Any title past the first two does nothing.
        if (title.equals(activity.toolTitles[0])) {
            activity.startActivity(new Intent(activity, CommentProblemActivity2_.class));
        } else if (title.equals(activity.toolTitles[1])) {
            if (!MyApp_.getInstance().isLogin()) {
                activity.startActivity(new Intent(activity, LoginActivity_.class));
            } else {
                activity.startActivity(new Intent(activity, SpringActivity_.class));
            }
        }
    }
}
