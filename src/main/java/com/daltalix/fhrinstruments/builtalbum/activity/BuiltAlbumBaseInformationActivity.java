/*
 * Collects the first page of album data as a form built from string arrays: required rows are
 * starred, and pick-only rows open a date picker, a bottom chooser or a chooser activity. On open
 * it requests the saved basic info and fills the form from the response. Nation, education and ID
 * type are kept as numeric ids in fields rather than read back from row text. submitForm validates
 * the rows in a fixed order and sends the first request that passes through RequestSender.
 * onResult then opens the census screen with the returned PregnantSecond, or a failure toast is
 * shown.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.angle.activity.HospitalListActivity_;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.request.PregnantUserBookFirst;
import com.daltalix.fhrinstruments.bean.response.PregnantFirst;
import com.daltalix.fhrinstruments.bean.response.PregnantSecond;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.service.RequestSender;
import com.daltalix.fhrinstruments.util.DateUtil;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.widget.BuiltAlbumInputView;
import com.daltalix.fhrinstruments.widget.BuiltAlbumInputView_;
import com.daltalix.fhrinstruments.widget.Dialog.BottomChooseDailog;
import com.daltalix.fhrinstruments.widget.Dialog.DateTimeSelectionListener;
import com.daltalix.fhrinstruments.widget.Dialog.TimeDailog;
import com.daltalix.fhrinstruments.widget.InputLineView;

import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 创建档案 基本信息录入
 */
@EActivity
public class BuiltAlbumBaseInformationActivity extends TopBaseActivity implements View.OnClickListener {

    @ViewById
    TextView titleText;
    @ViewById
    LinearLayout formContainer;
    @ViewById
    Button nextButton;

    @Bean
    ApiService albumService;

    /**
     * Row labels; their count sets the number of rows and separators.
     */
    private String[] inputLabels;
    /**
     * Indexed by the idType value, both in fillForm and in the ID-type chooser.
     */
    private String[] idTypeNames;
    /**
     * One view per label, where the array position is the row index and the view id is
     * offsetCode(row).
     */
    BuiltAlbumInputView[] inputViews;
    private int nationId;
    private int educationId;
    /**
     * Defaults to 0 until fillForm or the chooser sets it, so the 18-character ID checks apply
     * from the start.
     */
    int idType;
    RequestSender<PregnantSecond> requester= new RequestSender<PregnantSecond>();
    /**
     * Both dialogs are created on first use and reused on later taps.
     */
    TimeDailog datePicker = null;
    BottomChooseDailog chooserDialog = null;

    @AfterViews
    void initViews() {
        setupTopBar();
        setupForm();
    }

    private void setupTopBar() {
        setTopTitle(getString(R.string.built_album_top,getString(R.string.built_album_indicator_name1)));
        setBackOn();
    }

    private void setupForm() {
        idTypeNames = getResources().getStringArray(R.array.idtype);
        titleText.setText(getString(R.string.built_album_indicator_name1));
        inputLabels = getResources().getStringArray(R.array.baseinfo_first_labels);
        String[] hints = getResources().getStringArray(R.array.baseinfo_first_hints);
        inputViews = new BuiltAlbumInputView[inputLabels.length];
        // There is one separator fewer than there are rows, placed between rows only.
        InputLineView[] inputLines = new InputLineView[inputLabels.length - 1];
        for(int i=0;i<inputLabels.length;++i) {
            // The starred rows 0, 1 and 4 to 7 are the ones submitForm requires to be non-empty.
            boolean showStar = (i == 0)||(i == 1)|| (i >= 4 && i <= 7);
            inputViews[i] = BuiltAlbumInputView_.create(this, showStar);
            inputViews[i].setTexts(inputLabels[i]);
            inputViews[i].setHint(hints[i]);
            inputViews[i].setId(BuiltAlbumInputView.offsetCode(i));
            // Rows 1, 3, 4 and 5 are picked rather than typed, and their taps reach onClick
            // through the row id.
            switch (i) {
                case 1:
                    inputViews[i].showCheckBoxMode();
                    inputViews[i].setCheckBoxOnclickListener(this);
                    break;
                case 3:
                    inputViews[i].showCheckBoxMode();
                    inputViews[i].setCheckBoxOnclickListener(this);
                    break;
                case 4:
                    inputViews[i].showCheckBoxMode();
                    inputViews[i].setCheckBoxOnclickListener(this);
                    break;
                case 5:
                    inputViews[i].showCheckBoxMode();
                    inputViews[i].setCheckBoxOnclickListener(this);
                    break;
                default:
                    break;
            }
            // The last row uses a phone keypad.
            if(i == inputLabels.length - 1) {
                inputViews[i].setInputType(InputType.TYPE_CLASS_PHONE);
            }
            formContainer.addView(inputViews[i]);
            if(i < inputLabels.length - 1) {
                inputLines[i] = new InputLineView(this);
                formContainer.addView(inputLines[i]);
            }
        }
        nextButton.setText("下一步");
        // The form starts empty and is filled only when the getpregnantbasicinfofirst response
        // arrives.
        loadBasicInfo();
    }

