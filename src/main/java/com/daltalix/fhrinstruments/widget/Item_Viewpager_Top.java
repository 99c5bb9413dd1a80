/*
 * Heads a list with a swipeable news pager, a circle indicator and a caption showing the first
 * item's title.
 */
package com.daltalix.fhrinstruments.widget;

import android.graphics.Color;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.NewsInfo;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class Item_Viewpager_Top extends RelativeLayout {

    @ViewById
    ViewPager pager;

    @ViewById
    TextView titleText;

    @ViewById
    CirclePageIndicator pageIndicator;

    public Item_Viewpager_Top(Context context) {
        super(context);
    }

    @AfterViews
    void setupViews() {
        int width = getResources().getDisplayMetrics().widthPixels;
        // The height keeps a 123:65 ratio to the screen width; for example, 1080 px wide gives
        // 1080 / 123 * 65 ≈ 570.7, which is truncated to 570.
        int height = (int) (width * 1.0f / 123 * 65);
        pager.setLayoutParams(new LayoutParams(width, height));

        final float density = getResources().getDisplayMetrics().density;
        // The radius is 3 dp in pixels, for example 9 px at density 3.
        pageIndicator.setRadius(3 * density);
        pageIndicator.setPageColor(Color.WHITE);
        pageIndicator.setFillColor(0xffff004d);
        pageIndicator.setStrokeColor(Color.WHITE);
        pageIndicator.setOnPageChangeListener(new TopPageChangeListener(this));
    }

    public void setViews(ArrayList<NewsInfo> list) {
        NewsPagerAdapter myPagerAdapter = new NewsPagerAdapter(this, list);
        pager.setAdapter(myPagerAdapter);
        // The indicator reads the pager's adapter, so the adapter is set first.
        pageIndicator.setViewPager(pager);

        // An empty list throws IndexOutOfBoundsException here, after the adapter has already been
        // set.
        titleText.setText(list.get(0).title);
    }

}
