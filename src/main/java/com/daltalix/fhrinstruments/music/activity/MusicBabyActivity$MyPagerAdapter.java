package com.daltalix.fhrinstruments.music.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.daltalix.fhrinstruments.music.fragment.MusicFragment_;

/**
 * Serves the four tab pages. getCount follows pageTitles, so adding a title adds a page.
 */
public class MusicBabyActivity$MyPagerAdapter extends FragmentPagerAdapter {

    final MusicBabyActivity activity;

    private String[] pageTitles = {"胎教", "0-1岁", "1-3岁", "电台"};

    public MusicBabyActivity$MyPagerAdapter(MusicBabyActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }

    @Override
    public int getCount() {
        return pageTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Each page is a MusicFragment_ given its index under "position", the same key
        // getDownPageFragment uses.
        return Fragment.instantiate(activity, MusicFragment_.class.getName(), createArgs(position));
    }

    private Bundle createArgs(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        return bundle;
    }
}
