/*
 * Image viewer with a delete action in the title bar. It pages through an ArrayList of paths from
 * the intent and, on back, returns the images list to the caller with RESULT_OK. The right title
 * button and the left close action are separate listener classes that receive this activity, and
 * the in-page deleteButton is hidden at setup.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.widget.HackyViewPager;
import com.daltalix.fhrinstruments.widget.ZoomOutPageTransformer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class ShowLargePictureAndDeleteActivity extends TopBaseActivity {

    @ViewById HackyViewPager viewPager;
    @ViewById TextView indexText;
    @ViewById ImageView deleteButton;

    DisplayImageOptions displayOptions;
    private int position = 0;
    /**
     * images is what finishWithImages returns as the images extra; imagePaths holds the intent's
     * list that the pager shows.
     */
    ArrayList<String> images = null;
    ArrayList<String> imagePaths = null;

    @AfterViews void init() {
        buildDisplayOptions();
        readIntentExtras();
        setupTitleBar();
        setupPager();
    }

    private void setupPager() {
        deleteButton.setVisibility(View.GONE);
        viewPager.setAdapter(new ShowLargePictureAndDeletePagerAdapter(this));
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPager.setOnPageChangeListener(new ShowLargePictureAndDeletePageListener(this));
        viewPager.setCurrentItem(position);

        // With no position extra the label reads 1 of imagePaths.size(); a missing imgPath extra
        // leaves imagePaths null, and this line then throws.
        if(position == 0){
            indexText.setText(getString(R.string.index_text, 1 , imagePaths.size()));
        }
    }

    private void readIntentExtras() {
        position = getIntent().getIntExtra("position", 0);
        imagePaths = getIntent().getStringArrayListExtra("imgPath");
    }

    private void setupTitleBar() {
        setBackgroud(R.color.black);
        setTopTitle(R.string.large_picture);
        setRight(R.drawable.reject_btn_selector, new ShowLargePictureAndDeleteSelectClickListener(this) );
        setLeft(new ShowLargePictureAndDeleteCloseClickListener(this));
    }

    private void buildDisplayOptions() {
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.default_pic).showImageOnFail(R.drawable.default_pic)
                .resetViewBeforeLoading()
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    @Override
    public void onResult(Result<?> result) {
    }

    @Override
    public boolean isNeedEventBus() {
        return false;
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }

    /**
     * Reports RESULT_OK on every exit through here, so the caller reads the images extra whether
     * or not anything changed.
     */
    void finishWithImages(){
        Intent it = new Intent();
        it.putExtra("images", images);
        setResult(Activity.RESULT_OK,it);
        finish();
    }

    /**
     * Back uses the same result path instead of the default finish, so the caller always gets the
     * images extra.
     */
    @Override
    public void onBackPressed() {
        finishWithImages();
    }
}
