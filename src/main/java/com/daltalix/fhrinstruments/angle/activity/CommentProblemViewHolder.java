/*
 * Caches the image, title and intro views of one inflated comment-problem row, so
 * CommentProblemListAdapter can reuse them through the row's tag.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.widget.ImageView;
import android.widget.TextView;

class CommentProblemViewHolder {

    final CommentProblemListActivity2 activity;

    ImageView imageView;
    TextView titleView;
    TextView introView;


    /**
     * Constructor
     */
    CommentProblemViewHolder(CommentProblemListActivity2 arch) {
        activity = arch;
    }

}
