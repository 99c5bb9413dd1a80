/*
 * Order details screen for three order kinds, chosen by the "type" intent extra. After views are
 * bound, initFromIntent reads the type, order id and advisory-detail flag and shapes the layout.
 * Each onResume then requests the matching detail through ApiService, and its listener classes
 * fill the views and store the loaded bean. Click handlers use that bean to open an advisory
 * screen or a refund or appeal page, or to send a consultant check answered in onResult.
 */
package com.daltalix.fhrinstruments.myinfo.premium.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.angle.activity.AdvisoryActivity_;
import com.daltalix.fhrinstruments.angle.activity.AdvisoryDetailActivity_;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.AdvisoryListInfo;
import com.daltalix.fhrinstruments.bean.response.DoctorBaseInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.util.UiHelper;
import com.daltalix.fhrinstruments.hospital.activity.HospitalAdvisoryActivity_;
import com.daltalix.fhrinstruments.myinfo.premium.bean.HospitalInquiryBean;
import com.daltalix.fhrinstruments.myinfo.premium.bean.ImageTextConsultBean;
import com.daltalix.fhrinstruments.myinfo.premium.bean.MyOrderBean;
import com.daltalix.fhrinstruments.myinfo.premium.bean.PrivateDoctorBean;
import com.daltalix.fhrinstruments.service.ApiService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 订单详情
 */
@EActivity
public class MyOrderDetailsActivity extends TopBaseActivity {

    @ViewById
    ImageView avatarView;
    /**
     * These are assigned by resource id in MyOrderDetailsActivity_.onViewChanged. The detail
     * listener classes in this package write to them directly.
     */
    @ViewById
    TextView titleText, subtitleText, hospitalText, majorText, orderNoText, feeText, payTimeText, consultantStatusText, refundStatusText, appealNameText;
    @ViewById
    TextView orderNoLabel, feeLabel, payTimeLabel;
    /**
     * consultLayout and refundLayout are made visible for hospital-inquiry and image-text orders.
     * appealLayout and consultantLayout are made visible for private-doctor orders.
     */
    @ViewById
    RelativeLayout consultLayout, refundLayout, appealLayout;
    @ViewById
    LinearLayout consultantLayout;
    /**
     * Filled from ServiceSingleton in MyOrderDetailsActivity_ before super.onCreate runs.
     */
    @Bean
    ApiService orderService;

    // 1: hospital inquiry, 3: image-text consult, 4: private doctor
    private int orderType;
    /**
     * Sent with every detail request and passed on to the refund and appeal pages.
     */
    private String orderId;
    /**
     * When true, several clicks call finish() instead of starting an advisory detail screen or
     * sending the consultant check.
     */
    private boolean fromAdvisoryDetail;

    /**
     * Each bean is set by its detail listener from the first record of a successful response. It
     * stays null until then, and the click handlers check for that.
     */
    HospitalInquiryBean hospitalInquiry;
    ImageTextConsultBean imageTextConsult;
    PrivateDoctorBean privateDoctor;

    /**
     * MyOrderDetailsActivity_.onViewChanged calls this after every view is assigned. A missing
     * "type" extra gives 0, which matches no switch case, so the layout is not changed and no
     * request is ever sent.
     */
    @AfterViews
    void initFromIntent() {
        orderType = getIntent().getIntExtra("type", 0);
        orderId = getIntent().getStringExtra("orderId");
        fromAdvisoryDetail = getIntent().getBooleanExtra("advisoryDetail", false);
        setTopTitle("订单详情");
        setBackOn();
        updateLayoutByType();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the statuses after returning from a refund, appeal or
        // advisory screen.
        loadOrderData();
    }