    private void fillForm(PregnantFirst bookFirst) {
        inputViews[0].setEditTextString(bookFirst.name);
        inputViews[1].setCheckBoxText(bookFirst.birthday);
        inputViews[2].setEditTextString(bookFirst.job);
        inputViews[3].setCheckBoxText(bookFirst.nationName);
        inputViews[4].setCheckBoxText(bookFirst.educationName);
        // The stored idtype is used as an array index, so it must lie within idTypeNames.
        inputViews[5].setCheckBoxText(idTypeNames[bookFirst.idtype]);
        inputViews[6].setEditTextString(bookFirst.idno);
        inputViews[7].setEditTextString(bookFirst.mobile);
        nationId = bookFirst.nationId;
        educationId = bookFirst.educationId;
        idType = bookFirst.idtype;
    }

    void submitFirst(PregnantUserBookFirst request) {
        requester.sendRequest("userbook.addpregnantfrist",request, new BuiltAlbumBaseInfoTypeToken(this).getType());
    }

    void loadBasicInfo() {
        albumService.getPregnantBasicInfoFirst(MyApp_.getInstance().getUserInfo().id);
    }

    @Click
    void submitForm() {
        // The first starred row left empty stops submission with a single toast.
        for(int i=0;i<inputViews.length;++i) {
            if ((inputViews[i].getStarState()) && inputViews[i].isInputEmpty()) {
                MyApp_.getInstance().showToast("请确认必填项填写完整");
                return;
            }
        }
        // The checks run in order, and only the first one that fails shows its toast.
        if (inputViews[0].getText().length() > 8) {
            MyApp_.getInstance().showToast("姓名最长为8字符");
        } else if (DensityUtil.hasSpecialChars((inputViews[0].getText()))) {
            MyApp_.getInstance().showToast("姓名含有特殊字符");
        } else if ((idType == 0 && inputViews[6].getText().toString().length() != 18)) {
            // Shown for ID type 0 when row 6 is not exactly 18 characters. Because this check
            // comes first, the later substring(6, 14) always has enough characters.
            MyApp_.getInstance().showToast("身份证输入不正确");
        }else if(!TextUtils.isEmpty(inputViews[7].getText()) && !DensityUtil.isMobileNumber( inputViews[7].getText())){
            // An empty mobile row passes; only non-empty text is checked as a mobile number.
            MyApp_.getInstance().showToast("手机号输入不合法");
        }else if((idType == 0) &&
                (DateUtil.parseDate(inputViews[1].getCheckText())!=
                        (DateUtil.parseCompactDate(inputViews[6].getText().substring(6, 14))))) {
            // Shown for ID type 0 when the parsed birthday row differs from the eight characters
            // at positions 6 to 13 of the ID number, as read by parseCompactDate.
            MyApp_.getInstance().showToast("出生日期与身份证件号码不一致");
        }else {
            // Nation, education and ID type are sent as the stored ids, while the birthday is sent
            // as the text of row 1.
            submitFirst(new PregnantUserBookFirst(MyApp_.getInstance().getUserInfo().id,inputViews[0].getText(),
                    inputViews[1].getCheckText(),inputViews[2].getText(),
                    nationId,educationId,idType,inputViews[6].getText(),inputViews[7].getText()));
        }
    }

