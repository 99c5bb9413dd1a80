/*
 * Shows an antenatal course screen. It asks the server for the user's course list, and on a
 * successful reply builds two tabs, intro and catalogue, each given the first curriculum, then
 * shows the first course's cover. Tapping play hands that course's video to an external player.
 * Status callbacks swap a no-network view into the container, and its retry asks again.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.daltalix.fhrinstruments.R;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.astuetz.PagerSlidingTabStripForDouble;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.base.StatusCallback;
import com.daltalix.fhrinstruments.base.TopBaseFragmentActivity;
import com.daltalix.fhrinstruments.bean.response.DestationCurriculum;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import com.daltalix.fhrinstruments.fragment.DestationCatalogueFragment_;
import com.daltalix.fhrinstruments.fragment.DestationIntroFragment_;

@EActivity
public class DestationCourseActivity extends TopBaseFragmentActivity implements StatusCallback {

    @Bean
    ApiService dataService;
    @ViewById
    ImageView coverImage;
    @ViewById
    PagerSlidingTabStripForDouble tabStrip;
    @ViewById
    ViewPager viewPager;

    ArrayList<DestationCurriculum> curriculums;

    @AfterViews
    void initView() {
        setBackOn();
        setupTitleAndHeader();
        setBackOn();
        loadCourse();
    }

    private void loadCourse() {
        // Needs a logged-in user; onResult handles the reply.
        dataService.getCourse(MyApp_.getInstance().getUserInfo().id);
    }

    private void setupTitleAndHeader() {
        setTopTitle("孕期课程简介");
        setBackOn();
    }

    /**
     * Must run after curriculums is set, since the adapter keeps that list. A divider color of -1
     * is opaque white as an ARGB int.
     */
    private void setupTabs() {
        pagerAdapter = new MyPagerAdapter(this, getSupportFragmentManager(),curriculums);
        tabStrip.setDividerColor(-1);
        tabStrip.setUnderlineHeight(0);
        tabStrip.setTextColorResource(R.color.news_tab_color_d);
        tabStrip.setIndicatorColorResource(R.color.top_bg);
        tabStrip.setIndicatorHeight(5);
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
    }

    public MyPagerAdapter pagerAdapter;

    @Override
    public void onResult(Result<?> result) {
        // Only a successful getcourse reply is handled. An empty list leaves the screen with no
        // tabs or cover. The cover uses RGB_565, two bytes per pixel instead of four, and is
        // cached in memory and on disk.
        if (result.method.equals("jumper.healthy.antenatal.getcourse")) {
            if (result.msg == 1) {
                curriculums = (ArrayList<DestationCurriculum>) result.data;
                if (curriculums.isEmpty()) {
                    return;
                }
                setupTabs();
                if (curriculums.get(0).course.size() > 0) {
                    ImageLoader.getInstance().displayImage(curriculums.get(0).course.get(0).video_url_img, coverImage, new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build());
                }
            }
        }
    }

    @Click
    void playVideo() {
        if (curriculums != null && curriculums.size() > 0 && curriculums.get(0).course.size() > 0) {
            if (!TextUtils.isEmpty(curriculums.get(0).course.get(0).video_url)) {
                startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(curriculums.get(0).course.get(0).video_url), "video/*"));
            }
        }
    }

    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    @Override
    public boolean isNeedInPut() {
        return true;
    }

    private View errorView;
    private boolean errorShown;

    private View getErrorView() {
        // Inflated once and lazily. It is not attached on inflate, so showMessage adds it itself.
        if (errorView == null) {
            errorView = LayoutInflater.from(this).inflate(R.layout.layout_no_net_work, getContainer(), false);
        }
        return errorView;
    }

    public void _errorClick(View view) {
        // Retry simply repeats the course request.
        loadCourse();
    }

    @Override
    public void showMessage(String msg) {
        // The flag keeps the same view from being added twice, because adding a view that already
        // has a parent throws.
        if (!errorShown) {
            getContainer().addView(getErrorView());
            errorShown = true;
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // Any loading call, whatever its value, removes the error view if it was ever built.
        if (errorView != null) {
            getContainer().removeView(errorView);
            errorShown = false;
        }
    }

    /**
     * Two fixed pages: position 1 creates the catalogue fragment, and any other position creates
     * the intro fragment, both by class name through Fragment.instantiate.
     */
    public static class MyPagerAdapter extends FragmentPagerAdapter {
        private String[] titles;
        final DestationCourseActivity activity;

        public MyPagerAdapter(final DestationCourseActivity activity, final FragmentManager fm,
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
            // Both pages get the first curriculum under "DES". The list is never empty here,
            // because onResult returns before setupTabs on an empty list.
            args.putSerializable("DES", this.curriculums.get(0));
            return args;
        }

        ArrayList<DestationCurriculum> curriculums;
    }
}
