/*
 * Shows a calculation page in a WebView from a cached HTML file and fetches a new copy when it is
 * missing or outdated. initViews enables JavaScript, exposes the activity to the page as myObj and
 * loads the cached file. If no cached file exists, it asks ApiService for the file's address.
 * onResult compares the server version with the stored one and either loads the cache or downloads
 * in the background before loading on the UI thread. onError falls back to the cache when one
 * exists.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.graphics.Color;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.HeightJsInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.FileUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.util.PrefsUtils;

import java.io.File;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class WeightCalculationActivity extends TopBaseActivity
{
  @Bean
  ApiService service;

  @ViewById
  WebView webView;
  @ViewById
  Button button;
  @ViewById
  TextView hintView;

  /**
   * Every read and write of the cached page resolves this name through FileUtil.getNetFilePath.
   */
  String htmlFileName = "heightCal.html";

  @Override public void onResult(Result<?> result)
  {
    if (result.msg == 1)
    {
      if (result.method.equals("helper_height_js_get"))
      {
        List<HeightJsInfo> heightJsInfos = (List<HeightJsInfo>) result.data;
        if (heightJsInfos != null && heightJsInfos.size() > 0)
        {
          HeightJsInfo heightJsInfo = heightJsInfos.get(0);

          File file = new File(FileUtil.getNetFilePath(htmlFileName));
          // The cache is used only when present and not older: with 3 stored, server version 3
          // loads the file while version 4 downloads again.
          if (file.exists() && heightJsInfo.versionNo <= PrefsUtils.getInt(this, "weight_js_version_code"))
          {
            webView.loadUrl("file://" + FileUtil.getNetFilePath(htmlFileName));
          }
          else
          {
            downloadHtml(heightJsInfo.downloadUrl);
            // Stored as soon as the download is queued, since downloadHtml runs in the background
            // and returns at once.
            PrefsUtils.putInt(this, "weight_js_version_code", heightJsInfo.versionNo);
          }
        }
      }
    }
  }

  /**
   * Runs off the main thread through WeightCalculationActivity_, then reloads the page on the UI
   * thread.
   */
  @Background void downloadHtml(String url)
  {
      FileUtil.downloadImage(this, htmlFileName, url);
      // WebView methods run on the main thread only
      runOnUiThread(new Runnable()
      {
        @Override public void run()
        {
          webView.loadUrl("file://" + FileUtil.getNetFilePath(htmlFileName));
        }
      });
  }

  @Override public boolean isNeedEventBus()
  {
    return true;
  }

  @Override public boolean isNeedInPut()
  {
    return false;
  }

  @AfterViews void initViews()
  {
    setTopTitle("获取各个参数测试");
    webView.getSettings().setDefaultTextEncodingName("utf-8");
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setBackgroundColor(Color.argb(0, 0, 0, 0));
    // Lets the page call this activity's JavaScript-visible methods as myObj.
    webView.addJavascriptInterface(this, "myObj");

    loadLocalHtml();

    button.setOnClickListener(new WeightCalcScriptClickListener(this));
  }

  private void loadLocalHtml()
  {
    String path = FileUtil.getNetFilePath(htmlFileName);
    File file = new File(path);
    // When a cached file exists, no newer version is requested from here.
    if (file.exists())
    {
      Logger.error("exists");
      webView.loadUrl("file://" + FileUtil.getNetFilePath(htmlFileName));
    }
    else
    {
      Logger.error("not exists");
      //加载本地失败
      requestHeightJs();
    }
  }

  /**
   * 重新请求webview Js文件地址
   */
  void requestHeightJs()
  {
    service.getHeightJs(6);
  }

  @Override public void onError()
  {
    super.onError();
    String path = FileUtil.getNetFilePath(htmlFileName);
    File file = new File(path);
    if (file.exists())
    {
      webView.loadUrl("file://" + FileUtil.getNetFilePath(htmlFileName));
    }
    else
    {
      MyApp_.getInstance().showToast("网络异常，请检查");
    }
  }
}