    @Override
    public void onResult(Result<?> result) {
        // Any failed result, whatever its method, shows the server's msgbox.
        if(result.msg == 1) {
            if("userbook.addpregnantfrist".equals(result.method)) {
                 // An empty response still moves on, so the census screen opens with null and an
                 // empty form.
                 if (!result.data.isEmpty()) {
                    openCensus((PregnantSecond) result.data.get(0));
                } else {
                    openCensus(null);
                }
            } else if("getpregnantbasicinfofirst".equals(result.method)) {
                if(!result.data.isEmpty()) {
                    fillForm((PregnantFirst) result.data.get(0));
                }
            }
        } else {
            MyApp_.getInstance().showToast(result.msgbox);
        }
    }

    void openCensus(PregnantSecond info) {
        startActivity(new Intent(this, BuiltAlbumCensusActivity_.class).putExtra("info", info));
    }

    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    @Override
    public boolean isNeedInPut() {
        return true;
    }


    private void showBirthdayPicker() {
        if(datePicker == null) {
            Calendar cal = Calendar.getInstance();
            // The picker starts at today's date, and the same instance is kept, so a later open
            // reuses it.
            datePicker = new TimeDailog(this, cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH),
                    dateListener,
                    true);
            datePicker.setOnDismissListener(new BuiltAlbumBaseDismissListener(this));
        }
        // The dialog is not shown over a finishing activity or a second time while it is open.
        if(!isFinishing() && !datePicker.isShowing()) {
            datePicker.show();
            // The maximum date is applied after show on every open, which rules out future
            // birthdays.
            datePicker.setMaxDateToToday();
        }
    }

    private void showIdTypePicker() {
        if(chooserDialog == null) {
            chooserDialog = new BottomChooseDailog(this, idTypeNames, itemClickListener);
            chooserDialog.setOnCancelListener(new BuiltAlbumBaseCancelListener(this));
        }
        if(!isFinishing() && !chooserDialog.isShowing()) {
            chooserDialog.show();
        }
    }

    /**
     * Both listeners are built during field initialisation with this activity, before any picker
     * can use them.
     */
    DateTimeSelectionListener dateListener = new BuiltAlbumBaseDateListener(this);
    AdapterView.OnItemClickListener itemClickListener = new BuiltAlbumBaseItemClickListener(this);


    @Override
    public void onClick(View v) {
        // input view ids are their row index offset by 4000
        int code = v.getId() - 4000;
        switch (code) {
            case 1:
                // The birthday picker opens only when the tap leaves the row checked.
                if(inputViews[1].isChecked()) {
                    showBirthdayPicker();
                }
                break;
            case 3:
                startActivityForResult(new Intent(this, ChooseNationActivity_.class), 10);
                // The row is unchecked right away; its text changes only in onActivityResult.
                inputViews[3].setCheck(false);
                break;
            case 4:
                // Education is picked through HospitalListActivity with state 1, and its result is
                // read under "id" and "name".
                startActivityForResult(new Intent(this, HospitalListActivity_.class).putExtra("state",1), 11);
                inputViews[4].setCheck(false);
                break;
            case 5:
                showIdTypePicker();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled choosers change nothing. A missing nationId or id extra gives 0.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10:
                    nationId = intent.getIntExtra("nationId",0);
                    inputViews[3].setCheckBoxText(intent.getStringExtra("nationName"));
                    break;
                case 11:
                    educationId = intent.getIntExtra("id", 0);
                    inputViews[4].setCheckBoxText(intent.getStringExtra("name"));
                    break;
                default :
                    break;
            }
        }
    }
}
