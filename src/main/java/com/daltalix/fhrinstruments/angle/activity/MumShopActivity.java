/*
 * Hosts a shop web page and reports payment outcomes back to it. After the views bind, it hides
 * web_page, registers a payment broadcast receiver, reads the url and title extras, initializes
 * the WebView and exposes MumShopJsBridge to page scripts as "java". Without a title extra, it
 * asks the server for the shop entry. onResult then loads the shop URL if the account is active,
 * or starts activation (request code 8). An order result stores payInfo and runs
 * WxAccessTokenTask. The receiver later calls the page's wechatpaynotify. onDestroy unregisters
 * the receiver and destroys the WebView.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.ActivateActivity_;
import com.daltalix.fhrinstruments.base.WebViewPayActivity;
import com.daltalix.fhrinstruments.base.WxAccessTokenTask;
import com.daltalix.fhrinstruments.bean.response.PayInfo;
import com.daltalix.fhrinstruments.bean.response.PushInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.Logger;
import com.zxing.activity.CaptureActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import android.content.BroadcastReceiver;
import android.content.Context;

@EActivity
public class MumShopActivity extends WebViewPayActivity {
	@ViewById
	WebView webView;
	@ViewById
	TextView titleView;
	@ViewById
	ProgressBar progressBar;
	@ViewById
	FrameLayout container;
	@Bean
	ApiService apiService;
	String url;
	private PayBroadCastReceiver payReceiver;
	boolean paying;
	private String title;
	PayInfo payInfo;
	@AfterViews
	void initViews() {
		findViewById(R.id.web_page).setVisibility(View.GONE);
		registerPayReceiver();
		readUrl();
		setupTitle();
		super.initWebView();
		loadUrl();
	}
	private void registerPayReceiver() {
		payReceiver=new PayBroadCastReceiver(this);
		// Registered with a required permission, so only senders holding PAY_RESULT can deliver
		// this action. It is unregistered in onDestroy.
		registerReceiver(payReceiver, new IntentFilter("com.daltalix.payboradCast"), "com.daltalix.fhrinstruments.permission.PAY_RESULT", null);
	}
	private void readUrl() {
		url=getIntent().getStringExtra("url");
	}

	private void loadUrl() {
		// The bridge is added before the first load, so scripts on the first page can reach it.
		webView.addJavascriptInterface(new MumShopJsBridge(this),"java");
		// With no url extra, nothing loads here; the shop URL then comes from onResult.
		if(url!=null)loadWebUrl(url);
	}
	
	private void setupTitle() {
		title=getIntent().getStringExtra("title");
		if(title!=null){
			setTopTitle(title);	
		}else{
			setTopTitle("\u5988\u54aaGo");
			// Only the default-title path requests the shop entry from the server.
			requestPayStatus();
		}
		setLeft(R.drawable.close_white, new MumShopBackClickListener(this));
	}

	
	private void requestPayStatus() {
		try {
			// A logged-out user is sent as user id 0.
			apiService.getShopUrl(0,MyApp_.getInstance().isLogin()?MyApp_.getInstance().getUserInfo().id:0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@UiThread
	public void showToast(String orderId){
		apiService.getPaymentInfo(orderId);
	}
	
	@Override
	public boolean isNeedEventBus() {
		return true;
	}

	@Override
	public boolean isNeedInPut() {
		return false;
	}

	@UiThread
	void setTitleText(String t) {
		setTopTitle(t);
	}

	@Override
	protected WebView getWebView() {
		return webView;
	}

	@Override
	protected ProgressBar getProgressBar() {
		return progressBar;
	}

	@Click
	void close() {
		finish();
	}

	@Override
	public void onBackPressed() {
		// The custom back handling applies only when no title extra was given; with a title, back
		// closes the screen normally.
		if(title==null){
			if (paying) {
				Logger.error("\u652f\u4ed8\u72b6\u6001\u4e0b\u7684\u8fd4\u56de\u3002\u3002\u3002");
				// Reloads the starting url and clears the history, so later back presses cannot
				// return into the payment pages.
				loadWebUrl(url);
				webView.clearHistory();
				paying = false;
			} else if (webView.canGoBack()) {
				webView.goBack();
			}else{
				super.onBackPressed();
			}
		}else{
			super.onBackPressed();
		}
	}

	@Override
	public void onResult(Result<?> result) {
		if (result.msg == 1) {
			// Any other successful method is treated as the shop entry and cast to PushInfo.
			if(result.method.equals("jumper_shop_getorder")){
				payInfo = (PayInfo) result.data.get(0);
				// The token task starts only when an order came back; getPayInfo returns the
				// stored order.
				if(payInfo!=null)new WxAccessTokenTask(this).execute();
			}else{
				PushInfo push=(PushInfo) result.data.get(0);
				if(push.is_active==1){
					loadWebUrl(push.shop_url);
				}else{
					// Request code 8: an OK result in onActivityResult repeats the shop request.
					startActivityForResult(new Intent(this, ActivateActivity_.class), 8);
				}
			}
			
		}
	}

	@Override
	protected boolean isProgressEnabled() {
		return true;
	}

	@Override
	protected void onWebViewInit() {
		
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Any item in group 0 opens the scanner with request code 12. Every item is reported as
		// handled.
		if(item.getGroupId()==0){
			startActivityForResult(new Intent(this, CaptureActivity.class), 12);
		}
		return true;
	}
	
	@Override
	protected void onActivityResult(int shadow, int resultCode, Intent data) {
		super.onActivityResult(shadow, resultCode, data);
		// resultCode 0 is RESULT_CANCELED. A cancelled request 22 still calls the page's re() with
		// the user id, or '0' when logged out.
		if(resultCode==0&&shadow==22){
			Logger.error("-------------------------back----");
			if(MyApp_.getInstance().isLogin()){
				loadWebUrl("javascript:re('"+MyApp_.getInstance().getUserInfo().id+"')");
			}else{
				loadWebUrl("javascript:re('0')");
			}
		}else if(resultCode==RESULT_OK){
			// On OK, request 22 passes the user id to re(), request 8 re-checks the shop status,
			// and any other code, such as scanner request 12, closes the activity.
			if(shadow==22){
				loadWebUrl("javascript:re('"+MyApp_.getInstance().getUserInfo().id+"')");
			}else if(shadow==8){
				requestPayStatus();
			}else{
				finish();
			}
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(payReceiver);
		getWebView().clearCache(true);
		// The WebView is detached from its container before its children are removed and it is
		// destroyed.
		container.removeView(webView);
		if(webView!=null){
			webView.removeAllViews();
			webView.destroy();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		   // 隐藏键盘
	    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
	    View view = getCurrentFocus();
	    if (view != null){
	        if (view.getWindowToken() != null){
	            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
	        }
	    }
	}
	
	@Override
	public PayInfo getPayInfo() {
		return payInfo;
	}
	

	/**
	 * A static nested class holding an explicit reference to the activity instead of an implicit
	 * outer one.
	 */
	public static class PayBroadCastReceiver extends BroadcastReceiver
	{
	    final MumShopActivity activity;

	    public void onReceive(Context context, Intent intent)
	    {
	        // A null intent or a missing extra counts as a failure (0).
	        int resultCode = 0;
	        Logger.error("onReceive");
	        if (intent != null)
	        {
	            resultCode = intent.getIntExtra("resultCode", 0);
	        }
	        // Only resultCode 1 is success; the page then gets the stored order's out_trade_no.
	        // Otherwise it gets '0'.
	        if (resultCode == 1)
	        {
	            Logger.error("succuss");
	            activity.loadWebUrl("javascript:wechatpaynotify('" + activity.payInfo.out_trade_no + "')");
	        } else
	        {
	            Logger.error("fail");
	            activity.loadWebUrl("javascript:wechatpaynotify('0')");
	        }
	    }

	    public PayBroadCastReceiver(MumShopActivity shopActivity)
	    {
	        this.activity = shopActivity;
	    }
	}
}
