/*
 * Lets the user pick one photo for each of two sides and submits them for synthesis once both are
 * filled. Tapping a side stores which side was chosen in leftSelected and shows a picture dialog;
 * picked paths arrive through onImagesSelected and fill that side. When both sides hold images the
 * confirm button gets a new background, and a confirm tap calls synthesisService.checkImages. A
 * successful result stores the returned url and runs a timed progress sequence in the background,
 * then opens BabySynthesisActivity_ with that url and clears both sides. Side choice, fill flags
 * and paths are carried through the saved instance state.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.UpLoadPictrueBaseActivity;
import com.daltalix.fhrinstruments.bean.response.FunGameInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.UpPicDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity
public class FutureBabyActivity extends UpLoadPictrueBaseActivity {

    @ViewById
    TextView confirmButton;
    @ViewById
    ImageView leftImage, rightImage;

    @ViewById
    ImageButton nextButton;
    @ViewById
    TextView titleText;
    @Bean
    ApiService synthesisService;

    private String leftPath, rightPath;

    @AfterViews
    void getImageDir() {
        initViews();
    }

    private void initViews() {
        nextButton.setVisibility(View.VISIBLE);
        titleText.setText(R.string.future_baby);
    }

    /**
     * leftSelected decides which side the next picked image fills; leftFilled and rightFilled
     * together gate synthesis.
     */
    private boolean leftSelected;
    private boolean leftFilled, rightFilled;

    /**
     * Does nothing unless both sides are filled, so an early confirm tap is ignored.
     */
    void trySynthesize() {
        if (leftFilled && rightFilled) {
            synthesisService.checkImages();
        }
    }

    /**
     * Four progress steps, shown one per second by runSynthesisProgress.
     */
    private final String[] progressTexts = {"合成眼睛中..", "合成鼻子中..", "合成嘴巴中..", "准备好了吗?"};

    /**
     * Sleeps, so it runs off the UI thread: 1 s before each of the four texts and 1 s more after
     * the last, about 5 s in all. An interrupt is only logged, and the loop moves to the next
     * step.
     */
    @Background
    void runSynthesisProgress() {
        for (int i = 0; i < 4; ++i) {
            try {
                Thread.sleep(1000);
                showProgressText(progressTexts[i]);
                if (i == 3) {
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        openSynthesisResult();
    }

    private String resultUrl;

    @UiThread
    void showProgressText(String text) {
        showLoading(text);
    }

    /**
     * Clears both images and flags after launching, so the next synthesis needs two fresh picks.
     */
    @UiThread
    void openSynthesisResult() {
        cancelLoading();
        Logger.debug("--------->" + resultUrl);
        startActivity(new Intent(this, BabySynthesisActivity_.class).putExtra("url", resultUrl));
        leftImage.setImageBitmap(null);
        rightImage.setImageBitmap(null);
        leftFilled = rightFilled = false;
    }

    @Click
    void pickLeftImage() {
        pickImage(true);
    }

    @Click
    void pickRightImage() {
        pickImage(false);
    }

    /**
     * left is true for the left side; the flag is kept until the picked image arrives.
     */
    void pickImage(boolean left) {
        leftSelected = left;
        clearImages();
        showPicDialog();
    }

    @Click
    void onSynthesizeClick() {
        trySynthesize();
    }

    @Click
    void onBackClick() {
        finish();
    }

    UpPicDialog picDialog = null;

    @Override
    public boolean isLoadingCancelable() {
        return false;
    }

    private void showPicDialog() {
        // Created once and reused; shown only while the activity is not finishing and the dialog
        // is not already on screen.
        if (picDialog == null) {
            picDialog = new UpPicDialog(this);
            picDialog.setActivity(this);
            picDialog.setDialogTitle("选择图片");
            picDialog.setOnPhotoClickListener(new FutureBabyPhotoClickListener(this));
        }
        if (!isFinishing() && !picDialog.isShowing()) picDialog.show();
    }

    @Override
    public void onResult(Result<?> result) {
        // Only msg == 1 is handled, and only the first data element is read as FunGameInfo.
        if (result.msg == 1) {
            FunGameInfo info = ((FunGameInfo) result.data.get(0));
            resultUrl = info.url;
            runSynthesisProgress();
        }
    }

    @Override
    public void onImagesSelected(ArrayList<String> imagePaths) {
        clearList(imagePaths);
    }

    @UiThread
    void clearList(ArrayList<String> imagePaths) {
        if (leftSelected) {
            leftPath = imagePaths.get(0);
            loadImage(leftPath, leftImage);
            leftFilled = true;
        } else {
            rightPath = imagePaths.get(0);
            loadImage(rightPath, rightImage);
            rightFilled = true;
        }
        if (leftFilled && rightFilled) {
            confirmButton.setBackgroundResource(R.drawable.bg_hollow_style);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Paths are written only when non-empty, so a missing side restores as null.
        outState.putBoolean("left", leftSelected);
        outState.putBoolean("leftFill", leftFilled);
        outState.putBoolean("rightFill", rightFilled);
        if (!TextUtils.isEmpty(leftPath)) {
            outState.putString("image_bg_left", leftPath);
        }
        if (!TextUtils.isEmpty(rightPath)) {
            outState.putString("image_bg_right", rightPath);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        leftSelected = savedInstanceState.getBoolean("left", false);
        leftFilled = savedInstanceState.getBoolean("leftFill", false);
        rightFilled = savedInstanceState.getBoolean("rightFill", false);
        leftPath = savedInstanceState.getString("image_bg_left");
        rightPath = savedInstanceState.getString("image_bg_right");

        // An image is reloaded only when its flag is set and its path is present.
        if (leftFilled && !TextUtils.isEmpty(leftPath)) loadImage(leftPath, leftImage);
        if (rightFilled && !TextUtils.isEmpty(rightPath)) loadImage(rightPath, rightImage);
        if (leftFilled && rightFilled) {
            confirmButton.setBackgroundResource(R.drawable.bg_hollow_style);
        }
    }

    private void loadImage(String path, ImageView imageView) {
        ImageLoader.getInstance().displayImage("file://" + path, imageView,
                new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                        .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                        .bitmapConfig(Bitmap.Config.RGB_565).build());
    }


}
