/*
 * Pager adapter that serves BloodSugarInputFragment pages from a list the caller supplies.
 * setFragments swaps the whole list and notifies the pager. The identity-based item ids and
 * POSITION_NONE together make the pager drop the old pages and attach the new instances.
 */
package com.daltalix.fhrinstruments.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

class BloodSugarInputPagerAdapter extends FragmentPagerAdapter {
    final BloodSugarHomeFragment fragment;
    private FragmentManager fragmentManager;
    /**
     * The list is held by reference, not copied. The constructor takes a raw ArrayList, so its
     * element type is only checked by the cast in getItem.
     */
    private ArrayList<BloodSugarInputFragment> fragments;

    public BloodSugarInputPagerAdapter(BloodSugarHomeFragment fragment, FragmentManager fragmentManager, ArrayList fragments) {
        super(fragmentManager);
        this.fragment = fragment;
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
    }

    public int getCount() {
        return this.fragments.size();
    }

    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    // Tags follow the fragment instance, so a swapped-in fragment is added instead of an old one reattached
    public long getItemId(int position) {
        return System.identityHashCode(this.fragments.get(position));
    }

    // POSITION_NONE, so pages are recreated on notifyDataSetChanged
    public int getItemPosition(Object object) {
        return -2;
    }

    public void setFragments(ArrayList<BloodSugarInputFragment> fragments) {
        this.fragments = fragments;
        // Notifying is what makes the pager consult getItemPosition. Without it, the old fragments
        // stay on screen.
        this.notifyDataSetChanged();
    }

    public Object instantiateItem(ViewGroup container, int position) {
        // Only delegates. FragmentPagerAdapter looks for an existing fragment by the tag built
        // from getItemId before it calls getItem.
        return super.instantiateItem(container, position);
    }
}
