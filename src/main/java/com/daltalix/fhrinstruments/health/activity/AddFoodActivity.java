/*
 * Screen for picking a food to add: a ListView of the shared food categories beside a
 * pull-to-refresh grid that shows the foods of one category, fetched page by page through
 * ApiService. initViews registers the category broadcast receiver, reads the launch extras, builds
 * both adapters and requests the first page; onDestroy unregisters the receiver. Refresh handling,
 * result delivery and item clicks go to helper objects constructed with this activity.
 * openFoodSearch forwards searchMode, mealType and dataId to FoodSearchActivity_.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.daltalix.fhrinstruments.adapter.FoodGridAdapter;
import com.daltalix.fhrinstruments.adapter.FoodTypeAdapter;
import com.daltalix.fhrinstruments.base.PullRefreshGridErrorListener;
import com.daltalix.fhrinstruments.base.PullRefreshGridViewActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.FoodCategories;
import com.daltalix.fhrinstruments.util.Logger;

import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class AddFoodActivity extends PullRefreshGridViewActivity {

    @ViewById
    PullToRefreshGridView refreshGridView;
    @ViewById
    ListView listView;
    @Bean
    ApiService foodService;
    @ViewById
    FrameLayout contentContainer;
    FoodTypeAdapter foodTypeAdapter;
    FoodGridAdapter foodGridAdapter;
    List<Map<String, Object>> foodTypeList;
    /**
     * Page number for the next request; page 1 clears the grid before loading.
     */
    int pageIndex = 1;
    String foodTypeName;
    int pageSize = 15;
    int foodType = 1;
    int searchMode;
    int mealType;
    /**
     * Stays -1 unless the activity is launched with zxType 2, in which case it takes the dataId
     * extra.
     */
    int dataId = -1;
    private int sourceType;
    PullToRefreshBase.OnRefreshListener2<GridView> refreshListener = new AddFoodPullRefresh(this);

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @AfterViews
    void initViews() {
        setBackOn();
        setTopTitle("添加食物");
        // foodTypeReceiver is set by a field initializer, so it already exists here even though
        // its declaration comes later in the class.
        registerReceiver(foodTypeReceiver, new IntentFilter("com.daltalix.food.type.click"));
        // Same list object as FoodCategories.categories, not a copy, and it must be set before
        // loadIntentExtras scans it.
        foodTypeList = FoodCategories.categories;
        this.loadIntentExtras();
        foodTypeAdapter = new FoodTypeAdapter(this, foodTypeList,foodType);
        listView.setAdapter(foodTypeAdapter);
        foodGridAdapter = new FoodGridAdapter(this, null);
        refreshGridView.setMode(Mode.BOTH);
        refreshGridView.setOnRefreshListener(refreshListener);
        gridView = refreshGridView.getRefreshableView();
        refreshGridView.setAdapter(foodGridAdapter);
        // Shows the refresh indicator while the grid adapter is still empty, before the first page
        // request is sent.
        if (foodGridAdapter != null && foodGridAdapter.getCount() == 0)
            refreshGridView.setRefreshing();
        loadFoodList();
        refreshGridView.setOnItemClickListener(new AddFoodItemClickListener(this));
    }

    private void loadIntentExtras() {
        sourceType = getIntent().getIntExtra("zxType",0);
        mealType = getIntent().getIntExtra("mealType",0);
        // Without a foodType extra this becomes 0, overriding the field default of 1.
        foodType = getIntent().getIntExtra("foodType",0);
        for(int i=0;i<foodTypeList.size();i++){
            Map<String,Object> foodTypeMap = foodTypeList.get(i);
            // Linear scan that matches the unboxed "key" against foodType; with several matches
            // the last wins, and with none foodTypeName stays null.
            if((Integer)foodTypeMap.get("key") == foodType){
                foodTypeName = ""+foodTypeMap.get("name");
            }
        }
        Logger.error("============="+foodType+"==========="+foodTypeName);
        // zxType 1 selects searchMode 1, and zxType 2 selects searchMode 2 plus a dataId
        // defaulting to 0; any other value leaves searchMode 0 and dataId -1.
        if(sourceType == 1){
            searchMode = 1;
        }else if(sourceType == 2){
            searchMode = 2;
            dataId = getIntent().getIntExtra("dataId", 0);
        }

    }

    @Override
    public void onResult(Result<?> result) {

    }

    final void loadFoodList() {
        if (pageIndex == 1)
            foodGridAdapter.clearFoods();
        foodService.getFoodInfo(foodType, pageIndex, pageSize, new AddFoodLoadCallback(this, true), new PullRefreshGridErrorListener(this));
    }

    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }

    void finishRefresh() {
        refreshGridView.onRefreshComplete();
    }

    @Override
    public ViewGroup getContentView() {
        return contentContainer;
    }

    @Override
    public PullToRefreshGridView getPullGridView() {
        return refreshGridView;
    }

    @Click
    void openFoodSearch() {
        startActivity(new Intent(this, FoodSearchActivity_.class).putExtra("intent",searchMode)
                .putExtra("mealType",mealType)
                .putExtra("dataId", dataId));
    }
    private BroadcastReceiver foodTypeReceiver = new AddFoodTypeReceiver(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initViews.
        unregisterReceiver(foodTypeReceiver);
    }
}
