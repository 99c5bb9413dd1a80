/*
 * Shows the details of one known hospital: initView3 requests them by the Intent's hospitalId and
 * the current user's id, and the answer arrives through onResult. The first item of a successful
 * hospital_getdetail response fills a 16:9 header image, the address, the service count and the
 * introduction. It also appends one inflated block per description entry and wires the detail
 * button. A null or empty response list leaves the screen unfilled.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.HospitalDescription;
import com.daltalix.fhrinstruments.bean.response.HospitalDetailInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.Logger;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 已有医院信息的详细
 */
@EActivity
public class MaternityCenterForKnownHospitalActivity extends TopBaseActivity {

    @ViewById
    ImageView headerImage;

    @ViewById
    LinearLayout descriptionContainer;

    @ViewById
    ImageView detailButton;

    @ViewById
    TextView addressText;

    @ViewById
    TextView serviceCountText;

    @ViewById
    TextView introductionText;

    @Bean
    ApiService hospitalService;

    private int hospitalId;

    @Override
    public void onResult(Result<?> result) {

        // Only successful hospital_getdetail results are used; other methods are ignored.
        if (result.msg == 1) {
            if ("hospital_getdetail".equals(result.method)) {
                List<HospitalDetailInfo> datas = (List<HospitalDetailInfo>) result.data;
                // Nothing is shown when the list is null or empty; otherwise only the first entry
                // is used.
                if (datas == null || datas.size() == 0) {

                } else {
                    showHospitalDetail(datas.get(0));
                }
            }
        }
    }

    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    private void showHospitalDetail(HospitalDetailInfo hospitalInfo) {
        int width = getWindowManager().getDefaultDisplay().getWidth();
        // Height is 9/16 of the screen width, so 1080 gives 607.5, truncated to 607.
        int height = (int) (width * 1.0 * 9 / 16);
        Logger.error("width==" + width + "height==" + height);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        headerImage.setLayoutParams(params);
        // RGB_565 and power-of-two subsampling reduce bitmap memory; the image is cached in memory
        // and on disk.
        ImageLoader
                .getInstance()
                .displayImage(hospitalInfo.image,
                        headerImage,
                        new DisplayImageOptions.Builder()
                                .cacheInMemory(true).cacheOnDisk(true)
                                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                                .bitmapConfig(Bitmap.Config.RGB_565).build(), null);
        addressText.setText(hospitalInfo.address);
        // The count gets the 人 suffix, so 12 becomes "12人".
        serviceCountText.setText(hospitalInfo.serviceCounts + "人");
        // Four leading spaces indent the first line.
        introductionText.setText("    " + hospitalInfo.introduction);

        showDescriptions(hospitalInfo.description);
        // The click listener receives the whole detail object.
        detailButton
                .setOnClickListener(new MaternityCenterCallClickListener(this, hospitalInfo));
    }


    @Override
    public boolean isNeedInPut() {
        return false;
    }

    @AfterViews
    void initView3() {
        // Defaults to 0 when the Intent has no hospitalId.
        hospitalId = getIntent().getIntExtra("hospitalId", 0);
        setBackOn();
        setTopTitle(R.string.home_material_center);
        loadHospitalDetail();
    }

    public void loadHospitalDetail() {
        // getUserInfo() is dereferenced, so user info must be loaded before this screen opens; the
        // response returns through onResult.
        hospitalService.getHospitalDetail(hospitalId, MyApp_.getInstance().getUserInfo().id);
    }

    /**
     * Adds one view per entry to descriptionContainer without clearing it, so a second call shows
     * the entries twice; list must be non-null because size() is called on it.
     */
    public void showDescriptions(ArrayList<HospitalDescription> list) {

        Logger.debug("this list 's size ---->" + list.size());

        View[] views = new View[list.size()];

        for (int i = 0; i < list.size(); i++) {
            // Inflated with a null parent, so the block's root layout parameters are not taken
            // from the container.
            views[i] = getLayoutInflater().inflate(
                    R.layout.layout_hospital_description, null);

            TextView content = (TextView) views[i]
                    .findViewById(R.id.contentText);

            content.setText("    " + list.get(i).content);

            ImageView imageView = (ImageView) views[i]
                    .findViewById(R.id.middleImage);

            // An entry without an image URL hides the image view and shows only its text.
            if (TextUtils.isEmpty(list.get(i).imgUrl)) {
                imageView.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(list.get(i).imgUrl)) {
                    imageView.setVisibility(View.GONE);
                } else {
                    // Set to VISIBLE explicitly; default_pic is shown while loading, on failure,
                    // or for an empty URI.
                    imageView.setVisibility(View.VISIBLE);

                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                            .cacheInMemory(true).cacheOnDisk(true)
                            .showImageOnLoading(R.drawable.default_pic)
                            .showImageOnFail(R.drawable.default_pic)
                            .showImageForEmptyUri(R.drawable.default_pic)
                            .displayer(new SimpleBitmapDisplayer())
                            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                            .bitmapConfig(Bitmap.Config.RGB_565).build();

                    ImageLoader.getInstance().displayImage(list.get(i).imgUrl, imageView,
                            options, null);

                }
            }
            descriptionContainer.addView(views[i]);
        }
    }


}
