/*
 * Shows and submits the food list for one meal (mealType 1 to 6). On start it asks dietService for
 * the meal summary, and the "get_current_meals_info" result sets the calorie and sugar labels.
 * That result also replaces this meal's local RecordFood rows with the server's records and calls
 * loadFoodList, which shows the rows only if they were saved today. onResume reloads from the
 * database once that first summary has been handled. Submitting sends each row's food id and
 * weight, and a successful "jumper.weight.diet.setmealsinfo" result deletes the meal's rows,
 * broadcasts "com.daltalix.add.food.success" and closes the screen.
 */
package com.daltalix.fhrinstruments.health.activity;

import com.daltalix.fhrinstruments.db.DBHelper;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.adapter.RecordDietAdapter;
import com.daltalix.fhrinstruments.angle.activity.CommonWebActivity;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.db.RecordFoodDaoHelper;
import com.daltalix.fhrinstruments.bean.request.MealsInfoReq;
import com.daltalix.fhrinstruments.bean.request.RecordFood;
import com.daltalix.fhrinstruments.bean.response.CurrentMealsInfo;
import com.daltalix.fhrinstruments.bean.response.FoodRecordInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.FoodCategories;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.MyListView;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OrmLiteDao;
import org.androidannotations.annotations.ViewById;

/**
 * 饮食列表
 */

@EActivity
public class RecordDietActivity extends TopBaseActivity implements View.OnClickListener {

    @ViewById
    MyListView foodListView;
    @ViewById
    TextView tipText, calorieText, sugarText;
    @ViewById
    RelativeLayout tipLayout;
    @OrmLiteDao(helper = DBHelper.class)
    Dao<RecordFood, Integer> foodDao;
    @Bean
    ApiService dietService;

