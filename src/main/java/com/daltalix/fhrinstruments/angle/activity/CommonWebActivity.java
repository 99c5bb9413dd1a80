/*
 * Hosts one web page in a WebView and bridges it to native screens. The address comes from the
 * "url" extra or, failing that, from a server request chosen by the record id and type; onResult
 * stores the reply's address and loads it on the main thread. The page reaches native code through
 * the "java" object (putShareInfo, goTo, callJava), and each call is answered only while isOwnPage
 * holds. The back key walks web history, or returns to the main screen for push launches. Scan and
 * sign-in results come back through onActivityResult.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.android.volley.toolbox.JsonObjectRequest;
import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.RemoteMonitor.activity.RemoteMonitorReportActivity_;
import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.model.NamedKey;
import com.daltalix.fhrinstruments.base.WebViewActivity;
import com.daltalix.fhrinstruments.bean.db.MessageDaoHelper;
import com.daltalix.fhrinstruments.bean.request.PushUrlReq;
import com.daltalix.fhrinstruments.bean.requestheader.JsCommand;
import com.daltalix.fhrinstruments.bean.response.PushUrlResp;
import com.daltalix.fhrinstruments.bean.response.RealTimeChart;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.ShareBean;
import com.daltalix.fhrinstruments.bean.response.SingleItemInfo;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.bean.ui.h5.IUrlAppend;
import com.daltalix.fhrinstruments.bean.ui.h5.UrlAppendParams;
import com.daltalix.fhrinstruments.hospital.activity.ElectrocardioReportHistoryActivity_;
import com.daltalix.fhrinstruments.hospital.activity.ReportsActivity_;
import com.daltalix.fhrinstruments.monitor.activity.WeightHistoryActivity_;
import com.daltalix.fhrinstruments.monitor.activity.WeightNewActivity_;
import com.daltalix.fhrinstruments.myinfo.activity.EditDataActivity_;
import com.daltalix.fhrinstruments.myinfo.activity.WeightSetActivity_;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.util.PdfOpener;
import com.daltalix.fhrinstruments.widget.ShareDailog;
import com.zxing.activity.CaptureActivity;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.json.JSONObject;

@EActivity
public class CommonWebActivity extends WebViewActivity {
  @ViewById WebView webView;
  @ViewById ProgressBar progressBar;
  @Bean ApiService dataService;
  @Bean PdfOpener pdfHelper;

  /**
   * Record id from the "id" extra, 0 when absent; only positive values start a server lookup, and
   * it is also passed to getPrengantSchoolUserInfo.
   */
  private int recordId;
  private String url, leaveUrl, from;
  /**
   * Picks the lookup when no url extra is given: 11 asks for a chat address, 13, 16 and 19 ask for
   * a push address, and 17 asks for a per-user push address plus the weight leave address.
   */
  private int type;
  /**
   * isPush marks a launch from a push; back then reopens the main screen instead of walking web
   * history.
   */
  private boolean isPush, isCommunication, isNeedShare, isNeedInput;

  private boolean isNeedHelp,isHaveVideo;
  String helpUrl, shareDescription;

  ShareBean shareBean;
  ShareDailog shareDialog;

  /**
   * The extras are read before super.onCreate, so isNeedInPut and the other flag-based overrides
   * return the intent's values from the start of creation.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    parseIntent();
    super.onCreate(savedInstanceState);
  }

  /**
   * The bridge is registered before handleLaunchAction loads anything, so the first page can
   * already call window.java.
   */
  @AfterViews void initViews() {
    findViewById(R.id.shop_page).setVisibility(View.GONE);
    setupTitleBar();
    super.initWebView();
    webView.addJavascriptInterface(this, "java");
    handleLaunchAction();
  }

  private void parseIntent() {
    Intent intent = getIntent();
    url = intent.getStringExtra("url");
    recordId = intent.getIntExtra("id", 0);
    isPush = intent.getBooleanExtra("push", false);
    isCommunication = intent.getBooleanExtra("isCommunication", false);
    isNeedShare = intent.getBooleanExtra("isNeedShare", false);
    isNeedInput = intent.getBooleanExtra("isNeedInput",false);
    isHaveVideo = intent.getBooleanExtra("isHaveVideo",false);
    leaveUrl = intent.getStringExtra("leaveUrl");
    from = intent.getStringExtra("from");
    type = intent.getIntExtra("type", 0);
    isNeedHelp = intent.getBooleanExtra("isNeedHelp", false);
    helpUrl = intent.getStringExtra("helpUrl");
  }

  /**
   * The url extra always wins. Example: no url, id 42 and type 17 sends a per-user push request
   * and a leave-address request, and the page loads when the reply sets url in onResult. A
   * "healthhome" origin also asks for the leave address whatever branch ran.
   */
  private void handleLaunchAction() {
    if (url != null) {
      loadCurrentUrl();
    } else if (recordId > 0) {
      if (type == 11) {
        dataService.getChatUrl(recordId);
      } else if (type == 13 || type == 19) {
        requestPushUrl();
      } else if (type == 16) {
        requestPushUrl();
      } else if (type == 17) {
        requestPushUrlForUser();
        requestUserInfo();
      }
    }

    if ("healthhome".equals(from)) {
      requestUserInfo();
    }
  }

  private void requestUserInfo() {
    // Despite the method name, this asks for the weight-manage leave address under code 17 for the
    // logged-in user; onResult stores the reply in leaveUrl. It needs a logged-in user, since the
    // user's id is read directly.
    dataService.getWeightLeaveUrl(17, MyApp_.getInstance().getUserInfo().id);
  }

  private void requestPushUrlForUser() {
    // Sends the type, the user id as text, the record id and the user's real name; the token's
    // type tells Result how to parse the PushUrlResp reply.
    PushUrlReq pushUrlReq = new PushUrlReq(type, MyApp_.getInstance().getUserInfo().id + "", recordId,
        MyApp_.getInstance().getUserInfo().realname);
    new Result<PushUrlResp>().requestInfo(true, false, pushUrlReq, false, false, false,
        new CommonWebPushUrlTypeToken(this).getType());
  }

  private void requestPushUrl() {
    // Short variant that sends only the type and the record id as text.
    PushUrlReq pushUrlReq = new PushUrlReq(type, recordId + "");
    new Result<PushUrlResp>().requestInfo(true, false, pushUrlReq, false, false, false,
        new CommonWebPushUrlTypeToken2(this).getType());
  }

  private void setupTitleBar() {
    // Sets up the title bar and shares dialog. The dialog is built once here with the activity
    // callback, and shareBean starts empty until a page fills it. The help icon is offered only
    // when sharing was not requested.
    setLeft(R.drawable.close_white, new CommonWebCloseClickListener(this));
    // Any page may hand its share info (putShareInfo); the share text then shows and opens the dialog.
    getRightText().setOnClickListener(new CommonWebShareClickListener(this));
    shareDialog = new ShareDailog(this, false);
    shareDialog.setCallback(new WebActivityCallback(this));
    shareBean = new ShareBean();
    if (isNeedShare) {
      getRightText().setVisibility(View.VISIBLE);
      getRightText().setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.selector_top_share_), null,
          null, null);
      getRightText().setVisibility(View.GONE);
    } else if (isNeedHelp) {
      setRight(R.drawable.topbar_question, new WebActionClickListener(this));
    }
  }

  @UiThread void showShareDialog() {
    shareDialog.show();
  }

  @Click void finishWithResult() {
    // Ends the screen with RESULT_OK whatever the web history holds.
    setResult(RESULT_OK);
    finish();
  }

  @Override public void onBackPressed() {
    handleBack();
  }

  void handleBack() {
    // For push launches no usable back stack is assumed. CLEAR_TOP brings an existing main screen
    // forward and drops the screens above it, and NEW_TASK allows the start from the application
    // context.
    if (isPush) {
      Intent intent = new Intent();
      intent.addCategory(Intent.CATEGORY_LAUNCHER);
      intent.setClass(getApplicationContext(), MainActivity_.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
      finish();
    } else {
      goBackOrFinish();
    }
  }

  private void goBackOrFinish() {
    // Going back in web history hides the share text and blanks the title, because share info
    // belongs to the page being left; the earlier page must call putShareInfo again to show it.
    if (canGoBack()) {
      Logger.error("canGoBack = true");
      if (shareBean != null) {
        getRightText().setVisibility(View.GONE);
        shareBean.title = "";
      }
      goBack();
    } else {
      setResult(RESULT_OK);
      Logger.error("canGoBack = false");
      finish();
    }
  }

  private void sendLeaveBroadcast() {
    // Sent only for communication screens with a logged-in user. It runs from onPause, so it fires
    // every time the screen leaves the foreground, carrying the leave address from the intent or
    // from the chat reply.
    if (isCommunication && MyApp_.getInstance().getUserInfo() != null) {
      sendBroadcast(
          new Intent("com.daltalix.fhrinstruments.report.consult.page.leave").putExtra("leaveUrl", leaveUrl));
      Logger.error("发送广播");
    }
  }

  @Override public void onResult(Result<?> req) {
    // Replies whose msg is not 1 are ignored. Any method that matches no branch is read as a
    // ShareBean, and its url is loaded.
    if (req.msg == 1) {
      if ("getChatUrl".endsWith(req.method)) {
        if (!req.data.isEmpty()) {
          RealTimeChart temp = (RealTimeChart) req.data.get(0);
          url = temp.chatBoxUrl;
          leaveUrl = temp.chatLeaveUrl;
          loadCurrentUrl();
        }
      } else if ("hospitalnews_sharecount_add".equals(req.method)) {
        List news = req.data;
        if (news != null && news.size() > 0) {
          SingleItemInfo singleItemInfo = (SingleItemInfo) news.get(0);
          getRightText().setText(singleItemInfo.shareCount + "");
        }
      } else if ("jumper.helper.push.url".equals(req.method)) {
        PushUrlResp pushUrlResp = (PushUrlResp) req.data.get(0);
        url = pushUrlResp.url;
        loadCurrentUrl();
      } else if ("getWeightManageLeaveUrl".equals(req.method)) {
        List datas = req.data;
        if (datas != null && datas.size() > 0) {
          SingleItemInfo singleItemInfo = (SingleItemInfo) datas.get(0);
          leaveUrl = singleItemInfo.url;
        }
      } else {
        ShareBean shareBean = (ShareBean) req.data.get(0);
        url = shareBean.url;
        loadCurrentUrl();
      }
    }
  }

  @UiThread protected void loadCurrentUrl() {
    loadWebUrl(url);
  }

  @Override public boolean isNeedEventBus() {
    return true;
  }

  @Override public boolean isNeedInPut() {
    return isNeedInput;
  }

  @Override protected WebView getWebView() {
    return webView;
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    Logger.error("onDestroy");
    // The WebView's child views are removed before it is destroyed, after the base teardown has
    // run.
    if (webView != null) {
      webView.removeAllViews();
      webView.destroy();
    }
  }

  @Override protected ProgressBar getProgressBar() {
    return progressBar;
  }

  @Override protected boolean isProgressEnabled() {
    return true;
  }

  @Override protected void onPageLoaded(WebView view, String url) {
    // Any address containing "school" gets setDeviceType called with the school info. With no
    // logged-in user the info is null, and the call becomes setDeviceType('null').
    if (url.contains("school")) {
      Logger.debug("url----->" + url);
      webView.loadUrl("javascript:setDeviceType('" + getPregnancySchoolInfo() + "')");
    }
  }

  @Override protected void onPause() {
    super.onPause();
    sendLeaveBroadcast();
    // On a video page whose title is the online-course title, each pause reloads the page, which
    // starts it again from its beginning.
    if(isHaveVideo&&getTopTitle().equals("网络课程")){
      webView.reload();
      Logger.error("onPause");
    }
  }

  @Override public void setRightButtonForTitle(String title) {
    // An empty or null title changes nothing. The two known titles get their own right icon, and
    // any other title hides the right button unless the help button is in use.
    if (!TextUtils.isEmpty(title)) {
      if ("孕妇学校".equals(title)) {
        setRight(R.drawable.two_dimensional_code, new WebTabClickListener(this, title));
      } else if ("网络课程".equals(title)) {
        setRight(R.drawable.selector_top_share_, new WebTabClickListener(this, title));
      } else if (!isNeedHelp) {
        getRightButton().setVisibility(View.GONE);
      }
    }
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean handled;
    // Every back key event is consumed here and sent to handleBack, so the base key handling never
    // sees it.
    if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
      handleBack();
      handled = true;
    } else {
      handled = super.onKeyDown(keyCode, event);
    }
    return handled;
  }

  /**
   * Bridge calls arrive on a WebView background thread, so only the right-text update is posted to
   * the UI thread. The title is always fixed, and the description is kept apart from shareBean.
   */
  @JavascriptInterface
  public void putShareInfo(String content, String url, String images, String text, String description) {
    Logger.error("title====" + content + url + images + text + description);
    if (!isOwnPage()) return;
    shareBean.content = content;
    shareBean.title = "医院资讯";
    shareBean.url = url;
    shareBean.images = images;
    shareDescription = description;
    runOnUiThread(new WebRightTextRunnable(this, text));
  }

  /**
   * The generated subclass overrides this to post the work to the main thread.
   */
  @JavascriptInterface @UiThread
  public void goTo(int tag, String data) {
    if (isOwnPage()) handleJsAction(tag, data);
  }

  /**
   * Answers the page directly on the bridge thread. It returns null when the page is not its own
   * or the JSON cannot be parsed.
   */
  @JavascriptInterface public String callJava(String jsonStr) {
    return isOwnPage() ? handleJsonCommand(jsonStr) : null;
  }

  /**
   * 网页接口只回应本页所加载地址(url)同一主机的网页：当前页为urls中最后一页，首页加载完之前为url本身
   */
  private boolean isOwnPage() {
    // Example: url on host A with the last visited page on host B gives false. With no visited
    // pages, url is compared with itself, so it passes unless url is null.
    String page = urls.isEmpty() ? url : urls.get(urls.size() - 1);
    return url != null && page != null && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(page).getHost());
  }

  void handleJsAction(int tag, String data) {
    Logger.debug("tag---->" + tag);
    Logger.debug("data---->" + data);
    // Tag codes: 0 opens weight entry, 1 opens the problem screen, 6 opens a PDF, 2 opens a report
    // list, 4 dials and 5 scans. Any other tag is only logged.
    switch (tag) {
      case 0:
        UserInfo userInfo = MyApp_.getInstance().getUserInfo();
        if (userInfo == null) {
          startActivity(new Intent(this, LoginActivity_.class));
        } else {
          // A true height check sends the user to the weight settings screen; otherwise the
          // new-weight screen opens with the expected week.
          if (userInfo.checkHeight()) {
            startActivity(new Intent(this, WeightSetActivity_.class).putExtra("forResult", false));
          } else {
            startActivity(new Intent(this, WeightNewActivity_.class).putExtra("week",
                MyApp_.getInstance().getUserInfo().expected_week));
          }
        }

        break;
      case 1:
        startActivity(new Intent(this, CommentProblemActivity2_.class));
        break;
      case 6:
        if (TextUtils.isEmpty(data)) {
          MyApp_.getInstance().showToast("pdf数据异常，打开失败");
        } else {
          pdfHelper.downloadAndOpen(data);
        }
        break;
      case 2:
        if (MyApp_.getInstance().getUserInfo() == null) {
          startActivity(new Intent(this, LoginActivity_.class));
          break;
        }
        // The report name is first mapped to an index and then to a screen. "ReportBaby" keeps 0
        // and opens the remote monitor report; unknown names become -1 and open nothing.
        int rvIndex = 0;
        switch (data) {
          case "ReportEcg":
            rvIndex = 1;
            break;
          case "ReportPrenatal":
            rvIndex = 3;
            break;
          case "ReportMammaryGland":
            rvIndex = 2;
            break;
          case "ReportUltrasound":
            rvIndex = 4;
            break;
          case "ReportWeight":
            rvIndex = 5;
            break;
          case "ReportBaby":
            break;
          case "ReportHomeDoctor":
            rvIndex = 6;
            break;
          default:
            rvIndex = -1;
            break;
        }

        switch (rvIndex) {
          case 0:
            startActivity(new Intent(this, RemoteMonitorReportActivity_.class));
            break;
          case 1:
            startActivity(new Intent(this, ElectrocardioReportHistoryActivity_.class));
            break;
          case 2:
            startActivity(new Intent(this, ReportsActivity_.class).putExtra("reportType", 3));
            break;
          case 3:
            startActivity(new Intent(this, ReportsActivity_.class).putExtra("reportType", 1));
            break;
          case 4:
            startActivity(new Intent(this, ReportsActivity_.class).putExtra("reportType", 2));
            break;
          case 5:
            startActivity(new Intent(this, WeightHistoryActivity_.class));
            break;
          case 6:
            // The home-doctor entry opens no screen: it deletes the stored messages of type 19 and
            // broadcasts the news intent with that type.
            new MessageDaoHelper(MessageDaoHelper.getDao(this)).DeleteMessages(19);
            sendBroadcast(new Intent("com.daltalix.fhrinstruments.newnews").putExtra("type", 19));
            break;
          default:
            break;
        }
        break;
      case 4:
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // A device without telephony gets a toast. ACTION_DIAL only opens the dialer with the
        // number filled in and places no call.
        if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
          MyApp_.getInstance().showToast("设备不支持打电话");
        } else {
          startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-555-0100")));
        }
        break;
      case 5:
        Intent intent = new Intent(this, CaptureActivity.class);
        // Request code 3 matches the branch in onActivityResult that passes the scan to the page's
        // setScanUrl.
        startActivityForResult(intent, 3);
        break;
      default:
        Logger.error("发现网页攻击代码");
        break;
    }
  }

  protected String handleJsonCommand(String jsonStr) {
    Logger.debug("jsonStr---->" + jsonStr);
    JsCommand jsData = JsCommand.getJsData(jsonStr);
    if (jsData == null) {
      return null;
    }
    // Commands that produce no answer hand the request string back to the page
    String result = jsonStr;
    switch (jsData.command) {
      case 1:
        result = getPregnancySchoolInfo();
        break;
      case 2:
        UserInfo userInfo = MyApp_.getInstance().getUserInfo();
        // Returns "true" only when a user exists with both a mobile number and a real name.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.mobile) && !TextUtils.isEmpty(userInfo.realname)) {
          result = "true";
        } else {
          result = "false";
        }
        break;
      case 3:
        MyApp_.getInstance().showToast(jsData.message);
        break;
      case 4:
        startActivity(new Intent(this, EditDataActivity_.class).putExtra("flag_check_item", 1));
        break;
      case 5:
        String url = jsData.url;
        ShareBean shareBean = new ShareBean();
        shareBean.title = jsData.title;
        shareBean.url = url;
        shareBean.content = shareBean.title;
        shareBean.images = jsData.image;
        // A fresh dialog replaces the field, so later showShareDialog calls use this one with
        // ShareSuccessCallback bound to the shared address. The content repeats the title.
        shareDialog = new ShareDailog(this, false);
        shareDialog.setShareBean(shareBean);
        shareDialog.setCallback(new ShareSuccessCallback(this, url));
        shareDialog.show();
        break;
    }

    return result;
  }

  private String getPregnancySchoolInfo() {
    UserInfo userInfo = MyApp_.getInstance().getUserInfo();
    String result = null;
    if (userInfo != null) {
      // Returns null when no user is logged in; onPageLoaded and command 1 pass that on as is.
      result = userInfo.getPrengantSchoolUserInfo(recordId);
    }
    return result;
  }

  final void uploadData(String shareUrl) {
    // Raises the server-side share count. onResult writes the count from a
    // hospitalnews_sharecount_add reply onto the right text.
    dataService.addHospitalNewsShareCount(shareUrl);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 2) {
      if (resultCode == RESULT_OK) {
        if (data != null) {
          String result = data.getStringExtra("result");
          Logger.debug("result-->" + result);
          UserInfo userInfo = MyApp_.getInstance().getUserInfo();
          if (result.startsWith("http://") && result.contains("detail_id=")) {
            String url = result + "&user_id=" + userInfo.id;
            MyApp_.getInstance().eventBus.post(new NamedKey("签到中"));
            requestByUrl(url);
          } else {
            MyApp_.getInstance().showToast("当前不是签到码!!");
          }
        }
      }
    } else if (requestCode == 3) {
      if (resultCode == RESULT_OK) {
        if (data != null) {
          String result = data.getStringExtra("result");
          if (!TextUtils.isEmpty(result)) {
            Logger.debug("result------>" + result);
            // JSONObject.quote wraps the text in double quotes and escapes it, so a"b arrives in
            // the page as the literal "a\"b".
            getWebView().loadUrl("javascript:setScanUrl(" + JSONObject.quote(result) + ")");
          }
        }
      }
    }
  }

  final void requestByUrl(String url) {
    Logger.debug("url----->" + url);
    // With a null body, Volley's JsonObjectRequest sends a GET; both listeners get the address for
    // their handling.
    JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new OfflineSignResponseListener(this, url),
        new CommonWebSignErrorListener(this, url));
    MyApp_.getInstance().requestQueue.add(jsonObjectRequest);
  }

  public static void start(final Context context, final String url, final String postStr, final int type) {
    // Builds the address from the post string, the logged-in user's id and the type. Any failure
    // while building only shows a toast and starts nothing. It always starts the generated
    // CommonWebActivity_.
    IUrlAppend urlCreator = new UrlAppendParams(url, postStr, MyApp_.getInstance().getUserInfo().id, type, false);
    String url2;
    try {
      url2 = urlCreator.getUrl();
    } catch (Exception e) {
      MyApp_.getInstance().showToast("数据异常");
      return;
    }
    context.startActivity(new Intent(context, CommonWebActivity_.class).putExtra("url", url2));
  }
}
