/*
 * Shows one pregnancy week's changes for the logged-in user. initViews picks the week from the
 * user info: expected_week when currentIdentity is 0, otherwise 39. It then fills in today's date,
 * asks apiService for that week's data and sets up the week gallery. Only a "home_getChange"
 * result passed to onResult fills the baby and mother sections, and contentLayout stays hidden
 * until that happens. showMessage and setLoading hide loadingView and show an ErrorView; tapping
 * that ErrorView repeats the request for the same week.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.angle.activity.AdvisoryActivity_;
import com.daltalix.fhrinstruments.base.BaseActivity;
import com.daltalix.fhrinstruments.base.StatusCallback;
import com.daltalix.fhrinstruments.bean.response.MomChangeInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DateUtil;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.widget.ErrorType;
import com.daltalix.fhrinstruments.widget.ErrorView;
import com.daltalix.fhrinstruments.widget.LoadingView;
import com.daltalix.fhrinstruments.widget.MyListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 孕情变化
 */
@EActivity
public class MomChangeActivityV3 extends BaseActivity implements View.OnClickListener, StatusCallback {

    @ViewById
    ImageButton backButton;
    //妊娠效果预测图
    @ViewById
    ImageView babyImageView;
    //孕周浏览器
    @ViewById
    Gallery galleryView;
    @ViewById
    TextView weekText;
    @ViewById
    TextView dateText;
    @ViewById
    TextView monthText;
    @ViewById
    TextView dayText;
    //咨询
    @ViewById
    TextView advisoryButton;
    //宝宝的发育数据
    @ViewById
    TextView babyWeightText;
    @ViewById
    TextView babyLengthText;
    //距离预产期还有XX天
    @ViewById
    TextView dayCountText;
    @ViewById
    TextView contentText;
    //返回首页
    @ViewById
    TextView homeButton;
    //妈妈的变化Item
    @ViewById
    MyListView motherListView;
    @ViewById
    FrameLayout contentLayout;
    //错误显示VIew
    @ViewById
    ViewStub errorStub;
    @ViewById
    LoadingView loadingView;
    @Bean
    ApiService apiService;
    //错误View
    private ErrorView errorView;
    /**
     * First entry of the latest "home_getChange" result; it stays null until that result arrives.
     */
    private MomChangeInfo momChangeInfo;
    MomWeekAdapter galleryAdapter;
    //本周的孕周
    private int week = 0;

