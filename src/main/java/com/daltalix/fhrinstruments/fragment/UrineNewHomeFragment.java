/*
 * Entry screen for one urine test: a grid of eleven indicators, meal tabs, a save or sync button,
 * and a panel that slides up holding an SG ruler, a PH ruler or a row of option tiles. Values
 * reach info either from ruler scrolling through onValueChanged or through setIndicatorValue, and
 * each change is pushed to the grid adapter. mealType is static, so UrineNewHistoryFragment reads
 * the slot chosen here. Saving checks that every field is filled, stamps the meal slot and passes
 * info to the host UrineNewActivity, which onAttach requires as the host.
 */
package com.daltalix.fhrinstruments.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dynamicbutton.DynamicButton;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.angle.activity.CommonWebActivity_;
import com.daltalix.fhrinstruments.bean.response.UrineInfo;
import com.daltalix.fhrinstruments.monitor.activity.UrineNewActivity;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.UrineItem;
import com.daltalix.fhrinstruments.widget.ruler.DecimalRulerView;
import com.daltalix.fhrinstruments.widget.ruler.ObserveHorizontalScrollView;
import com.daltalix.fhrinstruments.widget.ruler.PreciseRulerView;
import com.daltalix.fhrinstruments.widget.ruler.ValueListener;
import com.daltalix.fhrinstruments.widget.v4.UrineInputViewGroup;
import com.daltalix.fhrinstruments.widget.v4.UrineInputViewGroup_;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class UrineNewHomeFragment extends Fragment
        implements View.OnClickListener, ValueListener, ISimpleDialogListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Meal slot: 1 breakfast, 2 lunch, 3 dinner. Being static, it is shared with other fragments
     * and outlives any single instance; updateTabs overwrites it from the clock every time the
     * view is created.
     */
    public static int mealType = 1;

    UrineInfo info;
    /**
     * Selects which field of info setIndicatorValue writes, so it must be set before that call.
     */
    UrineItem currentItem;

    int index;
    List<String> itemNames;

    /**
     * Decides what displayRuler puts into the panel: the SG ruler, the PH ruler or the option
     * tiles from itemNames.
     */
    RulerType rulerType;
    private LinearLayout.LayoutParams itemParams;
    private float itemWidth;
    long timestamp;

    private int screenWidth;
    /**
     * Pixels per ruler step, copied from whichever ruler was added last; onValueChanged divides
     * the scroll value by it.
     */
    float lineHeight;
    boolean hidden;
    boolean loading;
    /**
     * While true, onValueChanged ignores incoming values, so positioning the ruler from code does
     * not overwrite info.
     */
    boolean valueSet;
    /**
     * Text of the value being edited; when it is non-empty and not "无", displayRuler scrolls the
     * ruler to it.
     */
    String rulerValue;

    /**
     * 1 means the save button is shown and 2 means the sync button; the show methods check it so
     * they rebuild the button only when the mode actually changes.
     */
    private int buttonMode = 1;
    PreciseRulerView sgRuler;
    DecimalRulerView phRuler;
    private String arg1;
    private String arg2;
    UrineNewActivity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is any other activity, and later calls
        // such as checkRepeat and sendCheckCommand depend on it.
        this.activity = (UrineNewActivity) activity;
    }

    private ApiService dataService;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UrineNewHomeFragment.
     */
    public static UrineNewHomeFragment newInstance(String param1, String param2) {
        UrineNewHomeFragment fragment = new UrineNewHomeFragment();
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
            arg1 = getArguments().getString(ARG_PARAM1);
            arg2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Must run after onCreateView, since every view used here is looked up there; onViewCreated
     * calls it.
     */
    private void initViews() {
        initScrollView();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        itemNames = new ArrayList<>();
        // The panel starts hidden, and displayRuler makes it visible.
        panel.setVisibility(View.GONE);
        showAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.ruler_show);
        showAnim.setAnimationListener(new UrineNewHomeRulerAnimationListener(this));
        hideAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.ruler_hide);
        hideAnim.setAnimationListener(new UrineNewHomeCollapseAnimationListener(this));
        info = new UrineInfo();
        // threeType is stored as text, for example "2" for lunch.
        info.threeType = mealType + "";
        dataService = ServiceSingleton.getInstance(getActivity());
        saveButton.setOnClickListener(this);
        lunchTab.setOnClickListener(this);
        dinnerTab.setOnClickListener(this);
        breakfastTab.setOnClickListener(this);
        helpLink.setOnClickListener(this);
        closeView.setOnClickListener(this);
        itemAdapter = new UrineItemAdapter2(this, getActivity(), null);
        itemGrid.setAdapter(itemAdapter);
        itemGrid.setOnItemClickListener(new UrineNewHomeItemClickListener(this));
    }

    private void initScrollView() {
        scrollView.setCallbacks(this);
        scrollView.setOnTouchListener(new UrineNewHomeTouchListener(this));
    }

    /**
     * Does nothing unless rulerEnabled is set.
     */
    public void hideRuler() {
        if (rulerEnabled) {
            panel.startAnimation(hideAnim);
        }
    }

    boolean rulerEnabled;
    boolean rulerPending;

    /**
     * When a panel is already up, it is hidden (unless hidden is already set) and rulerPending is
     * marked rather than showing the new content at once; otherwise the content is shown
     * immediately.
     */
    final void openRuler() {
        if (rulerEnabled) {
            if (!hidden) {
                hideRuler();
            }
            rulerPending = true;
        } else {
            displayRuler();
        }
    }

    final void displayRuler() {
        panel.setVisibility(View.VISIBLE);
        // Clearing the container first detaches a cached ruler that may still be attached, because
        // a view with a parent cannot be added again.
        contentContainer.removeAllViews();
        if (rulerType == RulerType.RULER_SG) {
            rulerIcon.setVisibility(View.VISIBLE);
            closeView.setVisibility(View.VISIBLE);
            addSgRuler();
        } else if (rulerType == RulerType.RULER_PH) {
            rulerIcon.setVisibility(View.VISIBLE);
            closeView.setVisibility(View.VISIBLE);
            addPhRuler();
        } else if (rulerType == RulerType.NOTRULER) {
            rulerIcon.setVisibility(View.GONE);
            closeView.setVisibility(View.GONE);
            addItems(itemNames);
        }
        // Only a numeric value is passed on: empty text and "无" are skipped, since
        // Float.parseFloat would throw NumberFormatException on them.
        if ((rulerType == RulerType.RULER_PH || rulerType == RulerType.RULER_SG)
                && !TextUtils.isEmpty(rulerValue) && !"无".equals(rulerValue)) {
            scheduleRulerValue(rulerType, Float.parseFloat(rulerValue));
        }
        panel.startAnimation(showAnim);
    }

    private void addSgRuler() {
        // Each ruler is built once and reused, so later openings get the same instance.
        if (sgRuler == null) {
            sgRuler = new PreciseRulerView(getActivity(), screenWidth);
        }
        // lineHeight is refreshed on every add because the two ruler types may use different step
        // sizes.
        lineHeight = sgRuler.getmTwoLineHeight();
        contentContainer.addView(sgRuler);
    }

    private void addPhRuler() {
        if (phRuler == null) {
            phRuler = new DecimalRulerView(getActivity(), screenWidth);
        }
        lineHeight = phRuler.getmTwoLineHeight();
        contentContainer.addView(phRuler);
    }

    @Override
    public void onValueChanged(int value) {
        if (valueSet) {
            return;
        }
        // Negative values are clamped to 0, so results never drop below the ruler starts of 4.0
        // and 0.980.
        if (value < 0) {
            value = 0;
        }
        if (rulerType == RulerType.RULER_PH) {
            // 4.0 is start value for ph
            double ph = 4 + value / lineHeight * 1.0 / 10;
            // One step is 0.1 pH, rounded half up to one decimal. With lineHeight 20 and value
            // 150, that is 7.5 steps, giving 4.75 and then 4.8.
            BigDecimal b = new BigDecimal(ph);
            ph = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            info.ph = ph + "";
        } else if (rulerType == RulerType.RULER_SG) {
            // 0.980 is start for sg
            double sg = 0.98f + value / lineHeight * 1.0 / 1000;
            // One step is 0.001. With lineHeight 20 and value 200, that is 10 steps: 0.98f
            // (slightly above 0.98 as a float) plus 0.010, which rounds to 0.990.
            BigDecimal b = new BigDecimal(sg);
            sg = b.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
            // The pattern keeps three decimals, so 1.0 is stored as "1.000".
            DecimalFormat df = new DecimalFormat();
            String style = "0.000";
            df.applyPattern(style);
            info.sg = df.format(sg) + "";
        }
        // The adapter receives the updated info on every accepted change, so the grid shows the
        // new value.
        itemAdapter.setInfo(info);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_urine_home, container, false);
        titleView = (TextView) rootView.findViewById(R.id.fragment_urine_home_title);
        saveButton = (DynamicButton) rootView.findViewById(R.id.fragment_urine_home_saveButton);
        dinnerTab = (TextView) rootView.findViewById(R.id.fragment_urine_home_dinnerTab);
        breakfastTab = (TextView) rootView.findViewById(R.id.fragment_urine_home_breakfastTab);
        lunchTab = (TextView) rootView.findViewById(R.id.fragment_urine_home_lunchTab);
        closeView = (TextView) rootView.findViewById(R.id.control_forward);
        helpLink = (TextView) rootView.findViewById(R.id.fragment_urine_home_helpLink);
        tabBar = (LinearLayout) rootView.findViewById(R.id.fragment_urine_header_linearLayout);
        contentContainer = (LinearLayout) rootView.findViewById(R.id.item_container);
        panel = (RelativeLayout) rootView.findViewById(R.id.fragment_urine_panel);
        itemGrid = (GridView) rootView.findViewById(R.id.fragment_urine_home_itemGridView);
        scrollView = (ObserveHorizontalScrollView) rootView.findViewById(R.id.hsv);
        rulerIcon = (ImageView) rootView.findViewById(R.id.ruler_name_imageView);
        return rootView;
    }

    private int currentMealType() {
        // Breakfast runs until 10:30, lunch from 10:31 to 15:30, and dinner from 15:31 on. For
        // example, 10:30 gives 1, 10:31 gives 2, 15:30 gives 2 and 15:31 gives 3.
        int i = 1;
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        if (0 <= hour && hour < 10) {
            i = 1;
        } else if (hour == 10) {
            if (minute > 30) {
                i = 2;
            } else {
                i = 1;
            }
        } else if (hour < 15) {
            i = 2;
        } else if (hour == 15) {
            if (minute <= 30) {
                i = 2;
            } else {
                i = 3;
            }
        } else {
            i = 3;
        }
        return i;
    }

    private void addItems(List<String> list) {
        // An empty list adds nothing, which also avoids dividing by zero below.
        if (list.size() == 0) {
            return;
        }

        // The screen width minus 2 px for each divider is split evenly. For example, 1080 px and 4
        // items give (1080 - 6) / 4 = 268.5, which is cast to 268.
        itemWidth = (float) ((screenWidth * 1.00 - (list.size() - 1) * 2) / list.size());
        itemParams = new LinearLayout.LayoutParams((int) itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < list.size(); i++) {
            UrineInputViewGroup itemView = UrineInputViewGroup_.build(getActivity());
            itemView.setView(list.get(i));
            itemView.setOnClickListener(new UrineInputClickListener(this));
            contentContainer.addView(itemView, itemParams);
            // The loop exits here so that no divider follows the last tile.
            if (i == list.size() - 1) {
                break;
            }
            View view = new View(getActivity());
            view.setBackgroundColor(getResources().getColor(R.color.gray_line));
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(2, LinearLayout.LayoutParams.MATCH_PARENT);
            contentContainer.addView(view, lineParams);
        }
    }

    void setIndicatorValue(String value) {
        // A null currentItem makes this switch throw NullPointerException, so an item must be
        // selected first.
        switch (currentItem) {
            case LEU:
                info.leu = value;
                break;
            case NIT:
                info.nit = value;
                break;
            case GLU:
                info.glu = value;
                break;
            case BIL:
                info.bil = value;
                break;
            case VC:
                info.vc = value;
                break;
            case PH:
                info.ph = value;
                break;
            case BLD:
                info.bld = value;
                break;
            case KET:
                info.ket = value;
                break;
            case UBG:
                info.ubg = value;
                break;
            case PRO:
                info.pro = value;
                break;
            case SG:
                info.sg = value;
                break;
        }
        itemAdapter.setInfo(info);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        updateTabs();
    }

    private void updateTabs() {
        // The slot comes from the clock, and the chosen tab is shown by disabling it while the
        // other two stay enabled.
        mealType = currentMealType();
        breakfastTab.setEnabled(mealType != 1);
        lunchTab.setEnabled(mealType != 2);
        dinnerTab.setEnabled(mealType != 3);
        if (mealType == 1) {
            tabBar.setBackgroundResource(R.drawable.breakfast);
        } else if (mealType == 2) {
            tabBar.setBackgroundResource(R.drawable.lunch);
        } else if (mealType == 3) {
            tabBar.setBackgroundResource(R.drawable.dinner);
        }
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
    }

    @Override
    public void onNeutralButtonClicked(int requestCode) {
    }

    private int getDimensionPx(int id) {
        return (int) getResources().getDimension(id);
    }

    public void showSyncButton(long time) {
        // The button is rebuilt only when it is not already in sync mode, and buttonMode is set to
        // 2 before the button is handed the new builder.
        if (buttonMode != 2) {
            com.dynamicbutton.i builder = com.dynamicbutton.i.a()
                    .a(time)
                    .d(getDimensionPx(R.dimen.button_stroke))
                    .b(DensityUtil.dpToPx(activity, 56.0F))
                    .a(DensityUtil.dpToPx(activity, 56.0F))
                    .c(getColor2(R.color.button_color_normal))
                    .e(getColor2(R.color.button_color_normal_border))
                    .a("同步\n数据");
            buttonMode = 2;
            saveButton.a(builder);
        }
    }

    public int getColor2(int id) {
        return getResources().getColor(id);
    }

    public void showSaveButton(long time) {
        // if button mode is save button, no update.
        if (buttonMode != 1) {
            com.dynamicbutton.i builder = com.dynamicbutton.i.a()
                    .a(time)
                    .d(getDimensionPx(R.dimen.button_stroke))
                    .b(DensityUtil.getScreenWidth(activity) - DensityUtil.dpToPx(activity, 10.0F) * 2)
                    .a(DensityUtil.dpToPx(activity, 44.0F))
                    .c(getColor2(R.color.button_color_normal))
                    .e(getColor2(R.color.button_color_normal_border))
                    .a("保存");
            buttonMode = 1;
            saveButton.a(builder);
        }
    }

    /**
     * on click
     */
    @Override
    public void onClick(View v) {
        // The meal tabs set mealType, disable only the chosen tab and change the header
        // background. The save button acts only while saveButton.a() returns false: in mode 1 it
        // submits the form, and in mode 2 it asks the host to send the check command.
        switch (v.getId()) {
            case R.id.fragment_urine_home_breakfastTab:
                mealType = 1;
                breakfastTab.setEnabled(false);
                lunchTab.setEnabled(true);
                dinnerTab.setEnabled(true);
                tabBar.setBackgroundResource(R.drawable.breakfast);
                break;
            case R.id.fragment_urine_home_lunchTab:
                mealType = 2;
                breakfastTab.setEnabled(true);
                lunchTab.setEnabled(false);
                dinnerTab.setEnabled(true);
                tabBar.setBackgroundResource(R.drawable.lunch);
                break;
            case R.id.fragment_urine_home_dinnerTab:
                mealType = 3;
                breakfastTab.setEnabled(true);
                lunchTab.setEnabled(true);
                dinnerTab.setEnabled(false);
                tabBar.setBackgroundResource(R.drawable.dinner);
                break;
            case R.id.fragment_urine_home_saveButton:
                if (!saveButton.a()) {
                    if (buttonMode == 1) {
                        submit();
                    } else {
                        activity.sendCheckCommand();
                    }
                }
                break;
            case R.id.control_forward:
                // rulerPending is cleared so that no queued panel reopens after this close, and
                // the panel is also hidden at once.
                rulerPending = false;
                hideRuler();
                panel.setVisibility(View.GONE);
                break;
            case R.id.fragment_urine_home_helpLink:
                startActivity(new Intent(getActivity(), CommonWebActivity_.class)
                        .putExtra("url", "http://image.vendor.example/urine/niaojian.html"));
                break;
        }
    }

    private void showToast(String msg) {
        MyApp_.getInstance().showToast(msg);
    }

    /**
     * Fields are checked in a fixed order and the check stops at the first null or empty one,
     * showing a toast that names that indicator.
     */
    public boolean validateInput() {
        if (TextUtils.isEmpty(info.leu)) {
            showToast("请输入白细胞监测数据");
            return false;
        }
        if (TextUtils.isEmpty(info.nit)) {
            showToast("请输入亚硝酸盐监测数据");
            return false;
        }
        if (TextUtils.isEmpty(info.glu)) {
            showToast("请输入尿糖监测数据");
            return false;
        }
        if (TextUtils.isEmpty(info.bil)) {
            showToast("请输入胆红素监测数据");
            return false;
        }
        if (TextUtils.isEmpty(info.vc)) {
            showToast("请输入维生素C监测数据");
            return false;
        }
        if (TextUtils.isEmpty(info.ph)) {
            showToast("请输入PH值监测数据");
            return false;
        }
        if (TextUtils.isEmpty(info.bld)) {
            showToast("请输入潜血监测数据");
            return false;
        }
        if (TextUtils.isEmpty(info.ket)) {
            showToast("请输入酮体监测数据");
            return false;
        }
        if (TextUtils.isEmpty(info.ubg)) {
            showToast("请输入尿胆原监测数据");
            return false;
        }
        if (TextUtils.isEmpty(info.pro)) {
            showToast("请输入尿蛋白监测数据");
            return false;
        }
        if (TextUtils.isEmpty(info.sg)) {
            showToast("请输入尿比重监测数据");
            return false;
        }
        return true;
    }

    public void submit() {
        if (validateInput()) {
            // threeType is stamped again here because the user may have switched tabs since
            // initViews.
            info.threeType = mealType + "";
            activity.checkRepeat(info);
        }
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void scheduleRulerValue(RulerType rulerType, float value) {
        // valueSet is raised before anything else. Values are clamped to each ruler's range (for
        // example, SG 1.2 becomes 1.05 and pH 3 becomes 4.0), and the scroll is posted 100 ms
        // later on a Handler tied to the calling thread's looper.
        valueSet = true;
        if (rulerType == RulerType.RULER_SG) {
            // clamp to the sg ruler's range
            if (value < 0.98F) {
                value = 0.98F;
            } else if (value > 1.05F) {
                value = 1.05F;
            }
            float gotoValue = value;
            new Handler().postDelayed(new UrineNewHomeSgScrollRunnable(this, gotoValue), 100);
        } else if (rulerType == RulerType.RULER_PH) {
            // clamp to the ph ruler's range
            if (value < 4.0F) {
                value = 4.0F;
            } else if (value > 9.5F) {
                value = 9.5F;
            }
            float gotoValue = value;
            new Handler().postDelayed(new UrineNewHomePhScrollRunnable(this, gotoValue), 100);
        }
    }

    public void setInfo(UrineInfo info) {
        // Replaces the current form data as a whole and shows it in the grid.
        this.info = info;
        itemAdapter.setInfo(this.info);
    }

    private Animation showAnim;
    private Animation hideAnim;

    private TextView titleView;
    private TextView breakfastTab;
    private TextView lunchTab;
    private TextView dinnerTab;
    private TextView helpLink;
    private TextView closeView;
    private LinearLayout tabBar;
    RelativeLayout panel;
    private GridView itemGrid;
    private DynamicButton saveButton;
    private ImageView rulerIcon;
    ObserveHorizontalScrollView scrollView;
    LinearLayout contentContainer;

    UrineItemAdapter2 itemAdapter;

    private View rootView;

    @Override
    public void onResume() {
        super.onResume();
        // When the host has no leService, the status line shows the not-paired text each time the
        // fragment resumes.
        if (activity.leService == null) {
            activity.setStatusText(getString(R.string.niao_jian_helper_text_not_paired));
        }
    }
}
