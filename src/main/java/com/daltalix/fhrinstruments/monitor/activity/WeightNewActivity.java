/*
 * Lets the user record a body weight, either by dragging a horizontal ruler or from a Bluetooth
 * scale, and shows past records on a chart page inside a vertical pager. BMI and body-composition
 * figures come from a downloaded HTML calculator page that runs in an off-screen WebView. onCreate
 * builds both pages and then asks ApiService for the calculator version and the weight history;
 * onResult handles each reply by its method name. Ruler moves go through onValueChanged to a BMI
 * message that may call the page, and the page's figures fill jsResults, which submitWeight sends
 * with the weight. postMessage calls handleMessage directly, and handleMessage runs on the UI
 * thread.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.angle.activity.NewsTopListActivity_;
import com.daltalix.fhrinstruments.ble.GattCharacteristicManager;
import com.daltalix.fhrinstruments.bean.request.RequestInfo;
import com.daltalix.fhrinstruments.bean.request.WeightAddReq;
import com.daltalix.fhrinstruments.bean.request.WeightAfterPregData;
import com.daltalix.fhrinstruments.bean.request.WeightPregData;
import com.daltalix.fhrinstruments.bean.response.HeightJsInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.bean.response.WeightDetailInfo;
import com.daltalix.fhrinstruments.ble.BleFragmentActivity;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DateUtil;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.FileUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.daltalix.fhrinstruments.util.WeightCalculator;
import com.daltalix.fhrinstruments.util.WeightEvaluation;
import com.daltalix.fhrinstruments.widget.VerticalViewPager;
import com.daltalix.fhrinstruments.widget.chart.WeightChartView;
import com.daltalix.fhrinstruments.widget.ruler.ObserveHorizontalScrollView;
import com.daltalix.fhrinstruments.widget.ruler.RulerView;
import com.daltalix.fhrinstruments.widget.ruler.ValueListener;
import com.daltalix.fhrinstruments.widget.v4.IndicatorItem;
import com.daltalix.fhrinstruments.widget.v4.RecorderDateSmallViewGroup;
import com.daltalix.fhrinstruments.widget.v4.RecorderDateSmallViewGroup_;

import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * Weight measurement page (with pregnancy comparison chart)
 */
@EActivity
public class WeightNewActivity extends BleFragmentActivity implements View.OnClickListener, ValueListener {
    /**
     * Holds chartPage and inputPage through WeightNewPagerAdapter; onResult switches it to item 1
     * after a successful add.
     */
    @ViewById
    VerticalViewPager pager;
    View chartPage, inputPage;
    /**
     * Message codes read only by handleMessage; their values only need to differ from one another.
     */
    private static final int MSG_IMPEDANCE = 3;
    private static final int MSG_BMI = 2;
    private static final int MSG_DETAIL = 4;

    /**
     * Filled by initExpectedDate from the user info, or 0 when there is none; used by
     * submitWeight's evaluation and by chart scrolling.
     */
    int expectedWeek, expectedDay;
    /**
     * Read by onClick and isDeviceConnected; while true, saving also needs isWeightConfirmed.
     */
    boolean isFinalWeight;
    TextView titleText, weightInputText;
    private TextView stateText, saveButton, bmiText, impedanceText, fatRateText;

    private RelativeLayout rulerContainer, resultPanel, inputPanel, chartPanel;
    private LinearLayout recorderContainer;
    private WebView webView;
    /**
     * Six slots, one per indicator built in initView, in the order showDetail fills them: basal
     * metabolism, body-fat rate, muscle, fat mass, moisture, bone.
     */
    private RecorderDateSmallViewGroup recorderGroups[] = new RecorderDateSmallViewGroup[6];

    /**
     * Stays null until the calculator page first answers through funFromAndroid; after that it
     * always holds six strings cut to one decimal.
     */
    private String[] jsResults = null;
    /**
     * Pixel distance on the ruler for one 0.1 kg step; onValueChanged and scrollRulerTo both
     * divide or multiply by it.
     */
    float twoLineHeight;

    @Bean
    ApiService weightService;


