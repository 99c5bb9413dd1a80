/*
 * Bottom sheet that shares the current ShareBean through ShareSDK. onCreate initialises the SDK
 * and binds the three share buttons from shareButtonIds, plus the cancel button, to this dialog's
 * onClick. The useParams flag from the constructor chooses between image-and-text and web-link
 * sharing. Weibo and e-mail go through the OnekeyShare UI, while WeChat and Moments call
 * Platform.share with ShareParams. setShareBean must be called before any share button is pressed,
 * and each share ends by cancelling the dialog.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.ShareBean;

/**
 *	@describtion 提供新浪微博，微信和微信朋友圈分享
 */
public class ShareDailog extends BaseDialog implements View.OnClickListener{
	Button cancelButton;
	/**
	 * initButtons indexes shareButtons with this array, so the two arrays always have the same
	 * length. A new button needs its id here and a case in onClick.
	 */
	int[] shareButtonIds = {R.id.button_share_sina,R.id.button_share_wechat,R.id.button_share_wechat_moments};
	TextView[] shareButtons = new TextView[shareButtonIds.length];
	ShareBean shareBean;
	ActionCallback callback;
	private boolean useParams = true; //true分享图文，false分享链接
	
	public ShareDailog(Context context) {
		super(context);
	}
	
	public void setShareBean(ShareBean shareBean){
		this.shareBean = shareBean;
	}
	
	public void setCallback(ActionCallback callback){
		this.callback = callback;
	}
	
	/**
	 * The flag is stored as useParams. Passing false switches every share branch in onClick to
	 * link sharing.
	 */
	public ShareDailog(Context context,boolean userParams){
		this(context);
		this.useParams = userParams;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/**初始化ShareSDK**/
		ShareSDK.initSDK(getContext());
		initButtons();
	}
	
	void initButtons(){
			int len = shareButtons.length;
			for (int i = 0; i < len; i++) {
				shareButtons[i] = (TextView) findViewById(shareButtonIds[i]);
				shareButtons[i].setOnClickListener(this);
			}
			cancelButton = (Button) findViewById(R.id.button_share_cancel);
			cancelButton.setOnClickListener(this);
		}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_share_sina:
			if (useParams){
				shareOneKey(SinaWeibo.NAME,false);
			}else{
				shareWithLink(SinaWeibo.NAME);
			}
			cancel();
			break;
		case R.id.button_share_wechat:
		{
			/** 微信分享**/
			Platform wechat = ShareSDK.getPlatform("Wechat");
			wechat.setPlatformActionListener(new ShareResultListener(this));
			if (useParams){
				wechat.share(buildImageShareParams());
			}else{
				wechat.share(buildShareParams());
			}
			cancel();
		}
			break;
		case R.id.button_share_wechat_moments:
		{
			/** 微信朋友圈分享**/
			Platform moments = ShareSDK.getPlatform("WechatMoments");
			moments.setPlatformActionListener(new ShareResultListener(this));
			// Copies the content over the title before the params are built, so Moments receives
			// the content as its title. The bean is changed in place, so later shares from the
			// same bean keep that title.
			shareBean.title = shareBean.content;
			if (useParams){
				moments.share(buildImageShareParams());
			}else{
				moments.share(buildShareParams());
			}
			cancel();
		}
			break;
		case R.id.button_share_email:
			if (useParams){
				shareOneKey(Email.NAME,false);
			}else{
				shareWithLink(Email.NAME);
			}
			cancel();
			break;
		case R.id.button_share_cancel:
			// Uses dismiss, not cancel, so an OnCancelListener on the dialog is not called for
			// this button.
			dismiss();
			break;
		}
	}
	
	
	/**
	 * Opens the OnekeyShare editor for a share with title and text but no URL. shareWithAssistor
	 * goes straight to setSilent, and every call in this class passes false.
	 */
	public void shareOneKey(String platform,boolean shareWithAssistor){	
		 OnekeyShare oks = new OnekeyShare();
		// 分享时Notification的图标和文字
		 oks.setNotification(R.drawable.ic_launcher, getContext().getString(R.string.app_name));
		// address是接收短信的手机号
		 oks.setAddress("12345678901");
		 oks.setTitle(shareBean.title);
		 String content = shareBean.content;
		 // Weibo shares get a fixed mention appended to the content. Other platforms get the
		 // content unchanged.
		 if (platform.equals(SinaWeibo.NAME)){
			 content+="@示例应用";
		 }
		 oks.setText(content);
		 if (!TextUtils.isEmpty(shareBean.images)){
		 }
		// site是分享此内容的网站名称，仅在QQ空间使用
		 oks.setSite(getContext().getString(R.string.app_name));
		 oks.setSilent(shareWithAssistor);
		 if (platform!=null) {
		   oks.setPlatform(platform);
		 }
		 oks.show(getContext());
	}
	
	/**
	 * Link share. Besides the title and text it sets the title URL and the page URL, and puts the
	 * URL on its own line after the text. It adds the image when images is non-empty and registers
	 * ShareResultListener as the callback, which shareOneKey does not do.
	 */
	public void shareWithLink(String platform){
		OnekeyShare oks = new OnekeyShare();
		oks.setNotification(R.drawable.ic_launcher, getContext().getString(R.string.app_name));
		oks.setAddress("12345678901");
		oks.setTitle(shareBean.title);
		oks.setTitleUrl(shareBean.url);
		String content = shareBean.content;
		 if (platform.equals(SinaWeibo.NAME)){
			 content+="@示例应用";
		 }
		oks.setText(content+"\n"+shareBean.url);
		if (!TextUtils.isEmpty(shareBean.images)){
			oks.setImageUrl(shareBean.images);
			oks.setImagePath("");
		 }
		oks.setUrl(shareBean.url);
		oks.setSite(getContext().getString(R.string.app_name));
		oks.setSilent(false);
		if (platform!=null) {
			oks.setPlatform(platform);
		}
		oks.setCallback(new ShareResultListener(this));
		oks.show(getContext());
	}
	
	/**
	 * Used when useParams is false. It always carries the URL and carries an image only when
	 * images is non-null.
	 */
	public Platform.ShareParams buildShareParams(){
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setTitle(shareBean.title);
		sp.setText(shareBean.content);
		sp.setShareType(4); //分享网页
		if (shareBean.images != null){
			sp.setImageUrl(shareBean.images); //网络图片地址
		}
		sp.setUrl(shareBean.url);
		return sp;
	}
	
	/**
	 * Starts as a text-only share and switches type when an image URL is present. It sets no page
	 * URL. For example, a null images value gives type 1, and any non-null value gives type 2 plus
	 * the image URL.
	 */
	public Platform.ShareParams buildImageShareParams(){
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setTitle(shareBean.title);
		sp.setText(shareBean.content);
		sp.setShareType(1); //分享文字
		if (shareBean.images != null){
			sp.setShareType(2); //分享图文
			sp.setImageUrl(shareBean.images); //网络图片地址
		}
		return sp;
	}

	@Override
	public void setDialogWidth(){
		// Stretches the window to the full display width and docks it at the bottom.
		Display d = getWindow().getWindowManager().getDefaultDisplay();
	    WindowManager.LayoutParams p = getWindow().getAttributes();
	    p.width = d.getWidth(); 
	    p.gravity = Gravity.BOTTOM;
	    getWindow().setAttributes(p);
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.share_dialog;
	}
	
	
}
