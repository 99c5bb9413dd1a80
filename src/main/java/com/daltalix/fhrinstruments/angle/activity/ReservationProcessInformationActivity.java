/*
 * Collects an appointment's time range and payment method, then runs the payment. When the states
 * extra is not 0, the user picks start and end times in a date-time dialog, and submitOrder checks
 * them before calling addAppoint. When the state is 0, the order arrives with fixed times and an
 * order id, and any non-negative state goes straight to requesting payment parameters. The
 * pay-parameters result fills payInfo and starts either WeChat Pay or an RSA-signed Alipay request
 * on a new thread. A receiver registered in onCreate and unregistered in onDestroy reports the
 * outcome, and a success opens the confirmation page.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.base.WxPayActivity;
import com.daltalix.fhrinstruments.bean.response.PayInfo;
import com.daltalix.fhrinstruments.bean.response.ReservationOrderId;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.myinfo.activity.MySerViceActivity_;
import com.daltalix.fhrinstruments.pay.RsaSigner;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DateUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.util.PaymentUtil;
import com.daltalix.fhrinstruments.widget.CheckBoxView;
import com.daltalix.fhrinstruments.widget.CheckBoxView_;
import com.daltalix.fhrinstruments.widget.Dialog.TimeDailog;
import com.daltalix.fhrinstruments.widget.InputLineView;
import com.daltalix.fhrinstruments.widget.InputTextView;
import com.daltalix.fhrinstruments.widget.InputTextView_;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import android.content.BroadcastReceiver;
import android.content.Context;

/**
 * 预约信息填写页 挂号信息填写，预约开始时间、结束时间选择，支付方式选择页。
 */
@EActivity
public class ReservationProcessInformationActivity extends WxPayActivity implements View.OnClickListener {