    RecordFoodDaoHelper foodDaoHelper;
    RecordDietAdapter foodAdapter;
    /**
     * Display mode handed unchanged to every RecordDietAdapter built in loadFoodList.
     */
    int adapterMode = 1;
    List<RecordFood> foodList;
    private int mealType;
    private String warningUrl;// 饮食预警页面
    private int hasService;// 是否有增值服务（0没有，1有）
    private int hospitalId;
    /**
     * Set once the meal summary has been handled; until then onResume does not read the database,
     * so the list is not shown before the server rows are stored.
     */
    private boolean dataLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; RecordDietActivity_ assigns foodDao before calling
        // super.onCreate, so the helper wraps that DAO.
        foodDaoHelper = new RecordFoodDaoHelper(foodDao);
    }

    @AfterViews
    void initViews() {
        // Missing extras default to 0; a mealType outside 1 to 6 leaves the title unset but still
        // scopes all database reads and deletes.
        mealType = getIntent().getIntExtra("mealType", 0);
        hasService = getIntent().getIntExtra("hasService", 0);
        hospitalId = getIntent().getIntExtra("hospitalId", 0);
        setBackOn();
        updateMealTitle();
        setRightButton("删除");
        // Only hasService == 0 hides the tip; any other value shows the underlined link text.
        if (hasService == 0) {
            tipLayout.setVisibility(View.GONE);
            tipText.setVisibility(View.GONE);
        }
        else {
            tipLayout.setVisibility(View.VISIBLE);
            tipText.setVisibility(View.VISIBLE);
            tipText.setText(Html.fromHtml("<u>了解更多的医师建议，戳这里</u>"));
        }
        UserInfo userInfo = MyApp_.getInstance().getUserInfo();
        // Requests the meal summary for the current user; the labels and the list are filled only
        // in onResult's "get_current_meals_info" branch.
        dietService.getCurrentMealsInfo(userInfo.id, mealType, hospitalId);
        foodListView.setOnItemClickListener(new RecordDietItemClick(this));
    }

    private void updateMealTitle() {
        if (mealType == 1) {
            setTopTitle("早餐");
        }
        else if (mealType == 2) {
            setTopTitle("早加餐");
        }
        else if (mealType == 3) {
            setTopTitle("午餐");
        }
        else if (mealType == 4) {
            setTopTitle("午加餐");
        }
        else if (mealType == 5) {
            setTopTitle("晚餐");
        }
        else if (mealType == 6) {
            setTopTitle("晚加餐");
        }
    }

    void setRightButton(String text) {
        setRightText(text, new RecordDietEditToggle(this));
    }

    private void loadFoodList() {
        try {
            foodList = foodDaoHelper.getFoodList(mealType);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        Logger.error("======数据库中的值======" + foodList.size());
        // Only the first row's sysTime is compared, formatted as yyyy-MM-dd in the default time
        // zone; for example, a row stamped 23:58 yesterday gives a different date from today, so
        // all of this meal's rows are deleted.
        if (foodList.size() > 0) {// 判断是否是同一天的
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String lastRecordDate = sdf.format(foodList.get(0).sysTime);
            String currentDate = sdf.format(System.currentTimeMillis());
            if (currentDate.equals(lastRecordDate)) {// 如果是同一天
                foodAdapter = new RecordDietAdapter(this, foodList, adapterMode, this);
                foodListView.setAdapter(foodAdapter);
            }
            else {// 如果不是同一天
                foodDaoHelper.deleteAllFood(mealType);
                // After a clear foodList is empty, so onSubmitClick shows its toast, and whatever
                // adapter the list already had is left as it was.
                foodList = new ArrayList<RecordFood>();
            }
        }
    }

    /**
     * 添加食物
     */
    @Click
    void onAddFoodClick() {
        // Opens the food picker on the first FoodCategories category. The cast expects that entry's
        // key to be an Integer.
        startActivity(new Intent(this, AddFoodActivity_.class)
                .putExtra("foodType", ((Integer) FoodCategories.categories.get(0).get("key")).intValue())
                .putExtra("zxType", 1)
                .putExtra("mealType", mealType));
    }

    @Click
    void onWarningClick() {
        // warningUrl comes from diet_warning_url in the summary result; "&" is appended before it
        // goes to CommonWebActivity.start with an empty string and hospitalId.
        CommonWebActivity.start(this, "", warningUrl + "&", hospitalId);
    }

    /**
     * 提交所有食物
     */
    @Click
    void onSubmitClick() {
        // An empty or missing list sends nothing and shows a toast asking the user to add food
        // first.
        if (foodList != null && foodList.size() > 0) {
            List<MealsInfoReq.FoodInfos> l = new ArrayList<MealsInfoReq.FoodInfos>();
            for (int i = 0; i < foodList.size(); i++) {
                MealsInfoReq.FoodInfos foodInfos = new MealsInfoReq.FoodInfos();
                // Ids and weights are sent as strings built by concatenation; for example, weight
                // 150 becomes "150".
                foodInfos.foodId = foodList.get(i).foodId + "";
                foodInfos.foodWeight = foodList.get(i).weight + "";
                l.add(foodInfos);
            }
            submitMeals(l);
        }
        else {
            MyApp_.getInstance().showToast("请先添加食物");
        }
    }

    /**
     * 提交餐次信息
     */
    private void submitMeals(List<MealsInfoReq.FoodInfos> l) {
        Result result = new Result();
        UserInfo userInfo = MyApp_.getInstance().getUserInfo();
        // A missing user sends userId 0 instead of failing here.
        int userId = userInfo == null ? 0 : userInfo.id;
        // mealType is sent as a string; the fixed 1 is passed unchanged.
        MealsInfoReq mealsInfo = new MealsInfoReq(mealType + "", 1, userId);
        mealsInfo.setData(l);
        // Hands the request to Result.requestInfo with the response type given by
        // RecordDietResultType.
        result.requestInfo(true, mealsInfo, true, true, true, new RecordDietResultType(this).getType());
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
     * 监听服务器返回数据
     */
    @Override
    public void onResult(Result<?> result) {
        // Any result whose msg is not 1 is ignored.
        if (result.msg == 1) {
            if ("jumper.weight.diet.setmealsinfo".equals(result.method)) {// 提交饮食结果
                foodDaoHelper.deleteAllFood(mealType);// 操作成功，删除数据库记录
                sendBroadcast(new Intent("com.daltalix.add.food.success"));
                finish();
            }
            else if ("get_current_meals_info".equals(result.method)) {// 获取饮食汇总信息
                // Only the first element of data is read.
                CurrentMealsInfo mealsInfo = (CurrentMealsInfo) result.data.get(0);
                List<FoodRecordInfo> l = mealsInfo.food_record;
                dataLoaded = true;
                warningUrl = mealsInfo.diet_warning_url;
                // take_food_type must parse as an integer; otherwise parseInt throws
                // NumberFormatException.
                if (Integer.parseInt(mealsInfo.take_food_type) == 1) {// 摄入类型为1时显示已摄入值，否则显示建议值
                    calorieText.setText("已摄入热量：" + mealsInfo.calorie + " Kcal");
                    sugarText.setText("已摄入糖点：" + mealsInfo.sugar_point);
                }
                else {
                    calorieText.setText("建议摄入热量：" + mealsInfo.calorie + " Kcal");
                    sugarText.setText("建议摄入糖点：" + mealsInfo.sugar_point);
                }
                if (l.size() > 0) {// 保存餐次中饮食详细数据到数据库
                    foodDaoHelper.deleteAllFood(mealType);// 获取数据的时候，删除所有数据
                    for (int i = 0; i < l.size(); i++) {
                        FoodRecordInfo foodRecordInfo = l.get(i);
                        RecordFood food = new RecordFood();
                        // food_id and category_id must be decimal strings for parseInt.
                        food.foodId = Integer.parseInt(foodRecordInfo.food_id);
                        food.userId = MyApp_.getInstance().getUserInfo().id;
                        food.name = foodRecordInfo.food_name;
                        food.foodImg = foodRecordInfo.picture_url;
                        food.type = Integer.parseInt(foodRecordInfo.category_id);
                        food.typeName = foodRecordInfo.category_name;
                        food.mealsType = mealType;
                        food.weight = foodRecordInfo.weight;
                        food.kcal = foodRecordInfo.calorie;
                        food.sugarDot = foodRecordInfo.sugar_point;
                        // Each row is stamped with the current time so that loadFoodList's
                        // same-day check keeps it; a failed insert is only printed and the loop
                        // goes on.
                        food.sysTime = System.currentTimeMillis();
                        try {
                            foodDao.create(food);
                        } catch (SQLException ex) {
                            ex.printStackTrace();
                        }
                    }
                    loadFoodList();
                }
                else {
                    // With no server records, loadFoodList still shows any rows saved locally
                    // today.
                    loadFoodList();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped until the summary has been handled; after that, every resume rereads this meal's
        // rows, for example ones written by WeightInputActivity.
        if (dataLoaded) {
            loadFoodList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the OpenHelperManager.getHelper call made in RecordDietActivity_.initFields.
        OpenHelperManager.releaseHelper();
    }

    @Override
    public void onClick(View v) {
        // The tapped view's tag is read as a decimal row index; for example, tag 2 selects the
        // third food in foodAdapter.
        int position = Integer.parseInt("" + v.getTag());
        RecordFood food = foodAdapter.getFood(position);
        confirmDelete(food, position);
    }

    /**
     * p is the adapter position of food; both go to RecordDietDeleteConfirm, and the cancel button
     * gets its own handler.
     */
    void confirmDelete(RecordFood food, int p) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否删除？");
        builder.setPositiveButton("确定", new RecordDietDeleteConfirm(this, p, food)

);
        builder.setNegativeButton("取消", new RecordDietDialogCancel(this));
        builder.create().show();
    }
}
