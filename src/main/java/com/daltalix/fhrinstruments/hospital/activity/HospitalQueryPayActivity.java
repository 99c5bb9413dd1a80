/*
 * Shows the fee for a hospital consultation and runs its payment. It reads the hospital, amount,
 * deadline and any existing order from the launching Intent, and lets the user pick one of two pay
 * methods. It then chains service calls whose responses all come back through onResult. With no
 * order yet, the pay button first buys the service to get an order id, then fetches pay
 * parameters, fills payInfo and starts the chosen payment. A receiver registered in initView gets
 * the payment outcome: on success it submits the consultation, whose response opens
 * HospitalAdvisoryActivity_ and closes this screen, and on failure the screen closes.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.WxPayActivity;
import com.daltalix.fhrinstruments.bean.request.ConsultantRequest;
import com.daltalix.fhrinstruments.bean.response.PayInfo;
import com.daltalix.fhrinstruments.bean.response.ReservationOrderId;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.SingleItemInfo;
import com.daltalix.fhrinstruments.pay.RsaSigner;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.util.PaymentUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import android.content.BroadcastReceiver;
import android.content.Context;

@EActivity
public class HospitalQueryPayActivity extends WxPayActivity implements
		View.OnClickListener {

	@ViewById
	RelativeLayout alipayLayout;
	@ViewById
	RelativeLayout wechatLayout;
	@ViewById
	Button payButton;
	@ViewById
	CheckBox alipayCheck;
	@ViewById
	CheckBox wechatCheck;
	@ViewById
	TextView hospitalNameText;
	@ViewById
	TextView feeLabel;
	@ViewById
	TextView moneyText;
	@ViewById
	TextView offtimeText;
	@ViewById
	TextView offtimeLabel;

	@Bean
	ApiService hospitalService;

	private String hospitalName;
	private String money;
	private String offtime;
	private int hospitalId;
	private boolean canPay;
	/**
	 * Set only when the pay button is clicked, from whichever box is checked; if neither is
	 * checked it keeps its previous value, 0 at first, and requestPayParams sends type - 2.
	 */
	private int type;// 3：支付宝 4：微信支付
	/**
	 * Non-null once an order exists, either built from the Intent in getData or taken from the
	 * buy-service response; submitConsultRequest and the advisory hand-off read its payConId.
	 */
	private ReservationOrderId orderIdEntity;
	private PayInfo payInfo;

	@Override
	public boolean isNeedEventBus() {
		return true;
	}

	@Override
	public boolean isNeedInPut() {
		return true;
	}

	@AfterViews
	void initView() {

		setBackOn();

		// getData must run before the title and labels are set, because it fills hospitalName,
		// money and offtime.
		getData();
		setTopTitle(hospitalName);

		registerPayReceiver();

		alipayLayout.setOnClickListener(this);
		wechatLayout.setOnClickListener(this);
		payButton.setOnClickListener(this);

		hospitalNameText.setText(hospitalName);
		feeLabel.setText(getString(R.string.maternity_hospital_inquiry_name));
		moneyText.setText(String.format(
				getString(R.string.maternity_hospital_money_format), money));
		// Without an offtime extra, both the value and its label are hidden instead of shown
		// empty.
		if (offtime == null) {
			offtimeText.setVisibility(View.GONE);
			offtimeLabel.setVisibility(View.GONE);
		} else {
			offtimeText.setText(offtime);
		}

		// canPay defaults to true, so only an explicit false extra hides the pay button.
		if (!canPay) {
			MyApp_.getInstance().showToast("交易已关闭，请重新下单");
			payButton.setVisibility(View.GONE);
		}

	}

	private void getData() {
		hospitalName = getIntent().getStringExtra("hospitalName");
		money = getIntent().getStringExtra("money");
		offtime = getIntent().getStringExtra("offtime");
		hospitalId = getIntent().getIntExtra("hospitalId", -1);
		canPay = getIntent().getBooleanExtra("canPay", true);
		String orderId = getIntent().getStringExtra("orderId");

		// A non-empty orderId means the order already exists, so the pay button skips the buy step
		// and goes straight to requestPayParams; payConId falls back to 0.
		if (orderId != null && !orderId.equals("")) {
			orderIdEntity = new ReservationOrderId();
			orderIdEntity.orderId = orderId;
			orderIdEntity.payConId = getIntent().getIntExtra("payConId", 0);
			orderIdEntity.cost = money;
		}
	}

	private void requestBuyService() {
		hospitalService.buyHospitalQueryService(MyApp_.getInstance().getUserInfo().id, hospitalId);
	}

	@Override
	public void onResult(Result<?> result) {
		// Only successful results (msg 1) are handled, and responses are told apart by their
		// method name.
		if (result.msg == 1) {
			if ("hospitalquery_buyservice".equals(result.method)) {
				orderIdEntity = (ReservationOrderId) result.data.get(0);
				requestPayParams();
			} else if ("jumper_shop_getpayparams".equals(result.method)) {
				payInfo = (PayInfo) result.data.get(0);
				try {
					// money is the Intent string, so "12.5" gives 12.5; a parse failure shows a
					// toast.
					payInfo.total_fee = Float.parseFloat(money);
				} catch (Exception e1) {
					MyApp_.getInstance().showToast("操作失败，稍后重试");
				}
				payInfo.subject = hospitalName + "问诊费用";
				// The order id from the buy response or the Intent becomes the trade number.
				payInfo.out_trade_no = orderIdEntity.orderId;
				payInfo.body = formatPayTitle(payInfo.subject);
				payInfo.payType = 3;
				if (type == 4) {
					// The WeChat amount is in integer hundredths, so 12.5 becomes 1250.
					payInfo.wx_total_fee = (int) (payInfo.total_fee * 100);
					startWxPay();
				} else if (type == 3) {
					startAlipayPay();
				}
			} else if ("hospitalQueryAdd".equals(result.method)) {
				// The first item's problem_id is forwarded together with payConId; a null or empty
				// list leaves this screen open.
				List<SingleItemInfo> datas = (List<SingleItemInfo>) result.data;
				if (datas != null && datas.size() > 0) {
					startActivity(new Intent(HospitalQueryPayActivity.this,
							HospitalAdvisoryActivity_.class)
							.putExtra("hospitalName", hospitalName)
							.putExtra("hospitalId", hospitalId)
							.putExtra("payConId", orderIdEntity.payConId)
							.putExtra("problem_id", datas.get(0).problem_id));
					finish();
				}
			}
		}
	}

	public String formatPayTitle(String title) {
		// For a subject of "X问诊费用" this returns "为X问诊费用支付".
		return String.format("为%s支付", title);
	}

	public String getSignType() {
		return "sign_type=\"RSA\"";
	}

	/**
	 * Builds the order string from payInfo, signs it, URL-encodes the signature and appends it
	 * with the sign type, giving orderInfo&sign="..."&sign_type="RSA".
	 */
	public void startAlipayPay() {
		final String orderInfo = PaymentUtil.buildAlipayOrderString(payInfo);

		String sign = signOrder(orderInfo);
		try {
			// UTF-8 is a charset every Java platform must support, so the catch branch does not
			// run in practice.
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
				+ getSignType();

		Logger.error(payInfo);
		// The payment call runs on a new thread instead of the UI thread.
		Runnable payRunnable = new HospitalQueryPayRunnable(this, payInfo);

		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	public String signOrder(String content) {
		// Requires payInfo to be set, since the signing key comes from the pay-params response.
		return RsaSigner.sign(content, payInfo.private_key);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.payButton:
			// If both boxes were checked, Alipay would win; the row clicks below keep the two
			// boxes exclusive.
			if (alipayCheck.isChecked()) {
				type = 3;
			} else if (wechatCheck.isChecked()) {
				type = 4;
			}
			// With an order id already known, pay params are fetched directly; otherwise the
			// service is bought first and the flow continues from onResult.
			if (orderIdEntity == null) {
				requestBuyService();
			} else {
				requestPayParams();
			}
			break;
		case R.id.alipayLayout:
			// Tapping a row checks its box and clears the other one, so at most one method is
			// chosen.
			if (!alipayCheck.isChecked()) {
				alipayCheck.setChecked(true);
				wechatCheck.setChecked(false);
			}
			break;
		case R.id.wechatLayout:
			if (!wechatCheck.isChecked()) {
				wechatCheck.setChecked(true);
				alipayCheck.setChecked(false);
			}
			break;
		}
	}

	void requestPayParams() {
		// Maps type 3 to 1 and type 4 to 2 for the service.
		hospitalService.getPayParams(type - 2);
	}

	@Override
	public PayInfo getPayInfo() {
		return payInfo;
	}

	private PayBroadCastReceiver payReceiver;

	/**
	 * 注册接收支付结果的广播
	 */
	void registerPayReceiver() {
		payReceiver = new PayBroadCastReceiver(this);
		// Only broadcasts from senders that hold the given permission are delivered; onDestroy
		// unregisters this receiver.
		registerReceiver(payReceiver, new IntentFilter(
				"com.daltalix.payboradCast"), "com.daltalix.fhrinstruments.permission.PAY_RESULT", null);
	}

	Handler payHandler = new HospitalQueryPayHandler(this);

	/**
	 * 提交问诊信息
	 */
	final void submitConsultRequest() {
		ConsultantRequest request = new ConsultantRequest();
		request.user_id = MyApp_.getInstance().getUserInfo().id;
		request.hospital_id = hospitalId;
		// Needs orderIdEntity, which is set either from the Intent or by the buy response before
		// payment; payConId is sent as a decimal string.
		request.pay_consult_id = orderIdEntity.payConId + "";
		hospitalService.addHospitalQuery(request);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(payReceiver);
	}

	public static class PayBroadCastReceiver extends BroadcastReceiver {

		final HospitalQueryPayActivity activity;

		public PayBroadCastReceiver(HospitalQueryPayActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent data) {
			Logger.error("onReceive");
			// A missing Intent or a missing extra counts as failure.
			int resultCode = 0;// 1:支付成功 0:支付失败
			if (data != null) {
				resultCode = data.getIntExtra("resultCode", 0);
			}
			if (resultCode == 1) {
				MyApp_.getInstance().showToast("支付成功");
				// On success, the consultation is submitted and the screen stays open until its
				// response arrives; any other code closes it.
				activity.submitConsultRequest();
			} else {
				MyApp_.getInstance().showToast("支付失败");
				activity.finish();
			}
		}
	}
}
