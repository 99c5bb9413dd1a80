/*
 * A fragment pager adapter that keeps a TabHost and a ViewPager in step. The constructor hooks
 * itself in as the tab listener, the pager's adapter and the page listener. Each addTab appends to
 * the tab list and to the TabHost together, so a tab's index equals its page index. A tab change
 * moves the pager to the current tab's index, and a page selection sets the tab and then calls the
 * optional listener.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;

/**
 * Joins a TabHost and a ViewPager: each tab added shows its fragment as a page, choosing a tab
 * turns the pager and turning the pager selects the tab and tells the listener.
 */
public class TabsAdapter extends FragmentPagerAdapter implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {
    private final Context context;
    private final TabHost tabHost;
    private final ViewPager viewPager;
    private final OnItemSelectedListener listener;
    private final ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();

    public TabsAdapter(Fragment fragment, TabHost tabHost, ViewPager viewPager, OnItemSelectedListener listener) {
        // The child fragment manager makes the pages children of the given fragment instead of its
        // activity.
        super(fragment.getChildFragmentManager());
        this.context = fragment.getActivity();
        this.tabHost = tabHost;
        this.viewPager = viewPager;
        this.listener = listener;
        tabHost.setOnTabChangedListener(this);
        viewPager.setAdapter(this);
        viewPager.setOnPageChangeListener(this);
    }

    public void addTab(TabHost.TabSpec tabSpec, Class<?> clazz, Bundle args) {
        // The tab's own content is an empty view from EmptyTabFactory; the pages appear in the
        // pager.
        tabSpec.setContent(new EmptyTabFactory(context));
        // Appending here and to the TabHost in the same call keeps the list index and the tab
        // index equal, which onTabChanged and onPageSelected both depend on.
        tabs.add(new TabInfo(tabSpec.getTag(), clazz, args));
        tabHost.addTab(tabSpec);
        // This tells the pager that the page count has grown by one.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        TabInfo info = tabs.get(position);
        // A new fragment is built from the class name and args each time the base adapter asks for
        // a position it holds no fragment for.
        return Fragment.instantiate(context, info.clazz.getName(), info.args);
    }

    @Override
    public void onTabChanged(String tabId) {
        // The tabId is ignored; the current tab's index serves directly as the page index.
        viewPager.setCurrentItem(tabHost.getCurrentTab());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Setting the tab calls back onTabChanged, which sets the pager to the page it already
        // shows.
        tabHost.setCurrentTab(position);
        if (listener != null) {
            // The listener is optional, and a null listener is simply skipped.
            listener.onItemSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * The tabs' own content is an empty view; the pager shows the pages.
     */
    static class EmptyTabFactory implements TabHost.TabContentFactory {
        private final Context context;

        EmptyTabFactory(Context context) {
            this.context = context;
        }

        @Override
        public View createTabContent(String tag) {
            // A bare view with zero minimum size keeps the tab content area from taking space.
            View view = new View(context);
            view.setMinimumWidth(0);
            view.setMinimumHeight(0);
            return view;
        }
    }
}
