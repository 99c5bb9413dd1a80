/*
 * Shows baby development pages by pregnancy week, in a Gallery of weeks and a ViewPager tied
 * together by GalleryViewpagerAdapter. On start, the week comes from the logged-in user's
 * expected_week or from a non-zero "week" extra. It is clamped to the adapter's range and selected
 * by a simulated gallery click, and the arrow buttons step the selection the same way.
 */
package com.daltalix.fhrinstruments.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.GalleryViewpagerAdapter;
import com.daltalix.fhrinstruments.adapter.PageSelectListener;
import com.daltalix.fhrinstruments.base.FragmentBaseActivity;
import com.daltalix.fhrinstruments.bean.response.Result;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity
public class BabyChangeActivity extends FragmentBaseActivity {

    @ViewById
    ImageButton backButton;
    @ViewById
    TextView title;
    @ViewById
    ViewPager viewPager;
    @ViewById
    Gallery gallery;

    BabyWeekAdapter weekAdapter;

    GalleryViewpagerAdapter pagerAdapter;
    int week = 1;
    /**
     * Set to true right before every code-driven performItemClick in this class; it is not reset
     * in this class.
     */
    boolean isProgrammatic = false;

    @Override
    public void onResult(Result<?> result) {
    }

    @Click
    void onBackClick() {
        finish();
    }

    @AfterViews
    void init() {
        updateTitle();
        week = 1;
        // Any failure, such as a non-numeric expected_week or missing user info, falls back to
        // week 1, even if a "week" extra was given.
        try {
            if (MyApp_.getInstance().isLogin()) {
                week = Integer.parseInt(MyApp_
                        .getInstance().getUserInfo().expected_week);
            }
            if (getIntent().getIntExtra("week", 0) != 0) {
                week = getIntent().getIntExtra("week", 0);
            }
        } catch (Exception e) {
            week = 1;
        }
        weekAdapter = new BabyWeekAdapter(this);
        // Clamps to the range 1 through the adapter's count. With 40 items, 45 becomes 40 and 0
        // becomes 1.
        week = Math.max(1, Math.min(week, weekAdapter.getCount()));
        gallery.setAdapter(weekAdapter);
        pagerAdapter = new GalleryViewpagerAdapter(this, gallery, viewPager, pageListener);
        // 进入这个Activity时, 选中孕期当前的宝宝
        selectWeek();

    }

    void updateTitle() {
        backButton.setVisibility(View.VISIBLE);
        title.setText(R.string.week_baby_change_title);
    }

    @UiThread
    void selectWeek() {
        // Gallery positions start at 0, so week 1 is position 0.
        weekAdapter.setSelected(week - 1);
        isProgrammatic = true;
        gallery.performItemClick(null, week - 1, 0);
    }

    PageSelectListener pageListener = new BabyChangeGalleryListener(this);

    @Click
    void onArrowClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                // The arrows move one position from the adapter's selection and do nothing at
                // either end.
                if (weekAdapter.getSelected() > 0) {
                    isProgrammatic = true;
                    gallery.performItemClick(null, weekAdapter.getSelected() - 1, 0);
                }
                break;
            case R.id.right:
                if (weekAdapter.getSelected() < weekAdapter.getCount() - 1) {
                    isProgrammatic = true;
                    gallery.performItemClick(null, weekAdapter.getSelected() + 1, 0);
                }
                break;
        }
    }

    /**
     * Spells 1 to 99 as Chinese numerals: 10 gives 十, 15 gives 十五 and 23 gives 二十三.
     */
    public String chineseNumber(int num) {
        String arr[] = {"一", "二", "三", "四", "五", "六", "七", "八", "九"};
        if (num < 10) {
            return arr[num - 1];
        } else {
            return num % 10 == 0 ? (num / 10 == 1 ? "十" : arr[num / 10 - 1] + "十")
                    : (num / 10 == 1 ? "十" + arr[num % 10 - 1] : arr[num / 10 - 1] + "十" + arr[num % 10 - 1]);
        }

    }
}
