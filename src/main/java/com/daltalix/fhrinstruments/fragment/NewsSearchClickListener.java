/*
 * Opens the news search screen on click, started from the home fragment. Nothing is finished, so
 * the current screen stays on the back stack.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.Intent;
import android.view.View;

import com.daltalix.fhrinstruments.hospital.activity.NewsSearchActivity_;

public class NewsSearchClickListener implements View.OnClickListener {
    final FragmentNewsHome fragment;

    public NewsSearchClickListener(FragmentNewsHome _fragment) {
        fragment = _fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(),
                NewsSearchActivity_.class));
    }
}
