/*
 * Exposes Java methods to the shop page's JavaScript through @JavascriptInterface. The page can
 * close the activity, set its title, show a toast, mark a payment as pending, request login, or
 * start the token task. These methods are called on the WebView's bridge thread, not the UI
 * thread.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.base.WxAccessTokenTask;
import com.daltalix.fhrinstruments.util.Logger;

public class MumShopJsBridge {
	final MumShopActivity activity;
   
	MumShopJsBridge(MumShopActivity activity) {
        this.activity = activity;
    }
	
	@JavascriptInterface
	public String callJava(String msg1,String msg2) {
		Logger.debug("call Java 方法调用成功");	
		new WxAccessTokenTask(activity).execute();
		// The page always receives an empty string, whatever msg1 and msg2 contain.
		return "";
	}
	@JavascriptInterface
	public void out() {
		activity.finish();		
	}
	@JavascriptInterface
	public void login() {
		
		Logger.error("call --------------login-------------");
		if(MyApp_.getInstance().isLogin()){
			// If the user is logged in, the page's re function is called with the user id.
			// Otherwise login is opened with request code 22, so its result returns to this
			// activity.
			activity.loadWebUrl("javascript:re('"+MyApp_.getInstance().getUserInfo().id+"')");
		}else{
			activity.startActivityForResult(new Intent(activity,LoginActivity_.class), 22);
		}
		
	}
	 /**
	  *
	  * @param title    the title of activity
	  */
	@JavascriptInterface
	public void setTitle(String title) {
		activity.setTitleText(title);
	}

	/**
	 * 正在支付
	 * @param url
	 */
	@JavascriptInterface
	public void readypay(String url) {
		Logger.error("url_--------->"+url);
		// Only records state on the activity. The URL is not loaded here.
		activity.paying = true;
		activity.url = url;


	}

	@JavascriptInterface
	public void wechatpay(String info) {
		activity.showToast(info);

	}
}
