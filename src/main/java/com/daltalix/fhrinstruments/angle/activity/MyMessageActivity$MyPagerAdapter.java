package com.daltalix.fhrinstruments.angle.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.daltalix.fhrinstruments.fragment.ReplyMessageFragment_;

public class MyMessageActivity$MyPagerAdapter extends FragmentPagerAdapter
{

    final MyMessageActivity activity;
    private String TITLES[] = {
        "\u5e16\u5b50\u56de\u590d", "\u7cfb\u7edf\u6d88\u606f"
    };

    public CharSequence getPageTitle(int position)
    {
        return TITLES[position];
    }

    public int getCount()
    {
        return TITLES.length;
    }

    public Fragment getItem(int position)
    {
        return Fragment.instantiate(activity, getFragmentClassName(position), buildArgs(position));
    }

    private String getFragmentClassName(int position)
    {
        return ReplyMessageFragment_.class.getName();
    }

    private Bundle buildArgs(int position)
    {
        Bundle args = new Bundle();
        if(position==1) args.putBoolean("isReply", true);
        else args.putBoolean("isReply", false);
        return args;
    }

    public MyMessageActivity$MyPagerAdapter(MyMessageActivity messageActivity, FragmentManager fm)
    {
        super(fm);
        activity = messageActivity;
    }
}
