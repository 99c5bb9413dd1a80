/*
 * Detail screen for one doctor. It shows the doctor passed in the "doctor" extra and asks the
 * server for that doctor's schedules. The reply is stored in schedules and the first entry is
 * shown. A date popup is built from schedules when opened and is dropped whenever new schedules
 * arrive. The expert text switches between two lines and up to twenty, and it grows only when the
 * text would overflow two lines.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.DoctorInfoFor160;
import com.daltalix.fhrinstruments.bean.response.DoctorRegistInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.ContinueTipDialog;
import com.daltalix.fhrinstruments.widget.MyListView;
import com.daltalix.fhrinstruments.widget.popup.DatePopup;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class DoctorRegisterDetailActivity extends TopBaseActivity implements OnClickListener {

    @ViewById
    SelectableRoundedImageView doctorPhoto;
    @ViewById
    TextView hospitalName;
    @ViewById
    TextView majorName;
    @ViewById
    TextView titleText;
    @ViewById
    TextView infoText;
    @ViewById
    TextView leftNumText;
    @ViewById
    TextView expertText;
    @ViewById
    CheckedTextView expertToggle;
    @ViewById
    CheckedTextView dateToggle;
    @ViewById
    MyListView scheduleList;
    @ViewById
    ImageView dropdownArrow;

    ContinueTipDialog tipDialog;
    DatePopup datePopup;
    List<DoctorRegistInfo> schedules;
    /**
     * The schedule whose date, remaining count and rows are on screen. It is set only by
     * showSchedule.
     */
    DoctorRegistInfo selectedSchedule;
    @Bean
    ApiService registService;
    DoctorInfoFor160 doctor;
    DoctorRegistDetailAdapter scheduleAdapter;

    @Override
    public void onResult(Result<?> result) {
        // Only successful get_doctordetailfor160 replies are handled; a failure leaves the screen
        // as it is.
        if (result.msg == 1 ) {
            if ("get_doctordetailfor160".equals(result.method)) {
                schedules = (List<DoctorRegistInfo>) result.data;
                if (datePopup != null) {
                    // A popup opened before the reply holds no dates; the next open builds it anew.
                    datePopup.dismiss();
                    datePopup = null;
                }
                showSchedule(0);
            }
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
    void init() {
        // bindDoctor runs first and sends the schedule request. The adapter built next starts with
        // no data until showSchedule fills it.
        bindDoctor();
        scheduleAdapter = new DoctorRegistDetailAdapter(this, this, null,
                new DoctorRegistDetailClickListener(this));
        scheduleList.setAdapter(scheduleAdapter);

        expertToggle.setOnClickListener(this);
        dateToggle.setOnClickListener(this);
    }

    /**
     * pos indexes schedules. With an empty list nothing changes, so the date toggle keeps its old
     * text.
     */
    void showSchedule(int pos) {
        if (schedules.size() > 0) {
            selectedSchedule = schedules.get(pos);
            scheduleAdapter.setInfo(selectedSchedule);
            dateToggle.setText(selectedSchedule.to_date);

            // left_num is put into the doc_register_count format string, so the label shows the
            // remaining count through that template.
            leftNumText.setText(String.format(getString(R.string.doc_register_count),
                    selectedSchedule.left_num));
        }
    }

    private void bindDoctor() {
        Intent intent = getIntent();
        // DoctorRegisterActivity.onItemClick puts this object there, after copying the hospital
        // name, hospital id and major id onto it.
        doctor = (DoctorInfoFor160) intent.getSerializableExtra("doctor");
        setBackOn();
        setTopTitle(doctor.doctor_name);
        loadSchedules(doctor);
        // RGB_565 and power-of-two sampling keep the bitmap small. The default icon stands in
        // while loading, on failure and for an empty URI, and the image is cached in memory and on
        // disk.
        ImageLoader.getInstance().displayImage(doctor.image, doctorPhoto,
                new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
                        .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                        .displayer(new SimpleBitmapDisplayer()).cacheInMemory(true).cacheOnDisk(true)
                        .showImageForEmptyUri(R.drawable.default_icon)
                        .showImageOnFail(R.drawable.default_icon)
                        .showImageOnLoading(R.drawable.default_icon).build()
        );
        titleText.setText(doctor.title);
        majorName.setText(doctor.major_name);
        hospitalName.setText(doctor.hos_name);
        expertText.setText(doctor.expert);
    }

    private void loadSchedules(DoctorInfoFor160 doctor) {
        // Sends the hospital, major and doctor ids. The reply is tagged get_doctordetailfor160.
        registService.getDoctorDetailFor160(doctor.hos_id, doctor.major_id, doctor.id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.doctor_expert_toggle:
                // Checked means expanded, so tapping again collapses the text to two lines.
                if (expertToggle.isChecked()) {
                    expertToggle.setChecked(false);
                    expertText.setMaxLines(2);
                } else {
                    expertToggle.setChecked(true);
                    // Short text keeps its current line limit even though the toggle is now
                    // checked.
                    if (isTextOverflowing(expertText)) {
                        expertText.setMaxLines(20);
                    }
                }
                break;
            case R.id.doctor_date_toggle:
                // The checked state mirrors whether the popup is open, so a checked toggle closes
                // it.
                if (dateToggle.isChecked()) {
                    dateToggle.setChecked(false);
                    datePopup.dismiss();
                } else {
                    if (datePopup == null) {
                        datePopup = new DatePopup(this);
                        // The popup is filled with whatever schedules are loaded at that
                        // moment; the schedule reply drops it, so it is built again with them.
                        datePopup.show(schedules, new DoctorRegistDetailItemClickListener(this));
                        datePopup.setOnDismissListener(new DoctorRegistDetailPopupDismissListener(this));
                    }
                    // The popup drops down from the arrow image, not from the toggle.
                    datePopup.showAsDropDown(dropdownArrow);
                    dateToggle.setChecked(true);
                }

                break;
        }
    }

    private int innerTextWidth(TextView tv) {
        // The width left for text inside the padding. It is zero or less before layout.
        return tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();
    }

    /**
     * 当前简介内容是否会溢出
     */
    private boolean isTextOverflowing(TextView tv) {
        Paint paint = tv.getPaint();
        // Measures the whole text as a single line and compares it with the width of two lines.
        // For example, 650 px of text in a 300 px box exceeds 600, so it counts as overflowing.
        // Word wrapping and line breaks are not taken into account.
        float textWidth = paint.measureText(tv.getText().toString());
        if (textWidth > innerTextWidth(tv) * 2) {
            return true;
        }
        return false;
    }

}
