/*
 * Lets the user pick from a province list with a city list beside it. Setup reads the "flag"
 * intent extra and asks ApiService for either provinces with cities or countries. The answer
 * arrives in onResult, which fills the province list, selects its first row and shows the error
 * view when data is empty or the request failed. errorShown records whether the ErrorView is
 * currently attached to the content view.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import com.daltalix.fhrinstruments.R;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.daltalix.fhrinstruments.base.BackInterceptor;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.ProvinceInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.ErrorType;
import com.daltalix.fhrinstruments.widget.ErrorView;
import com.daltalix.fhrinstruments.widget.ErrorView_;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class AreaPickActivity extends TopBaseActivity implements BackInterceptor {

    @Bean
    ApiService service;
    @ViewById
    ListView cityList, provinceList;
    @ViewById
    ImageView indicatorIcon;

    List<ProvinceInfo> provinces;
    private ErrorView errorView;

    int flag;
    @AfterViews
    void setupViews() {
        // A missing "flag" extra gives -1. That value, like anything other than 1, leads to
        // getCountry(1).
        flag = getIntent().getIntExtra("flag", -1);
        setBackOn();
        setTopTitle(R.string.maternity_select_city);
        errorView = ErrorView_.create(this);
        errorView.setOnClickListener(new AreaPickClickListener(this));
        cityList.setOnItemClickListener(new AreaPickItemClickListener(this));

        if (flag == 1) {
            service.getProvinceAndCity(flag);
        } else {
            service.getCountry(1);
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

    @Override
    public void onResult(Result<?> result) {
        // Only the two area-list methods are handled here. Results for any other method fall
        // through both branches and are ignored.
        if (result.msg == 1 && (result.method.equals("prov_and_city") || "helper_country_get".equals(result.method))) {
            setLoadViewVisable(false);
            provinces = (List<ProvinceInfo>) result.data;
            // An empty list shows the no-data view, yet the adapter and click listener are still
            // installed below.
            if(provinces != null && provinces.size() == 0){
                showErrorView(ErrorType.NoData);
            }
            provinceList.setAdapter(new ArrayAdapter<ProvinceInfo>(this,
                    R.layout.item_province_item, R.id.name, provinces));
            provinceList.setOnItemClickListener(new ProvinceClickListener(this));
            // Simulates a tap on row 0 with a null view, so ProvinceClickListener runs for the
            // first entry straight away.
            provinceList.performItemClick(null, 0, 0L);
            indicatorIcon.setVisibility(View.VISIBLE);
        } else if (result.method.equals("prov_and_city") || "helper_country_get".equals(result.method)) {
            setLoadViewVisable(false);
            showErrorView(ErrorType.NetWork);
        }
    }

    private boolean errorShown = false;
    /**
     * The flag keeps removeView from running when the error view is not attached.
     */
    private void hideErrorView() {
        if (errorShown) {
            getContentView().removeView(errorView);
            errorShown = false;
        }
    }

    private void showErrorView(ErrorType type) {
        // Detaching first avoids adding a view that already has a parent, which addView rejects
        // with IllegalStateException.
        hideErrorView();
        errorView.setView(type);
        getContentView().addView(errorView);
        errorShown = true;
    }

    @Override
    public boolean shouldIntercept() {
        // Back presses are always intercepted.
        return true;
    }

    /**  选定的省/市 */
    ProvinceInfo selectedProvince = null;

    /**
     * Any visible error view is removed before the loading view appears, so the two never show
     * together.
     */
    public final void showLoading() {
        hideErrorView();
        setLoadViewVisable(true);
    }
}
