/*
 * Shows one news article in a WebView, with a three-comment preview and buttons for comment, like,
 * favourite and share. readIntent picks the source: extras that carry a url give the title,
 * favourite state and comment count directly. A push launch, or an empty url, fetches the article
 * from the server instead. Server answers arrive in onResult and are matched by result.method.
 * Icons and the preview change only after the server confirms success. When the article was opened
 * from a push, back goes to the main screen.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.adapter.NewsCommentAdapter;
import com.daltalix.fhrinstruments.base.WebViewActivity;
import com.daltalix.fhrinstruments.bean.response.NewsCommentInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.ShareBean;
import com.daltalix.fhrinstruments.service.ApiService;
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
 * 新闻详情
 */
@EActivity
public class NewsDetailActivity extends WebViewActivity {
    @ViewById
    WebView webView; //网页加载
    @ViewById
    MyListView commentList;
    @ViewById
    ImageButton collectButton;
    @ViewById
    TextView titleView;
    @ViewById
    Button commentButton;
    @Bean
    ApiService service;
    /**
     * Replaced by a new adapter on every getCommentList answer; it is null until the first one
     * arrives.
     */
    NewsCommentAdapter adapter;
    /**
     * readIntent reads url from the intent when not opened from a push. The intent extras and the
     * comment preview are used only when url is not empty.
     */
    String url; //新闻地址
    /**
     * Read from the "id" extra, 0 when absent. Every request about this article sends it.
     */
    private int newsId;
    String title; //新闻标题
    String imageUrl;
    boolean collected; //是否收藏
    int commentCount; //评论个数
    /**
     * Decides both how the article is loaded and what back does.
     */
    private boolean pushLaunch; //是否从推送打开
    private CommentDialog commentDialog;
    private ShareDailog shareDialog;
    /**
     * Reply target sent with addComment; onCreateDialog sets it back to 0 for dialog ids other
     * than 1 and 2.
     */
    int replyId = 0;
    int praisePosition = -1;

    /**
     * 初始化新闻详情
     */
    @AfterViews
    void initViews() {
        //标题布局
        setupTitleBar();
        //加载页面
        super.initWebView();
        //读取页面intent信息
        readIntent();
    }



    @Click
    void onCommentClick() {
        showDialog(1);
    }

    /**
     * 点击进入评论列表
     */
    @Click
    void onCommentButtonClick() {
        //如果用户没有登录，跳转到登录页面，否则跳转到评论列表
        if (MyApp_.getInstance().getUserInfo() == null) {
            // A user who is not logged in is sent to login instead of the comment list.
            startActivity(new Intent(this, LoginActivity_.class));
        } else {
            // Uses the "newsId" key that NewsCommentListActivity reads. startActivity is not for a
            // result, so the "count" that screen returns is not received here.
            startActivity(new Intent(this, NewsCommentListActivity_.class).putExtra("newsId", newsId));
        }
    }

    /**
     * 读取页面intent信息
     */
    private void readIntent() {
        //是否从推送打开
        pushLaunch = getIntent().getBooleanExtra("push", false);
        //获取新闻id
        newsId = getIntent().getIntExtra("id", 0);
        //如果不是从推送打开
        if (!pushLaunch) {
            // url is read only for launches that are not from a push; a push launch leaves it
            // null.
            url = getIntent().getStringExtra("url");
            //新闻URL不存在
            if (TextUtils.isEmpty(url)) {
                //从服务器中加载新闻信息
                loadDetailFromServer();
            } else {
                //否则
                //获取标题
                title = getIntent().getStringExtra("title");
                imageUrl = getIntent().getStringExtra("imageUrl");
                //获取收藏
                collected = getIntent().getBooleanExtra("collection", false);
                //获取评论个数
                commentCount = getIntent().getIntExtra("countComment", 0);
                //配置内容
                setupContent();
                //加载评论
                loadDetail();
            }
        } else {
            //从服务从加载
            loadDetailFromServer();
        }
    }

    /**
     * 设置页面内容
     */
    final void setupContent() {
        //加载URL内容
        if (url != null) loadUrl(url);
        //更新图标（是否收藏）
        updateCollectIcon();
        //更新评论个数
        commentButton.setText(commentCount + "");
    }

    /**
     * 设置标题
     */
    private void setupTitleBar() {
        //设置左标题
        setLeft(new NewsDetailBackListener(this));
        //设置右标题
        setRight(R.drawable.ic_share, new NewsDetailDialogClickListener(this));
        //设置是否可见
        collectButton.setVisibility(View.VISIBLE);
        //是否没有收藏/取消收藏
        collectButton.setImageResource(R.drawable.selector_top_collect);
        // setupTitleBar runs before readIntent, so collected still holds its default false here.
        // setupContent's updateCollectIcon later applies the value from the intent.
        collectButton.setOnClickListener(new NewsDetailCollectClickListener(this));
        //如果收藏
        if (collected) {
            //收藏/取消收藏图标
            collectButton.setImageResource(R.drawable.ic_collected);
        }
    }

