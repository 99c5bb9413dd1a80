/*
 * Runs the remote-monitoring consultation screen: a list view topped by a load-more header, with a
 * question input and a send button below it. Once the views are bound, initView reads the record
 * id, record state and chat user from the launching intent. It then sets the title and back
 * action, calls the onSetup hook, and attaches the header together with the scroll, item-click,
 * touch and keyboard listeners. The back key goes through exitToMain, which reopens the main
 * screen only when the page was started with the push extra. A failed request sets canLoadMore
 * back to true.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.base.TopBaseFragmentActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.KeyboardLinearLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 远程监护咨询页
 */
@EActivity
public class RemoteMonitorAdvisoryActivity extends TopBaseFragmentActivity {

    private final int pageSize = 20;
    @ViewById
    Button submitButton;
    @ViewById
    RelativeLayout loadingLayout;
    @ViewById
    ImageView emptyImage;
    @ViewById
    RelativeLayout contentLayout;
    @ViewById
    RelativeLayout bottomLayout;
    @ViewById
    ListView listView;
    @ViewById
    EditText questionInput;
    @ViewById
    KeyboardLinearLayout keyboardLayout;
    @ViewById
    ImageButton clearButton;
    /**
     * onError sets this back to true, so a load that failed can be tried again.
     */
    boolean canLoadMore = true;
    boolean isRefreshing;
    AnimationSet inputAnimation;
    int recordId = 0;
    int recordState = 0;
    @Bean
    ApiService monitorService;
    private View headerView;
    private String chatUsername = null;
    private AbsListView.OnScrollListener scrollListener = new RemoteMonitorScrollListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only chatUsername is refreshed when the running activity receives a new intent; recordId and
     * recordState keep the values read in initView.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            chatUsername = intent.getStringExtra("toChatUser");
        }
    }

    /**
     * The order matters: setupListView creates headerView, and setHeaderVisible reads it, so
     * nothing may call setHeaderVisible before this method has run.
     */
    @AfterViews
    void initView() {
        readIntentExtras();
        setupTitle();
        onSetup();
        setupListView();
    }

    @UiThread
    void scrollToBottom() {
        listView.setSelection(listView.getCount() - 1);
    }

    /**
     * A missing id or state extra gives 0, and a missing chat user gives null.
     */
    private void readIntentExtras() {
        recordId = getIntent().getIntExtra("id", 0);
        recordState = getIntent().getIntExtra("state", 0);
        chatUsername = getIntent().getStringExtra("toChatUser");
    }

    boolean isLoading;
    boolean scrollEnabled = true;

    private void setupListView() {
        // Measuring with UNSPECIFIED right after inflation gives the header a measured height
        // before any layout pass, and setHeaderVisible needs that height to collapse it.
        headerView = this.getLayoutInflater().inflate(R.layout.header_load_more, null);
        headerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Passing false as isSelectable keeps the header from being selected or clicked like a
        // data row.
        listView.addHeaderView(headerView, null, false);

        listView.setOnScrollListener(scrollListener);
        // The header starts collapsed.
        setHeaderVisible(false);
        listView.setOnItemClickListener(new RemoteMonitorItemClickListener(this));
        listView.setOnTouchListener(new RemoteMonitorTouchListener(this));
        inputAnimation = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.input_animation);
        questionInput.setOnTouchListener(new RemoteMonitorScrollToBottomListener(this));
        keyboardLayout.setOnKeyBoardChangeListener(new RemoteMonitorDialogButtonListener(this));
    }

    /**
     * 设置刷新头部是否显示
     *
     * @param show
     *         true:显示 false:隐藏
     */
    void setHeaderVisible(boolean show) {
        if (show) {
            headerView.setPadding(0, 0, 0, 0);
        } else {
            // A negative top padding equal to the measured height pulls the header out of view;
            // for example, a 60 px header gets padding -60, and showing it resets the padding to
            // 0.
            headerView.setPadding(0, -1 * headerView.getMeasuredHeight(), 0, 0);
        }
    }

    /**
     * Empty hook that initView calls after the title setup and before the list setup; a subclass
     * can override it to run its own setup at that point.
     */
    protected void onSetup() {

    }

    private void setupTitle() {
        setTopTitle(R.string.remote_monitor_tips);
        setBackOn2(new RemoteMonitorClickListener(this));
    }

    /**
     * Replaces the default back handling, so the back key follows the same path as exitToMain.
     */
    @Override
    public void onBackPressed() {
        exitToMain();
    }

    /**
     * When the push extra is true, MainActivity_ is started with CLEAR_TOP and NEW_TASK before
     * this page finishes. Without that extra the page only finishes.
     */
    void exitToMain() {
        if (getIntent().getBooleanExtra("push", false)) {
            Intent intent = new Intent();
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setClass(getApplicationContext(), MainActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        finish();
    }

    @Override
    public void onResult(Result<?> result) {
        if (result.msg == 1 && "hospital_add".equals(result.method)) {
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
     * A user who is not logged in is sent to the login screen. For a logged-in user, a question
     * that is empty after trimming whitespace shows a toast and returns.
     */
    @Click
    void onSendClick() {
        if (!MyApp_.getInstance().isLogin()) {
            this.startActivity(new Intent(this, LoginActivity_.class));
        } else {
            try {
                if (TextUtils.isEmpty(questionInput.getText().toString().trim())) {
                    MyApp_.getInstance().showToast("请填写你想咨询的内容");
                    return;
                }

            } catch (NumberFormatException e) {
                MyApp_.getInstance().showToast("请输入正确的年龄");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The base class handling runs first, and then canLoadMore is reset.
     */
    @Override
    public void onError() {
        super.onError();
        resetCanLoadMore();
    }

    private void resetCanLoadMore() {
        canLoadMore = true;
    }
}
