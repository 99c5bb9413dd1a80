/*
 * Shows a two-page pager, likes at index 0 and collections at index 1, under a custom tab bar with
 * back and edit buttons. Tapping a tab sets the pager page, and MyOnPageChangeListener then
 * updates the tabs' enabled states, the tab bar background and the edit button's visibility. The
 * edit button acts only on the like fragment, which is kept in a field for that purpose. It
 * toggles that fragment's edit mode unless the fragment's list is empty. setupViews must follow
 * view binding, since it configures the bound buttons and builds the pager.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.BaseFragmentActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.fragment.CollectionFragment_;
import com.daltalix.fhrinstruments.fragment.LikeFragment;
import com.daltalix.fhrinstruments.fragment.LikeFragment_;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class LikeAndCollectionActivity extends BaseFragmentActivity implements View.OnClickListener {

    @ViewById
    TextView likeTab;

    @ViewById
    TextView collectionTab;

    @ViewById
    ViewPager viewPager;

    @ViewById
    ImageButton backButton;

    @ViewById
    ImageButton actionButton;

    @ViewById
    LinearLayout tabBar;

    /**
     * Same instance as fragments.get(0); onClick calls into it directly.
     */
    LikeFragment likeFragment;

    ArrayList<Fragment> fragments;

    @Override
    public void onResult(Result<?> result) {

    }

    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }

    @AfterViews
    void setupViews() {
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setImageResource(R.drawable.icon_comm_edit);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        likeTab.setOnClickListener(this);
        collectionTab.setOnClickListener(this);
        actionButton.setOnClickListener(this);

        setupViewPager();
    }

    private void setupViewPager() {
        fragments = new ArrayList<Fragment>();
        likeFragment = new LikeFragment_();
        fragments.add(likeFragment);
        CollectionFragment_ collectionFragment = new CollectionFragment_();
        fragments.add(collectionFragment);

        LikeAndCollectionPagerAdapter adapter = new LikeAndCollectionPagerAdapter(this,
                getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener(this));

        // Only likeTab is set here; the other tab and the tab bar background keep their layout
        // state until a page change is reported.
        viewPager.setCurrentItem(0);
        likeTab.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Back finishes the activity directly.
            case R.id.back:
                this.finish();
                break;
            case R.id.action:
                // An empty list shows a toast and leaves edit mode unchanged; otherwise edit mode
                // is set to the opposite of isSecondListChecked().
                if (likeFragment.isEmptyList()) {
                    MyApp_.getInstance().showToast("暂无喜欢信息");
                } else {
                    if (likeFragment.isSecondListChecked()) {
                        likeFragment.setEditMode(false);
                    } else {
                        likeFragment.setEditMode(true);
                    }
                }
                break;
            case R.id.tab_like:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tab_collection:
                viewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    /**
     * 页面改变监听
     */
    public static class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Held so that this static listener can reach the activity's tabs, tab bar and action
         * button.
         */
        final LikeAndCollectionActivity activity;

        public MyOnPageChangeListener(LikeAndCollectionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {

            switch (position) {
                case 0:
                    activity.likeTab.setEnabled(false);
                    activity.collectionTab.setEnabled(true);
                    activity.tabBar.setBackgroundResource(R.drawable.bg_left_tab);
                    // The edit button is shown only on page 0 because it acts on likeFragment
                    // alone; page 1 hides it with GONE.
                    activity.actionButton.setVisibility(View.VISIBLE);
                    break;

                case 1:
                    activity.likeTab.setEnabled(true);
                    activity.collectionTab.setEnabled(false);
                    activity.tabBar.setBackgroundResource(R.drawable.bg_right_tab);
                    activity.actionButton.setVisibility(View.GONE);
                    break;

                // Positions other than 0 and 1 change nothing.
                default:

                    break;

            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
