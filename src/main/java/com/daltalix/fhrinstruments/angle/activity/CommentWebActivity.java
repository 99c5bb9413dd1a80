/*
 * Hosts a web page chosen by intent extras and lets that page call into the app through a
 * JavaScript object named "java". onCreate reads the extras before the base class starts. init
 * sets the top bar, prepares the web view and calls loadContent, which either loads the given url
 * or asks the server for one by object id and type. onResult stores the returned url or leaveUrl
 * and reloads the page. Page scripts can push share info, open screens by tag and send JSON
 * commands, and each is answered only when the current page shares url's host. Back walks the web
 * history, and pausing may broadcast that the consultation page was left.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.daltalix.fhrinstruments.R;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.android.volley.toolbox.JsonObjectRequest;
import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.RemoteMonitor.activity.RemoteMonitorReportActivity_;
import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.event.LoadingEvent;
import com.daltalix.fhrinstruments.base.WebViewActivity;
import com.daltalix.fhrinstruments.bean.request.PushUrlReq;
import com.daltalix.fhrinstruments.bean.requestheader.JsCommand;
import com.daltalix.fhrinstruments.bean.response.PushUrlResp;
import com.daltalix.fhrinstruments.bean.response.RealTimeChart;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.ShareBean;
import com.daltalix.fhrinstruments.bean.response.SingleItemInfo;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.hospital.activity.ElectrocardioReportHistoryActivity_;
import com.daltalix.fhrinstruments.hospital.activity.ReportsActivity_;
import com.daltalix.fhrinstruments.monitor.activity.WeightHistoryActivity_;
import com.daltalix.fhrinstruments.monitor.activity.WeightNewActivity_;
import com.daltalix.fhrinstruments.monitor.activity.WeightNewLow4Point3Activity_;
import com.daltalix.fhrinstruments.myinfo.activity.EditDataActivity_;
import com.daltalix.fhrinstruments.myinfo.activity.WeightSetActivity_;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.ShareDailog;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity
public class CommentWebActivity extends WebViewActivity {

    @ViewById
    WebView webView;

    @ViewById
    ProgressBar progressBar;

    @Bean
    ApiService service;

    private int objectId;
    String shareDesc;
    private boolean isNeedShare;
    private boolean isNeedInput;
    private boolean isHaveVideo;
    ShareBean shareBean;
    private boolean fromPush;
    ShareDailog shareDialog;
    /**
     * The address to load. It is null until an extra or a server reply sets it, and its host is
     * what every page-script call is checked against.
     */
    private String url;
    private String from;
    /**
     * Carried by the leave broadcast. It is set from the intent, the chat reply or the
     * weight-manage reply.
     */
    private String leaveUrl;
    private int type;
    private boolean isCommunication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read first, so fields such as isNeedInput already hold their values while the
        // base class's onCreate runs.
        readIntentExtras();
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    void init() {
        setupTopBar();
        super.initWebView();
        // The page reaches putShareInfo, goTo and callJava through this object under the name
        // "java".
        webView.addJavascriptInterface(this, "java");
        loadContent();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        objectId = intent.getIntExtra("id", 0);
        fromPush = intent.getBooleanExtra("push", false);
        isCommunication = intent.getBooleanExtra("isCommunication", false);
        isNeedShare = intent.getBooleanExtra("isNeedShare", false);
        isNeedInput = intent.getBooleanExtra("isNeedInput", false);
        isHaveVideo = intent.getBooleanExtra("isHaveVideo", false);
        leaveUrl = intent.getStringExtra("leaveUrl");
        from = intent.getStringExtra("from");
        type = intent.getIntExtra("type", 0);
    }

    private void loadContent() {
        // A given url takes precedence; otherwise type picks the request when objectId is
        // positive. Type 11 asks for the chat box url, types 13 and 16 ask for a push url by id,
        // and type 17 sends both the push-url and health-home requests. Any other type, or an id
        // of 0, requests nothing. With from "healthhome" and type 17, requestHealthHome runs
        // twice.
        if (url != null)
            reloadPage();
        else if (objectId > 0) {
            if (type == 11) {
                service.getChatUrl(objectId);
            } else if (type == 13) {// 输入id拿url
                requestPushUrlById();
            } else if (type == 16) {// 输入id拿url
                requestPushUrlById();
            } else if (type == 17) {
                requestPushUrl();
                requestHealthHome();
            }
        }
        if ("healthhome".equals(from)) {// 针对健康服务，判断从哪个页面跳转到达web页面
            requestHealthHome();
        }
    }

    private void requestHealthHome() {
        // Assumes a logged-in user, since getUserInfo().id is read directly. The
        // "getWeightManageLeaveUrl" branch of onResult only stores leaveUrl.
        service.getWeightLeaveUrl(17, MyApp_.getInstance().getUserInfo().id);
    }

    private void requestPushUrl() {// type == 17
        // The callback's getType supplies the type the reply is parsed into. The request carries
        // the user's id, realname and objectId along with type.
        new Result<PushUrlResp>().requestInfo(true, false, new PushUrlReq(type, MyApp_.getInstance().getUserInfo().id + "", objectId,
                MyApp_.getInstance().getUserInfo().realname), false, false, false, new PushUrlCallback(this).getType());
    }

    private void requestPushUrlById() {// type == 13 或 16
        new Result<Object>().requestInfo(true, false, new PushUrlReq(type, objectId + ""), false, false, false,
                new PushUrlByIdCallback(this).getType());
    }

    private void setupTopBar() {
        setLeft(R.drawable.circle_shape_yellow, new BackClickListener(this));
        // The right text is styled and given share handlers but is hidden again at the end. A
        // non-null shareBean is what later lets putShareInfo accept page data.
        if (isNeedShare) {
            getRightText().setVisibility(View.VISIBLE);
            getRightText().setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.selector_mood_angry), null, null, null);
            getRightText().setOnClickListener(new ShareClickListener(this));
            shareDialog = new ShareDailog(CommentWebActivity.this, false);
            shareDialog.setCallback(new ShareCallback(this));
            shareBean = new ShareBean();
            getRightText().setVisibility(View.GONE);
        }
    }

    @UiThread
    void showShareDialog() {
        shareDialog.show();
    }

    @Click
    void onCloseClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    void handleBack() {
        // When opened from a push, back clears to the main activity in a new task instead of
        // walking the web history.
        if (fromPush) {
            Intent intent = new Intent();
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setClass(getApplicationContext(), MainActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else
            goBackOrFinish();
    }

    private void goBackOrFinish() {
        // Before stepping back in web history, the share button is hidden and the share title
        // cleared, so the previous page does not keep the current page's share data.
        if (canGoBack()) {
            Logger.debug("canGoBack = true");
            if (shareBean != null) {
                getRightText().setVisibility(View.GONE);
                shareBean.title = "";
            }
            goBack();
        } else {
            Logger.debug("canGoBack = false");
            finish();
        }
    }

    /**
     * 广播离开咨询界面
     */
    private void broadcastLeave() {
        // Only consultation pages with a logged-in user send the broadcast. leaveUrl is still null
        // if no extra or reply has set it.
        if (isCommunication && MyApp_.getInstance().getUserInfo() != null) {
            // 广播医院咨询界面，我离开了咨询界面
            sendBroadcast(new Intent("com.daltalix.fhrinstruments.report.consult.page.leave").putExtra("leaveUrl", leaveUrl));
            Logger.debug("发送广播");
        }
    }

    @Override
    public void onResult(Result<?> result) {
        if (result.msg != 1)
            return;
        if ("getChatUrl".endsWith(result.method)) {
            if (!result.data.isEmpty()) {
                RealTimeChart chart = (RealTimeChart) result.data.get(0);
                url = chart.chatBoxUrl;
                leaveUrl = chart.chatLeaveUrl;
                reloadPage();
            }
        } else if ("hospitalnews_sharecount_add".equals(result.method)) {
            List<SingleItemInfo> info = (List<SingleItemInfo>) result.data;
            // A share-count reply updates the number shown on the right text; an empty or null
            // list leaves it unchanged.
            if (null != info && info.size() > 0)
                getRightText().setText(info.get(0).shareCount + "");
        } else if ("jumper.helper.push.url".equals(result.method)) {
            PushUrlResp resp = (PushUrlResp) result.data.get(0);
            url = resp.url;
            reloadPage();
        } else if ("getWeightManageLeaveUrl".equals(result.method)) {
            List<SingleItemInfo> info = (List<SingleItemInfo>) result.data;
            if (null != info && info.size() > 0)
                leaveUrl = info.get(0).url;
        } else {
            // Any other successful method is read as a ShareBean list, and its first url is
            // loaded.
            url = ((List<ShareBean>) result.data).get(0).url;
            reloadPage();
        }
    }

    @UiThread
    protected void reloadPage() {
        loadUrl(url);
    }

    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    @Override
    public boolean isNeedInPut() {
        return isNeedInput;
    }

    @Override
    protected WebView getWebView() {
        return webView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.debug("onDestroy");
        // The web view's children are removed and the view destroyed after the base class has run
        // its own teardown.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    protected ProgressBar getProgressBar() {
        return progressBar;
    }

    @Override
    protected boolean isProgressEnabled() {
        return true;
    }

    @Override
    protected void onPageLoaded(WebView view, String url) {
        // On pages whose address contains "school", the page's setDeviceType function is called
        // with the user's school info string.
        if (url.contains("school")) {
            Logger.debug("url----->" + url);
            webView.loadUrl("javascript:setDeviceType('" + getPregnantSchoolInfo() + "')");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        broadcastLeave();
        // For course pages with video, reloading on pause restarts the page, which ends any
        // playing video.
        if (isHaveVideo && getTopTitle().equals("网络课程")) {
            webView.reload();
            Logger.debug("onPause");
        }
    }

    @Override
    public void setRightButtonForTitle(String title) {
        // The title picks the right button: "孕妇学校" and "网络课程" each get their own icon with a
        // listener bound to the title. Any other non-empty title hides the button, and an empty
        // title changes nothing.
        if (!TextUtils.isEmpty(title))
            if ("孕妇学校".equals(title)) {
                setRight(R.drawable.status_bar_close, new TitleRightClickListener(this, title));
            } else if ("网络课程".equals(title)) {
                setRight(R.drawable.selector_mood_angry, new TitleRightClickListener(this, title));
            } else
                getRightButton().setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean has;
        // The back key is always consumed here, so a key press and onBackPressed both end in
        // handleBack.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            handleBack();
            has = true;
        } else
            has = super.onKeyDown(keyCode, event);
        return has;
    }

    @JavascriptInterface
    public void putShareInfo(String content, String url, String images, String title, String desc) {
        Logger.debug("title====" + content + url + images + title + desc);
        // Ignored when sharing was not set up (shareBean is null) or the current page is on
        // another host. The share title is fixed, and the page's own title goes to
        // ShareInfoRunnable on the main thread.
        if (shareBean == null || !isOwnPage())
            return;
        shareBean.content = content;
        shareBean.title = "医院资讯";
        shareBean.url = url;
        shareBean.images = images;
        this.shareDesc = desc;
        runOnUiThread(new ShareInfoRunnable(this, title));
    }

    /**
     * 根据标志跳转相应的其他Activity
     */
    @JavascriptInterface
    @UiThread
    public void goTo(int tag, String data) {
        // Because of the UiThread annotation, dispatchJsTag runs on the main thread, where it
        // starts activities.
        if (isOwnPage())
            dispatchJsTag(tag, data);
    }

    @JavascriptInterface
    public String callJava(String json) {
        return isOwnPage() ? handleJsCommand(json) : null;
    }

    /**
     * 网页接口只回应本页所加载地址(url)同一主机的网页：当前页为urls中最后一页，首页加载完之前为url本身
     */
    private boolean isOwnPage() {
        // Before any page is recorded, urls is empty and url is compared with itself, which is
        // true whenever url is set. Later the last entry of urls must have the same host as url:
        // the same host gives true, a different host gives false.
        String page = urls.isEmpty() ? url : urls.get(urls.size() - 1);
        return url != null && page != null && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(page).getHost());
    }

    private void dispatchJsTag(int tag, String data) {
        Logger.debug("tag---->" + tag);
        Logger.debug("data---->" + data);
        switch (tag) {
            case 0:// 跳转到测体重
                // Tag 0 goes to the login screen without a user and to the profile settings when
                // checkHeight reports missing data. Otherwise it opens a weight screen chosen by
                // SDK level: below 18 the older one, 18 and above the newer one.
                UserInfo tempInfo = MyApp_.getInstance().getUserInfo();
                if (tempInfo == null) // 未登陆
                    startActivity(new Intent(this, LoginActivity_.class));
                else if (tempInfo.checkHeight()) // 信息未填写完整，先到完善资料界面填写
                    startActivity(new Intent(this, WeightSetActivity_.class).putExtra("forResult", false));
                else // 资料已经填写完整，进入测体重页面
                    if (Build.VERSION.SDK_INT < 18)
                        startActivity(new Intent(this, WeightNewLow4Point3Activity_.class).putExtra("week", MyApp_.getInstance().getUserInfo().expected_week));
                    else
                        startActivity(new Intent(this, WeightNewActivity_.class).putExtra("week", MyApp_.getInstance().getUserInfo().expected_week));
                break;
            case 1:// 跳转到问吧
                startActivity(new Intent(this, CommentProblemActivity2_.class));
                break;
            case 2:// 跳转到报告单
                // Tag 2 maps in two steps. data becomes report_tag, and report_tag picks the
                // screen; for example, "ReportUltrasound" becomes 3, which opens ReportsActivity_
                // with reportType 2. An unknown string leaves -1, so nothing opens.
                int report_tag = -1;
                if (MyApp_.getInstance().getUserInfo() == null) {
                    startActivity(new Intent(this, LoginActivity_.class));
                    break;
                }
                switch (data) {
                    case "ReportPrenatal":
                        report_tag = 1;// 产检
                        break;
                    case "ReportBaby":
                        report_tag = 0;// 体检
                        break;
                    case "ReportEcg":
                        report_tag = 2;// 心电
                        break;
                    case "ReportUltrasound":
                        report_tag = 3;// 超声
                        break;
                    case "ReportMammaryGland":
                        report_tag = 4;// 乳腺
                        break;
                    case "ReportWeight":
                        report_tag = 5;// 体重
                        break;
                }
                switch (report_tag) {
                    case 0:
                        startActivity(new Intent(this, RemoteMonitorReportActivity_.class));
                        break;
                    case 1:
                        startActivity(new Intent(this, ReportsActivity_.class).putExtra("reportType", 1));
                        break;
                    case 2:
                        startActivity(new Intent(this, ElectrocardioReportHistoryActivity_.class));
                        break;
                    case 3:
                        startActivity(new Intent(this, ReportsActivity_.class).putExtra("reportType", 2));
                        break;
                    case 4:
                        startActivity(new Intent(this, ReportsActivity_.class).putExtra("reportType", 3));
                        break;
                    case 5:
                        startActivity(new Intent(this, WeightHistoryActivity_.class));
                        break;
                }
                break;
            default:
                Logger.debug("发现网页攻击代码");
                break;
        }
    }

    /**
     * 通过交互接口返回功能性数据给web
     */
    protected String handleJsCommand(String json) {
        Logger.debug("jsonStr---->" + json);
        // An unparsable command returns null. Command 1 returns the school info, command 2 returns
        // "true" only when mobile and realname are both set, and every other command performs its
        // action and echoes the json.
        JsCommand jsData = JsCommand.getJsData(json);
        if (jsData == null)
            return null;
        switch (jsData.command) {
            case 1:
                return getPregnantSchoolInfo();
            case 2:
                UserInfo info = MyApp_.getInstance().getUserInfo();
                if (info == null || TextUtils.isEmpty(info.mobile) || TextUtils.isEmpty(info.realname))
                    return "false";
                return "true";
            case 3:
                MyApp_.getInstance().showToast(jsData.message);
                break;
            case 5:
                // Builds a new dialog that replaces shareDialog, filled from the page-supplied
                // title, url and image; the title doubles as the share content.
                String url = jsData.url;
                ShareBean sb = new ShareBean();
                sb.title = jsData.title;
                sb.url = url;
                sb.content = sb.title;
                sb.images = jsData.image;
                shareDialog = new ShareDailog(CommentWebActivity.this, false);
                shareDialog.setShareBean(sb);
                shareDialog.setCallback(new ShareDialogCallback(this, url));
                shareDialog.show();
                break;
            case 4:
                startActivity(new Intent(this, EditDataActivity_.class).putExtra("flag_check_item", 1));
                break;
            default:
                return json;
        }
        return json;
    }

    /**
     * 获取孕妇学校的用户信息
     */
    private String getPregnantSchoolInfo() {
        UserInfo userInfo = MyApp_.getInstance().getUserInfo();
        // Returns null when no user is logged in; otherwise the user info formats the string using
        // objectId.
        return (userInfo != null) ? userInfo.getPrengantSchoolUserInfo(objectId) : null;
    }

    final void postComment(String content) {
        // A reply with method "hospitalnews_sharecount_add" is shown as the share count by
        // onResult.
        service.addHospitalNewsShareCount(content);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String result = data.getStringExtra("result");
                Logger.debug("result-->" + result);
                UserInfo info = MyApp_.getInstance().getUserInfo();
                if (result.startsWith("http://") && result.contains("detail_id=")) {
                    String url = result + "&user_id=" + info.id;
                    MyApp_.getInstance().eventBus.post(new LoadingEvent("签到中"));
                    fetchSignUrl(url);
                } else
                    MyApp_.getInstance().showToast("当前不是签到码!!");
            }
        }
    }

    final void fetchSignUrl(String url) {
        Logger.debug("url----->" + url);
        // With a null body, Volley sends this request as a GET. Both listeners receive url so they
        // can tell which request they belong to.
        JsonObjectRequest request = new JsonObjectRequest(url, null, new SignSuccessListener(this, url), new SignErrorListener(this, url));
        MyApp_.getInstance().requestQueue.add(request);
    }
}
