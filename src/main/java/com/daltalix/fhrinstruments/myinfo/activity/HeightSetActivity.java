/*
 * Lets the user pick a height on a vertical ruler that scrolls inside rulerScroll, and shows the
 * chosen value in valueText. setupViews takes the starting height from the intent in result mode
 * or from the stored user info otherwise, falling back to 160. It then builds a ruler sized to the
 * screen and scrolls to that height. Scroll offset and height are linked by height = 200 - offset
 * / unitHeight; the initial scroll uses it one way and onCheck the other, so unitHeight must be
 * set before either runs. The event string "weight_height" closes the screen.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.ModeChooseCallback;
import com.daltalix.fhrinstruments.widget.ObservableScrollView;
import com.daltalix.fhrinstruments.widget.ruler.VerticalRulerView;

import java.text.DecimalFormat;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity
public class HeightSetActivity extends TopBaseActivity implements ModeChooseCallback {

    @ViewById
    TextView valueText;

    @ViewById
    ObservableScrollView rulerScroll;

    @ViewById
    LinearLayout rulerContainer;

    @ViewById
    Button nextButton;

    /**
     * Pixel distance for one height unit on the ruler, read from the ruler after it is added; it
     * is the divisor in onCheck.
     */
    int unitHeight;

    boolean forResult;

    /**
     * Starting height used when neither the intent number nor the stored height is non-zero.
     */
    private int defaultHeight = 160;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResult(Result<?> result) {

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
    void setupViews() {
        setBackOn();
        setTopTitle(R.string.weight_height);

        Bundle extras = getIntent().getExtras();
        int number = 0;

        if (extras != null) {
            forResult = extras.getBoolean("forResult", false);
            number = extras.getInt("number", 0);
        }

        // In result mode a number of 0 counts as absent and keeps the default; the button label
        // differs between result mode and the next-step flow.
        if (forResult) {
            if (number != 0) {
                defaultHeight = number;
            }
            nextButton.setText("完成");
        } else {
            // 从本地获取默认体重身高数据
            UserInfo userInfo = MyApp_.getInstance().getUserInfo();
            if (null != userInfo && userInfo.height != 0) {
                defaultHeight = userInfo.height;
            }
            nextButton.setText("下一步");
        }
        int statusBarHeight = getSystemDimen(getResources(), "status_bar_height");
        // The ruler gets the full screen height minus the status bar and three fixed dp allowances
        // of 70, 70 and 45.
        int rulerHeight = getResources().getDisplayMetrics().heightPixels - statusBarHeight
                - DensityUtil.dpToPx(this, 70.0F) - DensityUtil.dpToPx(this, 70.0F) - DensityUtil.dpToPx(this, 45.0F);
        VerticalRulerView ruler = new VerticalRulerView(this, rulerHeight);
        ruler.setPadding(0, 0, DensityUtil.dpToPx(this, 2.0F), 0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                DensityUtil.dpToPx(this, 80.0F), LinearLayout.LayoutParams.WRAP_CONTENT);
        rulerContainer.addView(ruler, params);
        // Read only after the ruler view exists, since the initial scroll below and every onCheck
        // depend on it.
        unitHeight = (int) ruler.getTwoLineHeight();

        rulerScroll.setCallbacks(this);
        initRuler();

        // The top of the scroll is 200, and each unitHeight pixels lowers the value by one: a
        // default of 160 with unitHeight 10 scrolls to (200 - 160) * 10 = 400.
        scrollRuler((200 - defaultHeight) * unitHeight);
        nextButton.setOnClickListener(new HeightSetConfirmListener(this));
    }

    @UiThread
    public void scrollRuler(int y) {
        rulerScroll.scrollTo(rulerScroll.getScrollX(), y);
    }

    /**
     * Looks up a platform dimension by name; getIdentifier returns 0 for an unknown name, so the
     * result is then 0 and nothing is subtracted for it.
     */
    private int getSystemDimen(Resources resources, String key) {
        int height = 0;
        int resourceId = resources.getIdentifier(key, "dimen", "android");
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }

    private void initRuler() {
        valueText.setText("100");
        rulerScroll.setOnTouchListener(new HeightSetScrollTouchListener(this));
    }

    @Override
    public void onCheck(int viewNum) {

        // Negative offsets are clamped to 0, so the shown value never exceeds 200.
        viewNum = (viewNum < 0) ? 0 : viewNum;
        // viewNum / unitHeight is integer division, so the value moves in whole steps: an offset
        // of 405 with unitHeight 10 gives 40, and 200 - 40 = 160.
        float textNumber = 200 - viewNum / unitHeight * 1.f;
        Logger.debug("textNumber---->" + textNumber);
        // The "###" pattern prints no decimals, so 160.0 shows as 160.
        DecimalFormat df = new DecimalFormat("###");
        valueText.setText(df.format(textNumber));
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onDismiss() {

    }

    /**
     * Event-bus callback; any string other than "weight_height" is ignored.
     */
    public void onEvent(String str_event) {
        if ("weight_height".equals(str_event)) {
            finish();
        }
    }

    @Override
    public boolean getIsUnresgist() {
        return false;
    }
}
