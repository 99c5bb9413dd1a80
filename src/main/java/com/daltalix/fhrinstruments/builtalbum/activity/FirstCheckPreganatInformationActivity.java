/*
 * Shows the pregnancy part of the first prenatal check form and sends it to the server. initViews
 * builds one input row per label from string arrays, then pre-fills the rows from an optional
 * serialized "info" extra; fillForm indexes inputViews directly, so the rows must exist first. Row
 * 0 is a picker that opens a bottom choice dialog, and rows 1–4 are typed text. onSubmitClick
 * checks the values in order and stops at the first failure with a toast. onResult opens
 * BuiltAlbumActivity_ once the server reports success for the request's method name.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import com.daltalix.fhrinstruments.R;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.request.FirstCheckThird;
import com.daltalix.fhrinstruments.bean.response.FirstCheckThirdInfo;
import com.daltalix.fhrinstruments.bean.response.PregnantSecond;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.service.RequestSender;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.widget.BuiltAlbumInputView;
import com.daltalix.fhrinstruments.widget.BuiltAlbumInputView_;
import com.daltalix.fhrinstruments.widget.Dialog.BottomChooseDailog;
import com.daltalix.fhrinstruments.widget.InputLineView;

import java.util.regex.Pattern;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class FirstCheckPreganatInformationActivity extends TopBaseActivity implements View.OnClickListener {
    @ViewById
    TextView tipView;
    @ViewById
    LinearLayout container;
    @ViewById
    Button submitButton;
    @Bean
    ApiService userService;
    /**
     * Index into burdenOptions that is sent as-is in the request. fillForm copies it from
     * pre-filled data, where -1 means nothing was chosen. Until something sets it, it holds Java's
     * default 0.
     */
    int physicalBurden;
    BuiltAlbumInputView[] inputViews;
    private String[] inputLabels;
    private String[] burdenOptions;
    /**
     * Created on first use in showChooseDialog and reused for later clicks.
     */
    BottomChooseDailog chooseDialog = null;
    RequestSender<PregnantSecond> requester = new RequestSender<PregnantSecond>();
    @AfterViews
    void initViews() {
        initTopBar();
        initInputs();
    }

    private void initTopBar() {
        setTopTitle(getString(R.string.first_check_title, getString(R.string.baseinformartion_title)));
        setBackOn();
    }

    private void initInputs() {
        burdenOptions = getResources().getStringArray(R.array.body_strength_array);
        tipView.setText(getString(R.string.first_check_pregency_title));
        inputLabels = getResources().getStringArray(R.array.first_check_pregency_array);
        // The hint array must be at least as long as inputLabels, or hint[i] goes out of bounds.
        String[] hint = getResources().getStringArray(R.array.first_check_pregency_array_hint);
        inputViews = new BuiltAlbumInputView[inputLabels.length];
        // One separator per gap between rows, so n rows get n-1 lines and none follows the last
        // row.
        InputLineView[] inputLineViews = new InputLineView[inputLabels.length - 1];
        for (int i = 0; i < inputLabels.length; i++) {
            inputViews[i] = BuiltAlbumInputView_.create(this, false);
            inputViews[i].setTexts(inputLabels[i]);
            inputViews[i].setHint(hint[i]);
            inputViews[i].setId(BuiltAlbumInputView.offsetCode(i));
            // Row 0 is a checkbox-style picker, and its clicks reach onClick below.
            if (i == 0) {
                inputViews[i].showCheckBoxMode();
                inputViews[i].setCheckBoxOnclickListener(this);
            }
            // Rows 1–3 are the two weights and the height, which are parsed as integers on submit.
            // Row 4 stays free text so that values like "120-80" can be typed.
            if (i >= 1 && i <= 3) {
                inputViews[i].setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            if (i == 2 || i == 4) {
                inputViews[i].setActionLabel(false, "检测", null);
            }
            container.addView(inputViews[i]);
            if (i < inputLabels.length - 1) {
                inputLineViews[i] = new InputLineView(this);
                container.addView(inputLineViews[i]);
            }
        }
        // The button reads "confirm" when the album is already committed and "submit" otherwise.
        if (MyApp_.getInstance().isAlbumCommitted()) {
            submitButton.setText("确定");
        } else {
            submitButton.setText("提交");
        }
        // When the extra is absent the form stays empty.
        FirstCheckThirdInfo data = (FirstCheckThirdInfo) getIntent().getSerializableExtra("info");
        if (data != null)
            fillForm(data);

    }

    /**
     * Turns the -1 "no value" sentinel into an empty string, so -1 gives "" and 65 gives "65".
     */
    private String formatValue(int value) {
        return (value == -1 ? "" : value + "");
    }

    private void fillForm(FirstCheckThirdInfo data) {
        // A value other than -1 is used as an index into burdenOptions, so it must be within the
        // array's range.
        inputViews[0].setCheckBoxText(data.physicalBurden == -1 ? "" : burdenOptions[data.physicalBurden]);
        inputViews[1].setEditTextString(formatValue(data.prepregnancyWeight) + "");
        inputViews[2].setEditTextString(formatValue(data.currentWeight) + "");
        inputViews[3].setEditTextString(formatValue(data.height) + "");
        inputViews[4].setEditTextString(data.bloodPress);
        physicalBurden = data.physicalBurden;
    }

    /**
     * The cancel listener unchecks row 0, so the checkbox does not stay checked when no option was
     * picked.
     */
    private void showChooseDialog() {
        if (chooseDialog == null) {
            chooseDialog = new BottomChooseDailog(this, burdenOptions, itemClickListener);
            chooseDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    inputViews[0].setCheck(false);
                }
            });
        }
        // This skips showing while the activity is finishing or while the dialog is already up.
        if (!isFinishing() && !chooseDialog.isShowing())
            chooseDialog.show();
    }

    AdapterView.OnItemClickListener itemClickListener = new FirstCheckPregnantItemClickListener(this);

    void submitThird(FirstCheckThird firstCheckThird) {
        // The method string must match the one compared in onResult, or the success branch never
        // runs.
        requester.sendRequest("userbook.addfirstcheckinfothird", firstCheckThird, new FirstCheckPregnantTypeToken(this).getType());
    }

    @Click
    void onSubmitClick() {
        // Any row marked as required (star state) that is still empty stops the submit.
        for (int i = 0; i < inputViews.length; i++) {
            if (inputViews[i].getStarState() && inputViews[i].isInputEmpty()) {
                MyApp_.getInstance().showToast("请确认必填项填写完整");
                return;
            }
        }
        // Bounds are inclusive: "29" is rejected and "30" passes. The current weight below uses
        // the same bounds, and the height uses 140–250.
        if (!TextUtils.isEmpty(inputViews[1].getText())) {
            int value = DensityUtil.toInt(inputViews[1].getText());
            if (value < 30 || value > 100) {
                MyApp_.getInstance().showToast("合法孕前体重值为30-100");
                return;
            }
        }

        if (!TextUtils.isEmpty(inputViews[2].getText())) {
            int value = DensityUtil.toInt(inputViews[2].getText());
            if (value < 30 || value > 100) {
                MyApp_.getInstance().showToast("合法当前体重值为30-100");
                return;
            }
        }
        if (!TextUtils.isEmpty(inputViews[3].getText())) {
            int value = DensityUtil.toInt(inputViews[3].getText());
            if (value < 140 || value > 250) {
                MyApp_.getInstance().showToast("合法身高值为140-250");
                return;
            }
        }
        if (!TextUtils.isEmpty(inputViews[4].getEditTextString())){
            // The whole string must be 1–3 digits, a hyphen, then 1–3 digits. "120-80" passes,
            // while "120/80" and "1200-80" fail.
            Pattern pattern = Pattern.compile("\\d{1,3}-\\d{1,3}");
            if (!pattern.matcher(inputViews[4].getEditTextString()).matches()){
                MyApp_.getInstance().showToast("血压值格式不合法");
                return;
            }
        }

        // Rows 1–4 are sent as their raw strings, and the burden is sent as the stored index, not
        // the displayed text.
        submitThird(new FirstCheckThird(MyApp_.getInstance().getUserInfo().id, physicalBurden, inputViews[1].getEditTextString(), inputViews[2].getEditTextString(), inputViews[3].getEditTextString(), inputViews[4].getEditTextString()));
    }

    @Override
    public void onResult(Result<?> result) {
        // Responses without msg 1 are ignored here, so a failed submit leaves the user on this
        // screen.
        if (result.msg == 1) {
            if ("userbook.addfirstcheckinfothird".equals(result.method)) {
                // The success toast appears only for a first-time submission, not when editing a
                // committed album.
                if (!MyApp_.getInstance().isAlbumCommitted()) {
                    MyApp_.getInstance().showToast("添加初次产检基本信息成功");
                }
                startActivity(new Intent(this, BuiltAlbumActivity_.class));
            }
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
    public void onClick(View v) {
        // Case numbers match input indices only as far as offsetCode(i) equals 4000 + i. Only row
        // 0 reacts.
        switch (v.getId() - 4000) {
            case 0:
                showChooseDialog();
                break;
        }
    }
}
