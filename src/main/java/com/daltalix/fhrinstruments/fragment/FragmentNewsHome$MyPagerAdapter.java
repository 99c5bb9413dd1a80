package com.daltalix.fhrinstruments.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.daltalix.fhrinstruments.bean.response.NewsChannelInfo;

import java.util.ArrayList;

public class FragmentNewsHome$MyPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<NewsChannelInfo> channels;
    final FragmentNewsHome home;

    public FragmentNewsHome$MyPagerAdapter(FragmentNewsHome fragmentnewshome, FragmentManager fragmentmanager) {
        super(fragmentmanager);
        home = fragmentnewshome;
    }

    /**
     * The list is stored by reference, so later changes by the caller show up here.
     */
    public FragmentNewsHome$MyPagerAdapter(FragmentNewsHome fragmentnewshome, FragmentManager fragmentmanager, ArrayList arraylist) {
        this(fragmentnewshome, fragmentmanager);
        channels = arraylist;
    }

    public CharSequence getPageTitle(int i) {
        return channels.get(i).chanelName;
    }

    public int getCount() {
        // A null list gives zero pages, so the other methods are never asked for a position.
        return channels != null ? channels.size() : 0;
    }

    public Fragment getItem(int i) {
        // Each page is built by class name, with the channel id as its only argument.
        return Fragment.instantiate(home.getActivity(), getPageClassName(i), home.createChannelArgs(channels.get(i).id));
    }

    private String getPageClassName(int i) {
        // The page type depends on the channel id, not on the position.
        int j = channels.get(i).id;
        // 23号频道显示专题页
        if (j == 23) {
            return NewsTopicFragment_.class.getName();
        }
        return FragmentNews_.class.getName();
    }
}
