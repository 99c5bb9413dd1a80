/*
 * Shows a list of urine check items in a fragment whose views and service are injected. onAttach
 * keeps the host only when it is one of three activity types. init runs after view injection and
 * reads the record id. An id of -1 shows an empty UrineInfo with a footer and a list height fitted
 * to its rows. Any other id requests that record's detail with response and error listeners.
 */
package com.daltalix.fhrinstruments.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.TopBaseFragmentActivity;
import com.daltalix.fhrinstruments.bean.response.UrineInfo;
import com.daltalix.fhrinstruments.monitor.activity.BloodSugarHistoryDetailActivity;
import com.daltalix.fhrinstruments.monitor.activity.BloodSugarHistoryDetailActivity_;
import com.daltalix.fhrinstruments.monitor.activity.UrineActivity;
import com.daltalix.fhrinstruments.monitor.activity.UrineActivity_;
import com.daltalix.fhrinstruments.monitor.activity.UrineNewActivity;
import com.daltalix.fhrinstruments.monitor.activity.UrineNewActivity_;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DensityUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class UrineCheckHisoryFragment extends Fragment {
    @ViewById
    ListView listView;

    @ViewById
    RelativeLayout emptyView;

    @Bean
    ApiService dataService;
    UrineItemAdapter adapter;
    /**
     * Stays null when the host is none of the three checked types.
     */
    TopBaseFragmentActivity activity;

    private boolean footerAdded = false;
    int recordId = 0;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(activity instanceof UrineNewActivity)
            this.activity = (UrineNewActivity_)activity;
        else if(activity instanceof BloodSugarHistoryDetailActivity)
            this.activity = (BloodSugarHistoryDetailActivity_) activity;
        else if(activity instanceof UrineActivity)
            this.activity = (UrineActivity_) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View ret_view = inflater.inflate(R.layout.fragment_urine_check_history, container, false);
        return ret_view;
    }

    @AfterViews
    void init(){
        // Arguments must be set; a missing "id" key reads as 0, which then requests record 0.
        recordId =getArguments().getInt("id");
        // -1 marks a new record, so no request is made.
        if(-1 == recordId) {
            adapter = new UrineItemAdapter(this, activity,new UrineInfo());
            listView.setAdapter(adapter);
            addFooter();
            // Runs after addFooter, so the footer is already in the list when the height is set.
            DensityUtil.setListViewHeightBasedOnChildren(listView);
        }
        else
            dataService.getUrineDetail(recordId,new UrineHistoryResponseListener(this),new UrineHistoryErrorListener(this));
    }
    final void addFooter() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ImageView corner = new ImageView(activity);
        corner.setLayoutParams(params);
        corner.setImageResource(R.drawable.bottom_corners);
        LinearLayout footer = new LinearLayout(activity);
        footer.addView(corner);
        // Added with no data and not selectable, so it cannot be clicked as a list item.
        listView.addFooterView(footer, null, false);
        footerAdded = true;
    }
}
