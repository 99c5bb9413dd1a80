/*
 * WebView that turns JavaScript on whenever a chrome client is set. It also keeps a
 * FullscreenChromeClient when one is passed in, and registers a VideoWebViewWrapper bridge under
 * the name _VideoEnabledWebView. Each of the four load methods calls addJavascriptInterfaceOnce
 * before delegating to the superclass. As a result, the bridge exists before any content loads and
 * is added only once per view.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Map;

/**
 * 重写自定义的WebView
 */
public class VideoEnabledWebView extends WebView
{

	public VideoEnabledWebView(Context context)
	{
		super(context);
	}


	/**
	 * Set only when setWebChromeClient receives a FullscreenChromeClient; a later client of
	 * another type does not reset it.
	 */
	private FullscreenChromeClient videoChromeClient;
	/**
	 * Starts false and flips to true on the first load, so later loads skip the registration.
	 */
	private boolean javascriptInterfaceAdded = false;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void setWebChromeClient(WebChromeClient client)
	{
		// Enabled on every call, before the client is stored or handed to the superclass.
		this.getSettings().setJavaScriptEnabled(true);

		if (client instanceof FullscreenChromeClient)
		{
			videoChromeClient = (FullscreenChromeClient) client;
		}

		super.setWebChromeClient(client);
	}

	@Override
	public void loadData(String data, String mimeType, String encoding)
	{
		addJavascriptInterfaceOnce();
		super.loadData(data, mimeType, encoding);
	}

	@Override
	public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl)
	{
		addJavascriptInterfaceOnce();
		super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
	}

	@Override
	public void loadUrl(String url)
	{
		addJavascriptInterfaceOnce();
		super.loadUrl(url);
	}

	@Override
	public void loadUrl(String url, Map<String, String> additionalHttpHeaders)
	{
		addJavascriptInterfaceOnce();
		super.loadUrl(url, additionalHttpHeaders);
	}

	/**
	 * Registers the JavaScript bridge once, before the first page is loaded.
	 */
	private void addJavascriptInterfaceOnce()
	{
		if (!javascriptInterfaceAdded)
		{
			addJavascriptInterface(new VideoWebViewWrapper(this), "_VideoEnabledWebView");
			javascriptInterfaceAdded = true;
		}
	}
}
