/*
 * Collects the second page of album data, the household registration, as a form of starred rows
 * plus a province/city chooser, a resident-type bottom chooser and a radio row. Saved values
 * arrive as the PregnantSecond "info" extra from the first page and are copied into the rows and
 * into the province, city and resident-type fields. submitForm checks the required rows and sends
 * those ids with the radio choice through RequestSender. A successful response opens the contact
 * screen with the returned PregnantThrid.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.ChooseProvinceActivity_;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.request.PregnantUserBookSecond;
import com.daltalix.fhrinstruments.bean.response.PregnantSecond;
import com.daltalix.fhrinstruments.bean.response.PregnantThrid;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.service.RequestSender;
import com.daltalix.fhrinstruments.widget.BuiltAlbumInputView;
import com.daltalix.fhrinstruments.widget.BuiltAlbumInputView_;
import com.daltalix.fhrinstruments.widget.Dialog.BottomChooseDailog;
import com.daltalix.fhrinstruments.widget.InputLineView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 户籍
 */
@EActivity
public class BuiltAlbumCensusActivity extends TopBaseActivity implements View.OnClickListener {
    @ViewById
    TextView titleText;
    @ViewById
    LinearLayout formContainer;
    @ViewById
    Button nextButton;

    /**
     * Sent on submit, and set either from the passed data or from the province chooser's result;
     * both are 0 until then.
     */
    public int provinceId,cityId;
    private String[] inputLabels;

    @Bean
    ApiService albumService;

    BuiltAlbumInputView[] inputViews;
    BottomChooseDailog residentDialog;
    private Bundle extras;
    private String[] residentTypeNames;
    /**
     * -1 means no type is chosen, and fillForm shows empty text for it.
     */
    int residentType = -1;

    @AfterViews
    void initViews() {
        setupTopBar();
        setupForm();
    }

    private void setupTopBar() {
        setTopTitle(getString(R.string.built_album_top,getString(R.string.built_album_indicator_name2)));
        setBackOn();
    }

    private void setupForm() {
        residentTypeNames = getResources().getStringArray(R.array.residenttype);
        titleText.setText(getString(R.string.built_album_indicator_name2));
        inputLabels = getResources().getStringArray(R.array.baseinfo_second_labels);
        String[] hints = getResources().getStringArray(R.array.baseinfo_second_hints);
        inputViews = new BuiltAlbumInputView[inputLabels.length];
        InputLineView [] inputLines = new InputLineView[inputLabels.length - 1];
        for(int i=0;i<inputLabels.length;++i) {
            boolean showStar;
            // Row 1 is the only optional row; row 0 and every row from 2 on are required.
            switch(i){
                case 0:
                    showStar = true;
                    break;
                case 1:
                    showStar = false;
                    break;
                default:
                    showStar = true;
                    break;
            }
            inputViews[i] = BuiltAlbumInputView_.create(this, showStar);
            inputViews[i].setTexts(inputLabels[i]);
            inputViews[i].setHint(hints[i]);
            inputViews[i].setId(BuiltAlbumInputView.offsetCode(i));

            // Taps on rows 0 and 1 reach onClick through the row id, and row 2 is a radio group.
            switch (i) {
                case 0:
                case 1:
                    inputViews[i].showCheckBoxMode();
                    inputViews[i].setCheckBoxOnclickListener(this);
                    break;
                case 2:
                    inputViews[i].showRadioMode();
                    break;
                default:
                    break;
            }
            // Rows 3 and 4 accept digits only, at most three, so "120" fits but a fourth digit is
            // refused.
            if(i == 3 || i == 4) {
                inputViews[i].setInputType(InputType.TYPE_CLASS_NUMBER);
                inputViews[i].setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(3)        //最大输入长度
                });
            }

            formContainer.addView(inputViews[i]);
            if(i < inputLabels.length - 1) {
                inputLines[i] = new InputLineView(this);
                formContainer.addView(inputLines[i]);
            }
        }
        nextButton.setText("下一步");
        // The data passed on by the first page is null when that page's response held no item, and
        // then the form stays empty.
        PregnantSecond information = (PregnantSecond)getIntent().getSerializableExtra("info");
        if(information != null) {
            fillForm(information);
        }
    }

    private void fillForm(PregnantSecond information) {
        // Province and city names are joined with no separator, the same way as the chooser result
        // in onActivityResult.
        inputViews[0].setCheckBoxText(information.provinceName + information.cityName);
        // residentType indexes residentTypeNames, and -1 maps to empty text.
        inputViews[1].setCheckBoxText(information.residentType == -1 ? "" : residentTypeNames[information.residentType]);
        inputViews[2].setRadioGroupCheck(information.resident);
        residentType = information.residentType;
        provinceId =information.provinceId;
        cityId =information.cityId;
    }

    RequestSender<PregnantThrid> requester= new RequestSender<PregnantThrid>();

    @Override
    public void onResult(Result<?> result) {
        // Results whose msg is not 1 are ignored here without any message.
        if(result.msg == 1) {
            if("userbook.addpregnantsecond".equals(result.method)) {
                // An empty response still opens the contact screen, with null.
                if(!result.data.isEmpty()) {
                    openContact((PregnantThrid) result.data.get(0));
                } else {
                    openContact(null);
                }
            }
        }
    }
    void openContact(PregnantThrid thrid) {
        startActivity(new Intent(this, BuiltAlbumContactActivity_.class).putExtra("info",thrid));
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
        // input view ids are their row index offset by 4000
        int code = v.getId() - 4000;
        switch (code) {
            case 0:
                startActivityForResult(new Intent(this, ChooseProvinceActivity_.class), 6);
                // The row is unchecked right away; its text changes only when the chooser returns.
                inputViews[0].setCheck(false);
                break;
            case 1:
                showResidentPicker();
                break;
            default :
                break;
        }
    }


    private void showResidentPicker() {
        if(residentDialog == null) {
            residentDialog = new BottomChooseDailog(this, residentTypeNames, itemClickListener);
            residentDialog.setOnCancelListener(new CensusCancelListener(this));
        }
        if(!isFinishing() && !residentDialog.isShowing()) {
            residentDialog.show();
        }
    }

    AdapterView.OnItemClickListener itemClickListener = new CensusItemClickListener(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data is used. The keys "cityid" and "proviceId" must match what
        // the chooser puts, and a missing key gives 0.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case 6:
                    if(data!=null){
                        extras = data.getExtras();
                        inputViews[0].setCheckBoxText(extras.getString("provinceName")+extras.getString("cityName"));
                        cityId = extras.getInt("cityid");
                        provinceId = extras.getInt("proviceId");
                    }
                    break;
            }
        }
    }

    @Click
    void submitForm() {
        // A single toast and return on the first starred row that is empty, as on the first page.
        for (int i = 0; i < inputViews.length; ++i) {
            if ((inputViews[i].getStarState()) && inputViews[i].isInputEmpty()) {
                MyApp_.getInstance().showToast("请确认必填项填写完整");
                return;
            }
        }
        // The province, city and resident-type ids are sent with row 2's radio choice.
        submitSecond(new PregnantUserBookSecond(MyApp_.getInstance().getUserInfo().id, provinceId, cityId,
                residentType, inputViews[2].getRadioGroupCheck()));
    }

    void submitSecond(PregnantUserBookSecond request) {
        requester.sendRequest("userbook.addpregnantsecond",request, new PregnantThirdResultType(this).getType());
    }




}
