package com.daltalix.fhrinstruments.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.widget.VerticalViewPager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Guide pages, paged vertically. uid holds the "from" extra: the last page offers login and
 * register, or only enter-main when opened from settings.
 */
@EActivity(R.layout.activity_vertical_guide)
public class VerticalGuideActivity extends FragmentActivity {

    @ViewById
    VerticalViewPager verticalPager;

    String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uid = getIntent().getStringExtra("from");
    }

    @AfterViews
    void initViews() {
        verticalPager.setAdapter(new VerticalGuidePagerAdapter(this, getSupportFragmentManager()));
    }
}
