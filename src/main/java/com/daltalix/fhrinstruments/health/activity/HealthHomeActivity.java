/*
 * Runs the health-nutrition home screen. After the views are bound, it fills a two-page gallery
 * with empty values and indicator dots and requests the diet plan. Each resume also requests the
 * last weight and blood-sugar readings. Answers come back through onResult, keyed by method name:
 * last readings refill the gallery list, the diet plan fills the notice, calorie progress and meal
 * list, and a meal-saving answer triggers a fresh diet request. The hasService and hasReport flags
 * from the diet plan decide which panels and menu entries show. Clearing a meal goes through
 * onClick, which deletes local food rows for that meal type and submits an empty food list.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.HealthGalleryAdapter;
import com.daltalix.fhrinstruments.adapter.MealAdapter;
import com.daltalix.fhrinstruments.alarm.AlarmHelper;
import com.daltalix.fhrinstruments.angle.activity.CommonWebActivity;
import com.daltalix.fhrinstruments.angle.activity.CommonWebActivity_;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.db.RecordFoodDaoHelper;
import com.daltalix.fhrinstruments.bean.request.MealsInfoReq;
import com.daltalix.fhrinstruments.bean.request.RecordFood;
import com.daltalix.fhrinstruments.bean.response.HealthDietInfo;
import com.daltalix.fhrinstruments.bean.response.HealthGalleryInfo;
import com.daltalix.fhrinstruments.bean.response.LastDietInfo;
import com.daltalix.fhrinstruments.bean.response.MealInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.AlwaysMarqueeTextView;
import com.daltalix.fhrinstruments.widget.MyListView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OrmLiteDao;
import org.androidannotations.annotations.ViewById;

@EActivity
public class HealthHomeActivity extends TopBaseActivity implements View.OnClickListener {

    /**
     * Read from the "hospitalId" intent extra (0 when absent); sent with each diet request and
     * passed to web pages.
     */
    private int hospitalId;
    /**
     * Latest diet plan; it stays null until the first get_diet_info answer, and onConsultClick
     * reads consult_url from it.
     */
    HealthDietInfo dietInfo;
    @ViewById
    Gallery galleryView;
    @ViewById
    MyListView mealListView;
    @ViewById
    LinearLayout dotsLayout;
    @ViewById
    LinearLayout serviceLayout;
    @ViewById
    AlwaysMarqueeTextView noticeText;

    @ViewById
    TextView sugarPointText;
    @ViewById
    TextView kcalText;
    @ViewById
    TextView percentText;
    @ViewById
    TextView progressLabel;
    @ViewById
    TextView noServiceLabel;
    @ViewById
    TextView noServiceValue;
    @ViewById
    TextView popupTitleText;
    @ViewById
    ProgressBar kcalProgressBar;

    @Bean
    ApiService healthService;
    @OrmLiteDao(helper = DBHelper.class)
    Dao<RecordFood, Integer> recordFoodDao;

    /**
     * Built in onCreate from recordFoodDao, which the subclass sets before super.onCreate runs.
     */
    RecordFoodDaoHelper foodDaoHelper;
    HealthGalleryAdapter galleryAdapter;
    MealAdapter mealAdapter;
    private ArrayList<MealInfo> meals;
    PopupWindow popupWindow;
    private FoodAddReceiver foodAddReceiver;
    /**
     * Parsed from get_report; 0 hides the meal-report menu entry and any other value shows it.
     */
    private int hasReport;
    /**
     * Parsed from has_service. 0 blocks consulting and hides the group menu entry; only 1 shows
     * the calorie progress panel.
     */
    private int hasService;
    /**
     * One dot per gallery item, rebuilt by createIndicatorDots.
     */
    ImageView[] dotViews = null;
    private ImageView currentDotView = null;
    /**
     * Refilled in place by onResult rather than replaced, after which the adapter is notified.
     */
    private ArrayList<HealthGalleryInfo> galleryItems = new ArrayList<>();
    /**
     * Sent as the reload flag with every diet request; this class only ever sets it to true.
     */
    private boolean needReload = true;
    /**
     * Labels for the last weight (Kg) and last blood sugar (mmol). Their count fixes the number of
     * gallery pages and dots, and onResult indexes [0] and [1].
     */
    private String[] galleryLabels = { "上次体重(Kg)", "上次血糖(mmol)" };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // recordFoodDao is already set at this point, because the subclass's init_ runs before
        // super.onCreate.
        foodDaoHelper = new RecordFoodDaoHelper(recordFoodDao);

        // Listens for the "com.daltalix.add.food.success" broadcast. It is registered here and
        // unregistered in onDestroy, so the two calls stay paired.
        foodAddReceiver = new FoodAddReceiver(this);
        IntentFilter failFilter = new IntentFilter("com.daltalix.add.food.success");
        registerReceiver(foodAddReceiver, failFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(foodAddReceiver);
        // Balances the OpenHelperManager.getHelper call made during creation.
        OpenHelperManager.releaseHelper();
    }

    @AfterViews
    void initViews() {
        setBackOn();
        setTopTitle("健康营养管理");
        setRight(R.drawable.ic_menu, new HealthHomeMenuClick(this));
        hospitalId = getIntent().getIntExtra("hospitalId", 0);
        // An alarm_id of -1 means the screen was not opened from an alarm; any other id is handed
        // to AlarmHelper.
        if (-1 != getIntent().getIntExtra("alarm_id", -1)) {
            AlarmHelper.handleAlarm(this, getIntent().getIntExtra("alarm_id", -1));
        }
        // Needs galleryView and dotsLayout bound, which is why it runs here in the @AfterViews
        // method rather than in onCreate.
        initGalleryData();
        requestDietInfo();
        galleryView.setOnItemClickListener(new HealthHomeItemClick(this));
    }

    private void initGalleryData() {
        // Adds one placeholder per label with empty data, so both pages show before get_last_info
        // answers.
        for (int i = 0; i < galleryLabels.length; i++) {
            HealthGalleryInfo info = new HealthGalleryInfo();
            info.type = galleryLabels[i];
            info.data = "";
            galleryItems.add(info);
        }
        // Runs after the loop because the dot count comes from galleryItems.size(), which is 2
        // here.
        createIndicatorDots();

        galleryAdapter = new HealthGalleryAdapter(this, galleryItems);
        galleryView.setAdapter(galleryAdapter);
        galleryView.setOnItemSelectedListener(new HealthHomeBannerSelect(this));
    }

    private void requestLastInfo() {
        UserInfo userInfo = MyApp_.getInstance().getUserInfo();
        // Sends the user id as text, or an empty string when no user is logged in; the answer
        // arrives in onResult as "get_last_info".
        healthService.getLastInfo(userInfo == null ? "" : "" + userInfo.id);
    }

    /**
     * 请求饮食计划数据
     */
    final void requestDietInfo() {
        UserInfo userInfo = MyApp_.getInstance().getUserInfo();
        // The answer arrives in onResult as "get_diet_info".
        healthService.getDietInfo(userInfo == null ? "" : "" + userInfo.id, "" + hospitalId, needReload);
    }

    /**
     * 显示右侧弹出菜单
     */
    final void showPopupMenu() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_health_home_popup_menu, null);
        // The background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        if (!popupWindow.isShowing()) {
            // Anchors the popup just below the title bar's right button.
            popupWindow.showAsDropDown(getRightButton());
        }
        // Rebinds popupTitleText to the history entry inside this popup's content view.
        popupTitleText = (TextView) contentView.findViewById(R.id.menu_food_history);
        LinearLayout mealReportLL = (LinearLayout) contentView.findViewById(R.id.menu_meal_report_ll);
        LinearLayout groupLl = (LinearLayout) contentView.findViewById(R.id.menu_group_ll);
        TextView groupTitleTv = (TextView) contentView.findViewById(R.id.menu_group);
        TextView mealReportTitleTv = (TextView) contentView.findViewById(R.id.menu_meal_report);
        // Only 0 hides the entry; any other hasService value shows it.
        if (hasService == 0) {
            groupLl.setVisibility(View.GONE);
        } else {
            groupLl.setVisibility(View.VISIBLE);
        }
        if (hasReport == 0) {
            mealReportLL.setVisibility(View.GONE);
        } else {
            mealReportLL.setVisibility(View.VISIBLE);
        }
        popupTitleText.setOnClickListener(new HealthHomeFoodHistoryClick(this));
        mealReportTitleTv.setOnClickListener(new HealthHomeReportClick(this));
        groupTitleTv.setOnClickListener(new HealthHomeIntakePlanClick(this));
    }

    void openWebUrl(String url) {
        // Opens the page with an empty title and "&" appended to the url.
        CommonWebActivity.start(this, "", url + "&", hospitalId);
    }

    /**
     * 创建底部指示点
     */
    private void createIndicatorDots() {
        dotViews = new ImageView[galleryItems.size()];
        for (int i = 0; i < galleryItems.size(); i++) {
            currentDotView = new ImageView(this);
            // Each dot is 10 by 10 pixels with a 10-pixel left margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10, 10);
            params.setMargins(10, 0, 0, 0);
            currentDotView.setLayoutParams(params);
            dotViews[i] = currentDotView;
            // The first dot starts green and the rest transparent, matching the gallery's initial
            // selection at position 0.
            if (i == 0) {
                dotViews[i].setBackgroundResource(R.drawable.default_bank_green_3x);
            } else {
                dotViews[i].setBackgroundResource(R.drawable.default_bank_transparent_3x);
            }
            dotsLayout.addView(dotViews[i]);
        }
    }

    /**
     * 显示健康提示
     */
    private void showNotice(String[] noticeStr) {
        // Requires a non-null array; an empty one hides the notice. For ["a","b"] the text becomes
        // "a     b     ", with five spaces after each item.
        if (noticeStr.length != 0) {
            noticeText.setVisibility(View.VISIBLE);
            if (noticeStr.length == 1) {
                noticeText.setText(noticeStr[0]);
            } else {
                StringBuffer temp = new StringBuffer();
                for (int i = 0; i < noticeStr.length; i++) {
                    temp.append(noticeStr[i] + "     ");
                }
                noticeText.setText(temp.toString());
            }
        } else {
            noticeText.setVisibility(View.GONE);
        }
    }

    /**
     * 点击营养计划咨询
     */
    @Click
    void onConsultClick() {
        // With service 0 it shows a toast saying the service is not open at this hospital.
        // Otherwise it opens the consult page, which relies on dietInfo having arrived.
        if (hasService == 0) {
            MyApp_.getInstance().showToast("您尚未在此医院开通服务，不可使用该功能");
        } else {
            startActivity(new Intent(this, CommonWebActivity_.class).putExtra("url", dietInfo.consult_url)
                    .putExtra("isNeedShare", false).putExtra("isCommunication", true).putExtra("from", "healthhome")
                    .putExtra("isNeedInput", true));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the gallery refreshes when the user returns to this screen.
        requestLastInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResult(Result<?> result) {
        // Only a msg of 1 is handled; any other answer is ignored.
        if (1 == result.msg) {
            if ("get_last_info".equals(result.method)) {
                LastDietInfo lastDeitInfo = (LastDietInfo) result.data.get(0);
                // Rebuilds the list as weight then blood sugar, the same order as galleryLabels.
                galleryItems.clear();
                HealthGalleryInfo info = new HealthGalleryInfo();
                info.type = galleryLabels[0];
                info.data = lastDeitInfo.last_weight;
                galleryItems.add(info);
                HealthGalleryInfo info2 = new HealthGalleryInfo();
                info2.type = galleryLabels[1];
                info2.data = lastDeitInfo.last_blood;
                galleryItems.add(info2);
                galleryAdapter.notifyDataSetChanged();
            } else if ("get_diet_info".equals(result.method)) {
                dietInfo = (HealthDietInfo) result.data.get(0);
                needReload = true;
                showNotice(dietInfo.doctor_advise);
                // A non-numeric has_service or get_report throws NumberFormatException.
                hasService = Integer.parseInt(dietInfo.has_service);
                hasReport = Integer.parseInt(dietInfo.get_report);
                if (hasService == 1) {
                    percentText.setVisibility(View.VISIBLE);
                    progressLabel.setVisibility(View.VISIBLE);
                    serviceLayout.setVisibility(View.VISIBLE);
                    noServiceLabel.setVisibility(View.GONE);
                    noServiceValue.setVisibility(View.GONE);
                    sugarPointText.setText("" + dietInfo.has_sugar_point);
                    kcalText.setText(dietInfo.has_eat_kcal + "/" + dietInfo.kcal_scheme + " Kcal");
                    // 设置进度
                    double eatKcal = Double.parseDouble(dietInfo.has_eat_kcal);
                    double schemeKcal = Double.parseDouble(dietInfo.kcal_scheme);
                    // US symbols force "." as the separator, so Double.parseDouble can read the
                    // formatted text back in any locale.
                    DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
                    // A zero plan skips the bar and percent, avoiding division by zero; both keep
                    // their earlier values.
                    if (schemeKcal != 0) {
                        // The "0" pattern rounds to whole numbers, e.g. 1234.6 becomes "1235",
                        // because the progress bar takes ints.
                        DecimalFormat df1 = new DecimalFormat("0");
                        int eatKcals = Integer.parseInt(df1.format(eatKcal));
                        int schemeKcals = Integer.parseInt(df1.format(schemeKcal));
                        kcalProgressBar.setMax(schemeKcals);
                        kcalProgressBar.setProgress(eatKcals);
                        // Example: 1500/1800 = 0.8333, formatted ".83", parsed to 0.83, shown as
                        // 83% in red. For 2000/1800 the result is 1.11, shown as 111% in orange.
                        double percent = Double.parseDouble(df.format(eatKcal / schemeKcal));
                        percentText.setText((int) Math.round(percent * 100) + "%");
                        if (percent * 100 > 100) {
                            percentText.setTextColor(getResources().getColor(R.color.orange_text));
                        } else {
                            percentText.setTextColor(getResources().getColor(R.color.red_text));
                        }
                    }

                } else {
                    // Without service only the eaten total is shown, with no plan and no percent.
                    kcalText.setText(dietInfo.has_eat_kcal + " Kcal");
                    percentText.setVisibility(View.GONE);
                    progressLabel.setVisibility(View.GONE);
                    serviceLayout.setVisibility(View.GONE);
                    noServiceLabel.setVisibility(View.VISIBLE);
                    noServiceValue.setVisibility(View.VISIBLE);
                }
                // The cast requires meals_info to be an ArrayList at run time.
                meals = (ArrayList<MealInfo>) dietInfo.meals_info;
                // A new adapter is made on each diet answer. This activity is passed as the click
                // listener, so clear actions reach onClick.
                mealAdapter = new MealAdapter(this, meals, hasService, hospitalId, this);
                mealListView.setAdapter(mealAdapter);
            } else if ("jumper.weight.diet.setmealsinfo".equals(result.method)) {
                // Re-requests the plan so the totals reflect the saved meal.
                requestDietInfo();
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
     * 删除该餐的饮食记录并提交空的食物列表
     */
    @Override
    public void onClick(View v) {
        // The view's tag holds the meal position; it is turned into text and then parsed.
        int position = Integer.parseInt(v.getTag() + "");
        MealInfo mealInfo = mealAdapter.getMeal(position);
        // Local rows are keyed by meals_type parsed as an int; the server then receives an empty
        // list for that meal.
        foodDaoHelper.deleteAllFood(Integer.parseInt(mealInfo.meals_type));
        submitMealsInfo(mealInfo, new ArrayList<MealsInfoReq.FoodInfos>());
    }

    private void submitMealsInfo(MealInfo info, List<MealsInfoReq.FoodInfos> foodInfos) {
        Result<Void> result = new Result<Void>();
        UserInfo info2 = MyApp_.getInstance().getUserInfo();
        // The user id falls back to 0 when no user is logged in.
        MealsInfoReq meals = new MealsInfoReq(info.meals_type, 0, info2 == null ? 0 : info2.id);
        meals.setData(foodInfos);
        result.requestInfo(true, meals, false, false, true, new HealthHomeResultType(this).getType());
    }

}
