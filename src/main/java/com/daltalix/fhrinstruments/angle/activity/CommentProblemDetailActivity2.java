/*
 * Shows a help page from the "urlHtml" intent extra in a WebView. A share button in the top bar is
 * built from the "title" extra. init reads both extras before loadHtml, which depends on htmlUrl
 * being set.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.daltalix.fhrinstruments.R;
import android.annotation.SuppressLint;
import android.webkit.WebView;

import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.Result;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * @description:我的常见问题
 */
@EActivity
public class CommentProblemDetailActivity2 extends TopBaseActivity {

	@ViewById
	WebView webView;
	String htmlUrl;
	
	@AfterViews void init() {
		setBackOn();
		setTopTitle("常见问题");
		htmlUrl = getIntent().getStringExtra("urlHtml");
		String title = getIntent().getStringExtra("title");
		this.setRight(R.drawable.selector_top_share_, new CommentProblemShareClickListener(this, title));
		loadHtml();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void loadHtml(){
		// JavaScript and the GBK default encoding are set before the load, so the first page
		// already uses them. The default encoding only matters for pages that declare no charset.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDefaultTextEncodingName("gbk");
		try {
			webView.loadUrl(htmlUrl);
			webView.setWebViewClient(new CommentProblemWebViewClient(this));
		} catch (Exception e) {
		}
	}
	@Override
	public void onResult(Result<?> mResult) {

	}

	@Override
	public boolean isNeedEventBus() {
		return false;
	}

	@Override
	public boolean isNeedInPut() {
		return false;
	}

}
