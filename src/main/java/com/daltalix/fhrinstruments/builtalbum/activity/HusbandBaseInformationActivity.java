/*
 * Collects the husband's basic information, first loading any saved data and then posting the
 * edited form. initInputs builds the rows from string arrays and only then calls loadHusbandInfo,
 * because the reply reaches onResult and fillForm writes into the rows by index. Picker rows open
 * either dialogs (birthday date, blood type, ID type) or other activities (country, nation, and
 * row 10's list), whose results come back through listeners or onActivityResult. The chosen ids
 * are kept in fields and sent instead of the displayed names. A successful post opens
 * HusbandOtherInformationActivity_ with the first item of the server's reply.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import com.daltalix.fhrinstruments.R;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.angle.activity.HospitalListActivity_;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.request.HasbandFirstReq;
import com.daltalix.fhrinstruments.bean.response.HasbandFirst;
import com.daltalix.fhrinstruments.bean.response.HasbandSecond;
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

@EActivity
public class HusbandBaseInformationActivity extends TopBaseActivity implements View.OnClickListener {
    @ViewById
    TextView headerView;
    @ViewById
    LinearLayout container;
    @ViewById
    Button nextButton;
    @Bean
    ApiService userService;
    /**
     * These ids are set by fillForm or onActivityResult. They become 0 when a returned Intent
     * lacks the extra.
     */
    private int nationId;
    private int countryId;
    private int educationId;
    BuiltAlbumInputView[] inputViews;
    private String[] inputLabels;
    private String[] idTypes;
    private String[] bloodTypes;
    /**
     * 证件类型
     */
    int idType = -1;
    /**
     * -1 means none is chosen, and otherwise the value indexes bloodTypes. It is sent as a number
     * rather than as the label.
     */
    public int bloodType = -1;

    RequestSender<PregnantSecond> requester = new RequestSender<PregnantSecond>();

    @AfterViews
    void initViews() {
        initTopBar();
        initInputs();
    }

    private void initTopBar() {
        setTopTitle(getString(R.string.builtalbum_item_2_, getString(R.string.baseinformartion_title)));
        setBackOn();
    }

    private void initInputs() {
        idTypes = getResources().getStringArray(R.array.card_type_array);
        bloodTypes = getResources().getStringArray(R.array.blood_type_array);
        headerView.setText(getString(R.string.baseinformartion_title));
        inputLabels = getResources().getStringArray(R.array.builtalbum_husband_baseinformation);
        String[] hint = getResources().getStringArray(R.array.builtalbum_husband_baseinformation_hint);
        inputViews = new BuiltAlbumInputView[inputLabels.length];
        InputLineView[] inputLineViews = new InputLineView[inputLabels.length - 1];
        for (int i = 0; i < inputLabels.length; i++) {
            inputViews[i] = BuiltAlbumInputView_.create(this, false);
            inputViews[i].setTexts(inputLabels[i]);
            inputViews[i].setHint(hint[i]);
            inputViews[i].setId(BuiltAlbumInputView.offsetCode(i));
            // These are the picker rows, and each sends its clicks to onClick.
            if (i == 1 || i == 2 || i == 4 || i == 5 || i == 8 || i == 10) {
                inputViews[i].showCheckBoxMode();
                inputViews[i].setCheckBoxOnclickListener(this);
            }
            if (i == 1) {
                inputViews[i].setHint(hint[i]);
            } else if (i == 2) {
                inputViews[i].setHint(hint[i]);
            }
            // Height and weight accept digits only and at most 3 characters, so "1000" cannot be
            // typed. The range checks on submit narrow this further.
            if (i == 6 || i == 7) {
                inputViews[i].setInputType(InputType.TYPE_CLASS_NUMBER);
                InputFilter[] lengFilter = new InputFilter[1];
                lengFilter[0] = new InputFilter.LengthFilter(3);
                inputViews[i].setFilters(lengFilter);
            }

            container.addView(inputViews[i]);
            if (i < inputLabels.length - 1) {
                inputLineViews[i] = new InputLineView(this);
                container.addView(inputLineViews[i]);
            }

        }
        nextButton.setText("下一步");
        // The request's reply arrives later in onResult under the method name
        // "gethusbandinfofirst".
        loadHusbandInfo();
    }

    /**
     * The ids are stored alongside the text because onNextClick submits the ids, not the shown
     * names.
     */
    private void fillForm(HasbandFirst data) {
        inputViews[0].setEditTextString(data.name);
        inputViews[1].setCheckBoxText(data.birthday);
        // -1 shows an empty box, and any other value must be a valid index into bloodTypes. The
        // idtype on row 8 follows the same rule.
        inputViews[2].setCheckBoxText(data.bloodType == -1 ? "" : bloodTypes[data.bloodType]);
        inputViews[3].setEditTextString(data.job);
        inputViews[4].setCheckBoxText(data.countryName);
        inputViews[5].setCheckBoxText(data.nationName);
        inputViews[6].setEditTextString(formatValue(data.height) + "");
        inputViews[7].setEditTextString(formatValue(data.weight) + "");
        inputViews[8].setCheckBoxText(data.idtype == -1 ? "" : idTypes[data.idtype]);
        inputViews[9].setEditTextString(data.idno);
        inputViews[10].setCheckBoxText(data.educationName);
        nationId = data.nationId;
        countryId = data.countryId;
        idType = data.idtype;
        educationId = data.educationId;
        bloodType = data.bloodType;

    }

    private String formatValue(int value) {
        return (value == -1 ? "" : value + "");
    }


    /**
     * The method string must match the onResult branch that opens the next screen.
     */
    void submitFirst(HasbandFirstReq hasbandFirstReq) {
        requester.sendRequest("userbook.addhasbandfrist", hasbandFirstReq, new HusbandBaseInfoTypeToken(this).getType());
    }

    void loadHusbandInfo() {
        userService.getHusbandInfoFirst(MyApp_.getInstance().getUserInfo().id);
    }

    @Click
    void onNextClick() {
        // Name and job are checked for special characters before any numeric checks.
        if (DensityUtil.hasSpecialChars(inputViews[0].getText())) {
            MyApp_.getInstance().showToast("姓名含有特殊字符");
            return;
        }
        if (DensityUtil.hasSpecialChars(inputViews[3].getText())) {
            MyApp_.getInstance().showToast("职业含有特殊字符");
            return;
        }

        // Inclusive ranges apply: height must be 140–250 and weight 30–100. For example, "139" is
        // rejected and "140" passes.
        if (!TextUtils.isEmpty(inputViews[6].getText())) {
            int value = DensityUtil.toInt(inputViews[6].getText());
            if (value < 140 || value > 250) {
                MyApp_.getInstance().showToast("合法身高值为140-250");
                return;
            }
        }
        if (!TextUtils.isEmpty(inputViews[7].getText())) {
            int value = DensityUtil.toInt(inputViews[7].getText());
            if (value < 30 || value > 100) {
                MyApp_.getInstance().showToast("合法体重值为30-100");
                return;
            }
        }
        // This applies only to ID type 0 with a non-empty number. The length must be 18, and then
        // characters 7–14 are parsed as a compact 8-character date. That date must equal the
        // picked birthday, or the submit stops.
        if (idType == 0 && !TextUtils.isEmpty(inputViews[9].getText().toString())) {
            if (inputViews[9].getText().toString().length() != 18) {
                MyApp_.getInstance().showToast("身份证输入不正确");
                return;
            } else if (idType == 0 && !TextUtils.isEmpty(inputViews[9].getText().toString()) && DateUtil.parseDate(inputViews[1].getCheckText()) != DateUtil.parseCompactDate(inputViews[9].getText().substring(6, 14))) {
                MyApp_.getInstance().showToast("出生日期与身份证件号码不一致");
                return;
            }

        }
        String birthday = inputViews[1].getCheckText();
        // The two placeholder texts ("tap to select" and "not selected") mean no birthday was
        // picked, so an empty string is sent.
        if (inputViews[1].getCheckText().equals("点击选择") || inputViews[1].getCheckText().equals("未选择")) {
            birthday = "";
        } else {
            birthday = inputViews[1].getCheckText();
        }
        submitFirst(new HasbandFirstReq(MyApp_.getInstance().getUserInfo().id, inputViews[0].getText(), birthday, bloodType, countryId,
                inputViews[3].getText(), nationId, inputViews[6].getText(), inputViews[7].getText(), educationId, idType, inputViews[9].getText()));
    }

    @Override
    public void onResult(Result<?> result) {
        // Success branches on the request's method name, and failure shows the server's message
        // box text.
        if (result.msg == 1) {
            if ("userbook.addhasbandfrist".equals(result.method)) {
                // The first item of the reply is handed on. An empty list passes null, so the next
                // screen gets no pre-fill data.
                if (!result.data.isEmpty()) {
                    openOtherInfo((HasbandSecond) result.data.get(0));
                } else {
                    openOtherInfo(null);
                }
            } else if ("gethusbandinfofirst".equals(result.method)) {
                if (!result.data.isEmpty())
                    fillForm((HasbandFirst) result.data.get(0));
            }
        } else {
            MyApp_.getInstance().showToast(result.msgbox);
        }
    }

    /**
     * The next screen reads the data under the "info" key.
     */
    void openOtherInfo(HasbandSecond data) {
        startActivity(new Intent(HusbandBaseInformationActivity.this, HusbandOtherInformationActivity_.class).putExtra("info", data));
    }

    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    @Override
    public boolean isNeedInPut() {
        return true;
    }

    TimeDailog timeDialog = null;

    /**
     * The dialog is built once and starts at today's date. The maximum date is set to today right
     * after each show, which keeps future dates out of the birthday picker.
     */
    private void showTimeDialog() {
        if (timeDialog == null) {
            Calendar calendar = Calendar.getInstance();
            timeDialog = new TimeDailog(this, calendar
                    .get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
                    .get(Calendar.DAY_OF_MONTH), timeListener, true);
            timeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
        }
        if (!isFinishing() && !timeDialog.isShowing()) {
            timeDialog.show();
            timeDialog.setMaxDateToToday();
        }
    }

    private void showIdTypeDialog() {
        if (idTypeDialog == null) {
            // The second argument selects which list the shared item listener handles: 1 here for
            // ID types, 0 for blood types.
            idTypeDialog = new BottomChooseDailog(this, idTypes, new HusbandBaseItemClickListener(this, 1));
            idTypeDialog.setOnCancelListener(new HusbandBaseSecondaryCancelListener(this));
        }
        if (!isFinishing() && !idTypeDialog.isShowing())
            idTypeDialog.show();
    }

    /**
     * Both dialogs are created on first use and reused afterwards.
     */
    BottomChooseDailog bloodTypeDialog = null;
    BottomChooseDailog idTypeDialog = null;

    private void showBloodTypeDialog() {
        if (bloodTypeDialog == null) {
            bloodTypeDialog = new BottomChooseDailog(this, bloodTypes, new HusbandBaseItemClickListener(this, 0));
            bloodTypeDialog.setOnCancelListener(new HusbandBasePrimaryCancelListener(this));
        }
        if (!isFinishing() && !bloodTypeDialog.isShowing())
            bloodTypeDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Case numbers match input indices only as far as offsetCode(i) equals 4000 + i.
        switch (v.getId() - 4000) {
            case 1:
                // The date dialog opens only when the click left row 1 checked.
                if (inputViews[1].isChecked())
                    showTimeDialog();
                break;
            case 2:
                showBloodTypeDialog();
                break;
            case 8:
                showIdTypeDialog();
                break;
            case 4:
                // Request codes identify the picker: 11 is the country (with state 1), 10 is the
                // nation, and 12 is row 10's list. Each row is unchecked at once because its value
                // comes back later in onActivityResult.
                startActivityForResult(new Intent(this, ChooseNationActivity_.class).putExtra("state", 1), 11);
                inputViews[4].setCheck(false);
                break;
            case 5:
                startActivityForResult(new Intent(this, ChooseNationActivity_.class), 10);
                inputViews[5].setCheck(false);
                break;
            case 10:

                startActivityForResult(new Intent(this, HospitalListActivity_.class).putExtra("state", 1), 12);
                inputViews[10].setCheck(false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as leaving the picker with back, keeps the previous values.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10:
                    nationId = data.getIntExtra("nationId", 0);
                    inputViews[5].setCheckBoxText(data.getStringExtra("nationName"));
                    break;
                case 11:
                    countryId = data.getIntExtra("nationId", 0);
                    inputViews[4].setCheckBoxText(data.getStringExtra("nationName"));
                    break;
                case 12:
                    // Row 10's pick is read from the "id" and "name" extras and stored in
                    // educationId.
                    educationId = data.getIntExtra("id", 0);
                    inputViews[10].setCheckBoxText(data.getStringExtra("name"));
                    break;
            }
        }
    }

    /**
     * Field initializers run at construction, so this listener already exists when showTimeDialog
     * first passes it to TimeDailog.
     */
    DateTimeSelectionListener timeListener = new HusbandBaseDateListener(this);
}