    @AfterViews
    void initViews() {
        //设置错误监听
        setErrorPagerListener(this);
        //判断用户是否登录
        if (MyApp_.getInstance().isLogin()) {
            //获取用户信息
            UserInfo userInfo = MyApp_.getInstance().getUserInfo();
            // currentIdentity 0 takes the week from expected_week through DensityUtil.toInt; any
            // other identity fixes the week at 39.
            if (userInfo.currentIdentity == 0)
                week = DensityUtil.toInt(userInfo.expected_week);
            else
                week = 39;
        }
        //设置顶部为半透明
        getSystemBarTintManager().setStatusBarTintColor(getResources().getColor(R.color.transPercent));
        //设置时间
        Calendar calendar = Calendar.getInstance();
        //日期和星期
        dateText.setText(DateUtil.getDateWithWeek());
        //月份
        monthText.setText(calendar.get(Calendar.MONTH) + 1 + "月");
        //显示几号
        dayText.setText(calendar.get(Calendar.DAY_OF_MONTH) + "");
        //返回按钮
        backButton.setOnClickListener(this);
        //显示孕周
        weekText.setText(getString(R.string.preWeek, week));
        //请求数据
        apiService.getHomeChange(MyApp_.getInstance().getUserInfo().id, week, 0);
        //初始化选择器
        galleryAdapter = new MomWeekAdapter(MomChangeActivityV3.this);
        // The adapter is attached before setSelection below, so the selection has items to point
        // at.
        galleryView.setAdapter(galleryAdapter);
        //设置孕周图片的高
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) babyImageView.getLayoutParams(); //取控件babyImageView当前的布局参数
        // The height is 240/430 of the screen width minus a 10dp margin on each side. Example:
        // 1080px wide with 10dp = 30px gives (1080 - 60) * 240 / 430 = 569.3, cast to 569px.
        int px = (int) ((getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(this, 10.0F) * 2) * 240.0F / 430.0F);
        //固定图片的高
        linearParams.height = px;
        //设置默认的选中位置和点击事件
        galleryView.setSelection(week);
        // The adapter's highlighted position mirrors the gallery selection, and week is used
        // directly as the position index.
        galleryAdapter.setSelectedPosition(week);
        //点击某个position的条目时
        galleryView.setOnItemClickListener(new MomChangeItemClickListener(this));
        //隐藏显示的内容，有数据后再填充
        contentLayout.setVisibility(View.GONE);
        //回到首页
        homeButton.setOnClickListener(this);
        //咨询
        advisoryButton.setOnClickListener(this);
    }

    /**
     * Any result that is not "home_getChange" is ignored, and so is a null result.
     */
    @Override
    public void onResult(Result<?> result) {
        if (result == null)
            return;
        if ("home_getChange".equals(result.method)) {
            // An empty data list leaves contentLayout hidden and momChangeInfo unchanged.
            if (result.data.isEmpty()) return;
            //取回第一条数据
            momChangeInfo = (MomChangeInfo) result.data.get(0);
            // If the first entry is null, the page keeps showing no content.
            if (momChangeInfo != null) {
                //显示内容数据
                contentLayout.setVisibility(View.VISIBLE);
                //宝宝体重
                babyWeightText.setText(getString(R.string.babyWeight, momChangeInfo.babyChange.babyWeight));
                //宝宝身长
                babyLengthText.setText(getString(R.string.babyLength, momChangeInfo.babyChange.babyLength));
                //距离预产期还有xx天
                dayCountText.setText(getString(R.string.biYuChanDay, momChangeInfo.day));
                //宝宝变化说明
                contentText.setText(momChangeInfo.babyChange.content);
                //显示本周孕周
                weekText.setText(getString(R.string.preWeek, momChangeInfo.week));
                //显示孕周图片
                ImageLoader.getInstance().displayImage(momChangeInfo.babyChange.imgUrl,
                        babyImageView, new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).
                        bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).build());
                //显示孕妈妈变化
                if (momChangeInfo.motherChange != null)
                    motherListView.setAdapter(new MomChangeAdapter(MomChangeActivityV3.this, momChangeInfo.motherChange));
            }
        }
    }

    /**
     * The first call inflates errorStub, looks up error_text and routes its clicks to onClick for
     * the retry. Later calls only make the existing view visible again, and both paths then apply
     * the error type.
     */
    private void showErrorView(ErrorType errorType) {
        if (errorView == null) {
            errorStub.inflate();
            errorView = (ErrorView) findViewById(R.id.error_text);
            errorView.setOnClickListener(this);
        } else {
            errorView.setVisibility(View.VISIBLE);
        }
        errorView.setView(errorType);
    }

    /**
     * Does nothing before showErrorView has inflated the stub.
     */
    private void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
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
     * Dispatches on view id. error_text retries the request, backButton closes the screen,
     * homeButton opens MainActivity_ with "from" set to this class name, and advisoryButton opens
     * AdvisoryActivity_.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.error_text:
                //点击加载数据
                loadingView.setVisibility(View.VISIBLE);
                // Repeats the initial request with the same user id and week, and loadingView
                // stays up until the next callback.
                apiService.getHomeChange(MyApp_.getInstance().getUserInfo().id, week, 0);
                break;
            case R.id.backButton:
                finish();
                break;
            //跳转到首页
            case R.id.homeButton:
                startActivity(new Intent(MomChangeActivityV3.this, MainActivity_.class).
                        putExtra("from", "MomChangeActivityV3"));
                break;
            //咨询
            case R.id.advisoryButton:
                startActivity(new Intent(MomChangeActivityV3.this, AdvisoryActivity_.class));
                break;
        }
    }

    /**
     * The error text is not shown. Any message here switches from loading to the NetWork error
     * view, which the user can tap to retry.
     */
    @Override
    public void showMessage(String errorInfo) {
        //点击可以再次刷新
        loadingView.setVisibility(View.GONE);
        showErrorView(ErrorType.NetWork);
    }

    /**
     * true means there is no data, so the NoData error view appears; false hides any error view.
     * In both cases the loading view is hidden.
     */
    @Override
    public void setLoading(boolean showLoading) {
        loadingView.setVisibility(View.GONE);
        //是否没有数据
        if (showLoading) {
            showErrorView(ErrorType.NoData);
        } else {
            hideErrorView();
        }
    }
}