    /**
     * For hospital-inquiry and image-text orders, a consultantStatus of "0" starts a new advisory
     * with the order's ids. Any other status opens the existing advisory detail, or finishes this
     * screen if it was opened from advisory detail. Private-doctor orders match no case here.
     */
    @Click
    void onConsultClick() {
        switch (orderType) {
            case MyOrderBean.HOSPITAL_INQUIRY:
                if (hospitalInquiry != null) {
                    if ("0".equals(hospitalInquiry.consultantStatus)) {
                        Intent intent = new Intent(this, HospitalAdvisoryActivity_.class);
                        intent.putExtra("hospitalId", hospitalInquiry.hospitalId)
                                .putExtra("problem_id", hospitalInquiry.problemId)
                                .putExtra("hospitalName", hospitalInquiry.hospital)
                                .putExtra("payConId", hospitalInquiry.payConsultantId)
                                .putExtra("tag", true);
                        startActivity(intent);
                    } else {
                        if (fromAdvisoryDetail) {
                            finish();
                        } else {
                            startActivity(new Intent(this, AdvisoryDetailActivity_.class)
                                    .putExtra("id", hospitalInquiry.problemId)
                                    .putExtra("hospitalName", hospitalInquiry.hospital)
                                    .putExtra("tag", true)
                                    .putExtra("order", true));
                        }
                    }
                }
                break;
            case MyOrderBean.IMAGETEXT_CONSULT:
                if (imageTextConsult != null) {
                    if ("0".equals(imageTextConsult.consultantStatus)) {
                        // The advisory screen gets the doctor as a DoctorBaseInfo built from the
                        // consult bean, plus type 1. onResult uses type 2 for private doctors.
                        DoctorBaseInfo info = new DoctorBaseInfo();
                        info.hospital = imageTextConsult.hospital;
                        info.img_url = imageTextConsult.img;
                        info.major = imageTextConsult.major;
                        info.name = imageTextConsult.doctor;
                        info.id = imageTextConsult.doctorId;
                        Intent intent = new Intent(this, AdvisoryActivity_.class);
                        intent.putExtra("doctorInfo", info);
                        intent.putExtra("group_id", imageTextConsult.problemId);
                        intent.putExtra("payConId", imageTextConsult.payConsultantId);
                        intent.putExtra("type", 1);
                        intent.putExtra("isOrder", true);
                        startActivity(intent);
                    } else {
                        if (fromAdvisoryDetail) {
                            finish();
                        } else {
                            // Unlike the hospital branch, no "tag" extra is sent here.
                            startActivity(new Intent(this, AdvisoryDetailActivity_.class)
                                    .putExtra("id", imageTextConsult.problemId)
                                    .putExtra("hospitalName", imageTextConsult.hospital)
                                    .putExtra("order", true));
                        }
                    }
                }
                break;
        }
    }

    @Click
    void onRefundClick() {
        switch (orderType) {
            case MyOrderBean.HOSPITAL_INQUIRY:
                if (hospitalInquiry != null && hospitalInquiry.refundUrl != null && !"".equals(hospitalInquiry.refundUrl)) {
                    UiHelper.openOrderDetail(this, hospitalInquiry.refundUrl, orderId, hospitalInquiry.refundType, hospitalInquiry.refundHelpUrl);
                }
                break;
            case MyOrderBean.IMAGETEXT_CONSULT:
                if (imageTextConsult != null && imageTextConsult.refundUrl != null && !"".equals(imageTextConsult.refundUrl)) {
                    UiHelper.openOrderDetail(this, imageTextConsult.refundUrl, orderId, imageTextConsult.refundType, imageTextConsult.refundHelpUrl);
                }
                break;
        }
    }

    @Click
    void onPrivateDoctorClick() {
        // Finishing does not wait for privateDoctor to load. The consultant check is sent only
        // once the bean exists.
        if (fromAdvisoryDetail) {
            finish();
        } else {
            if (privateDoctor != null) {
                // answered in onResult with method "jumper_consultant_check"
                orderService.checkConsultant(MyApp_.getInstance().getUserInfo().id, privateDoctor.doctorId);
            }
        }
    }

    @Click
    void onAppealClick() {
        if (privateDoctor != null && privateDoctor.appealUrl != null && !"".equals(privateDoctor.appealUrl)) {
            UiHelper.openOrderDetail(this, privateDoctor.appealUrl, orderId, privateDoctor.refundType, privateDoctor.refundHelpUrl);
        }
    }

