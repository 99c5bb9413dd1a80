/*
 * Shows the user's urine check history one record at a time in a ViewPager, with left and right
 * arrows and a label giving the record's time and meal slot. initViews builds an empty adapter,
 * disables both arrows and requests the user's check times. showTimes fills the adapter with the
 * returned list, picks the starting index and calls refreshUi. currentIndex is the shared
 * position: the arrows change it, refreshUi reads it to move the pager, set the label and enable
 * the arrows, and the field is package-visible.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.UrineCheckTimeInfo;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.util.DensityUtil;

import java.util.List;

public class UrineNewHistoryFragment extends Fragment implements View.OnClickListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Id of the record to open first; 0, the default when no arguments are given, opens the last
     * entry of the list.
     */
    private int recordId;
    private String title;

    private ImageView leftArrow;
    private ImageView rightArrow;
    private TextView timeText;
    private TextView hintView;
    private ViewPager viewPager;
    /**
     * Null until showTimes supplies the list; refreshUi disables both arrows while it is null or
     * empty.
     */
    private List<UrineCheckTimeInfo> timeList;
    /**
     * Index into timeList; refreshUi treats -1 as showing the current time instead of a record.
     */
    int currentIndex;
    private UrineHistoryPagerAdapter pagerAdapter;
    private ApiService dataService;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UrineNewHistoryFragment.
     */
    public static UrineNewHistoryFragment newInstance(int param1, String param2) {
        UrineNewHistoryFragment fragment = new UrineNewHistoryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public void setTimeList(List<UrineCheckTimeInfo> list) {
        this.timeList = list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            recordId = getArguments().getInt(ARG_PARAM1);
            title = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_urine_check_history_new, container, false);
        leftArrow = (ImageView) view.findViewById(R.id.fragment_urine_new_history_leftArrow);
        rightArrow = (ImageView) view.findViewById(R.id.fragment_urine_new_history_rightArrow);
        timeText = (TextView) view.findViewById(R.id.fragment_urine_new_history_timeTextView);
        hintView = (TextView) view.findViewById(R.id.fragment_urine_new_history_hiddenTextView);
        viewPager = (ViewPager) view.findViewById(R.id.fragment_urine_new_history_viewpager);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {
        dataService = ServiceSingleton.getInstance(getActivity());
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
        // Both arrows stay disabled until refreshUi runs with a non-empty list.
        leftArrow.setEnabled(false);
        rightArrow.setEnabled(false);
        // The adapter starts without items; showTimes fills it later through replaceItems.
        pagerAdapter = new UrineHistoryPagerAdapter(this, getChildFragmentManager(), null);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new UrineNewHistoryPageListener(this));
        fetchTimeList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only when the fragment becomes visible after its views exist and no records are
        // held; the label then shows today's date and the meal slot chosen on the home screen, and
        // any mealType other than 1 or 2 reads as dinner.
        if (isVisibleToUser && timeText != null && (records == null || records.size() == 0)) {
            String time = DensityUtil.getCurrentDateText();
            String str;
            if (UrineNewHomeFragment.mealType == 1) {
                str = "早餐前";
            } else if (UrineNewHomeFragment.mealType == 2) {
                str = "午餐前";
            } else {
                str = "晚餐前";
            }
            timeText.setText(time + "  " + str);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_urine_new_history_leftArrow:
                // go previous page
                currentIndex--;
                refreshUi();
                break;
            case R.id.fragment_urine_new_history_rightArrow:
                // go next page
                currentIndex++;
                refreshUi();
                break;
            default:
        }
    }

    public void showTimes(List<UrineCheckTimeInfo> list) {
        setTimeList(list);
        pagerAdapter.replaceItems(list);
        int index = 0;
        // With no requested record the last entry is shown, for example index 4 for 5 entries.
        // Otherwise the scan stops before the last index, so a missing id also ends on the last
        // entry, index 4 for 5 entries. An empty list gives -1 or 0, and refreshUi then returns
        // early.
        if (recordId == 0) {
            index = list.size() - 1;
        } else {
            // The hint is hidden only when a specific record was asked for.
            hintView.setVisibility(View.GONE);
            for (index = 0; index < list.size() - 1; index++) {
                if (recordId == list.get(index).id) {
                    break;
                }
            }
        }
        currentIndex = index;

        refreshUi();
    }

    List<UrineCheckTimeInfo> records;

    final void refreshUi() {
        if (timeList == null || timeList.size() == 0) {
            leftArrow.setEnabled(false);
            rightArrow.setEnabled(false);
            return;
        }
        // For 3 entries, index 0 enables only the right arrow, index 2 enables only the left
        // arrow, and index 1 enables both.
        if (currentIndex <= 0) {
            leftArrow.setEnabled(false);
        } else {
            leftArrow.setEnabled(true);
        }
        if (currentIndex >= timeList.size() - 1) {
            rightArrow.setEnabled(false);
        } else {
            rightArrow.setEnabled(true);
        }
        if (-1 == currentIndex) {
            timeText.setText(DensityUtil.formatTime(DensityUtil.getCurrentTime()));
        } else {
            // The pager is moved first, and then the label is built from the record's addTime and
            // its threeType; a threeType other than 1, 2 or 3 leaves the meal suffix empty.
            viewPager.setCurrentItem(currentIndex);
            UrineCheckTimeInfo record = timeList.get(currentIndex);
            String str = "";
            if (1 == record.threeType) {
                str = "早餐前";
            } else if (2 == record.threeType) {
                str = "午餐前";
            } else if (3 == record.threeType) {
                str = "晚餐前";
            }
            timeText.setText(DensityUtil.formatTime(timeList.get(currentIndex).addTime) + "  " + str);
        }
    }

    private void fetchTimeList() {
        // The request is keyed by the logged-in user's id, and both listeners receive this
        // fragment so they can report back to it.
        dataService.getUrineCheckTimeById(MyApp_.getInstance().getUserInfo().id,
                new UrineNewHistoryResponseListener(this), new UrineNewHistoryErrorListener(this));
    }
}
