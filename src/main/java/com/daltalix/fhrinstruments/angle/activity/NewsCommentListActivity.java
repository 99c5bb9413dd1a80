/*
 * Shows every comment on one news item as a pull-to-refresh list, ten per page, and lets the user
 * add comments and like them. Requests go out through ApiService, and the answers come back in
 * onResult, matched by result.method. A page-1 answer refills the list, and a later page is passed
 * with false. Adding a comment reloads from page 1. The number of comments added here is kept in
 * commentCount and handed back to the caller on exit. lastRequest and noData decide how the error
 * and no-data views of the base class are shown.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.NewsCommentAdapter;
import com.daltalix.fhrinstruments.base.PullRefreshActivity;
import com.daltalix.fhrinstruments.base.StatusCallback;
import com.daltalix.fhrinstruments.bean.response.NewsCommentInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.widget.CommentDialog;
import com.daltalix.fhrinstruments.widget.ErrorType;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 资讯评论列表
 */
@EActivity
public class NewsCommentListActivity extends PullRefreshActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, StatusCallback {
    @ViewById
    PullToRefreshListView commentList;//评论列表
    @Bean
    ApiService service;
    /**
     * Built in setupList with no data; each getCommentList answer fills it.
     */
    NewsCommentAdapter adapter;
    @ViewById
    FrameLayout contentContainer;//评论列表内容布局
    private CommentDialog commentDialog;//评论弹框

    private int newsId; //新闻编号
    /**
     * Tag of the latest request, checked by setLoading against the praise tag. These tags differ
     * from the result.method names that onResult matches.
     */
    private String lastRequest;//请求标记
    /**
     * Returned by isErrorInContent. It is set true when the no-data view is shown and false when a
     * network error is shown.
     */
    private boolean noData = false;//是否data数据为空
    /**
     * Sent as the reply target with each new comment. onCreateDialog sets it back to 0 for any
     * dialog id other than 1.
     */
    int replyId = 0; //评论回复
    /**
     * -1 means no comment position is recorded, and then an addPraise answer leaves the adapter
     * untouched.
     */
    int praisePosition = -1; //点赞位置
    /**
     * Counts only comments added on this screen. finishWithCount returns it as "count".
     */
    private int commentCount = 0; //评论个数


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化控件
     */
    @AfterViews
    void initViews() {
        // Order matters here: the list and its adapter must exist, and newsId must be read, before
        // requestComments runs, because the request uses newsId and its answer fills the adapter.
        setErrorPagerListener(this);
        //设置头部
        setupTitleBar();
        //设置评论列表
        setupList();
        //获取新闻编号
        readNewsId();
        //加载评论
        requestComments();
    }

    /**
     * 获取新闻编号
     */
    private void readNewsId() {
        newsId = getIntent().getIntExtra("newsId", 0);
    }

    /**
     * 设置评论列表
     */
    private void setupList() {
        commentList.setOnRefreshListener(this);
        listView = commentList.getRefreshableView();
        listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
        listView.setDividerHeight(DensityUtil.dip2px(this, 8.0F));
        //评论列表适配器
        adapter = new NewsCommentAdapter(this, null, new NewsCommentActionListener(this));
        //列表添加适配器
        listView.setAdapter(adapter);
    }

    /**
     * 设置头部（background  title onback）
     */
    private void setupTitleBar() {
        setBackgroud(R.color.header);
        setTopTitle("全部评论");
        setBackOn(new NewsCommentRefreshListener(this));
    }

    /**
     * 从服务器请求新闻评论
     */
    private void requestComments() {
        // The page size of 10 must match the ">= 10" check in onResult, which decides whether
        // pull-up loading is offered.
        service.getCommentList(newsId, pageNo, 10, false);
        //标记这次请求
        lastRequest = "news_comment_getCommentList";
    }

    /**
     * 评论点赞
     *
     * @param id 评论id
     */
    void praise(int id) {
        service.addPraise(id);
        //标记这次请求
        lastRequest = "news_praise_add";
    }

    /**
     * 评论
     *
     * @param content 评论内容
     */
    void addComment(String content) {
        service.addCommentList(MyApp_.getInstance().getUserInfo().id, newsId, replyId, content);
        //标记这次请求
        lastRequest = "AddComment";

    }

    /**
     * 网络请求结果处理
     *
     * @param result 请求结果
     */
    @Override
    public void onResult(Result<?> result) {

        // Only answers with msg == 1 are handled; any other answer changes nothing here.
        if (result.msg == 1) {
            if ("addPraise".equals(result.method)) {
                if (praisePosition != -1) {
                    adapter.getComment(praisePosition).praiseState = false;
                    adapter.getComment(praisePosition).praiseCount ++;
                    adapter.notifyDataSetChanged();
                }
            } else if ("addCommentList".equals(result.method)) {
                //如果当前页面没有结束
                if (!isFinishing()) {
                    commentDialog.dismiss();
                }
                commentCount++;
                // Reloads from page 1 so the new comment is shown.
                pageNo = 1;
                requestComments();

            } else if ("getCommentList".equals(result.method)) {
                // Only page 1 passes true, as after a pull-down or after adding a comment;
                // pulled-up pages pass false.
                adapter.updateComments(((List<NewsCommentInfo>) result.data),
                        pageNo == 1 ? true : false);
                commentList.onRefreshComplete();
                //请求返回数据不少于10条
                if (result.data.size() >= 10) {
                    getPullListView().setMode(PullToRefreshBase.Mode.BOTH);
                } else {
                    getPullListView().setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }

            }
        }
    }

    @Click
    void showCommentDialog() {
        showDialog(1);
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
     * 刷新控件
     *
     * @return
     */
    @Override
    public PullToRefreshListView getPullListView() {
        return commentList;
    }

    /**
     * 下拉刷新
     *
     * @param refreshView
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageNo = 1;
        requestComments();
    }

    /**
     * 上拉加载
     *
     * @param refreshView
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // pageNo goes up before the request. Pull-up is only offered after a full page set the
        // mode to BOTH.
        pageNo++;
        requestComments();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == 1) {
            commentDialog = new CommentDialog(this, new NewsCommentDialogCallback(this), false);
            commentDialog.setEmptyTip("请输入你的评论文字");
            return commentDialog;
        } else {
            replyId = 0;
            return super.onCreateDialog(id);
        }
    }

    /**
     * 网络请求错误信息
     *
     * @param msg
     */
    @Override
    public void showMessage(String msg) {
        //关闭刷新
        getPullListView().onRefreshComplete();
        noData = false;
        showErrorView(ErrorType.NetWork);
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading && !"news_praise_add".equals(lastRequest)) {
            noData = true;
            showErrorView(ErrorType.NoData);
        } else {
            hideErrorView();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, the comment count is returned before the activity closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 是否触发按键为back键
            finishWithCount();
        }
        // Only back is consumed here; other keys reach the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * Returns commentCount in the "count" extra with RESULT_OK, then closes the activity.
     */
    final void finishWithCount() {
        Intent intent = new Intent();
        intent.putExtra("count", commentCount);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected ViewGroup getErrorParent() {
        return contentContainer;
    }

    @Override
    protected boolean isErrorInContent() {
        return noData;
    }

    @Override
    public void onRefresh() {
        // Repeats the request with the current pageNo, so the page whose load failed is asked for
        // again.
        requestComments();
    }
}
