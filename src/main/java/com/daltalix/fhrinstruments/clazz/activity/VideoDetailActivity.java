/*
 * Shows one video item as a web page, with a comment count, a short comment list, a collect toggle
 * and a share counter. init prepares the top bar and the WebView, then reads the Intent. A push
 * launch or an empty url calls getNewsInfo; otherwise the extras fill the fields and showContent
 * runs. API replies reach onResult, which acts only on msg == 1 and branches on result.method;
 * comment and share dialogs are created through showDialog ids 1 and 2. onResume reloads the first
 * three comments each time, and back navigation after a push opens MainActivity_ in a new task.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.adapter.NewsCommentAdapter;
import com.daltalix.fhrinstruments.angle.activity.NewsCommentListActivity_;
import com.daltalix.fhrinstruments.base.WebViewActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.ShareBean;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.CommentDialog;
import com.daltalix.fhrinstruments.widget.MyListView;
import com.daltalix.fhrinstruments.widget.ShareDailog;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 视频详情页
 */
@EActivity
public class VideoDetailActivity extends WebViewActivity {

    @ViewById
    TextView titleText;
    @ViewById
    TextView commentsTitleText;
    @ViewById
    LinearLayout contentLayout;
    @ViewById
    ImageView collectIcon;
    @Bean
    ApiService apiService;
    @ViewById
    ScrollView scrollView;
    @ViewById
    WebView webView;
    @ViewById
    MyListView commentListView;
    //视频评论的适配器
    NewsCommentAdapter commentAdapter;
    //视频的链接
    String url;
    //要发送的评论对话框
    private CommentDialog commentDialog;
    //要显示的分享对话框
    private ShareDailog shareDialog;
    /**
     * Reset to 0 when onCreateDialog receives an id other than 1 or 2.
     */
    int pendingDialogId;
    //表示是否是从推送中打开的
    private boolean fromPush;
    //这个是视频的ID
    int newsId;
    //这个是视频的标题
    String title;
    //这个是视频的图片链接
    String imageUrl;
    //表示是否已经收藏
    boolean collected;
    boolean isVideo;
    //评论的个数
    int commentCount;
    //分享的次数
    int shareCount;
    //当前点赞的位置，默认为-1
    int praisePosition = -1;


    /**
     * Every branch needs msg == 1; any other result changes no state.
     */
    @Override
    public void onResult(Result<?> result) {
        if (result.msg == 1) {
            if ("addCommentList".equals(result.method)) {
                // The isFinishing check skips dismissing the dialog and updating views on an
                // activity that is already closing.
                if (!isFinishing()) {
                    //关闭对话框
                    commentDialog.dismiss();
                    //评论+1
                    titleText.setText((DensityUtil.toInt(titleText.getText().toString()) + 1) + "");
                    loadComments();
                }
            }
            //收藏
            else if ("addCollection".equals(result.method)) {
                collected = true;
                collectIcon.setImageResource(R.drawable.xjkgj_02);
            }
            //取消收藏
            else if ("removeCollection".equals(result.method)) {
                collectIcon.setImageResource(R.drawable.xjkgj_01);
                collected = false;
            }
            //点赞
            else if ("addPraise".equals(result.method)) {
                // -1 means no comment praise is pending, so a stray "addPraise" result changes
                // nothing.
                if (praisePosition != -1) {
                    commentAdapter.getComment(praisePosition).praiseState = false;
                    // The compound assignment yields the increased value, so a count of 4 becomes
                    // 5.
                    commentAdapter.getComment(praisePosition).praiseCount = commentAdapter.getComment(praisePosition).praiseCount += 1;
                    commentAdapter.notifyDataSetChanged();
                }
            }
            //评论列表
            else if ("getCommentList".equals(result.method)) {
                // Each comment-list result replaces the adapter with a new one over result.data
                // rather than updating the old list.
                commentsTitleText.setVisibility(View.VISIBLE);
                //这里绑定评论信息
                commentAdapter = new NewsCommentAdapter(this, (List) result.data, new VideoDetailCommentListener(this));
                commentListView.setAdapter(commentAdapter);
            }
            //分享计数
            else if ("video_sharecount_add".equals(result.method)) {
                // The counter is kept only locally and shown with a leading space, e.g. " 3".
                shareCount++;
                getRightText().setText(" " + shareCount);
            }
        }
    }

    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    @Override
    public boolean isNeedInPut() {
        return true;
    }

