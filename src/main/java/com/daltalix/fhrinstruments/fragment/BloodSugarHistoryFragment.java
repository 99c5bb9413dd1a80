/*
 * Pages through blood sugar history entries in a ViewPager, one BloodSugarDetailFragment per page.
 * setupPager builds the pager adapter with no data, requests the user's history through
 * loadHistory, and wires the page-change listener and both buttons. The history listener classes
 * receive this fragment. The previous and next buttons move one page and show that page's
 * test_date from items, so items must line up index for index with the pages.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.SingleItemInfo;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link BloodSugarHistoryFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class BloodSugarHistoryFragment extends Fragment implements View.OnClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Package-private. A non-empty value hides the previous/next navigation in setupPager.
     */
    String param1Value;
    private String param2Value;
    ViewPager pager;
    private LinearLayout navContainer;
    private ImageButton prevButton;
    private ImageButton nextButton;
    TextView dateText;
    private ApiService bloodSugarService;
    BloodSugarHistoryPagerAdapter pagerAdapter;
    /**
     * History entries, where index i holds the date shown for pager page i.
     */
    List<SingleItemInfo> items;

    public BloodSugarHistoryFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment BloodSugarHistoryFragment.
     */
    public static BloodSugarHistoryFragment newInstance(String param1, String param2) {
        BloodSugarHistoryFragment fragment = new BloodSugarHistoryFragment();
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
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_blood_sugar_history, container, false);
        pager = (ViewPager) view.findViewById(R.id.pager);
        prevButton = (ImageButton) view.findViewById(R.id.btn_previous);
        nextButton = (ImageButton) view.findViewById(R.id.btn_next);
        dateText = (TextView) view.findViewById(R.id.date_text);
        navContainer = (LinearLayout) view.findViewById(R.id.nav_container);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupPager();
    }

    private void setupPager() {
        bloodSugarService = ServiceSingleton.getInstance(this.getActivity());
        pagerAdapter = new BloodSugarHistoryPagerAdapter(this, getChildFragmentManager(), null);
        pager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive.
        pager.setOffscreenPageLimit(1);
        loadHistory();
        pager.setOnClickListener(this);
        pager.addOnPageChangeListener(new BloodSugarHistoryPageListener(this));
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // items starts empty, so both buttons return early in onClick until it is filled.
        items = new ArrayList<>();
        // With a param1 value the navigation row is removed from layout with GONE.
        if (!TextUtils.isEmpty(param1Value)) {
            navContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false when the adapter has no page fragments. Otherwise it casts the fragment at the
     * current index, so each entry of fragments must be a BloodSugarDetailFragment at the same
     * index as its page.
     */
    public boolean isCurrentPageAtTop() {
        if (pagerAdapter.fragments == null || pagerAdapter.fragments.size() == 0) {
            return false;
        } else {
            BloodSugarDetailFragment currentFragment = (BloodSugarDetailFragment) pagerAdapter.fragments.get(pager.getCurrentItem());
            return currentFragment.isScrolledToTop();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_previous:
                if (items == null || items.size() == 0) {
                    return;
                }
                // From page 0 this gives -1, and only a toast is shown.
                int prevPage = pager.getCurrentItem() - 1;
                if (prevPage < 0) {
                    MyApp_.getInstance().showToast("没有上一页了");
                } else {
                    pager.setCurrentItem(prevPage);
                    dateText.setText(items.get(prevPage).test_date);
                }
                break;
            case R.id.btn_next:
                if (items == null || items.size() == 0) {
                    return;
                }
                int nextPage = pager.getCurrentItem() + 1;
                // The bound is the adapter's page count: with 3 pages, page 2 gives 3 and only a
                // toast. items.get(nextPage) needs items to be at least that long.
                if (nextPage >= pager.getAdapter().getCount()) {
                    MyApp_.getInstance().showToast("没有下一页了");
                } else {
                    pager.setCurrentItem(nextPage);
                    dateText.setText(items.get(nextPage).test_date);
                }
                break;
        }
    }

    public void loadHistory() {
        // The user id becomes a string by concatenation. The listener objects get this fragment to
        // handle the result or the error.
        bloodSugarService.getFoodByKey(MyApp_.getInstance().getUserInfo().id + "", new BloodSugarHistoryListener(this), new BloodSugarHistoryErrorListener(this));
    }
}
