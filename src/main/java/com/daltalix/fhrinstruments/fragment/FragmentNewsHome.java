/*
 * Hosts the news section: a title bar with a search button, a tab strip, and a ViewPager with one
 * page per news channel. On activity creation it sets up the header and tabs, then shows channels
 * already held in the field or requests them from ApiService. reloadData and loadData instead read
 * channels stored in the local table through channelDao. MyPagerAdapter builds each page as a
 * fragment with the channel id as its argument, using the topic page for channel 23 and
 * FragmentNews_ for the others.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.R;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.astuetz.PagerSlidingTabStrip;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.MainActivity;
import com.daltalix.fhrinstruments.bean.response.NewsChannelInfo;
import com.daltalix.fhrinstruments.service.ApiService;

import java.util.ArrayList;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OrmLiteDao;
import org.androidannotations.annotations.ViewById;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

@EFragment
public class FragmentNewsHome extends VolleyFragment {
    @ViewById
    PagerSlidingTabStrip tabStrip;
    @ViewById
    ViewPager viewPager;
    private MyPagerAdapter pagerAdapter;

    @OrmLiteDao(helper = DBHelper.class)
    Dao<NewsChannelInfo, Integer> channelDao;
    @Bean
    ApiService remoteService;
    ArrayList<NewsChannelInfo> channels;
    private MainActivity mainActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be MainActivity; configureTabs later reads the status bar
        // height from it.
        mainActivity = (MainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout is stored in contentView rather than returned; the view handed back
        // comes from the superclass call.
        contentView = inflater.inflate(R.layout.fragment_news_home, container, false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Header and tab styling run before any channels are shown, so the strip is styled before
        // setViewPager binds it.
        setupHeader();
        configureTabs();
        if (channels != null && !channels.isEmpty()) {
            showChannels(channels);
        } else {
            loadChannels();
        }
    }

    void loadChannels() {
        remoteService.getNewsChannels(new NewsChannelListener(this), new VolleyFragmentErrorListener(this));
    }

    public void showChannels(ArrayList<NewsChannelInfo> channels) {
        setupPager(channels);
    }

    private void setupPager(ArrayList<NewsChannelInfo> channels) {
        // A new adapter is built for every channel list, using the child fragment manager so the
        // page fragments belong to this fragment.
        pagerAdapter = new MyPagerAdapter(this, getChildFragmentManager(), channels);
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
    }

    private void configureTabs() {
        // Only above API 18 is the header pushed down by the status bar height from MainActivity's
        // tint manager; the margin is set on the existing layout params object.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getHeaderLayout().getLayoutParams();
            params.setMargins(0, mainActivity.getSystemBarTintManager().getConfig().getStatusBarHeight(), 0, 0);
        }
        tabStrip.setDividerColor(Color.WHITE);
        // Zero underline height hides the strip's bottom line, and the indicator is drawn 5 pixels
        // tall.
        tabStrip.setUnderlineHeight(0);
        tabStrip.setTextColorResource(R.color.news_tab_color_d);
        tabStrip.setIndicatorColorResource(R.color.top_bg);
        tabStrip.setIndicatorHeight(5);
    }

    private void setupHeader() {
        setTopTitle(R.string.news_title);
        setRight(R.drawable.nav_search_n, new NewsSearchClickListener(this));
    }

    /**
     * Builds the argument bundle that FragmentNews reads under "newsChannelId".
     */
    public Bundle createChannelArgs(int channelId) {
        Bundle args = new Bundle();
        args.putInt("newsChannelId", channelId);
        return args;
    }

    @Override
    public void reloadData() {
        loadChannelsFromDb();
    }


    @Override
    public void loadData() {
        loadChannelsFromDb();
    }

    private void loadChannelsFromDb() {
        try {
            // Any exception, including a failed query, is swallowed, and a null or empty result
            // leaves the current pager as it is.
            ArrayList<NewsChannelInfo> channels = (ArrayList) channelDao.queryForAll();
            if (channels != null && !channels.isEmpty()) showChannels(channels);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OpenHelperManager.releaseHelper();
    }

    public static class MyPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<NewsChannelInfo> channels;
        /**
         * Supplies the Activity context and the argument bundles when pages are created.
         */
        final FragmentNewsHome home;

        public MyPagerAdapter(FragmentNewsHome home, FragmentManager fm) {
            super(fm);
            this.home = home;
        }

        public MyPagerAdapter(FragmentNewsHome home, FragmentManager fm, ArrayList channels) {
            this(home, fm);
            this.channels = channels;
        }

        public CharSequence getPageTitle(int i) {
            return channels.get(i).chanelName;
        }

        public int getCount() {
            // A null list gives zero pages, so getPageTitle, getItemId and getItem are not reached
            // before channels are set.
            return channels != null ? channels.size() : 0;
        }

        public long getItemId(int i) {
            // Cached pages are keyed by channel id, so a reordered or changed list gets matching pages.
            return channels.get(i).id;
        }

        public Fragment getItem(int i) {
            // Fragment.instantiate creates the page class by name with the channel bundle
            // attached; for example, channel id 5 gives FragmentNews_ with newsChannelId 5.
            return Fragment.instantiate(home.getActivity(), getPageClassName(i), home.createChannelArgs(channels.get(i).id));
        }

        private String getPageClassName(int i) {
            int j = channels.get(i).id;
            // 23号频道显示专题页
            if (j == 23) {
                return NewsTopicFragment_.class.getName();
            }
            return FragmentNews_.class.getName();
        }
    }
}