    /**
     * Order matters: the base WebView setup runs before the JavaScript bridge and client are
     * added, and the Intent is read last because it may load the page.
     */
    @SuppressLint("AddJavascriptInterface")
    @AfterViews
    void init() {
        initTopBar();
        //调用父类的初始化
        super.initWebView();
        collectIcon.setEnabled(false);
        getRightButton().setEnabled(false);
        // Page scripts can reach this activity's @JavascriptInterface methods, such as
        // reloadNewsById, through the name "java".
        webView.addJavascriptInterface(this, "java");
        webView.setWebViewClient(new VideoDetailWebViewClient(this));
        initFromIntent();
    }

    //初始化TopBar
    private void initTopBar() {
        //左边的返回按钮
        setLeft(new VideoDetailBackListener(this));
        //右边的分享控件
        getRightText().setVisibility(View.VISIBLE);
        // The text starts empty so only the share icon shows until showContent writes the share
        // count.
        getRightText().setText("");
        getRightText().setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.fxhz_icon), null, null, null);
        //绑定点击事件
        getRightText().setOnClickListener(new VideoDetailDialogListener(this));
    }

    /**
     * Activity.showDialog calls this only the first time for each id and then reuses the dialog.
     * The share dialog therefore keeps the title, url and imageUrl from its first display.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        //评论
        if (id == 1) {
            commentDialog = new CommentDialog(this, new VideoDetailSectionListener(this), false);
            commentDialog.setEmptyTip("请输入你的评论文字");
            dialog = commentDialog;
        } else if (id == 2) {
            ShareBean shareBean = new ShareBean();
            shareBean.content = title;
            shareBean.title = title;
            //分享的链接
            shareBean.url = url;
            shareBean.images = imageUrl;
            shareDialog = new ShareDailog(this, false);
            shareDialog.setShareBean(shareBean);
            shareDialog.setCallback(new VideoDetailTitleUpdater(this));
            dialog = shareDialog;
        } else {
            pendingDialogId = 0;
            dialog = super.onCreateDialog(id);
        }
        return dialog;
    }

    /**
     * Sends the comment for newsId with 0 as the third argument; the reply arrives in onResult as
     * "addCommentList". A user must be logged in.
     */
    void requestCommentAdd(String content) {
        apiService.addCommentList(MyApp_.getInstance().getUserInfo().id, newsId, 0, content);
    }

    //用户评论
    @Click
    void onCommentClick() {
        //取出用户
        if (MyApp_.getInstance().getUserInfo() != null) {
            // Id 1 makes onCreateDialog build the CommentDialog.
            showDialog(1);
        } else {
            //前往登录
            startActivity(new Intent(this, LoginActivity_.class));
        }
    }

    //收藏事件
    @Click
    void onCollectClick() {
        //判断用户是否登录
        if (!MyApp_.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginActivity_.class));
        } else {
            // Only sends the request; collected and the icon change when the "addCollection" or
            // "removeCollection" success reaches onResult.
            if (collected) {
                removeCollection();
            } else {
                addCollection();
            }
        }

    }

    //点击打开评论列表事件
    @Click
    void onCommentListClick() {
        //判断是否登录
        if (MyApp_.getInstance().getUserInfo() == null) {
            //如果没有登录就跳转到登录界面
            startActivity(new Intent(this, LoginActivity_.class));
        } else {
            //前往评论列表，返回后刷新评论个数
            startActivityForResult(new Intent(this, NewsCommentListActivity_.class).putExtra("newsId",
                    newsId), 2);
        }
    }

    //收藏
    void addCollection() {
        apiService.addCollection(MyApp_.getInstance().getUserInfo().id, newsId);

    }

    //取消收藏
    private void removeCollection() {
        apiService.removeCollection(MyApp_.getInstance().getUserInfo().id, newsId);
    }

    //从Intent中读取参数，没有链接时请求视频详情
    private void initFromIntent() {
        // A missing "push" extra counts as false, and a missing "id" gives newsId 0.
        fromPush = getIntent().getBooleanExtra("push", false);
        newsId = getIntent().getIntExtra("id", 0);
        if (!fromPush) {
            // An empty url triggers a detail request. Otherwise title, image, collection flag and
            // comment count come from the extras with defaults null, null, false and 0.
            if (TextUtils.isEmpty(url)) {
                fetchDetail();
            } else {
                title = getIntent().getStringExtra("title");
                imageUrl = getIntent().getStringExtra("imageUrl");
                collected = getIntent().getBooleanExtra("collection", false);
                commentCount = getIntent().getIntExtra("countComment", 0);
                showContent();
            }
        } else {
            fetchDetail();
        }
    }

    //初始化评论数据
    void loadComments() {
        // Asks for page 1 with 3 comments for this item.
        apiService.getCommentList(newsId, 1, 3, true);

    }

    /**
     * Loads the page only when url is set, then shows the collect icon, the comment count in
     * titleText and the share count beside the share icon.
     */
    final void showContent() {
        if (url != null) {
            webView.loadUrl(url);

        }
        updateCollectionIcon();
        titleText.setText("" + commentCount);
        getRightText().setText(" " + shareCount);
    }

    /**
     * Icon xjkgj_02 marks the item as collected and xjkgj_01 as not collected; collected keeps its
     * value in both branches.
     */
    private void updateCollectionIcon() {
        if (collected) {
            collected = Boolean.parseBoolean(Boolean.TRUE.toString());
            collectIcon.setImageResource(R.drawable.xjkgj_02);
        } else {
            collected = Boolean.parseBoolean(Boolean.FALSE.toString());
            collectIcon.setImageResource(R.drawable.xjkgj_01);
        }
    }

    /**
     * Sends user id 0 when nobody is logged in; the response goes to VideoDetailResponseListener.
     */
    private void fetchDetail() {
        //加载视频
        apiService.getNewsInfo(newsId, MyApp_.getInstance().getUserInfo() == null ? 0 : MyApp_.getInstance().getUserInfo().id, new VideoDetailResponseListener(this));
    }

    //返回监听事件
    @Override
    public void onBackPressed() {
        handleBack();
    }

    //这里是关于推送的和非推送的处理方式
    void handleBack() {
        // A screen opened from a push may have nothing beneath it. It therefore starts
        // MainActivity_ as a new task, clearing activities above it, before closing itself.
        if (fromPush) {
            Intent i = new Intent();
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            //主要功能
            i.setClass(getApplicationContext(), MainActivity_.class);
            //新任务启动首页并清除其上的页面
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    void addShareCount(int videoId) {
        apiService.addPraise(videoId);
    }

    //点击相关视频的事件监听
    @JavascriptInterface
    public void reloadNewsById(String id) {
        // Called from page JavaScript, so it runs on the WebView's script thread. It closes this
        // page and opens a new one with only an id extra, so the new page takes the non-push path
        // and requests its details.
        Logger.error("id============" + id);
        finish();
        startActivity(new Intent(this, VideoDetailActivity_.class).putExtra("id", DensityUtil.toInt(id)));
    }

    //返回请求此页的时候刷新
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches onCommentListClick. The returned "count" is added to the shown
        // number, e.g. "5" plus 2 shows "7", and the update is skipped if the text is empty.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            //获取回传的个数
            int count = data.getIntExtra("count", 0);
            //如果有值
            if (!TextUtils.isEmpty(titleText.getText().toString())) {
                //加上
                int value = DensityUtil.toInt(titleText.getText().toString());
                //设置
                titleText.setText((value + count) + "");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from contentLayout before it is destroyed, and super.onDestroy
        // runs after both steps.
        if (webView != null) {
            if (contentLayout != null) {
                //将视频移除
                contentLayout.removeView(webView);
            }
            Logger.debug("进去了");
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        // This also runs on the first resume and after returning from the comment list, so the
        // three-comment preview is refreshed each time.
        super.onResume();
        //加载评论列表
        loadComments();
    }


    @Override
    protected WebView getWebView() {
        // The base WebViewActivity gets its WebView from here.
        return webView;
    }

    @Override
    protected void onPageLoaded(WebView view, String url) {

    }

    @Override
    protected ProgressBar getProgressBar() {
        // No progress bar is supplied, which fits isProgressEnabled returning false.
        return null;
    }

    @Override
    protected boolean isProgressEnabled() {
        return Boolean.parseBoolean(Boolean.FALSE.toString());
    }


}
