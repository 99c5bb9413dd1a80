/*
 * Sends a follow or unfollow request for a collected doctor, based on the button's text and tag.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

public class CollectionFollowClickListener implements View.OnClickListener {
    final CollectionFragment fragment;

    public CollectionFollowClickListener(CollectionFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        // The tag is expected as "x,y". Part 0 goes to the result listener as the doctor id and
        // part 1 is sent to updateFollow. A tag without a comma throws
        // ArrayIndexOutOfBoundsException.
        String[] parts = ("" + view.getTag()).split(",");
        String state;
        // A button showing the follow label sends state "1"; any other text sends "0".
        if (((TextView) view).getText().equals(this.fragment.getResources().getString(R.string.follow))) {
            state = "1";
        } else {
            state = "0";
        }

        this.fragment.dataService.updateFollow(parts[1], state, new CollectionFollowResultListener(this.fragment, parts[0], state.equals("1")), new CollectionFollowErrorListener(this));
    }
}