    @ViewById
    LinearLayout checkBoxContainer;
    @ViewById
    LinearLayout infoContainer;
    @ViewById
    TextView startTimeText;
    @ViewById
    TextView endTimeText;
    @ViewById
    Button submitButton;
    @ViewById
    TextView priceText;
    @Bean
    ApiService orderService;
    @ViewById
    RelativeLayout alipayLayout;
    @ViewById
    RelativeLayout wxLayout;
    @ViewById
    CheckBox alipayCheckBox;
    @ViewById
    CheckBox wxCheckBox;
    //Activity与BR绑定
    private PayBroadCastReceiver payReceiver;
    /**
     * Set once in init and never refreshed. It supplies the dialog's starting value, the earliest
     * selectable time, and the reference point for the ten-minute checks in submitOrder.
     */
    private Calendar calendar;
    /**
     * The four rows hold age, name, phone and ID card, in that index order.
     */
    private InputTextView[] infoViews = new InputTextView[4];
    private CheckBoxView[] checkBoxViews = new CheckBoxView[3];
    /**
     * Replaced by the states extra, which gives -1 when missing. State 0 locks the time fields and
     * carries an existing order id. Any negative value makes submitOrder validate the times and
     * create a new appointment.
     */
    private int orderState = 0;
    private TimeDailog timePicker;
    private int doctorId;
    String title;
    /**
     * Shown after a yuan sign and copied into total_fee when the payment parameters arrive.
     */
    private int price;
    //选择的支付方式：3 支付宝，4 微信
    private int payType;
    /**
     * Sent to addAppoint as 1 or 0. After a successful addAppoint it also decides between opening
     * the service list and starting payment.
     */
    private boolean isPrivate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering with a permission string means only broadcasts from senders holding that
        // permission reach this receiver. It stays registered for the activity's lifetime.
        payReceiver = new PayBroadCastReceiver(this);
        registerReceiver(payReceiver, new IntentFilter("com.daltalix.payboradCast"), "com.daltalix.fhrinstruments.permission.PAY_RESULT", null);
    }


    /**
     * 添加服务类型选项
     */
    protected void initCheckBoxes() {
        // Clearing the container first keeps repeated calls from stacking duplicate options.
        checkBoxContainer.removeAllViews();
        // The array must hold at least three titles.
        String[] titles = getResources().getStringArray(R.array.reservation_process_service_title);

        for (int i = 0; i < checkBoxViews.length; i++) {
            checkBoxViews[i] = CheckBoxView_.create(this);
            checkBoxViews[i].setPosition(i);
            checkBoxViews[i].setTextView(titles[i]);

            // The first option hides its secondary text, the last hides its tertiary text, and the
            // middle one keeps both.
            if (i == 0) {
                checkBoxViews[i].hideSecondaryText();
            } else if (i == checkBoxViews.length - 1) {
                checkBoxViews[i].hideTertiaryText();
            }
            checkBoxViews[i].setViewBg(0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Equal weights share the container's space evenly among the three options.
            params.weight = 1;
            checkBoxViews[i].setLayoutParams(params);
            checkBoxContainer.addView(checkBoxViews[i]);
        }
    }

    /**
     * readIntentExtras writes to the time text views, so it can only run here, after the views
     * have been injected.
     */
    @AfterViews
    void init() {
        calendar = Calendar.getInstance();
        readIntentExtras();
        setupTitle();
        setupViews();
    }

    /**
     * Alipay wins when both boxes are checked. If neither is checked, payType keeps its previous
     * value, which is 0 before the first payment.
     */
    @Click
    void submitButton() {
        if (alipayCheckBox.isChecked()) {
            payType = 3;
        } else if (wxCheckBox.isChecked()) {
            payType = 4;
        }
        submitOrder();
    }

    /**
     * 获取Intent传过来的参数信息
     */
    private void readIntentExtras() {
        title = getIntent().getStringExtra("title");
        price = getIntent().getIntExtra("price", 0);
        isPrivate = getIntent().getBooleanExtra("isPrivate", false);
        orderState = getIntent().getIntExtra("states", -1);
        // An existing order: its fixed times are shown, and a ReservationOrderId is built from the
        // order_id extra so payment can use it without calling addAppoint.
        if (orderState == 0) {
            String orderId = getIntent().getStringExtra("order_id");
            String startTime = getIntent().getStringExtra("startTime");
            String endTime = getIntent().getStringExtra("endTime");
            startTimeText.setText(startTime);
            endTimeText.setText(endTime);
            reservationOrder = new ReservationOrderId();
            reservationOrder.orderId = orderId;
        } else {
            // For a new appointment the fields show grey hint strings, and submitOrder compares
            // the text against these hints to tell whether a time has been picked.
            startTimeText.setText(R.string.reservation_process_start_time_hint);
            endTimeText.setText(R.string.reservation_process_end_time_hint);
            startTimeText.setTextColor(getResources().getColor(
                    R.color.common_text_grey));
            endTimeText.setTextColor(getResources().getColor(
                    R.color.common_text_grey));
            doctorId = getIntent().getIntExtra("doctor_id", 0);
        }
    }

    /**
     * 设置标题
     */
    private void setupTitle() {
        setTopTitle(getString(R.string.reservation_register_title, title));
        setBackOn();
    }

    /**
     * 设置预约价格、挂号信息、以及选择支付方式等属性
     */
    private void setupViews() {
        initCheckBoxes();
        // For example, a price of 50 shows as "￥50".
        priceText.setText("￥" + price);
        alipayLayout.setOnClickListener(this);
        wxLayout.setOnClickListener(this);
        // Four separators are built, but only the first three are added, so they sit between the
        // four rows.
        InputLineView[] lineViews = new InputLineView[4];
        for (int i = 0; i < infoViews.length; i++) {
            infoViews[i] = InputTextView_.build(this);
            lineViews[i] = new InputLineView(this);
            infoContainer.addView(infoViews[i]);
            if (i != 3) {
                infoContainer.addView(lineViews[i]);
            }
        }
        // The stored user info is used without a null check, so this page expects a user record to
        // be present.
        UserInfo userInfo = MyApp_.getInstance().getUserInfo();// 从application类中获取用户信息
        infoViews[1].setTexts(getString(R.string.reservation_patient_name_hint),
                "" + userInfo.realname);
        infoViews[0].setTexts(getString(R.string.reservation_patient_age_hint),
                "" + userInfo.age);
        infoViews[2].setTexts(getString(R.string.reservation_patient_phone_hit), "" + userInfo.mobile);
        infoViews[3].setTexts(getString(R.string.reservation_patient_id_card_hint), ""
                + userInfo.identification);
        submitButton.setText(R.string.reservation_submit_button_title);
    }

    /**
     * 显示时间选择器组件
     */
    private void showTimePicker() {
        // The dialog starts at calendar's date and time, with the month passed in Calendar's
        // zero-based form.
        timePicker = new TimeDailog(this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                timeSelectListener);
        timePicker
                .setOnDismissListener(new ReservationProcessInformationDismissListener(this));
        // Nothing is shown while the activity is finishing. The range is set after show: the
        // latest time is now plus one year and the earliest is calendar's time.
        if (!isFinishing() && !timePicker.isShowing()) {
            timePicker.show();
            Calendar date = Calendar.getInstance();
            date.add(Calendar.YEAR, 1); // 年份加一，代表预约最长可以预约明年同一时刻
            timePicker.setDateRange(date.getTime().getTime(),
                    calendar.getTimeInMillis());// 设置最长及最低时间
        }
    }

    /**
     * Records which field the dialog is picking: 1 for the start time and 2 for the end time.
     */
    int pickTarget;
    com.daltalix.fhrinstruments.widget.Dialog.DateTimeSelectionListener timeSelectListener = new ReservationProcessDateTimeListener(
            this);

    /**
     * The checks run in order, and the first failure shows its toast and stops. Equal start and
     * end times are rejected. Times may lie up to ten minutes before calendar: with calendar at
     * 10:00, a start of 09:55 passes and a start of 09:45 is rejected.
     */
    void submitOrder() {
        if (orderState >= 0) {
            requestPayParams();
        } else {
            if (getString(R.string.reservation_process_start_time_hint).equals(
                    startTimeText.getText().toString())) {
                MyApp_.getInstance().showToast("请选择开始时间");
            } else if (getString(R.string.reservation_process_end_time_hint)
                    .equals(endTimeText.getText().toString())) {
                MyApp_.getInstance().showToast("请选择结束时间");
            } else if (DateUtil.toMillis(startTimeText.getText().toString()) >= DateUtil
                    .toMillis(endTimeText.getText().toString())) {
                MyApp_.getInstance().showToast("开始时间不能大于等于结束时间");
            } else if ((calendar.getTimeInMillis() - 10 * 60 * 1000) > DateUtil.toMillis(startTimeText
                    .getText().toString())) {
                MyApp_.getInstance().showToast("开始时间不能早于当前时间");
            } else if ((calendar.getTimeInMillis() - 10 * 60 * 1000) > DateUtil.toMillis(endTimeText
                    .getText().toString())) {
                MyApp_.getInstance().showToast("结束时间不能早于当前时间");
            } else {
                // Only when every check passes is the appointment created, with the user id,
                // doctor id, both time strings, the price extra and the private flag.
                orderService.addAppoint(
                        MyApp_.getInstance().getUserInfo().id,
                        doctorId,
                        startTimeText.getText().toString(),
                        endTimeText.getText().toString(),
                        getIntent().getIntExtra("price", 0),
                        isPrivate ? 1 : 0);
            }
        }
    }

    /**
     * 选择开始时间，弹出时间选择框
     */
    @Click
    void startTimeText() {
        // Existing orders (state 0) keep their fixed times, so the picker is not opened.
        if (orderState == 0) {
            return;
        }
        pickTarget = 1;
        showTimePicker();
    }

    @Click
    void endTimeText() {
        if (orderState == 0) {
            return;
        }
        pickTarget = 2;
        showTimePicker();
    }

    ReservationOrderId reservationOrder;

    /**
     * Month is zero-based on input and gets 1 added, so 0 prints as 1. Hour and minutes are padded
     * to two digits, while month and day are not; for example, hour 9 and minutes 7 give "09:07".
     */
    final String formatDateTime(int year, int month, int day, int hour,
                                int minutes) {
        StringBuilder sb = new StringBuilder();
        sb.append(year).append("-").append(month + 1).append("-").append(day)
                .append(" ");
        if (hour < 10) {
            sb.append(0);
        }
        sb.append(hour).append(":");
        if (minutes < 10) {
            sb.append(0);
        }
        sb.append(minutes);
        return sb.toString();
    }

    /**
     * A successful addAppoint either routes a private appointment to login or the service list, or
     * stores the returned order and requests payment parameters. A successful pay-parameters
     * result then starts the chosen payment.
     */
    @Override
    public void onResult(Result<?> result) {
        if (result.msg == 1) {
            if ("appoint_addAppoint".equals(result.method)) {
                if (isPrivate) {
                    if (!MyApp_.getInstance().isLogin()) {
                        this.startActivity(new Intent(this, LoginActivity_.class));
                    } else {
                        startActivity(new Intent(this, MySerViceActivity_.class).putExtra("flag", 0));
                    }
                } else {
                    // The stored order id becomes out_trade_no below and is passed on by the
                    // receiver after a successful payment.
                    reservationOrder = ((ReservationOrderId) result.data.get(0));
                    requestPayParams();
                }
            } else if ("jumper_shop_getpayparams".equals(result.method)) {
                payInfo = (PayInfo) result.data.get(0);

                // These local values replace whatever the server sent for the order number,
                // amount, subject, body and pay type.
                payInfo.out_trade_no = reservationOrder.orderId;
                payInfo.total_fee = price;
                payInfo.subject = "门诊预约";
                payInfo.body = "为预约挂号支付";
                payInfo.payType = 0;

                if (payType == 4) {
                    //微信支付
                    payInfo.wx_total_fee = (int) (payInfo.total_fee * 100);
                    startWxPay();
                } else if (payType == 3) {
                    startAlipayPay();
                }
            }
        }
    }

    private PayInfo payInfo;
    Handler handler = new ReservationProcessInformationPayHandler(this);

    @Override
    public void onClick(View v) {
        // The two rows act like a radio group. Tapping the row that is already checked leaves it
        // checked, so a row can never clear its own box.
        switch (v.getId()) {
            case R.id.alipay_layout:
                if (!alipayCheckBox.isChecked()) {
                    wxCheckBox.setChecked(false);
                    alipayCheckBox.setChecked(true);
                }
                break;
            case R.id.wx_layout:
                if (!wxCheckBox.isChecked()) {
                    alipayCheckBox.setChecked(false);
                    wxCheckBox.setChecked(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Maps 3 (Alipay) to 1 and 4 (WeChat) to 2. When payType is still 0, the request receives -2.
     */
    void requestPayParams() {
        orderService.getPayParams(payType - 2);
    }

    //跟支付相关的代码
    public void startAlipayPay() {
        // The local payInfo string declared below shadows the field. Only the signature is
        // URL-encoded; if encoding throws, the raw signature is appended.
        String orderInfo = PaymentUtil.buildAlipayOrderString(payInfo);
        String sign = signOrder(orderInfo);
        try {
            // 仅需对sign 做URL编码
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // 拼接签名后的订单信息
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
                + getSignType();

        Logger.error(payInfo);
        // The payment task runs on a new thread rather than the UI thread.
        Runnable payRunnable = new ReservationProcessInformationPayTask(this, payInfo);

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * sign the order info. 对订单信息进行签名
     *
     * @param content
     *         待签名订单信息
     */
    public String signOrder(String content) {
        // Reads private_key from the payInfo field, so it only works after the pay-parameters
        // result has set that field.
        return RsaSigner.sign(content, payInfo.private_key);
    }

    public String getSignType() {
        return "sign_type=\"RSA\"";
    }

    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }

    /**
     * Returns null until a pay-parameters result has been received.
     */
    @Override
    public PayInfo getPayInfo() {
        return payInfo;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payReceiver);
    }

    /**
     * A static class that keeps an explicit reference to the activity, which it uses to open the
     * next page and to finish.
     */
    public static class PayBroadCastReceiver extends BroadcastReceiver {
	
    	final ReservationProcessInformationActivity activity;
	
    	public PayBroadCastReceiver(ReservationProcessInformationActivity activity) {
    		super();
    		this.activity = activity;
    	}

    	@Override
    	public void onReceive(Context context, Intent intent) {
    		Logger.error("onReceive");
    		// A missing intent or a missing extra leaves resultCode at 0, which is treated as a
    		// failure.
    		int resultCode = 0;
    		if (intent != null) {
    			resultCode = intent.getIntExtra("resultCode", 0);
    		}
    		if(resultCode==1){
    			// The confirmation page gets no states extra, so it starts at -1 until its order
    			// request returns. reservationOrder must already be set at this point.
    			activity.startActivity(new Intent(activity, ReservationProcessConfirmActivity_.class).putExtra("order_id", activity.reservationOrder.orderId).putExtra("title", activity.title));
    			activity.finish();
    			MyApp_.getInstance().showToast("支付成功");
    		}else{
    			MyApp_.getInstance().showToast("支付失败");
    			Logger.error("fail");
    		}		
        }
	
    }
}
