/*
 * Confirms a doctor appointment before it is sent. bindData reads the doctor and registration info
 * from Serializable intent extras and shows the photo, name, title, hospital and a summary of
 * patient, fee, time slot and department. The confirm button builds a DocRegistOrderRequestInfo
 * from the same doctor and the chosen schedule and submits it through ApiService. The answer
 * arrives in onResult, where success opens the registration list and failure toasts the server's
 * message.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import com.daltalix.fhrinstruments.R;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.request.DocRegistOrderRequestInfo;
import com.daltalix.fhrinstruments.bean.response.DoctorInfoFor160;
import com.daltalix.fhrinstruments.bean.response.DoctorRegistInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.ScheduleDetail;
import com.daltalix.fhrinstruments.myinfo.activity.RegistListActivity_;
import com.daltalix.fhrinstruments.service.ApiService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
/** 确认预约页 */
@EActivity
public class DoctorRegistConfirmActivity extends TopBaseActivity implements View.OnClickListener {

    @ViewById
    SelectableRoundedImageView doctorImage;
    @ViewById
    TextView doctorName, doctorTitle, orderSummary, hospitalName;
    @ViewById
    Button confirmButton;

    @Bean
    ApiService service;

    /**
     * Set in bindData and read by onClick, so the initial binding must run before any confirm tap.
     */
    ScheduleDetail schedule;

    private DoctorInfoFor160 doctor;

    private DoctorRegistInfo registInfo;

    /** 提交预约结果回调 */
    @Override
    public void onResult(Result<?> rs) {
        if (rs.msg == 1) {
            // Success opens the registration list with a "from" extra naming this screen. This
            // activity is not finished.
            startActivity(new Intent(this, RegistListActivity_.class).putExtra("from", "DoctorRegistConfirmActivity"));
        } else {
            // On failure, msgbox holds the text the server returned.
            MyApp_.getInstance().showToast(rs.msgbox);
        }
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
    void initViews() {
        bindData();
        confirmButton.setOnClickListener(this);
    }

    private void bindData() {
        // Both extras are required, because bindData dereferences doctor and registInfo without
        // null checks.
        doctor = (DoctorInfoFor160) getIntent().getSerializableExtra("doctor");
        registInfo = (DoctorRegistInfo) getIntent().getSerializableExtra("info");
        setBackOn();
        setTopTitle(getString(R.string.doc_register_confirm_title));
        // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888. The image is sampled down by
        // powers of two and cached in memory and on disk. The default icon shows while loading, on
        // failure and for an empty URI.
        ImageLoader.getInstance().displayImage(doctor.image, doctorImage,
                new DisplayImageOptions.Builder()
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                        .displayer(new SimpleBitmapDisplayer())
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .showImageForEmptyUri(R.drawable.default_icon).showImageOnFail(R.drawable.default_icon)
                        .showImageOnLoading(R.drawable.default_icon).build());

        doctorName.setText(doctor.doctor_name);
        doctorTitle.setText(doctor.title);
        // select_position must be a valid index into scheduleDetail, or get throws.
        schedule = registInfo.scheduleDetail.get(registInfo.select_position);
        StringBuilder sb = new StringBuilder();
        // With date D, begin B and end E the text is "D  B--E". An empty end time gives just "D
        // B".
        sb.append(registInfo.to_date).append("  ").append(schedule.begin_time);
        if (!TextUtils.isEmpty(schedule.end_time)) {
            sb.append("--").append(schedule.end_time);
        }
        // The argument order (name, fee, time text, department) must match the placeholders in the
        // string resource.
        orderSummary.setText(String.format(getString(R.string.doc_register_patient),
                MyApp_.getInstance().getUserInfo().realname, registInfo.money, sb.toString(), doctor.major_name));
        hospitalName.setText(doctor.hos_name);
    }

    @Override
    public void onClick(View v) {
        // Each tap builds a new order request, from the user id, doctor and chosen slot, and sends
        // it.
        DocRegistOrderRequestInfo orderRequestInfo = new DocRegistOrderRequestInfo(
                MyApp_.getInstance().getUserInfo().id, doctor.hos_id, doctor.major_id, doctor.id,
                schedule.id, doctor.expert, doctor.image,
                doctor.title);
        service.submitDocRegistOrder(orderRequestInfo);
    }
}
