package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.monitor.activity.TemperatureActivity;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link TemperatureHistoryFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TemperatureHistoryFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    TextView dateText;
    ViewPager viewPager;
    ApiService dataService;
    TemperatureHistoryPagerAdapter pagerAdapter;
    private String param1;
    private String param2;
    private TemperatureActivity activity;
    private ImageButton prevButton;
    private ImageButton nextButton;
    /**
     * Pager positions index into dates. nextPage and previousPage keep currentPage within 0 to
     * dates.size() - 1.
     */
    ArrayList<String> dates = new ArrayList<>();
    List<Fragment> pages = new ArrayList<>();
    int currentPage;
    /**
     * Server page number, starting at 1. It grows each time previous is pressed on the first pager
     * page and goes back when that request fails or finds no page, and reload does not reset it.
     */
    int requestPage = 1;
    boolean loading = true;

    public TemperatureHistoryFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TemperatureHistoryFragment.
     */
    public static TemperatureHistoryFragment newInstance(String param1, String param2) {
        TemperatureHistoryFragment fragment = new TemperatureHistoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        dataService = new ApiService();
        View retView = inflater.inflate(R.layout.fragment_temperature_history, container, false);
        viewPager = (ViewPager) retView.findViewById(R.id.temperature_history_view_pager);
        prevButton = (ImageButton) retView.findViewById(R.id.temperature_history_prev_button);
        nextButton = (ImageButton) retView.findViewById(R.id.temperature_history_next_button);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        dateText = (TextView) retView.findViewById(R.id.temperature_history_date_text);
        return retView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = (TemperatureActivity) getActivity();
        dateText.setText(DensityUtil.getCurrentDate());
        // The adapter receives this fragment and the child fragment manager, so its pages live
        // inside this fragment.
        pagerAdapter = new TemperatureHistoryPagerAdapter(this, getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to 7 pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(7);
        viewPager.addOnPageChangeListener(new TemperatureHistoryPageListener(this));
        reload();
    }

    public void reload() {
        // Both lists are emptied before the request is sent; the pager is told, or its next layout throws.
        loading = true;
        dates.clear();
        pages.clear();
        pagerAdapter.notifyDataSetChanged();
        requestData();
    }

    private void requestData() {
        dataService.getItemList(MyApp_.getInstance().getUserInfo().id, requestPage
                , new TemperatureHistoryResultListener(this), new TemperatureHistoryErrorListener(this));
    }

    public void updateDate(String day) {
        // Keeps the first ten characters. A shorter string throws StringIndexOutOfBoundsException.
        dateText.setText(day.substring(0, 10));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.temperature_history_prev_button:
                previousPage();
                break;
            case R.id.temperature_history_next_button:
                nextPage();
                break;
        }
    }

    private void nextPage() {
        // At the last index this shows a toast. With dates empty the bound is -1, so currentPage 0
        // also shows the toast.
        if (currentPage >= dates.size() - 1) {
            MyApp_.getInstance().showToast("没有下一页了");
        } else {
            currentPage += 1;
            viewPager.setCurrentItem(currentPage);
        }
    }

    private void previousPage() {
        // On the first pager page, previous asks the server for page requestPage + 1 instead of
        // moving the pager.
        if (currentPage <= 0) {
            requestPage += 1;
            requestData();
        } else {
            currentPage -= 1;
            viewPager.setCurrentItem(currentPage);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dates is nulled here, while pages is only cleared.
        if (dates != null) {
            dates.clear();
            dates = null;
        }
        pages.clear();
    }
}