    /**
     * For private-doctor orders the order number, fee and pay time rows are relabeled, and
     * PrivateDoctorDetailListener fills them with hospital name, the first desc part and cost.
     * Views are only shown or hidden here, never reset to a default.
     */
    private void updateLayoutByType() {
        switch (orderType) {
            case MyOrderBean.HOSPITAL_INQUIRY:
                consultLayout.setVisibility(View.VISIBLE);
                refundLayout.setVisibility(View.VISIBLE);
                hospitalText.setVisibility(View.GONE);
                majorText.setVisibility(View.GONE);
                subtitleText.setVisibility(View.GONE);
                orderNoLabel.setText("订单编号:");
                feeLabel.setText("咨询费用:");
                payTimeLabel.setText("付款时间:");
                break;
            case MyOrderBean.IMAGETEXT_CONSULT:
                consultLayout.setVisibility(View.VISIBLE);
                refundLayout.setVisibility(View.VISIBLE);
                orderNoLabel.setText("订单编号:");
                feeLabel.setText("咨询费用:");
                payTimeLabel.setText("付款时间:");
                break;
            case MyOrderBean.PRIVATE_DOCTOR:
                appealLayout.setVisibility(View.VISIBLE);
                consultantLayout.setVisibility(View.VISIBLE);
                majorText.setVisibility(View.GONE);
                hospitalText.setVisibility(View.GONE);
                orderNoLabel.setText("所在医院:");
                feeLabel.setText("咨询科室:");
                payTimeLabel.setText("已购买私人医生:");
                break;
            default:
                break;
        }
    }

    private void loadOrderData() {
        // An orderType outside the three cases sends no request, so no RequestFinishedEvent is
        // posted either.
        switch (orderType) {
            case MyOrderBean.HOSPITAL_INQUIRY:
                loadHospitalInquiry();
                break;
            case MyOrderBean.IMAGETEXT_CONSULT:
                loadImageTextConsult();
                break;
            case MyOrderBean.PRIVATE_DOCTOR:
                loadPrivateDoctor();
                break;
        }
    }

    /**
     * Each load builds fresh listener objects bound to this activity. The success listener fills
     * the views and the error listener disables the actions.
     */
    private void loadHospitalInquiry() {
        orderService.getHospitalInquiryDetail(orderId, new HospitalInquiryDetailListener(this), new HospitalInquiryDetailErrorListener(this));
    }

    private void loadImageTextConsult() {
        orderService.getImageTextConsultDetail(orderId, new ImageTextConsultDetailListener(this), new ImageTextConsultDetailErrorListener(this));
    }

    private void loadPrivateDoctor() {
        // Private-doctor failures go to OrderDetailsErrorListener.
        orderService.getPrivateDoctorDetail(orderId, new PrivateDoctorDetailListener(this), new OrderDetailsErrorListener(this));
    }

    @Override
    public void onResult(Result<?> result) {
        if ("jumper_consultant_check".equals(result.method)) {
            if (result.data.isEmpty()) {
                DoctorBaseInfo info = new DoctorBaseInfo();
                // privateDoctor is non-null here because onPrivateDoctorClick sends the check only
                // after it has loaded.
                info.hospital = privateDoctor.hospitalName;
                info.img_url = privateDoctor.doctorImg;
                // Takes the text before the first comma: a desc of "Obstetrics,Chief physician"
                // gives a major of "Obstetrics".
                info.major = privateDoctor.desc.split(",")[0];
                info.name = privateDoctor.doctorName;
                info.id = privateDoctor.doctorId;
                Intent intent = new Intent(this, AdvisoryActivity_.class);
                intent.putExtra("doctorInfo", info);
                intent.putExtra("payConId", privateDoctor.payConsultantId);
                intent.putExtra("majorId", privateDoctor.majorId);
                intent.putExtra("type", 2);
                startActivity(intent);
            } else {
                AdvisoryListInfo info = (AdvisoryListInfo) result.data.get(0);
                startActivity(new Intent(this, AdvisoryDetailActivity_.class)
                        .putExtra("order", true)
                        .putExtra("id", info.id)
                        .putExtra("state", info.status));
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
}
