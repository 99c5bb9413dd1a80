package com.daltalix.fhrinstruments.angle.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.daltalix.fhrinstruments.bean.response.DestationCurriculum;
import com.daltalix.fhrinstruments.fragment.DestationCatalogueFragment_;
import com.daltalix.fhrinstruments.fragment.DestationIntroFragment_;

import java.util.ArrayList;

public class DestationCourseActivity$MyPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    final DestationCourseActivity activity;

    public DestationCourseActivity$MyPagerAdapter(final DestationCourseActivity activity, final FragmentManager fm,
            final ArrayList curriculums) {
        super(fm);
        titles = new String[]{"简介", "目录"};
        this.activity = activity;
        this.curriculums = curriculums;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return this.titles[position];
    }

    @Override
    public int getCount() {
        return this.titles.length;
    }

    @Override
    public Fragment getItem(final int position) {
        return Fragment.instantiate(activity, this.getFragmentClassName(position), this.buildArguments(position));
    }

    public String getFragmentClassName(final int position) {
        final String cls = (position == 1) ? DestationCatalogueFragment_.class.getName() : DestationIntroFragment_.class.getName();
        return cls;
    }

    public Bundle buildArguments(final int position) {
        final Bundle args = new Bundle();
        args.putSerializable("DES", this.curriculums.get(0));
        return args;
    }

    ArrayList<DestationCurriculum> curriculums;
}
