/*
 * Shows one registration order passed in as the "info" parcelable extra and lets the user cancel
 * it. initViews fills the header texts, five label and value rows, the doctor image and the cancel
 * button, which is shown only for status 1. Cancelling takes two steps: the button opens a confirm
 * dialog, and its positive callback sends cancelRegister160 with the order's yuyue_id and the user
 * id. onResult then handles the "open160_cancelRegister" reply by posting RegistChangedEvent, so
 * RegistListActivity reloads, and by switching this screen to the status -1 text and hiding the
 * button.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.graphics.Bitmap;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.ErrorFragmentActivity;
import com.daltalix.fhrinstruments.bean.response.DoctorRegistOrderInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.event.RegistChangedEvent;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.InputLineView;
import com.daltalix.fhrinstruments.widget.ItemRegistView;
import com.daltalix.fhrinstruments.widget.hospital.ItemHospitalView;
import com.daltalix.fhrinstruments.widget.hospital.ItemHospitalView_;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import eu.inmite.android.lib.dialogs.ISimpleDialogListener;
import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class RegisteDetailActivity extends ErrorFragmentActivity implements ISimpleDialogListener {

    @ViewById
    TextView statusText;
    @ViewById
    TextView dateText;
    @ViewById
    TextView doctorNameText;
    @ViewById
    TextView titleText;
    @ViewById
    TextView expectText;
    @ViewById
    SelectableRoundedImageView doctorImage;
    @ViewById
    LinearLayout container8;
    @ViewById
    Button cancelButton;

    /**
     * Five slots, matching the five values in initViews; R.array.order_labels needs at least five
     * entries or the label lookup throws ArrayIndexOutOfBoundsException.
     */
    private ItemHospitalView[] itemViews = new ItemHospitalView[5];
    @Bean
    ApiService service;
    private DoctorRegistOrderInfo orderInfo;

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
        setBackOn();
        setTopTitle("订单详情");
        orderInfo = getIntent().getParcelableExtra("info");
        if (orderInfo == null) {
            showMessage("");
        } else {
            setLoadViewVisable(false);
        }
        int padding = DensityUtil.dip2px(this, 6.0F);
        container8.setPadding(padding, padding, padding, padding);

        // Order matters: entry i is paired with label i. The money value gets the "元" unit
        // appended after its string form.
        String[] strings = {orderInfo.hospital_name, orderInfo.major_name, orderInfo.order_no, orderInfo.user_name, orderInfo.money + "元"};
        String[] labels = getResources().getStringArray(R.array.order_labels);
        // Each row is followed by an InputLineView divider, so five rows add ten children to
        // container8.
        for (int i = 0; i < 5; i++) {
            itemViews[i] = ItemHospitalView_.newInstance(this);
            itemViews[i].bindData(labels[i], strings[i]);
            container8.addView(itemViews[i]);
            container8.addView(new InputLineView(this));

        }

        statusText.setText(ItemRegistView.getStatusText(orderInfo.status));
        dateText.setText(orderInfo.to_date);

        // The avatar is cached in memory and on disk, decoded as RGB_565 (two bytes per pixel
        // instead of four with ARGB_8888) and downsampled by powers of two; default_avatar shows
        // while loading, for an empty URI and on failure.
        ImageLoader.getInstance().displayImage(orderInfo.doctor_image, doctorImage,
                new DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                .displayer(new SimpleBitmapDisplayer())
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .showImageForEmptyUri(R.drawable.default_avatar)
                .showImageOnFail(R.drawable.default_avatar)
                .showImageOnLoading(R.drawable.default_avatar).build());

        doctorNameText.setText(orderInfo.doctor_name);
        titleText.setText(orderInfo.title);
        expectText.setText(orderInfo.doctor_expect);
        // Only status 1 gets a cancel button; any other status hides it and shows the status -1
        // text, the same text a successful cancel sets in onResult.
        if (orderInfo.status == 1) {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setOnClickListener(new RegisteDetailClickListener(this));
        } else {
            cancelButton.setVisibility(View.GONE);
            statusText.setText(ItemRegistView.getStatusText(-1));
        }
    }

    public void showCancelDialog() {
        // Both button callbacks dismiss this field; on a rebuilt screen they find the dialog by its
        // tag first. Request code 21 is not checked there.
        dialog = SimpleDialogFragment.createBuilder(this, getSupportFragmentManager())
                .setTitle("温馨提醒")
                .setMessage("订单取消后将不能恢复使用,\n需要重新预约")
                .setPositiveButtonText("确定")
                .setNegativeButtonText("取消").setRequestCode(21).setTag("custom-tag").show();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onResult(Result<?> result) {
        // The event post, status change and button hiding happen only when msg is 1 and the reply
        // belongs to the cancel call; any other result changes nothing here.
        if (result.msg == 1) {
            if ("open160_cancelRegister".equals(result.method)) {
                Logger.debug("-------");
                MyApp_.getInstance().eventBus.post(new RegistChangedEvent());
                statusText.setText(ItemRegistView.getStatusText(-1));
                cancelButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the dialog from showCancelDialog; it is null after the activity is rebuilt, which is
     * why the callbacks look it up by its tag.
     */
    protected DialogFragment dialog;
    @Override
    public void onPositiveButtonClicked(int requestCode) {
        if (dialog == null) dialog = (DialogFragment) getSupportFragmentManager().findFragmentByTag("custom-tag");
        dialog.dismiss();
        // A user who is not logged in is sent as id 0.
        service.cancelRegister160(orderInfo.yuyue_id
                , MyApp_.getInstance().isLogin()?MyApp_.getInstance().getUserInfo().id:0);
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        if (dialog == null) dialog = (DialogFragment) getSupportFragmentManager().findFragmentByTag("custom-tag");
        dialog.dismiss();
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void onNeutralButtonClicked(int i) {

    }
}