    private TextView dateText, weightText, weightHintText, rangeText,
            pregnancyChangeText;
    private HorizontalScrollView chartScroll;
    private WeightChartView weightChart;
    private FrameLayout chartFrame;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Last weight taken from the ruler; resetRuler starts it at 50.
     */
    float currentWeight;
    boolean isWeightConfirmed;
    ObserveHorizontalScrollView rulerScroll;
    private LinearLayout leftPanel;
    LinearLayout bottomPanel;
    /**
     * Passed to the calculator page and to the add request; 61166 produces a toast and 0 skips the
     * page call in handleMessage.
     */
    int measureCode;
    private WeightDetailInfo latestDetail;// 最新一次体重测量对象

    GattCharacteristicManager bleConnection;
    /**
     * Handed to the base class through getGattReceiver.
     */
    private final BroadcastReceiver refreshReceiver = new WeightNewBleReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both pages are inflated before initViews because every view lookup there runs inside
        // them. setupChart can call finish when there is no user, so the isFinishing check stops
        // the title bar, BLE and network setup in that case.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temperature_new);
        initExpectedDate();
        // A limit of 2 keeps both pages alive while the user swipes, so views found once in
        // initViews stay valid.
        pager.setOffscreenPageLimit(2);
        chartPage = getLayoutInflater().inflate(R.layout.layout_temperature_detail, null);
        inputPage = getLayoutInflater().inflate(R.layout.layout_temperature_shownuber, null);
        initViews();
        setupRecorders();
        setupRuler();
        setupChart();
        if (isFinishing())
            return;
        setupTitleBar();
        // The GATT helper and the Bluetooth check are set up only when the base class supplied a
        // bleManager.
        if (null != bleManager) {
            scheduleBluetoothCheck();
            bleConnection = new GattCharacteristicManager(bleManager);
            bleConnection.setNotifyUuid("0000fff0-0000-1000-8000-00805f9b34fb", "0000fff4-0000-1000-8000-00805f9b34fb");
        }
        requestHeightHelper();
        requestWeightData();
    }

    void initViews() {
        // Views from the measuring page; the save button is the only one wired to onClick.
        titleText = (TextView) inputPage.findViewById(R.id.check_status_view);
        weightInputText = (TextView) inputPage.findViewById(R.id.weight_text);
        rulerContainer = (RelativeLayout) inputPage.findViewById(R.id.ruler_frame);
        resultPanel = (RelativeLayout) inputPage.findViewById(R.id.result_show_area);
        inputPanel = (RelativeLayout) inputPage.findViewById(R.id.bk_input);
        chartPanel = (RelativeLayout) inputPage.findViewById(R.id.chart_panel);
        leftPanel = (LinearLayout) inputPage.findViewById(R.id.weight_seq);
        bottomPanel = (LinearLayout) inputPage.findViewById(R.id.bottom_panel);
        rulerScroll = (ObserveHorizontalScrollView) inputPage.findViewById(R.id.scrollview1);

        saveButton = (TextView) inputPage.findViewById(R.id.right_tv);
        bmiText = (TextView) inputPage.findViewById(R.id.bmi_text);
        impedanceText = (TextView) inputPage.findViewById(R.id.z);
        fatRateText = (TextView) inputPage.findViewById(R.id.fat_rate);

        saveButton.setOnClickListener(this);

        // Views from the chart page that showDetail fills.
        stateText = (TextView) chartPage.findViewById(R.id.weight_showName);
        recorderContainer =  (LinearLayout) chartPage.findViewById(R.id.recorder_panel);

        chartScroll = (HorizontalScrollView) chartPage.findViewById(R.id.chart_scroll_view);
        chartFrame = (FrameLayout) chartPage.findViewById(R.id.chart_guideline);
        dateText = (TextView) chartPage.findViewById(R.id.date_text);
        weightText = (TextView) chartPage.findViewById(R.id.last_weight_bg_text);
        weightHintText = (TextView) chartPage.findViewById(R.id.week_weight_show);
        rangeText = (TextView) chartPage.findViewById(R.id.normal_range_show);
        pregnancyChangeText = (TextView) chartPage.findViewById(R.id.new_preg_surplus_show);
        rangeText.setText("正常范围");
        // The WebView is built in code and never added to a layout; it only runs the calculator
        // page. The activity is exposed to the page as "myObj", so the page can call
        // funFromAndroid. A cached page is loaded at once; otherwise onResult downloads it first.
        webView = new WebView(this);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(Color.argb(0, 0, 0, 0));
        webView.addJavascriptInterface(this, "myObj");
        String fileName = FileUtil.getNetFilePath("heightCal.html");
        File file = new File(fileName);
        if (file.exists()) {
            loadHeightCalculator();
        }
    }

    private void initExpectedDate() {
        // Week and day are parsed from the stored user; with no user both stay 0.
        if (MyApp_.getInstance().getUserInfo() != null) {
            expectedWeek = DensityUtil.parseInt(MyApp_.getInstance().getUserInfo().expected_week);
            expectedDay = DensityUtil.parseInt(MyApp_.getInstance().getUserInfo().expected_day);
        } else {
            expectedWeek = 0;
            expectedDay = 0;
        }
    }

    private void setupChart() {
        // A missing user ends the activity here, before any chart is built.
        weightChart = new WeightChartView(this);
        UserInfo user = MyApp_.getInstance().getUserInfo();
        if (user == null) {
            finish();
            return;
        }
        // Identity 1 maps to chart state 2 and every other identity to 1; identity 0 also reveals
        // the data-source tip.
        int pregStatus = user.currentIdentity == 1 ? 2 : 1;
        if (user.currentIdentity == 0) {
            chartPage.findViewById(R.id.item_detail).setVisibility(View.VISIBLE);
            TextView textViewDetail = (TextView) chartPage.findViewById(R.id.item_detail_txt);
            textViewDetail.setText(getString(R.string.weight_manage_data_source_tip));
        }
        TextView xdText = (TextView) chartPage.findViewById(R.id.status_show);
        xdText.setText(user.currentIdentity == 1 ? R.string.weight_normal_text : R.string.weight_pregang_text);
        weightChart.setPregnancyState(pregStatus);
        weightChart.setWeightAndHeight(user.weight, user.height);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // The scrolling chart is padded by half its horizontal value on each side. The fixed
        // overlay chart built below gets margins of the same size, so both line up; for example, a
        // value of 100 gives 50 px on each side.
        chartScroll.setPadding(weightChart.getHorizontal() / 2, 0, weightChart.getHorizontal() / 2, 0);
        chartScroll.removeAllViews();
        chartScroll.addView(weightChart, params);

        // Second chart built with the extra true flag and added to the fixed frame, not to the
        // scroll view.
        WeightChartView topChart = new WeightChartView(this, true);
        topChart.setPregnancyState(pregStatus);
        topChart.setWeightAndHeight(user.weight, user.height);
        FrameLayout.LayoutParams flParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        flParams.setMargins(weightChart.getHorizontal() / 2, 0, weightChart.getHorizontal() / 2, 0);
        chartFrame.addView(topChart, flParams);
    }


    private void setupTitleBar() {
        // The history icon on the right is handled by WeightNewHistoryClickListener.
        setBackOn();
        setTopTitle(R.string.weight_title);
        setRight(R.drawable.select_history, new WeightNewHistoryClickListener(this));
    }



    /**
     * Cancels and clears the timer and its task together; the check on timerTask makes a second
     * call do nothing. It runs from onDestroy.
     */
    private void cancelTimer() {
        if (null != timerTask) {
            timerTask.cancel();
            timer.cancel();
            timerTask = null;
            timer = null;
        }
    }

    private void setupRuler() {
        // The ruler is 50 dp narrower than the screen. twoLineHeight is read from it before
        // resetRuler, whose delayed scroll uses it.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        RulerView ruler = new RulerView(this, screenWidth - DensityUtil.dip2px(this, 50));
        twoLineHeight = ruler.getTwoLineHeight();
        ruler.setPadding(0, 0, 0, 0);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        rulerContainer.addView(ruler, params);
        resetRuler();
        // Registers this activity, so onValueChanged gets every scroll position.
        rulerScroll.setCallbacks(this);
    }

    private void setupRecorders() {
        // The adapter is set here, before the six indicator groups go into the chart page's
        // recorder panel.
        pager.setAdapter(new WeightNewPagerAdapter(this));
        for (int i = 0; i < 6; i++) {
            RecorderDateSmallViewGroup group = RecorderDateSmallViewGroup_.build(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            int padding = DensityUtil.dip2px(this, 6);
            group.setPadding(padding, 0, padding, 0);
            group.setLayoutParams(params);
            recorderContainer.addView(group);
            recorderGroups[i] = group;
            // Breaking at the last group puts 1 px dividers only between groups, five in all.
            if (i == 5)
                break;
            View divider = new View(this);
            divider.setBackgroundColor(getResources().getColor(
                    R.color.weight_line));
            LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                    1, LinearLayout.LayoutParams.MATCH_PARENT);
            dividerParams.setMargins(0, 6, 0, 6);
            recorderContainer.addView(divider, dividerParams);
        }
        // Fills the groups with their labels and units once they exist.
        initView();
    }

    private void requestWeightData() {
        UserInfo user = MyApp_.getInstance().getUserInfo();
        // Identity 1 asks for the records from 28 days ago through today; other identities ask for
        // the pregnancy records. Both replies reach onResult, under the two "getpreg" method
        // names.
        if (user.currentIdentity == 1) {
            weightService.fetchData(new WeightAfterPregData(user.id, DateUtil.getDateByOffset(-28), DateUtil.getToday()));
        } else {
            weightService.fetchData(new WeightPregData(user.id));
        }
    }

    private void requestWeightDetail(int id) {
        weightService.getWeightDetail(id);
    }

    private void requestHeightHelper() {
        // The reply arrives as "helper_height_js_get" and decides whether the calculator page must
        // be downloaded.
        weightService.getHeightJs(6);
    }

    @Background
    public void initView() {
        this.showIndicators(new IndicatorItem[]{
                new IndicatorItem(getString(R.string.jiChuDaiXie), null, "", "kcal", 0),
                new IndicatorItem(getString(R.string.tiZhiLv), null, "", " %", 0),
                new IndicatorItem(getString(R.string.jiRouLiang), null, "", " %", 0),
                new IndicatorItem(getString(R.string.zhiFangLiang), null,
                        "", " kg", 0),
                new IndicatorItem(getString(R.string.shuiFenLv), null, "", " %", 0),
                new IndicatorItem(getString(R.string.guLv), null, "", " %", 0)
        });
    }

    @UiThread
    public void showIndicators(IndicatorItem[] items) {
        // Expects at least six items, one per recorder group.
        for (int i = 0; i < 6; i++)
            recorderGroups[i].setWetView(items[i]);
    }

    @Click
    void openTopicList() {
        Intent intent = new Intent(this, NewsTopListActivity_.class);
        intent.putExtra("topicId", 32);
        startActivity(intent);
    }

    void postMessage(int what, Object obj) {
        // The Message is never sent through a Handler; handleMessage is called directly. The
        // @UiThread annotation is what moves the work to the UI thread, so callers such as the
        // JavaScript bridge thread can use it.
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        handleMessage(msg);
    }

    @UiThread
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_IMPEDANCE:
                // The impedance text shows index 4 of the page's results and the fat-rate text
                // shows index 0, with " %" appended after setValueText.
                String[] results = (String[]) msg.obj;
                Logger.debug(results.toString());
                setValueText(impedanceText, results[4]);
                setValueText(fatRateText, results[0]);
                fatRateText.append(" %");
                break;
            case MSG_BMI:
                // The calculator is asked only while the result panel is visible. Then measureCode
                // 61166 produces a toast and any other non-zero code passes age, ruler weight,
                // height and the code to the page.
                bmiText.setText("BMI " + msg.obj);
                if (resultPanel.getVisibility() == View.VISIBLE) {
                    UserInfo info = MyApp_.getInstance().getUserInfo();
                    if (measureCode == 61166) {
                        MyApp_.getInstance().showToast("亲，测不到体脂哦~是不是忘记脱鞋了?");
                    } else if (measureCode != 0)
                        callJsFunction(info.age + "", currentWeight + "", info.height + "",
                                measureCode + "");
                }
                break;
            case MSG_DETAIL:
                showDetail((WeightDetailInfo) msg.obj);
                break;
        }
    }

    public void showDetail(WeightDetailInfo detail) {
        // The six indicators follow the order of recorderGroups. The weight goes through
        // setValueText, so a zero weight shows "0.00".
        recorderGroups[0].setTvNumberTextAndColor(detail.basalMetabolism);
        recorderGroups[1].setTvNumberTextAndColor(detail.bodyFatRate);
        recorderGroups[2].setTvNumberTextAndColor(detail.muscle);
        recorderGroups[3].setTvNumberTextAndColor(detail.fatMass);
        recorderGroups[4].setTvNumberTextAndColor(detail.moistureContent);
        recorderGroups[5].setTvNumberTextAndColor(detail.boneRate);
        setValueText(weightText, detail.weight + "");
        weightHintText.setText(getString(R.string.weight_bmi,
                WeightCalculator.formatBmi(MyApp_.getInstance().getUserInfo(), detail.weight)));
        dateText.setText(detail.test_date);
        UserInfo user = MyApp_.getInstance().getUserInfo();
        if (null != user) {
            WeightEvaluation eva;
            // In the pregnancy state the text shows the unsigned difference from the user's stored
            // weight, and the evaluation uses the record's week and day. For example, a stored 55
            // kg and a record of 60.5 kg give an increase of 5.5. Otherwise the weight is judged
            // against height alone.
            if (user.getMomState()) {
                boolean isIncrease = detail.weight - user.weight > 0;
                String substance = DensityUtil.formatFloat(Math.abs(detail.weight - user.weight));
                if (isIncrease) {
                    pregnancyChangeText.setText("孕期已增长" + substance + "kg");
                } else {
                    pregnancyChangeText.setText("孕期已减少" + substance + "kg");
                }
                eva = WeightCalculator.evaluatePregnancyWeight(detail.test_week, detail.test_day,
                        user.weight, user.height, detail.weight);
            } else {
                eva = WeightCalculator.evaluateWeightForHeight(user.height, detail.weight);
            }
            rangeText.setText(getString(R.string.weight_normal, eva.range));
            // eva.status indexes both the state-text array and the icon array, so it must lie in 0
            // to 2; the middle status shows no icon.
            this.stateText.setText(getResources().getStringArray(R.array.StringArrayWeightState)[eva.status] + eva.difference);
            final int[] stateIcons = new int[]{R.drawable.weight_low, 0, R.drawable.weight_height};
            int icon = stateIcons[eva.status];
            this.stateText.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        }
    }

    private void setValueText(TextView tv, String str) {
        // An empty string, "0.0" and "0" all count as no value and are shown greyed out. The
        // weight field then shows "0.00" and every other field shows "--".
        if (!TextUtils.isEmpty(str) && !"0.0".equals(str) && !"0".equals(str)) {
            tv.setTextColor(getResources().getColor(R.color.top_bg));
            tv.setText(str);
        } else {
            tv.setTextColor(getResources().getColor(R.color.text_color_black_ccc));
            if (tv.getId() == R.id.last_weight_bg_text) {
                tv.setText("0.00");
            } else {
                tv.setText("--");
            }
        }
    }

    private void callJsFunction(String age, String weight, String height, String measureTime) {
        // Arguments are joined unquoted, so each must be a plain number; age 28, weight 52.5,
        // height 160 and code 500 give "javascript:funFromjs(28,52.5,160,500)".
        String url = "javascript:funFromjs(" + age + "," + weight + "," + height + "," + measureTime + ")";
        Logger.debug("js----->" + url);
        webView.loadUrl(url);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before the base class tears down.
        cancelTimer();
        super.onDestroy();
    }

    @Override
    public void onResult(Result<?> result) {
        // Replies are told apart by method name, and only msg 1 is handled. After an add, other
        // screens are told through the "refreshs" broadcast. The first returned record is then
        // shown, added to the chart and scrolled into view, and the pager moves to item 1.
        if (result.msg == 1 && "jumper.record.weight.add".equals(result.method)) {
            sendBroadcast(new Intent("refreshs"));
            if (result != null && !result.data.isEmpty()) {
                latestDetail = (WeightDetailInfo) result.data.get(0);
                postMessage(MSG_DETAIL, latestDetail);
                weightChart.addDetail(latestDetail);
                UserInfo user = MyApp_.getInstance().getUserInfo();
                chartScroll.scrollTo(weightChart.getOffsetByDueDate(expectedWeek, latestDetail, user.currentIdentity), 0);
                pager.setCurrentItem(1);
            }
        } else if (result.msg == 1 && ("jumper.record.weight.getpregdata".equals(result.method) ||
                "jumper.record.weight.getpregafterdata".equals(result.method))) {
            // History arrives oldest first, so the last element is the newest record. It is shown
            // and scrolled into view at once, and its full detail is then requested by id.
            ArrayList<WeightDetailInfo> details = (ArrayList<WeightDetailInfo>) result.data;
            if (details == null || details.size() == 0)
                return;
            weightChart.setDetails((List<WeightDetailInfo>) result.data);
            WeightDetailInfo detail = details.get(details.size() - 1);
            UserInfo user = MyApp_.getInstance().getUserInfo();
            chartScroll.scrollTo(weightChart.getOffsetByDueDate(expectedWeek, detail, user.currentIdentity), 0);
            if (details.size() > 0)
                postMessage(MSG_DETAIL, details.get(details.size() - 1));
            requestWeightDetail(detail.id);
        } else if (result.msg == 1 && "record_weight_getweightdetail".equals(result.method)) {
            // The full detail replaces the summary on screen and becomes the chart's last record,
            // which onSaveClicked later checks against today's date.
            if (!result.data.isEmpty()) {
                WeightDetailInfo detail = (WeightDetailInfo) result.data.get(0);
                postMessage(MSG_DETAIL, detail);
                if (weightChart != null) {
                    weightChart.setLastDetail(detail);
                }
            }
        } else if (result.msg == 1 && result.method.equals("helper_height_js_get")) {
            // The cached page is reused only when it exists and the server's versionNo is not
            // newer than the stored one; for example, stored 3 and server 3 loads the cache, while
            // server 4 downloads. The new version number is stored right after the download
            // starts.
            List<HeightJsInfo> list = (List<HeightJsInfo>) result.data;
            if (null == list || list.isEmpty())
                return;
            HeightJsInfo info = list.get(0);
            String fileName = FileUtil.getNetFilePath("heightCal.html");
            File file = new File(fileName);
            if (file.exists()) {
                int savedVersion = PrefsUtils.getInt(this, "weight_js_version_code");
                if (info.versionNo <= savedVersion) {
                    loadHeightCalculator();
                    return;
                }
            }
            downloadHeightScript(info.downloadUrl);
            PrefsUtils.putInt(this, "weight_js_version_code", info.versionNo);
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

    @Override
    public BroadcastReceiver getGattReceiver() {
        return refreshReceiver;
    }

    @Override
    public TextView getStatusView() {
        return titleText;
    }

    @Override
    public String getSingleDeviceName() {
        return "ElecScalesBH";
    }

    @Override
    public String[] getDeviceNames() {
        return new String[]{"ElecScalesBH", "SWAN"};
    }

    @Override
    public String getCharacteristicUuid() {
        return "0000fff4-0000-1000-8000-00805f9b34fb";
    }

    @Override
    public int getTitleResId() {
        return R.string.weight_ble_disconnected;
    }



    @Override
    protected boolean isDeviceConnected() {
        // The base class's connected check is answered from isFinalWeight.
        return isFinalWeight;
    }

    @Override
    public boolean isBroadcastDevice() {
        return true;
    }

    @Override
    public String getTargetDeviceName() {
        return "icomon";
    }

    @Override
    protected boolean isValidPacket(byte[] packet) {
        // The packet check is handed to WeightCalculator.isFrameMismatch, and its result is
        // returned unchanged.
        return WeightCalculator.isFrameMismatch(packet);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_tv:
                // Saving goes ahead when the weight is not a final scale reading, or when it has
                // been confirmed; otherwise a toast explains why not.
                if (!isFinalWeight || isWeightConfirmed) {
                    onSaveClicked();
                } else {
                    MyApp_.getInstance().showToast("当前不是最终体重，无法保存");
                }
                break;
            default:
                break;
        }

    }

    private void onSaveClicked() {
        // If the chart's newest record is dated today, a confirmation dialog with request code 45
        // opens, and its positive button calls submitWeight through onPositiveButtonClicked;
        // otherwise the weight is sent at once.
        WeightDetailInfo lastItem = weightChart.getLastDetail();
        if (lastItem != null && DateUtil.getToday().equals(lastItem.test_date)) {
            SimpleDialogFragment
                    .createBuilder(WeightNewActivity.this,
                            getSupportFragmentManager())
                    .setTitle("温馨提示").setMessage("你今天已记录过体重，是否更改?")
                    .setPositiveButtonText("更改").setNegativeButtonText("取消")
                    .setRequestCode(45).setTag("custom-tag")
                    .showAllowingStateLoss();
        } else {
            submitWeight();
        }
    }

    private void submitWeight() {
        // When the page has answered and its first value is below 5, nothing is saved.
        if (jsResults != null && Float.parseFloat(jsResults[0]) < 5) {
            MyApp_.getInstance().showToast("体重数据异常，无法保存");
            return;
        }
        UserInfo user = MyApp_.getInstance().getUserInfo();
        // The status is judged from the expected week and day and the ruler weight. The request
        // sends the displayed weight text, then page indices 4, 0, 2, 1 and 5, and later index 3.
        // Each of these is "0" while the page has not answered.
        WeightEvaluation eva = WeightCalculator.evaluatePregnancyWeight(expectedWeek,
                expectedDay, user.weight, user.height, currentWeight);
        sendRequest(new WeightAddReq(user == null ? 0 : user.id, weightInputText
                .getText().toString(), jsResults == null ? "0" : jsResults[4],
                jsResults == null ? "0" : jsResults[0],
                jsResults == null ? "0" : jsResults[2],
                jsResults == null ? "0" : jsResults[1],
                jsResults == null ? "0" : jsResults[5],
                eva.status, DensityUtil.getCurrentTime(), measureCode, 0,
                1, jsResults == null ? "0" : jsResults[3]));
    }

    public void sendRequest(RequestInfo request) {
        weightService.submitRequest(request);
    }

    @Override
    public void onValueChanged(int position) {
        // Negative positions are clamped to 0 kg above the ruler's 30 kg minimum.
        if (position < 0)
            position = 0;
        Logger.debug("mTwoLineHeight------>" + twoLineHeight);
        // Each twoLineHeight pixels add 0.1 kg to 30; with twoLineHeight 12, position 2400 gives
        // 2400 / 12 / 10 + 30 = 50, shown as "50.0".
        float weightValue = (float) position / twoLineHeight * 1 / 10
                + 30;
        Logger.debug("textNumber---->" + weightValue);
        this.currentWeight = weightValue;
        DecimalFormat df = new DecimalFormat("##.0");
        weightInputText.setText(df.format(weightValue));
        // The BMI text and, through handleMessage, the calculator call follow every ruler move.
        postMessage(MSG_BMI, WeightCalculator.formatBmi(
                MyApp_.getInstance().getUserInfo(), currentWeight));
    }

    /**
     * 隐藏测量面板并显示图表面板
     */
    final void showChartPanel() {
        // Both measuring panels start their exit animations before being hidden, and the chart
        // panel's entry animation ends in WeightNewAnimationListener.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.weightmanage_left_out);
        resultPanel.startAnimation(animation);
        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.weightmanage_right_out);
        inputPanel.startAnimation(animation1);
        resultPanel.setVisibility(View.GONE);
        inputPanel.setVisibility(View.GONE);
        chartPanel.setVisibility(View.VISIBLE);
        Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.weightmanage_ruler_in);
        chartPanel.startAnimation(animation2);
        animation2.setAnimationListener(new WeightNewAnimationListener(this));
    }

    /**
     * 显示体重测量面板
     */
    final void showInputPanel() {
        resultPanel.setVisibility(View.VISIBLE);
        inputPanel.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.weightmanage_left_in);
        resultPanel.startAnimation(animation);
        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.weightmanage_right_in);
        inputPanel.startAnimation(animation1);
        // Unlike showChartPanel, this also hides the bottom panel.
        bottomPanel.setVisibility(View.GONE);
        chartPanel.setVisibility(View.GONE);
        Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.weightmanage_ruler_out);
        chartPanel.startAnimation(animation2);
    }

    private void resetRuler() {
        // currentWeight is set right away because scrollRulerTo moves the ruler only after a 100
        // ms delay. The touch listener is installed here.
        scrollRulerTo(50);
        currentWeight = 50;
        rulerScroll.setOnTouchListener(new WeightNewScrollTouchListener(this));

    }

    @UiThread
    void loadHeightCalculator() {
        webView.loadUrl("file://" + FileUtil.getNetFilePath("heightCal.html"));
        Logger.debug("js 已加载完成");
    }

    @Background
    void downloadHeightScript(String url) {
        // A non-empty path means the page file is ready, so it is loaded at once.
        String result = FileUtil.getImagePathOrDownload(this, "heightCal.html", url, false, true);
        if (!TextUtils.isEmpty(result)) {
            loadHeightCalculator();
        }
    }

    @JavascriptInterface
    public void funFromAndroid(String ss) {
        String[] result = ss.split(",");
        Logger.debug("js返回结果--->" + ss);
        if (result.length >= 6) {
            if (jsResults == null) {
                jsResults = new String[6];
            }
            jsResults[0] = truncateToOneDecimal(result[0] + "");
            jsResults[1] = truncateToOneDecimal(result[1] + "");
            jsResults[2] = truncateToOneDecimal(result[2] + "");
            jsResults[3] = truncateToOneDecimal(result[3] + "");
            jsResults[4] = truncateToOneDecimal(result[4] + "");
            jsResults[5] = truncateToOneDecimal(result[5] + "");
            postMessage(MSG_IMPEDANCE, jsResults);
        }
    }

    private String truncateToOneDecimal(String ss) {
        // Cuts the string instead of rounding it: "23.456" becomes "23.4", and "23" stays "23".
        int index = ss.indexOf(".");
        if (index == -1) {
            index = ss.length();
        } else
            index += 2;
        return ss.substring(0, index);
    }

    void scrollRulerTo(final float weight) {
        float toWeight = weight;
        // The target is clamped to 30–100 kg before it is converted to pixels.
        if (toWeight <= 30)
            toWeight = 30;
        else if (toWeight > 100)
            toWeight = 100;
        final float destWeight = toWeight;
        // The scroll is posted with a 100 ms delay on a Handler bound to the calling thread's
        // Looper.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This is the inverse of onValueChanged: for 50 kg with twoLineHeight 12, (50 −
                // 30) × 12 × 10 − 0.5 = 2399.5, which truncates to 2399.
                rulerScroll.scrollTo((int) ((destWeight - 30) * twoLineHeight * 10 - 0.5f),
                        0);
            }
        }, 100);
    }

    @Override
    public void onNeutralButtonClicked(int requestCode) {
        super.onNeutralButtonClicked(requestCode);

    }



    @Override
    public void onPositiveButtonClicked(int requestCode) {
        super.onPositiveButtonClicked(requestCode);
        // Code 45 comes from the same-day dialog in onSaveClicked, 46 retries the save check, and
        // 42 resets the ruler to 50 kg.
        if (requestCode == 45) {
            // 保存体重
            submitWeight();
        } else if (requestCode == 46) {
            onSaveClicked();
        } else if (requestCode == 42) {
            scrollRulerTo(50f);
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        super.onNegativeButtonClicked(requestCode);
        // Dialog 42 resets the ruler to 50 kg whichever button is pressed.
        if (requestCode == 42) {
            scrollRulerTo(50f);
        }

    }


}
