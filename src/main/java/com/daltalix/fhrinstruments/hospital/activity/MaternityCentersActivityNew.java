/*
 * On setup the screen asks ApiService for the cities. The city result sets the toggle text to the
 * first city and requests that city's hospitals, and the hospital result fills the adapter.
 * Results are told apart by result.method, and any result whose msg is not 1 is dropped. The city
 * toggle opens a popup that is built once from the stored cities.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.MaternityCenterAdapter;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.CityInfo;
import com.daltalix.fhrinstruments.bean.response.MaternityCenterItemInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Hospitals that offer the hospital consultation, listed by city. The city comes from a popup
 * filled with the cities the server knows; a tap on a hospital checks whether the user already
 * bought its consultation.
 */
@EActivity
public class MaternityCentersActivityNew extends TopBaseActivity implements View.OnClickListener {

    @ViewById
    CheckedTextView cityToggle;
    @ViewById
    ListView hospitalList;

    @Bean
    ApiService initViews;

    /**
     * Built once, on the first toggle click, with the cities list of that moment. A later city
     * result replaces the cities field but not the adapter inside this popup.
     */
    PopupWindow cityPopup;
    /**
     * Null until a successful city result arrives, and until then toggle clicks do nothing.
     */
    List<CityInfo> cities;
    MaternityCenterAdapter adapter;

    @AfterViews
    void setupViews() {
        setBackOn();
        setTopTitle(R.string.angel_advising_text);
        setRight(R.drawable.maternity_topbar_search, new MaternityCentersSearchClickListener(this));
        // The adapter starts with no items; hospitals come later through onResult.
        adapter = new MaternityCenterAdapter(this, null);
        hospitalList.setAdapter(adapter);
        hospitalList.setOnItemClickListener(new MaternityCenterItemClickListener(this));
        cityToggle.setOnClickListener(this);
        // Only the city request is sent here. The hospital request waits until cities are known.
        initViews.getHospitalQueryCities();
    }

    /**
     * Takes the activity as a parameter, so any code holding a reference to it can ask for a
     * city's hospitals.
     */
    static void loadHospitals(MaternityCentersActivityNew activity, int cityId) {
        activity.initViews.getHospitalQueryHospitalList(cityId);
    }

    @Override
    public void onClick(View v) {
        // With no cities the popup would have no rows, so the click is ignored.
        if (cities == null || cities.isEmpty()) {
            return;
        }
        if (cityPopup == null) {
            ListView list = new ListView(this);
            list.setAdapter(new ArrayAdapter<CityInfo>(this, android.R.layout.simple_list_item_1, cities));
            list.setOnItemClickListener(new CitySelectClickListener(this));
            // The popup is focusable and has a background drawable set, so a touch outside it
            // closes it and fires the dismiss listener.
            cityPopup = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            cityPopup.setBackgroundDrawable(new ColorDrawable(0xffffffff));
            cityPopup.setOnDismissListener(new MaternityCentersDismissListener(this));
        }
        // The toggle is checked to mark that the popup is open.
        cityToggle.setChecked(true);
        cityPopup.showAsDropDown(cityToggle);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(Result<?> result) {
        // Only results with msg equal to 1 are handled, whatever their method.
        if (result.msg != 1) {
            return;
        }
        if ("hospitalQueryGetCity".equals(result.method)) {
            cities = (List<CityInfo>) result.data;
            // The first city is shown until the user picks another one.
            if (!cities.isEmpty()) {
                cityToggle.setText(cities.get(0).city_name);
                // Example: if the first city has id 5, the hospitals for city 5 are requested at
                // once, with no user action.
                loadHospitals(this, cities.get(0).id);
            }
        } else if ("hospitalQueryGethospitallist".equals(result.method)) {
            // Replaces the rows shown with the new hospital list. A result with any other method
            // falls through without changing anything.
            adapter.setItems((List<MaternityCenterItemInfo>) result.data);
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
}
