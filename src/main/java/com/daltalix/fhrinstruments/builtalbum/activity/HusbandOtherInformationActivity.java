/*
 * Builds the husband's supplementary form as a column of input rows created in code, with chooser
 * rows for region and resident type. Region comes from ChooseProvinceActivity_ through
 * onActivityResult, and resident type comes from a bottom dialog through
 * HusbandOtherItemClickListener; both write into provinceId, cityId and residentType. initView
 * lays out the title and rows after views are bound, and it prefills them when a HasbandSecond
 * arrives as the "info" extra. validateAndSubmit checks the rows, then sends them with those ids
 * as a HasbandSecondReq. onResult opens BuiltAlbumActivity_ after a successful reply to that same
 * request.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.ChooseProvinceActivity_;
import com.daltalix.fhrinstruments.bean.request.HasbandSecondReq;
import com.daltalix.fhrinstruments.bean.response.HasbandSecond;
import com.daltalix.fhrinstruments.bean.response.PregnantSecond;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.service.RequestSender;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.widget.BuiltAlbumInputView;
import com.daltalix.fhrinstruments.widget.BuiltAlbumInputView_;
import com.daltalix.fhrinstruments.widget.Dialog.BottomChooseDailog;
import com.daltalix.fhrinstruments.widget.InputLineView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class HusbandOtherInformationActivity extends BuiltalbumBaseActivity implements View.OnClickListener{

    /**
     * Form rows in label order. fillForm and the request treat them as 0 region, 1 resident type,
     * 2 mobile, 3 work unit, 4 phone, 5 disease history, 6 smoke and 7 drinking, so the label
     * array needs at least eight entries; the array is package-private so that the listeners can
     * update rows directly.
     */
    BuiltAlbumInputView inputViews[];
    private TextView[] headerViews;
    @ViewById
    TextView titleView4;
    @ViewById
    LinearLayout container5;
    @ViewById
    Button submitButton;
    private String labels[];
    private String residentTypes[];
    /**
     * These start at 0, are set by fillForm, onActivityResult and HusbandOtherItemClickListener,
     * and are sent unchanged by validateAndSubmit.
     */
    public int provinceId, cityId, residentType;


    @Bean
    ApiService dataService;

    RequestSender<PregnantSecond> requester = new RequestSender<>();


    @AfterViews
    void initView() {
        initTitle();
        initFormFields();
    }

    private void initTitle() {
        setTopTitle(getString(R.string.format_title_husband_input, getString(R.string.husband_other_label)));
        setBackOn();
    }

    /**
     * Order matters here: residentTypes must be loaded before fillForm uses it as a lookup, and
     * headerViews must exist before the loop inserts them.
     */
    private void initFormFields() {
        residentTypes = getResources().getStringArray(R.array.husband_resident_types);
        //设置提示
        titleView4.setText(getString(R.string.husband_husband_input_title5));
        //添加分组标题
        initHeaderViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 15dp is converted to pixels for the current screen density, for example 30 px at density
        // 2.0, and the right margin reuses the same value.
        params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        params.rightMargin = params.leftMargin;
        container5.setPadding(0, 0, 0, 0);
        //初始化动态输入控制
        labels = getResources().getStringArray(R.array.husband_fields5);
        // Hints are read with the same index as labels, so this array must be at least as long.
        String inputHints[] = getResources().getStringArray(R.array.husband_fields5_hint);
        inputViews = new BuiltAlbumInputView[labels.length];
        // There is one divider for each gap between rows: eight rows get seven dividers, placed
        // after every row except the last.
        InputLineView[] lineViews = new InputLineView[labels.length - 1];
        for (int i = 0; i < labels.length; i++) {
            inputViews[i] = BuiltAlbumInputView_.create(this, false);
            inputViews[i].setTexts(labels[i]);
            inputViews[i].setHint(inputHints[i]);
            //动态设置ID，通过原有的offset，来添加动态的控件id
            inputViews[i].setId(BuiltAlbumInputView.offsetCode(i));
            //所在地区和户籍类型
            if (i == 1 || i == 0) {
                //动态进入单项选择模式
                inputViews[i].showCheckBoxMode();
                // The activity itself receives clicks from both chooser rows and tells them apart
                // by id in onClick.
                inputViews[i].setCheckBoxOnclickListener(this);
            }
            //手机号和电话
            if (i == 2 || i == 4) {
                inputViews[i].setInputType(InputType.TYPE_CLASS_PHONE);
            }
            //吸烟和喝酒
            if (i == 6 || i == 7) {
                inputViews[i].setInputType(InputType.TYPE_CLASS_NUMBER);
                // This caps the smoking and drinking entries at three characters, so at most 999
                // can be typed; validateAndSubmit then narrows the values to 0-100 and 0-50.
                InputFilter inputFilters[] = new InputFilter[1];
                inputFilters[0] = new InputFilter.LengthFilter(3);
                inputViews[i].setFilters(inputFilters);
            }
            //疾病史
            if(i == 5){
                // Row 5 gets an action label, and clicking it shows a fixed prompt through
                // HusbandOtherClickListener.
                inputViews[i].setActionLabel(true, null, new HusbandOtherClickListener(this, i));
            }
            //分组标题插在第2项和第5项之前
            if (i == 2) {
                // Headers are added before their row, so the first one heads rows 2 to 4 and the
                // second heads row 5 onward.
                container5.addView(headerViews[0]);
            } else if (i == 5) {
                container5.addView(headerViews[1]);
            }
            //添加输入控件
            container5.addView(inputViews[i], params);
            //设置linieview
            if (i < labels.length - 1) {
                if (!(i == 2 && i == 5)) {
                    lineViews[i] = new InputLineView(this);
                }
                container5.addView(lineViews[i]);
            }
        }
        //提交按钮
        submitButton.setText("提交");
        //如果已经填写设置值
        HasbandSecond second = (HasbandSecond) getIntent().getSerializableExtra("info");
        // Without this extra, the rows stay empty and the three ids stay 0.
        if (second != null) {
            fillForm(second);
        }

    }
    /**
     * 初始化分组标题
     */
    private void initHeaderViews() {
        String inputHints[] = getResources().getStringArray(R.array.husband_fields5_topic);
        headerViews = new TextView[2];
        for (int i = 0; i < headerViews.length; i++) {
            headerViews[i] = (TextView) getLayoutInflater().inflate(R.layout.item_buitalbum_title, container5, false);
            headerViews[i].setText(inputHints[i]);
        }
    }
    /**
     * 设置相关文本值
     ***/
    private void fillForm(HasbandSecond second) {
        // The region shows the province and city names joined with no separator. A value of -1 in
        // residentType, smoke or drinking marks an unset field and shows as empty text, while, for
        // example, a smoke value of 5 shows as "5"; any other residentType is used directly as an
        // index into residentTypes.
        inputViews[0].setCheckBoxText(second.provinceName + second.cityName);
        inputViews[1].setCheckBoxText(second.residentType == -1 ? "" : residentTypes[second.residentType]);
        inputViews[2].setEditTextString(second.mobile);
        inputViews[3].setEditTextString(second.workUnit);
        inputViews[4].setEditTextString(second.phone);
        inputViews[5].setEditTextString(second.diseaseHistory);
        inputViews[6].setEditTextString(second.smoke == -1 ? "" : second.smoke + "");
        inputViews[7].setEditTextString(second.drinking == -1 ? "" : second.drinking + "");
        // The ids are copied too, so resubmitting without touching the choosers sends the stored
        // values back.
        provinceId = second.provinceId;
        cityId = second.cityId;
        residentType = second.residentType;
    }
    /***
     * 请求服务器提交信息
     */
    void submitRequest(HasbandSecondReq secondReq) {
        // This method name is the same string onResult compares against, so the two must change
        // together; the token passes the Result<PregnantSecond> type to the sender.
        requester.sendRequest("userbook.addhasbandsecond", secondReq, new HusbandOtherInfoTypeToken(this).getType());
    }
    /***
     * 验证信息
     */
    @Click
    void validateAndSubmit() {
        // The checks run in order, and the first failure shows a toast and stops. An empty mobile,
        // disease history, smoke or drinking entry passes, because only filled entries are
        // checked.
        if (!TextUtils.isEmpty(inputViews[2].getText()) && !DensityUtil.isMobileNumber(inputViews[2].getText())) {
            MyApp_.getInstance().showToast("手机号输入不合法");
            return;
        }
        // The limit is inclusive: 60 characters pass and 61 are rejected.
        if (!TextUtils.isEmpty(inputViews[5].getText()) && inputViews[5].getText().toString().length() > 60) {
            MyApp_.getInstance().showToast("疾病史描述最长为60字符");         //History
                return;
        }
        // Unlike the other checks, this one runs on the work unit even when it is empty.
        if (DensityUtil.hasSpecialChars(inputViews[3].getText())) {
            MyApp_.getInstance().showToast("工作单位含有特殊字符");
            return;
        }
        if (!TextUtils.isEmpty(inputViews[6].getText())) {
            int smoke = DensityUtil.toInt(inputViews[6].getText());
            //验证是否在 0-100
           if (smoke < 0 || smoke > 100) {
               MyApp_.getInstance().showToast("合法烟（支/天）为0-100");
                return;
            }
        }
        if (!TextUtils.isEmpty(inputViews[7].getText())) {
              int drinking = DensityUtil.toInt(inputViews[7].getText());
            //验证是否在 0-50
            if (drinking < 0 || drinking > 50) {
                MyApp_.getInstance().showToast("合法酒（两/天）为0-50");
                return;
            }
         }
        // Text rows are sent as typed, including smoke and drinking as strings, while region and
        // resident type come from the stored fields, so a chooser never used sends 0.
        HasbandSecondReq secondReq = new HasbandSecondReq(MyApp_.getInstance().getUserInfo().id, inputViews[2].getText(), provinceId, cityId, residentType,
                inputViews[3].getText(), inputViews[4].getText(), inputViews[5].getText(), inputViews[6].getText(), inputViews[7].getText());
        submitRequest(secondReq);
    }

    @Override
    public void onResult(Result<?> result) {
        // Only a reply with msg 1 for this screen's own method is handled, and any other result is
        // ignored.
        if (result.msg == 1 && "userbook.addhasbandsecond".equals(result.method)) {
            // The success toast is skipped once the album is marked committed, but navigation
            // happens either way.
            if (!MyApp_.getInstance().isAlbumCommitted()) {
            MyApp_.getInstance().showToast("添加丈夫基本信息成功");
            }
            navigateToAlbum();
        }
    }

    /**
     * Opens the album overview through the generated subclass; this screen is not finished here.
     */
    void navigateToAlbum() {
        Intent intent = new Intent(this, BuiltAlbumActivity_.class);
        startActivity(intent);
    }

    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    @Override
    public boolean isNeedInPut() {
        return true;
    }
        /**
         * Created on first use by showChooser and reused after that; HusbandOtherItemClickListener
         * reads its items to label row 1.
         */
        BottomChooseDailog chooserDialog = null;

    /**
     * Relies on residentTypes having been loaded by initFormFields. It returns early while the
     * activity is finishing or the dialog is already open, so a repeated tap doesn't call show
     * again.
     */
    private void showChooser() {
        if (chooserDialog == null) {
            chooserDialog = new BottomChooseDailog(this, residentTypes, itemClickListener);
            chooserDialog.setOnCancelListener(new HusbandOtherCancelListener(this));
        }
        if (isFinishing() || chooserDialog.isShowing())
            return;
        chooserDialog.show();
    }

    /**
     * This is a field initializer, so the listener already exists when showChooser passes it to
     * the dialog.
     */
    AdapterView.OnItemClickListener itemClickListener = new HusbandOtherItemClickListener(this);

    @Override

    public void onClick(View v) {
        // Maps the view id back to a row index using the 4000 offset; clicks from any other id
        // fall to default and do nothing.
        switch (v.getId() - 4000) {
            case 0:
                // Request code 6 must match the case in onActivityResult. The row is unchecked
                // right away, and the chosen region appears only when the result arrives.
                startActivityForResult(new Intent(this, ChooseProvinceActivity_.class), 6);
                inputViews[0].setCheck(false);        //清除选择
                break;
            case 1:
                showChooser();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a null intent leaves the region text and the ids unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 6:
                    if (data != null) {
                        Bundle dataGetExtra = data.getExtras();
                        // These keys must match the ones set by ChooseProvinceActivity_. The text
                        // and the ids are updated together, so the shown region matches what gets
                        // submitted.
                        inputViews[0].setCheckBoxText(dataGetExtra.getString("provinceName") + dataGetExtra.getString("cityName"));
                        cityId = dataGetExtra.getInt("cityid");
                        provinceId = dataGetExtra.getInt("proviceId");
                    }
                    break;
            }
        }
    }

}
