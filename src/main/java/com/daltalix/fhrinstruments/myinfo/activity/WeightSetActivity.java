/*
 * Lets the user pick a body weight on a horizontal ruler. The starting weight is the "number"
 * extra when opened with forResult, otherwise the user's stored weight, with 60.0 as the fallback.
 * The ruler is built to the screen width and placed in an ObserveHorizontalScrollView, which
 * reports its scroll offset to onValueChanged. That method turns the offset into a value in 0.1
 * steps from 30 and shows it in weightText. Touch handling, the first scroll and the confirm
 * button are handled by separate listener and runnable objects, and a "weight_height" string event
 * closes the screen.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.ruler.ObserveHorizontalScrollView;
import com.daltalix.fhrinstruments.widget.ruler.ValueListener;
import com.daltalix.fhrinstruments.widget.ruler.WeightRulerView;

import java.text.DecimalFormat;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class WeightSetActivity extends TopBaseActivity implements ValueListener {

    /**
     * Stays 60.0 unless initViews finds a positive "number" extra or a nonzero stored weight.
     */
    double weight = 60.0;
    @ViewById
    TextView weightText;
    @ViewById
    LinearLayout rulerContainer;
    @ViewById
    ObserveHorizontalScrollView rulerScrollView;
    @ViewById
    Button nextButton;
    private int rulerWidth;
    float tickSpacing;
    @Override
    public boolean getIsUnresgist() {
        return false;
    }

    @Override
    public void onResult(Result<?> result) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }

    boolean forResult;

    @AfterViews
    void initViews() {
        float num = 0.0f;
        Bundle args = getIntent().getExtras();
        if (args != null) {
            forResult = args.getBoolean("forResult",false);
            // Stored as a double in the extras and narrowed to float; the default 0.0 means no
            // value was given.
            num = (float) args.getDouble("number", 0.0d);
        }
        if (forResult) {
            // Only a positive number replaces the default in forResult mode; the other mode
            // accepts any nonzero stored weight.
            if (num > 0) {
                weight = num;
            }
            nextButton.setText("完成");
        } else {
            float ownwgt = MyApp_.getInstance().getUserInfo().weight;
            if (ownwgt != 0) {
                weight = ownwgt;
            }
            nextButton.setText("下一步");
        }
        setBackOn();
        setTopTitle(R.string.user_weight);
        // The ruler is the screen width less 50dp, converted to pixels.
        rulerWidth = getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(this, 50.0F);
        WeightRulerView ruler = new WeightRulerView(this, rulerWidth);
        ruler.setPadding(0, DensityUtil.dip2px(this, 2.0F), 0, 0);
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(this, 70.0F));
        rulerContainer.addView(ruler, lparams);
        rulerScrollView.setCallbacks(this);
        // Pixel distance between two ruler lines; one such step counts as 0.1 in onValueChanged.
        tickSpacing = ruler.getTwoLineHeight();
        setupTouchAndScroll();
        nextButton.setOnClickListener(new WeightSetConfirmListener(this));
    }

    private void setupTouchAndScroll() {
        rulerScrollView.setOnTouchListener(new WeightSetScrollTouchListener(this));
        // The scroll runnable runs 100 ms later on the looper of the calling thread, after the
        // ruler has been added to the container.
        new Handler().postDelayed(new WeightSetScrollRunnable(this), 100);
    }

    @Override
    public void onValueChanged(int value) {
        // Negative offsets are clamped to 0, which shows 30.
        if (value < 0) {
            value = 0;
        }

        // Integer division counts whole ticks, then divides by 10. With tickSpacing 20 and value
        // 245: 245 / 20 = 12, so 30 + 1.2 = 31.2. tickSpacing must be at least 1 pixel, or the int
        // cast makes this a division by zero.
        float textNumber = 30 + value / (int) tickSpacing * 1f / 10;
        Logger.debug("textNumber---->" + textNumber);
        if (value % (int) tickSpacing != 0) {
            // A remainder of at least half a tick rounds up one step. For value 255 the remainder
            // 15 is at least 10, so 31.2 becomes 31.3; for 245 the remainder 5 leaves 31.2.
            if (value % (int) tickSpacing >= tickSpacing / 2) {
                textNumber = (float) (textNumber + 0.1);
            }
        }
        // "##.#" keeps at most one decimal and drops a trailing zero, so 31.0 shows as "31".
        DecimalFormat format = new DecimalFormat("##.#");
        weightText.setText(format.format(textNumber));
    }

    public void onEvent(String str) {
        // Only the exact string "weight_height" closes the screen; other string events are
        // ignored.
        if ("weight_height".equals(str)) {
            finish();
        }
    }
}
