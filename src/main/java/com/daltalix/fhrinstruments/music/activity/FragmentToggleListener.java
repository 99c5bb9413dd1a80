/*
 * Switches MusicBabyActivity from its current pager tab to the down-page fragment in one
 * transaction, using the visibility of the right top-bar button as the flag for which of the two
 * is showing.
 */
package com.daltalix.fhrinstruments.music.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.daltalix.fhrinstruments.music.fragment.MusicFragment;

class FragmentToggleListener implements View.OnClickListener {

    final MusicBabyActivity activity;

    FragmentToggleListener(MusicBabyActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // Hiding the button afterwards turns repeat clicks into no-ops until onBackPressed makes
        // it visible again.
        if (activity.getRightButton().getVisibility() != View.INVISIBLE) {
            // initPager has already added this fragment under its tag, so the lookup returns that
            // instance.
            MusicFragment fragment = (MusicFragment) activity.getDownPageFragment();
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.hide((MusicFragment) activity.pagerAdapter.instantiateItem(activity.viewPager, activity.viewPager.getCurrentItem()));
            transaction.show(fragment);
            transaction.commit();
            fragment.isListEmpty();
            activity.getRightButton().setVisibility(View.INVISIBLE);
        }
    }
}
