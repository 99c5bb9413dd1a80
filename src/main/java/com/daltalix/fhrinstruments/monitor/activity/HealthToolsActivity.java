/*
 * Lists health tools for the current user. After views are bound, initView loads the icon
 * drawables, attaches a HealthToolsAdapter with no data yet and requests the list through
 * ApiService. onResult fills the adapter when a successful healthtools_getList result arrives, and
 * reloadData repeats the same request.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.widget.ListView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.ErrorActivity;
import com.daltalix.fhrinstruments.bean.response.HealthToolInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class HealthToolsActivity extends ErrorActivity {

    @Bean
    ApiService toolService;

    @ViewById
    ListView listView;

    HealthToolsAdapter adapter;
    /**
     * Indexed like the healthToolsDrawable array resource it is read from.
     */
    Drawable[] icons;

    /**
     * Starts false, and nothing in this class sets it.
     */
    boolean needRefresh = false;

    @Override
    public void reloadData() {
        loadHealthTools();
    }

    @Override
    public void onResult(Result<?> result) {
        // msg 1 marks success; any other result, or another method name, is ignored.
        if (result.msg == 1) {
            if (result.method.equals("healthtools_getList")) {
                adapter.setTools((List<HealthToolInfo>) result.data);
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

    @AfterViews
    void initView() {
        setBackOn();
        setTopTitle(R.string.health_tools);

        TypedArray ta = getResources().obtainTypedArray(R.array.healthToolsDrawable);
        icons = new Drawable[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            icons[i] = ta.getDrawable(i);
        }
        // Recycling after the copy releases the TypedArray, while the drawables stay in icons.
        ta.recycle();

        adapter = new HealthToolsAdapter(this, null, this, new HealthToolClickListener(this));
        listView.setAdapter(adapter);
        loadHealthTools();
    }

    private void loadHealthTools() {
        // Sends the current user's id; the reply comes back through onResult.
        toolService.getHealthToolsList(MyApp_.getInstance().getUserInfo().id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (needRefresh) {
            sendBroadcast(new Intent("refreshs"));
        }

    }

}
