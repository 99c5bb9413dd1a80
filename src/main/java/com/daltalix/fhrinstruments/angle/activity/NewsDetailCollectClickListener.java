/*
 * Toggles whether a news item is collected when tapped, and sends users who are not logged in to
 * the login screen instead.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.activity.LoginActivity_;

class NewsDetailCollectClickListener implements OnClickListener {
    final NewsDetailActivity activity;

    NewsDetailCollectClickListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!MyApp_.getInstance().isLogin()) {
            activity.startActivity(new Intent(activity, LoginActivity_.class));

        } else {
            // The activity's collected flag picks the direction: true calls removeCollection and
            // false calls addCollection. This listener never flips the flag itself.
            if (activity.collected) {
                activity.removeCollection();

            } else {
                activity.addCollection();
            }
        }

    }

}
