/*
 * Shows one day's oximeter history. It reads a mode type and a data key from its arguments, asks
 * ApiService for the current user's detail under today's date key, and builds a fixed chart, a
 * horizontally scrolling chart and a line view. downloadFiles takes a detail record, resolves its
 * two data file paths on the subclass's background executor, and hands them to updateDetail, which
 * posts an OximeterDataLoader to the UI thread. Values reported through onValueChanged go to
 * updateValuesAt, which maps a scroll offset to the nearest sample in firstValues and
 * secondValues. setupViews needs the views that onCreateView found.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.OximeterHistoryDetailInfo;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.FileUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.chart.OximeterChartView;
import com.daltalix.fhrinstruments.widget.chart.OximeterHistoryLineView;
import com.daltalix.fhrinstruments.widget.ruler.ObserveHorizontalScrollView;
import com.daltalix.fhrinstruments.widget.ruler.ValueListener;

import java.io.File;
import java.util.ArrayList;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;

@EFragment
public class OximeterHistoryFragment extends Fragment implements ValueListener {

    // 参数键
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // 模式类型
    private int type;
    private String dataKey;

    private ApiService dataService;

    TextView secondValueView, firstValueView;

    OximeterChartView chartView;

    TextView thirdValueView, fourthValueView;


    private FrameLayout chartContainer;
    private LinearLayout lineViewContainer;
    /**
     * This is the distance between neighbouring samples, read from chartView in setupViews;
     * updateValuesAt divides scroll offsets by it.
     */
    private float pointSpacing;

    OximeterHistoryLineView lineView;

    // 动态曲线数据
    ArrayList<Integer> firstValues;
    ArrayList<Integer> secondValues;

    TextView titleView;

    private LinearLayout historyContainer;

    private ObserveHorizontalScrollView chartScrollView;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param type        模式类型.
     * @param oxygenValue 数值
     * @return A new instance of fragment OximeterHistoryFragment.
     */
    public static OximeterHistoryFragment newInstance(int type, String oxygenValue) {
        // This instantiates the subclass rather than this class, so the background handling of
        // downloadFiles is present.
        OximeterHistoryFragment fragment = new OximeterHistoryFragment_();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        args.putString(ARG_PARAM2, oxygenValue);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // -1 is used only when arguments exist but lack ARG_PARAM1; with no arguments at all,
            // type keeps 0, which setupViews treats like any other non -1 mode and so hides the
            // history container.
            type = getArguments().getInt(ARG_PARAM1, -1);
            dataKey = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_oximeter_history, container, false);

        chartContainer = (FrameLayout) view.findViewById(R.id.oxygen_history_container);
        secondValueView = (TextView) view.findViewById(R.id.second_value);
        firstValueView = (TextView) view.findViewById(R.id.first_value);
        thirdValueView = (TextView) view.findViewById(R.id.third_value);
        fourthValueView = (TextView) view.findViewById(R.id.fourth_value);
        titleView = (TextView) view.findViewById(R.id.tv_date);
        chartScrollView = (ObserveHorizontalScrollView) view.findViewById(R.id.oxygen_scroll_view);
        lineViewContainer = (LinearLayout) view.findViewById(R.id.oxygen_line_view_container);
        historyContainer = (LinearLayout) view.findViewById(R.id.history_chart_container);


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    private void setupViews() {

        if (type != -1) {
            historyContainer.setVisibility(View.GONE);
        }

        // dataService must be assigned before loadHistory, because requestHistory calls it
        // directly.
        dataService = ServiceSingleton.getInstance(this.getActivity());

        titleView.setText(DensityUtil.getCurrentDateText());

        this.loadHistory();

        // historyView is built with true and stays fixed in chartContainer; chartView below goes
        // inside the scroll view instead.
        OximeterChartView historyView = new OximeterChartView(getActivity(), true);
        chartContainer.addView(historyView);

        chartView = new OximeterChartView(getActivity());
        chartScrollView.removeAllViews();//添加前先清空所有的子视图
        chartScrollView.addView(chartView);

        // This passes the fragment to the scroll view as a ValueListener; onValueChanged forwards
        // whatever value it receives to updateValuesAt.
        chartScrollView.setCallbacks(this);

        // This is read after chartView is created, because the spacing comes from that instance.
        pointSpacing = chartView.getTwoPointPadding();

        // 设置滚动监听器
        setupScrollListener();
        lineView = new OximeterHistoryLineView(getActivity());
        lineViewContainer.addView(lineView);

    }

    public void loadHistory() {
        // 每个内容页面对应类型
        int userId = MyApp_.getInstance().getUserInfo().id;

        // The request always uses today's key from DensityUtil; dataKey from the arguments is not
        // part of it.
        requestHistory(userId, type, DensityUtil.getCurrentDateKey());
    }

    /**
     * Both listener objects are given this fragment so that results and errors can reach it; they
     * go to ApiService along with the user id, mode and key.
     */
    private void requestHistory(int userId, int type, String key) {
        // 历史记录
        dataService.getOximeterDetailByKey(userId, type, key,
                new OximeterHistoryListener(this),
                new OximeterHistoryErrorListener(this));
    }

    /**
     * The path is first mapped through FileUtil.getNetFilePath, and the result is true only when
     * that file exists and holds at least one byte, so an empty file counts as absent.
     */
    boolean hasFile(String path) {
        path = FileUtil.getNetFilePath(path);
        File file = new File(path);
        return file.exists() && file.length() > 0;
    }

    @Background
    public void downloadFiles(OximeterHistoryDetailInfo info, String type, String key) {

        // If either resolved path is empty, only an error is logged and nothing is shown;
        // otherwise test_time, pi turned into text, and both paths go to updateDetail.
        String oxygenFilePath = FileUtil.getImagePath(getActivity(), type, info.oxygen_file);
        String plusFilePath = FileUtil.getImagePath(getActivity(), key, info.plus_file);

        if (TextUtils.isEmpty(oxygenFilePath) || TextUtils.isEmpty(plusFilePath)) {
            Logger.error("数据文件下载失败，请稍后重试");
        } else {
            Logger.error("下载文件成功");
            updateDetail(info.test_time, "" + info.pi, oxygenFilePath, plusFilePath);
        }
    }

    /**
     * 再次读取数据
     */
    final void updateDetail(String uploadTime, String temperature, String oxygenFile, String plusFile) {
        // The loader is posted to the UI thread because this is reached from the background
        // thread; it is dropped when the fragment is not visible or has no activity, so views are
        // not touched after detach.
        if (isVisible() && getActivity() != null) {
            getActivity().runOnUiThread(new OximeterDataLoader(this, oxygenFile, plusFile, uploadTime, temperature));
        }
    }

    /**
     * 安装滚动监听器
     */
    private void setupScrollListener() {
        chartScrollView.setOnTouchListener(new ScrollStopDetector(this));
    }

    @Override
    public void onValueChanged(int value) {
        updateValuesAt(value);
    }

    /**
     * 更新当前位置数据
     *
     * @param position 滚动位置
     */
    final void updateValuesAt(int position) {

        // Nothing happens until firstValues is set and non-empty. The second value is shown
        // only when secondValues has an entry at the same index.
        if (firstValues != null && !firstValues.isEmpty()) {
            // 修正位置边界
            if (position < 0) position = 0;
            // This clamps to the last sample's offset: with pointSpacing 10 and 5 samples the
            // range is 0 to 40, so 45 becomes 40 and -3 becomes 0.
            if (position > pointSpacing * (firstValues.size() - 1))
                position = (int) (pointSpacing * (firstValues.size() - 1));

            // Float division truncated to int gives the sample at or left of the offset; for
            // example, 27 / 10 gives item 2.
            int item = (int) (position / pointSpacing);

            // This rounds to the nearer sample: 27 % 10 is 7, which is at least half of 10, so
            // item becomes 3. The item <= size - 2 check stops the step from passing the last
            // index.
            if (position % pointSpacing >= pointSpacing / 2.0F) {
                if (item <= firstValues.size() - 2) item += 1;
            }

            Logger.error("item-->" + item);

            // After clamping and rounding, item lies between 0 and size - 1, so this get stays in
            // range.
            firstValueView.setText("" + firstValues.get(item));
            if (secondValues != null && item < secondValues.size())
                secondValueView.setText("" + secondValues.get(item));
        }
    }

}
