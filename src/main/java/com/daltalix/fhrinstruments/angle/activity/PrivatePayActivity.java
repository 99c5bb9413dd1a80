/*
 * Runs the checkout screen for three kinds of order, chosen from the intent extras: a
 * private-doctor plan billed weekly or monthly, a consultation, and a remote-consultation
 * purchase. setup reads the extras, registers the pay-result receiver, sets the title and fills
 * the view. onPayClick then starts a chain of ApiService requests, and every reply comes back
 * through onResult, where it is routed by its method name. Each chain ends with a pay-params reply
 * that fills payInfo and launches WeChat Pay or Alipay. The outcome arrives as a broadcast to
 * PayBroadCastReceiver, which either closes the screen or, for consultations, creates the
 * consultation record whose reply opens AdvisoryActivity_.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.WxPayActivity;
import com.daltalix.fhrinstruments.bean.request.ConsultantRequest;
import com.daltalix.fhrinstruments.bean.request.PrivateBuyService;
import com.daltalix.fhrinstruments.bean.response.AdvisoryListInfo;
import com.daltalix.fhrinstruments.bean.response.DoctorBaseInfo;
import com.daltalix.fhrinstruments.bean.response.PayInfo;
import com.daltalix.fhrinstruments.bean.response.PrivateDoctorDetailInfo;
import com.daltalix.fhrinstruments.bean.response.ReservationOrderId;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.pay.RsaSigner;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.util.PaymentUtil;
import com.daltalix.fhrinstruments.widget.PayTopView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;

@EActivity
public class PrivatePayActivity extends WxPayActivity implements View.OnClickListener {
    /**
     * False only when the caller passes canPay=false. The default is true; when false, updateView
     * hides the pay button.
     */
    private boolean canPay;

    @ViewById
    TextView tipView;

    @ViewById
    PayTopView payTopView;

    /**
     * For either pay-checkbox id, a box that is not checked gets checked and the other box is
     * cleared. Any other view id falls through with no effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_wx_pay:
                if (!checkWxPay.isChecked()) {
                    checkAliPay.setChecked(false);
                    checkWxPay.setChecked(true);
                }
                break;
            case R.id.check_ali_pay:
                if (!checkAliPay.isChecked()) {
                    checkWxPay.setChecked(false);
                    checkAliPay.setChecked(true);
                }
                break;
        }
    }

    @ViewById
    CheckBox checkWxPay;

    @ViewById
    CheckBox checkAliPay;

    @ViewById
    RadioButton radioWeekPrice;
    @ViewById
    RadioButton radioMonthPrice;

    @ViewById
    RadioGroup payTypeGroup;

    @ViewById
    Button payButton;

    @ViewById
    LinearLayout layoutPayType;

    @ViewById
    RelativeLayout layoutWeek;

    @ViewById
    RelativeLayout layoutMonth;

    @Bean
    ApiService doctorService;


    /**
     * Holds MODE_PRIVATE_DOCTOR, MODE_CONSULT or MODE_REMOTE and is set once in readIntentExtras.
     * It is package-visible because PayBroadCastReceiver reads it and compares it against the
     * literals 100 and 102.
     */
    int serviceMode;
    /**
     * Payment channel set in onPayClick: 4 for WeChat Pay, 3 for Alipay. It stays 0 if neither box
     * is checked, and requestPayParams sends this value minus 2.
     */
    private int selectedPayType;
    private int serviceId;
    private int doctorId;
    private int majorId;

    /**
     * Week price. It is also the single price used in consultation and remote modes, and a failed
     * parse keeps the previous value, which starts at 0.
     */
    private float priceWeek;

    private float priceMonth;

    private PayInfo payInfo;

    private PayBroadCastReceiver payReceiver;
    /**
     * Non-null means the server order already exists, so startPayment skips creating one and goes
     * straight to pay params. It is set from the "orderInfo" extra, from a buy-service reply, or
     * built from orderId after a detail reply.
     */
    private ReservationOrderId reservationOrder;
    private String orderId;
    private final int MODE_PRIVATE_DOCTOR = 100;
    private final int MODE_CONSULT = 101;
    private final int MODE_REMOTE = 102;
    DoctorBaseInfo doctorInfo;
    PrivateDoctorDetailInfo doctorDetail;
    /**
     * 0 selects the weekly plan and 1 the monthly plan. It decides which price is sent when buying
     * and which amount is charged.
     */
    private int priceType = 0;


    /**
     * readIntentExtras must run first because the later steps read serviceMode and doctorInfo. It
     * runs here, after view binding, because it writes text into the radio buttons.
     */
    @AfterViews
    void setup() {
        readIntentExtras();
        registerPayReceiver();
        setTitleByMode();
        updateView();
    }


    /**
     * 显示私人医生订单状态
     */
    private void showReservationState() {
        // An existing order with a non-negative "type" extra is shown as fixed: the type becomes
        // priceType, the plan selector is hidden, and the price is parsed from the order's cost
        // after its unit suffix is removed, so "30元/周" gives a week price of 30.0. An unparsable
        // cost keeps the old price. Without an order, the prices are fetched and the radio group
        // lets the user pick a plan.
        if (reservationOrder != null) {
            int type = getIntent().getIntExtra("type", -1);
            if (type >= 0) {
                layoutPayType.setVisibility(View.GONE);
                priceType = type;
                if (priceType == 0) {
                    try {
                        priceWeek = Float.parseFloat(reservationOrder.cost.replaceAll("元/周", ""));
                    } catch (Exception e) {
                    }
                } else {
                    try {
                        priceMonth = Float.parseFloat(reservationOrder.cost.replaceAll("元/月", ""));
                    } catch (Exception e) {
                    }
                }
                payTopView.setOrderInfo(R.string.to_pay, doctorInfo.hospital, doctorInfo.major, "￥" + reservationOrder.cost);
            }
        } else {
            // The prices and serviceId come back later in the "private_getdetail" branch of
            // onResult.
            requestServiceDetail();
            payTypeGroup.setOnCheckedChangeListener(new PrivatePayCheckedListener(this));
        }
    }


    /**
     * 处理只显示支付价格情况
     */
    private void showPriceOnly() {
        // Shows priceWeek as float text, so a price of 30 is displayed as "30.0".
        layoutPayType.setVisibility(View.GONE);
        payTopView.setPriceInfo(doctorInfo.hospital, priceWeek + "");
    }

    /**
     * 默认情况(咨询订单)
     */
    private void showDefaultView() {
        // Consultation view: shows the pay-timeout notice with priceWeek as the order price.
        layoutPayType.setVisibility(View.GONE);
        tipView.setVisibility(View.VISIBLE);
        tipView.setText(R.string.order_timeout_for_pay);
        payTopView.setView(doctorInfo);
        payTopView.setOrderInfo(R.string.activity_private_pay_string_advisroy, doctorInfo.hospital, doctorInfo.major, "￥" + priceWeek);
    }

    /**
     * 更新页面的显示
     */
    private void updateView() {
        layoutWeek.setOnClickListener(this);
        layoutMonth.setOnClickListener(this);
        // Hidden by default; only showDefaultView makes it visible again.
        tipView.setVisibility(View.GONE);

        payTopView.setView(doctorInfo);
        switch (serviceMode) {
            case MODE_PRIVATE_DOCTOR:
                showReservationState();
                break;
            case MODE_REMOTE:
                showPriceOnly();
                break;
            default:
                showDefaultView();
                break;
        }
        // The order view is still built for reference, but the pay button is removed, so no
        // request chain can start from this screen.
        if (!canPay) {
            MyApp_.getInstance().showToast("交易已关闭，请重新下单");
            payButton.setVisibility(View.GONE);
        }
    }

    private void setTitleByMode() {
        setBackOn();
        switch (serviceMode) {
            case MODE_PRIVATE_DOCTOR:
                setTopTitle("私人医生订单");
                break;
            case MODE_REMOTE:
                setTopTitle("购买远程问诊服务");
                break;
            default:
                setTopTitle("咨询订单");
                break;
        }
    }


    void registerPayReceiver() {
        // 注册支付结果广播接收器
        payReceiver = new PayBroadCastReceiver(this);
        // Because the receiver is registered with a permission, only senders holding that
        // permission can deliver pay results here. It is unregistered in onDestroy.
        IntentFilter filter = new IntentFilter("com.daltalix.payboradCast");
        registerReceiver(payReceiver, filter, "com.daltalix.fhrinstruments.permission.PAY_RESULT", null);
    }


    @Override
    public void onResult(Result<?> result) {
        // Only replies with msg == 1 are handled; any other reply is dropped with no feedback.
        // Each branch casts the first element of result.data to the type that its method returns.
        if (result.msg == 1) {
            if ("jumper.hospital.private.buyservice".equals(result.method) ||
                    "consult_buyservice".equals(result.method)) {
                // A buy-service reply that carries an order id moves straight on to pay params.
                // The selector is hidden at this point, so the plan can no longer change.
                reservationOrder = (ReservationOrderId) result.data.get(0);
                if (reservationOrder != null && !TextUtils.isEmpty(reservationOrder.orderId)) {
                    layoutPayType.setVisibility(View.GONE);
                    requestPayParams();
                } else {
                    MyApp_.getInstance().showToast("订单提交失败");
                }
            } else if ("private_getdetail".equals(result.method)) {
                doctorDetail = (PrivateDoctorDetailInfo) result.data.get(0);
                payTopView.setOrderInfo(R.string.to_pay, doctorInfo.hospital, doctorInfo.major, "￥" + doctorDetail.cost_week + "/周");
                radioWeekPrice.setText(getString(R.string.service_week_price, "￥" + doctorDetail.cost_week));
                radioMonthPrice.setText(getString(R.string.service_month_price, "￥" + doctorDetail.cost_month));
                try {
                    priceWeek = Float.parseFloat(doctorDetail.cost_week);
                    priceMonth = Float.parseFloat(doctorDetail.cost_month);
                } catch (Exception e) {
                }
                serviceId = doctorDetail.id;
                // When the screen was opened with an orderId but no order object, the id is
                // wrapped in a ReservationOrderId. startPayment then treats the order as existing
                // and does not create a new one.
                if (orderId != null && reservationOrder == null) {
                    reservationOrder = new ReservationOrderId();
                    reservationOrder.orderId = orderId;
                }
            } else if ("consult_getdetail".equals(result.method)) {
                PrivateDoctorDetailInfo consultDetail = (PrivateDoctorDetailInfo) result.data.get(0);
                serviceId = consultDetail.id;
                priceWeek = consultDetail.cost;
                if (orderId != null && reservationOrder == null) {
                    reservationOrder = new ReservationOrderId();
                    reservationOrder.orderId = orderId;
                }
                // In consultation mode this detail reply is what triggers payment, so the fresh
                // price and serviceId are in place before any purchase.
                startPayment();
            } else if ("jumper_shop_getpayparams".equals(result.method)) {
                payInfo = (PayInfo) result.data.get(0);
                // Private plans charge the week or month price according to priceType. Remote
                // orders take their trade number straight from the "orderId" extra, and the other
                // modes use the order id returned earlier.
                switch (serviceMode) {
                    case MODE_PRIVATE_DOCTOR:
                        payInfo.total_fee = priceType == 0 ? priceWeek : priceMonth;
                        payInfo.subject = "私人医生";
                        payInfo.out_trade_no = reservationOrder.orderId;
                        payInfo.payType = 2;
                        break;
                    case MODE_REMOTE:
                        payInfo.out_trade_no = getIntent().getStringExtra("orderId");
                        payInfo.total_fee = priceWeek;
                        payInfo.subject = "远程问诊";
                        break;
                    default:
                        payInfo.out_trade_no = reservationOrder.orderId;
                        payInfo.total_fee = priceWeek;
                        payInfo.subject = "图文咨询";
                        payInfo.payType = 1;
                        break;
                }
                payInfo.body = buildSubject(payInfo.subject);
                if (selectedPayType == 4) {
                    // WeChat Pay takes the amount as an integer in hundredths. The float is scaled
                    // and then truncated, so 25.5 becomes 2550.
                    payInfo.wx_total_fee = (int) (payInfo.total_fee * 100);
                    // 调用微信支付
                    startWxPay();
                } else if (selectedPayType == 3) {
                    startAlipayPay();
                }
            } else if ("jumper_consultant_add".equals(result.method)) {
                // Last step of a consultation: once the record exists, opens the advisory screen
                // with its group id and status, broadcasts success with type 1 and closes this
                // screen.
                AdvisoryListInfo listInfo = (AdvisoryListInfo) result.data.get(0);
                Intent intent = new Intent(PrivatePayActivity.this, AdvisoryActivity_.class);
                intent.putExtra("doctorInfo", doctorInfo);
                intent.putExtra("group_id", listInfo.id);
                intent.putExtra("state", listInfo.status);
                intent.putExtra("payConId", reservationOrder.payConId);
                startActivity(intent);
                sendBroadcast(new Intent("com.daltalix.fhrinstruments.privatepay").putExtra("success", true).putExtra("type", 1));
                finish();
            }
        }
    }

    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    @Override
    public boolean isNeedInPut() {
        return true;
    }

    /**
     * isPrivate takes priority over isRemote, and if neither is set the mode is consultation. A
     * missing or non-numeric price string throws inside the try. Both prices are parsed in one
     * block, so a bad week price also skips the month price.
     */
    void readIntentExtras() {
        doctorInfo = getIntent().getParcelableExtra("doctorInfo");
        boolean isPrivate = getIntent().getBooleanExtra("isPrivate", false);
        boolean isRemote = getIntent().getBooleanExtra("isRemote", false);
        canPay = getIntent().getBooleanExtra("canPay", true);
        if (isPrivate) {
            serviceMode = MODE_PRIVATE_DOCTOR;
            radioWeekPrice.setText(getString(R.string.service_week_price, ""));
            radioMonthPrice.setText(getString(R.string.service_month_price, ""));
        } else if (isRemote) {
            serviceMode = MODE_REMOTE;
        } else {
            serviceMode = MODE_CONSULT;
        }
        doctorId = getIntent().getIntExtra("doctorId", 0);
        serviceId = getIntent().getIntExtra("service_id", 0);
        try {
            priceWeek = Float.parseFloat(getIntent().getStringExtra("priceWeek"));
            priceMonth = Float.parseFloat(getIntent().getStringExtra("priceMonth"));
        } catch (Exception e) {
        }
        majorId = getIntent().getIntExtra("major_id", 0);
        reservationOrder = getIntent().getParcelableExtra("orderInfo");
        orderId = getIntent().getStringExtra("orderId");
    }

    /**
     * Creates the server order only when none exists; otherwise it goes straight to pay params.
     * Private plans create the order through createBuyOrder, and consultations through
     * buyConsultService with the week price.
     */
    void startPayment() {
        if (serviceMode == MODE_PRIVATE_DOCTOR) {
            if (reservationOrder != null) {
                requestPayParams();
            } else {
                // reservationOrder is null on this path, so createBuyOrder sends an empty order
                // id.
                createBuyOrder(reservationOrder);
            }
        } else {
            if (reservationOrder != null) {
                requestPayParams();
            } else {
                doctorService.buyConsultService(MyApp_.getInstance().getUserInfo().id, serviceId, priceWeek);
            }
        }
    }

    /**
     * Sends the private-plan buy request: the user id (0 when no user is stored), the service id,
     * the plan type, the matching price as a string, and the existing order id or "". Its reply
     * reaches onResult as the buy-service method.
     */
    private void createBuyOrder(ReservationOrderId o) {
        Result result = new Result();
        UserInfo info = MyApp_.getInstance().getUserInfo();
        result.requestInfo(true, false,
                new PrivateBuyService(info == null ? 0: info.id, serviceId + "", priceType, (priceType == 0 ? priceWeek : priceMonth) + "", o == null ? "" : o.orderId),
                false, false, true, new ReservationOrderIdTypeToken(PrivatePayActivity.this).getType());
    }

    /**
     * Called by PayBroadCastReceiver after a consultation payment succeeds. It needs
     * reservationOrder for payConId and a stored user, and its reply returns to onResult as
     * "jumper_consultant_add".
     */
    final void createConsultRequest() {
        ConsultantRequest cr = new ConsultantRequest();
        cr.content = "";
        cr.doctor_id = doctorId;
        cr.major_id = majorId;
        cr.pay_consult_id = reservationOrder.payConId + "";
        cr.free_type = 1;
        cr.user_id = MyApp_.getInstance().getUserInfo().id;
        doctorService.addConsultant(cr);
    }

    void requestDoctorDetail() {
        doctorService.getConsultDetail(doctorId);
    }

    /**
     * Converts the channel to the server's code: WeChat 4 becomes 2 and Alipay 3 becomes 1.
     */
    void requestPayParams() {
        doctorService.getPayParams(selectedPayType - 2);
    }

    void requestServiceDetail() {
        doctorService.getPrivateDetail(doctorInfo.id);
    }


    /**
     * The plan is read only while the selector is visible; otherwise priceType keeps the value set
     * earlier. Private plans may go straight to pay params, remote orders always do, and
     * consultations fetch the detail first.
     */
    @Click
    void onPayClick() {
        if (checkWxPay.isChecked()) {
            selectedPayType = 4;
        } else if (checkAliPay.isChecked()) {
            selectedPayType = 3;
        }
        if (layoutPayType.getVisibility() == View.VISIBLE) {
            if (payTypeGroup.getCheckedRadioButtonId() == radioWeekPrice.getId()) {
                priceType = 0;
            } else {
                priceType = 1;
            }
        }
        if (serviceMode == MODE_PRIVATE_DOCTOR) {
            startPayment();
        } else if (serviceMode == MODE_REMOTE) {
            requestPayParams();
        } else {
            requestDoctorDetail();
        }
    }

    @Override
    public boolean getIsUnresgist() {
        return false;
    }

    @Override
    public PayInfo getPayInfo() {
        return payInfo;
    }

    /**
     * call alipay sdk pay. 调用SDK支付
     */
    public void startAlipayPay() {
        // The final string is the order info, the RSA signature in quotes, and the sign type,
        // joined with "&". Only the signature is URL-encoded, and if encoding fails the raw
        // signature is used.
        String orderInfo = PaymentUtil.buildAlipayOrderString(payInfo);
        String sign = signOrder(orderInfo);
        try {
            /**
             * 仅需对sign 做URL编码
             */
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        /**
         * 完整的符合支付宝参数规范的订单信息
         */
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
                + getSignTypeParam();
        Logger.error(payInfo);
        // The payment starts on a new thread, so the UI thread does not wait on it.
        Runnable payRunnable = new PrivatePayTask(this, payInfo);
        // 在后台线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * sign the order info. 对订单信息进行签名
     *
     * @param content 待签名订单信息
     */
    public String signOrder(String content) {
        // Uses the private key from the pay-params reply, so payInfo must already be filled.
        return RsaSigner.sign(content, payInfo.private_key);
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    public String getSignTypeParam() {
        return "sign_type=\"RSA\"";
    }

    public String buildSubject(String p) {
        // Puts the subject into the "pay for" template that becomes the order body.
        return String.format("为%s支付", p);
    }


    Handler handler = new PrivatePayHandler(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches registerPayReceiver, which is called in setup.
        unregisterReceiver(payReceiver);
    }

    /**
     * A static class that holds an explicit reference to the activity and reads its
     * package-visible serviceMode.
     */
    public static class PayBroadCastReceiver extends BroadcastReceiver {

    	final PrivatePayActivity activity;
	
    	public PayBroadCastReceiver(PrivatePayActivity a) {
    		this.activity = a;
    	}

    	@Override
    	public void onReceive(Context context, Intent intent) {
    		Logger.error("onReceive");
    		// A missing intent or extra counts as failure, and only resultCode 1 means success. On
    		// success, private plans broadcast type 3 and close, remote orders return RESULT_OK,
    		// and consultations go on to create the record, closing only when that reply arrives.
    		int resultCode = intent != null ? intent.getIntExtra("resultCode", 0) : 0;
    		if (resultCode == 1) {
    			// 支付成功
    			if (activity.serviceMode == 100) {
    				// 私人医生
    				activity.sendBroadcast(new Intent("com.daltalix.fhrinstruments.privatepay").putExtra("success", true).putExtra("type", 3));
    				activity.finish();
    			} else if (activity.serviceMode == 102) {
    				// 远程问诊
    				activity.setResult(Activity.RESULT_OK);
    				activity.finish();
    			} else {
    				activity.createConsultRequest();
    			}
    			MyApp_.getInstance().showToast("支付成功");
    		} else {
    			MyApp_.getInstance().showToast("支付失败");
    			Logger.error("fail");
    		}
    	}
    }
}
