/*
 * Pay screen for a reservation. It reads the title, price and order id from the launching intent,
 * builds four step checkboxes and a price label, and lets the user choose Alipay or WeChat Pay.
 * Pressing pay records payType (3 for Alipay, 4 for WeChat) and asks ApiService for pay
 * parameters. The reply comes back through onResult, which fills a PayInfo with this order's id
 * and price and starts the chosen payment. A PayBroadCastReceiver is registered in onCreate and
 * unregistered in onDestroy to listen for the payment-result broadcast.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.WxPayActivity;
import com.daltalix.fhrinstruments.bean.response.PayInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.pay.RsaSigner;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.util.PaymentUtil;
import com.daltalix.fhrinstruments.widget.CheckBoxView;
import com.daltalix.fhrinstruments.widget.CheckBoxView_;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class ReservationProcessPayActivity extends WxPayActivity {
    @ViewById LinearLayout checkBoxContainer;
    @ViewById LinearLayout bottomContainer;
    @ViewById TextView priceText;
    @ViewById RadioGroup payTypeGroup;
    @ViewById Button payButton;

    @Bean ApiService orderService;

    String title;
    String orderId;
    private int price;
    private int payType;
    private PayInfo payInfo;
    /**
     * One slot per step; initCheckBoxes reads tab_array with the same index, so that array needs
     * at least four entries.
     */
    private CheckBoxView[] checkBoxViews = new CheckBoxView[4];

    Handler handler = new ReservationProcessPayHandler(this);
    private PayBroadCastReceiver payReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payReceiver = new PayBroadCastReceiver(this);
        // The permission argument limits delivery to broadcasters that hold it. Registering in
        // onCreate means the receiver exists before any pay flow can start.
        registerReceiver(payReceiver, new IntentFilter(PayBroadCastReceiver.ACTION), "com.daltalix.fhrinstruments.permission.PAY_RESULT", null);

    }

    @AfterViews
    void init() {
        initIntentExtras();
        initTitle();
        initViewContents();
    }

    @Click void onPayClick() {
        // Any selection other than the Alipay button, including no selection, counts as WeChat
        // (4).
        if(payTypeGroup.getCheckedRadioButtonId() == R.id.alipayButton) {
            payType = 3;
        } else {
            payType = 4;
        }
        requestPayParams();
    }

    /**
     * 初始化Intent中的数据
     */
    private void initIntentExtras() {
        title = getIntent().getStringExtra("title");
        // A missing price defaults to 0, and that value flows into the PayInfo totals later.
        price = getIntent().getIntExtra("price", 0);
        orderId = getIntent().getStringExtra("order_id");
        Logger.debug("orderId---------->"+orderId);
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        setTopTitle(getString(R.string.process_pay, title));
        setBackOn();
    }

    /**
     * 初始化其他View
     */
    private void initViewContents() {
        initCheckBoxes();
        priceText.setText(price + "");
        payButton.setText(R.string.pay_for_process);
    }

    /**
     * 初始化四个CheckBoxes
     */
    protected void initCheckBoxes() {
        String[] tabStrings = getResources().getStringArray(R.array.tab_array);
        for(int i = 0; i < checkBoxViews.length; i++) {
            checkBoxViews[i] = CheckBoxView_.create(this);
            checkBoxViews[i].setTextView(tabStrings[i]);
            checkBoxViews[i].setPosition(i);
            // The first box hides its secondary text and the last box hides its tertiary text;
            // with four boxes, indexes 1 and 2 keep both.
            if (i == 0) {
                checkBoxViews[i].hideSecondaryText();
            } else if (i == checkBoxViews.length - 1) {
                checkBoxViews[i].hideTertiaryText();
            }
            checkBoxViews[i].setViewBg(1);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Weight 1 on every box gives the four boxes equal shares of the container's spare
            // space.
            layoutParams.weight = 1;
            checkBoxViews[i].setLayoutParams(layoutParams);
            checkBoxContainer.addView(checkBoxViews[i]);
        }
    }

    /**
     * 支付回调方法
     * @param result
     */
    @Override public void onResult(Result<?> result) {
        // Only successful replies to jumper_shop_getpayparams are handled; every other result is
        // ignored.
        if (result.msg == 1 && "jumper_shop_getpayparams".equals(result.method)) {
            // Takes the first element of the reply. The server supplies the key and other fields,
            // and the lines below overwrite the order id and price with this screen's own values.
            payInfo = (PayInfo) result.data.get(0);
            payInfo.out_trade_no = orderId;
            payInfo.total_fee = price;
            payInfo.subject = "";
            payInfo.body = "为预约挂号支付";
            payInfo.payType = 0;
            if(payType == 4) {
                // WeChat receives the amount scaled by 100, so a total_fee of 25 becomes 2500; the
                // float multiply is cast to int, which drops any fraction.
                payInfo.wx_total_fee = (int)(payInfo.total_fee * 100.0F);
                startWxPay();
            } else if(payType == 3) {
                startAlipay();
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

    @Override
    public PayInfo getPayInfo() {
        return payInfo;
    }

    /**
     * 请求支付参数
     */
    void requestPayParams() {
        // Sends payType minus 2 to the server, so Alipay's 3 becomes 1 and WeChat's 4 becomes 2.
        orderService.getPayParams(payType - 2);
    }

    public void startAlipay() {
        // payInfo must already have been filled by onResult, because both this call and signOrder
        // read it.
        String orderInfo = PaymentUtil.buildAlipayOrderString(payInfo);

        // 对订单做RSA 签名
        String sign = signOrder(orderInfo);
        // Only the signature is URL-encoded and the order string is used as built; if encoding
        // fails, the raw signature is kept.
        try {
            // 仅需对sign 做URL编码
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // 完整的符合支付宝参数规范的订单信息
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
                + getSignType();
        // The local payInfo string built above shadows the PayInfo field for the rest of the
        // method. It is joined as orderInfo, then &sign="<encoded signature>"&, then
        // sign_type="RSA".
        Logger.error(payInfo);

        // The payment call runs on a new plain thread so that it stays off the UI thread; the task
        // gets the activity and the signed string.
        ReservationProcessPayTask alipay = new ReservationProcessPayTask(this, payInfo);
        Thread payThread = new Thread(alipay);
        payThread.start();
    }

    /**
     * 支付宝的签名
     * @param content
     * @return
     */
    public String signOrder(String content) {
        // Signs with the private key that the server sent in PayInfo; calling this while payInfo
        // is null throws a NullPointerException.
        return RsaSigner.sign(content, payInfo.private_key);
    }

    public String getSignType() {
        return "sign_type=\"RSA\"";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; unregistering a receiver that was never
        // registered throws, so the two calls must stay together.
        unregisterReceiver(payReceiver);
    }
}