    /**
     * 加载评论
     */
    void loadDetail() {
        // Asks for page 1 with 3 comments as a preview, with flag true. The full list screen asks
        // for 10 per page with false.
        service.getCommentList(newsId, 1, 3, true);
    }

    /**
     * 添加收藏
     */
    void addCollection(){
        // Needs a logged-in user, since getUserInfo().id is read directly; the same holds for
        // addComment and removeCollection.
        service.addCollection(MyApp_.getInstance().getUserInfo().id, newsId);
    }
    /**
     * 评论
     *
     * @param content 评论内容
     */
    void addComment(String content) {
        service.addCommentList(MyApp_.getInstance().getUserInfo().id, newsId, replyId, content);
    }
    /**
     * 移除收藏
     */
    final void removeCollection() {
        service.removeCollection(MyApp_.getInstance().getUserInfo().id, newsId);
    }

    /**
     * 从服务从加载新闻信息
     */
    private void loadDetailFromServer() {
        // A user who is not logged in is sent as id 0.
        service.getNewsInfo(newsId, MyApp_.getInstance().getUserInfo() == null ? 0 : MyApp_.getInstance().getUserInfo().id, new NewsDetailResponseListener(this));
    }

    /**
     * 评论点赞
     */
    void praise(int id) {
        service.addPraise(id);
    }

    @Click
    void onBackClick() {
        finish();
    }

    /**
     * 重写后退
     */
    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * 处理后退，如果是从推送打开则回到主页
     */
    void handleBack() {
        //从推送打开
        if (pushLaunch) {
            // A launcher-category intent with NEW_TASK and CLEAR_TOP opens the main screen;
            // finishing this activity then leaves the user there instead of closing the app.
            Intent intent = new Intent();
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setClass(getApplicationContext(), MainActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 网络请求结果处理
     * @param result 请求结果
     */
    @Override
    public void onResult(Result<?> result) {
        // Only answers with msg == 1 are handled, so a failed favourite request leaves both the
        // icon and collected unchanged.
        if (result.msg == 1) {
            //评论
            if ("addCommentList".equals(result.method)) {
                //没有关闭
                if (!isFinishing()) {
                    commentDialog.dismiss();
                }
            } else if ("addCollection".equals(result.method)) {
                //收藏
                collected = true;
                collectButton.setImageResource(R.drawable.ic_collected);
            } else if ("removeCollection".equals(result.method)) {
                collectButton.setImageResource(R.drawable.ic_collect_nomal);
                //移除收藏
                collected = false;
            } else if ("addPraise".equals(result.method)) {
                if (praisePosition != -1) {
                    adapter.getComment(praisePosition).praiseState = false;
                    adapter.getComment(praisePosition).praiseCount ++;
                    adapter.notifyDataSetChanged();
                }
            } else if ("getCommentList".equals(result.method)) {
                // Each answer builds a new adapter and swaps it in, so the preview shows only the
                // latest list.
                adapter = new NewsCommentAdapter(this, (List<NewsCommentInfo>) result.data, new NewsDetailCommentActionListener(this));
                commentList.setAdapter(adapter);
            }
        }
    }

    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }

    /**
     * 获取控件
     *
     * @return
     */
    @Override
    protected WebView getWebView() {
        return webView;
    }

    @Override
    protected void onDestroy() {
        // The base class is torn down first. The WebView then has its children removed before
        // destroy releases it.
        super.onDestroy();
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    protected ProgressBar getProgressBar() {
        // No progress bar is supplied, which matches isProgressEnabled returning false.
        return null;
    }

    @Override
    protected boolean isProgressEnabled() {
        return false;
    }

    /**
     * 设置弹框
     * @param id
     * @return
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        //如果是评论
        if (id == 1) {
            commentDialog = new CommentDialog(this, new NewsDetailDialogCallback(this), false);
            return commentDialog;
            //分享
        } else if (id == 2) {
            // The article title fills both the title and the content of the share; url and
            // imageUrl come from the intent extras.
            ShareBean shareBean = new ShareBean();
            shareBean.content = title;
            shareBean.title = title;
            shareBean.url = url;
            shareBean.images = imageUrl;
            shareDialog = new ShareDailog(this, false);
            shareDialog.setShareBean(shareBean);
            return shareDialog;
        } else {
            replyId = 0;
            return super.onCreateDialog(id);
        }

    }

    /**
     * 显示标题与评论列表
     */
    @Override
    protected void onPageLoaded(WebView webView, String url) {
        // The title and the comment preview stay hidden until the page finishes loading.
        titleView.setVisibility(View.VISIBLE);
        commentList.setVisibility(View.VISIBLE);
    }


    /**
     * Sets the favourite icon from collected: filled when true, plain when false.
     */
    private void updateCollectIcon() {
        if (collected) {
            collected = true;
            collectButton.setImageResource(R.drawable.ic_collected);
        } else {
            collected = false;
            collectButton.setImageResource(R.drawable.ic_collect_nomal);
        }
    }
}
