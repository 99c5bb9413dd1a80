/*
 * Collects a user's name, age, status and key date, validates them, and then updates the existing
 * profile or registers an account. setupViews fills the form from the saved user, and setStatus
 * switches it between the pregnancy and baby layouts. submitInfo builds a UserUpdata and wraps it
 * for third-party or plain registration when needed. onResult saves the returned user and moves on
 * to the main screen or to hospital selection. stateType, stateSub and the dateView tag are shared
 * between the form, the date picker and submission.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.request.RegistInfoReq;
import com.daltalix.fhrinstruments.bean.request.RequestInfo;
import com.daltalix.fhrinstruments.bean.request.ThridRegistReq;
import com.daltalix.fhrinstruments.bean.request.UserBundle;
import com.daltalix.fhrinstruments.bean.request.UserUpdata;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.bean.response.VerificationInfo;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.daltalix.fhrinstruments.widget.Dialog.BottomChooseDailog;
import com.daltalix.fhrinstruments.widget.Dialog.DateTimeSelectionListener;
import com.daltalix.fhrinstruments.widget.Dialog.TimeDailog;

import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class UserPerfectInformationActivity extends TopBaseActivity implements View.OnClickListener {

    /**
     * Holds the verification data from an accepted get_sms_code reply.
     */
    private VerificationInfo verificationInfo;
    /**
     * Third-party login data from the "user" extra. When present, submission sends a
     * ThridRegistReq instead of an update.
     */
    private UserBundle userBundle;

    @ViewById
    TextView nameView, ageView;
    @ViewById
    TextView stateView, dateView, labelView, skipView;
    @ViewById
    LinearLayout statusLayout, dateLayout, ageLayout, nameLayout, bottomLayout, lastPeriodLayout;
    @ViewById
    RadioGroup identityGroup, lastPeriodGroup;
    @ViewById
    ImageView avatarView;
    @ViewById
    TextView nextButton;
    /**
     * Selects the list that showChooser offers: 6 gives the status array, and any other value
     * gives the sex array.
     */
    int pendingChoice;
    // stateType: 2 = pregnant or preparing, 1 = baby born; stateSub: 3 = due date, 4 = last period
    private int stateType = 2;
    private int stateSub = 3;
    /**
     * Sent with the baby-status request: 1 when period_yes is checked, else 0. It stays 1 while
     * the period group is hidden.
     */
    private int lastPeriodFlag = 1;
    /**
     * Created on first use and reused afterwards, like datePicker.
     */
    BottomChooseDailog chooserDialog = null;
    TimeDailog datePicker = null;
    /**
     * Built by submitInfo and kept so that the verifed_code reply can send it.
     */
    private UserUpdata updateRequest = null;
    /**
     * The saved profile, loaded only when not registering. It supplies the user id for the
     * request, and the id is 0 when the profile is absent.
     */
    private UserInfo userInfo = null;
    @Bean
    ApiService userService;
    /**
     * True when the "regist" extra is set. In that case the form registers with the uName and uPw
     * extras instead of sending an update.
     */
    private boolean fromRegister = false;
    /**
     * Set to 0 when a code request returns a msg other than 1, and by onError.
     */
    private int smsCountdown = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Dispatches on the reply's method name. Each branch proceeds only when msg is 1.
     */
    @Override
    public void onResult(Result<?> result) {
        if ("get_sms_code".equals(result.method)) {
            if (result.msg == 1) {
                // Only a reply with exactly one item is accepted as verification data.
                if (result.data.size() == 1) {
                    verificationInfo = (VerificationInfo) result.data.get(0);
                } else {
                    MyApp_.getInstance().showToast("获取验证码失败");
                }
            } else {
                smsCountdown = 0;
            }
        } else if ("verifed_code".equals(result.method)) {
            // After the code is verified, the pending updateRequest is sent. It goes as a
            // RegistInfoReq with the intent's uName and uPw when fromRegister is set, and as a
            // plain update otherwise.
            if (result.msg == 1) {
                if (fromRegister) {
                    RegistInfoReq regist = new RegistInfoReq(updateRequest);
                    Bundle info = getIntent().getExtras();
                    regist.setRegistInformation(info.getString("uName"), info.getString("uPw"));
                    sendRequest(regist, true);
                } else {
                    sendRequest(updateRequest, false);
                }
            }

        } else if ("jumper.user.update".equals(result.method)
                || "jumper.user.register".equals(result.method)
                || "jumper.user.third.register".equals(result.method)) {
            if (result.msg == 1) {
                // The update reply and both register replies carry the saved user as their first
                // data item.
                UserInfo user = (UserInfo) result.data.get(0);

                MyApp_.getInstance().saveUserInfo(user);
                // 发送跟新信号
                sendBroadcast(new Intent("refreshs"));

                // A non-zero hospitalId is stored with the user id, and the main screen opens with
                // the toast extra. Otherwise hospital selection opens with loginSetData. Both
                // branches finish this form.
                if (user.hospitalId != 0) {
                    DensityUtil.saveHospitalId(UserPerfectInformationActivity.this, user.id + "", user.hospitalId);
                    startActivity(new Intent(UserPerfectInformationActivity.this, MainActivity_.class).putExtra("toast", true));
                    finish();
                } else {
                    startActivity(new Intent(UserPerfectInformationActivity.this, HospitalChooseActivity_.class).putExtra("loginSetData", true));
                    finish();
                }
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

    /**
     * Runs after view injection. It wires the click listeners, starts the dateView tag at false,
     * reads the user and regist extras, and prefills name, age and date from the saved profile
     * when not registering.
     */
    @AfterViews
    void setupViews() {
        setTopTitle("完善基本资料");

        nextButton.setOnClickListener(this);
        stateView.setOnClickListener(this);
        dateView.setTag(false);
        dateView.setOnClickListener(this);
        skipView.setOnClickListener(this);
        identityGroup.setOnCheckedChangeListener(new GenderCheckListener(this));

        userBundle = getIntent().getParcelableExtra("user");
        fromRegister = getIntent().getBooleanExtra("regist", false);

        if (!fromRegister) {
            userInfo = MyApp_.getInstance().getUserInfo();
            if (userInfo != null) {

                if (userInfo.age != 0) {
                    ageView.setText(userInfo.age + "");
                }
                if (!TextUtils.isEmpty(userInfo.realname)) {
                    nameView.setText(userInfo.realname);
                }

                // currentIdentity 0 shows the due-date layout with expected_day, and any other
                // value shows the baby layout with baby_birthday. setStatus runs before setText in
                // each branch, so the saved date replaces the hint that setStatus writes.
                if (userInfo.hasExpected()) {
                    if (userInfo.currentIdentity == 0) {
                        setStatus(false, 2, 3);
                        dateView.setText(userInfo.expected_day);
                        identityGroup.check(R.id.expect);
                    } else {
                        identityGroup.check(R.id.mother);
                        setStatus(false, 1, 3);
                        dateView.setText(userInfo.baby_birthday);
                    }
                    // Returns early so that the final setStatus call does not overwrite the
                    // prefilled date.
                    return;
                } else {
                    setStatus(false, 2, 3);
                }
            } else if (userBundle == null) {
                finish();
                return;
            }
        }
        // Reached when registering, with third-party data, or when no expected date is saved. It
        // shows the default due-date form.
        setStatus(false, 2, 3);
    }

    /**
     * Does nothing when keepDate is true and the type is unchanged. Otherwise it stores the type,
     * clears the date tag, greys the date text and shows the label and hint for the status.
     * stateSub is stored only for type 2. Example: setStatus(false, 2, 4) shows the last-period
     * label and hint and leaves skipView as it was.
     */
    final void setStatus(boolean keepDate, int type, int stateSub) {
        if (this.stateType != type || !keepDate) {

            this.stateType = type;
            // Any status change invalidates the chosen date, so submitInfo rejects the form until
            // the tag becomes true again.
            dateView.setTag(false);
            dateView.setTextColor(getResources().getColor(R.color.text_color_black_919191));
            if (stateType == 2) {
                this.stateSub = stateSub;
                lastPeriodLayout.setVisibility(View.GONE);

                stateView.setText(R.string.activity_user_perfect_information_pregnancy);
                if (this.stateSub == 3) {

                    labelView.setText(R.string.activity_user_perfect_information_Pre_production_period);
                    dateView.setText(R.string.activity_user_perfect_information_Pre_production_period_hnit);
                    skipView.setVisibility(View.VISIBLE);
                } else if (this.stateSub == 4) {

                    labelView.setText(R.string.activity_user_perfect_information_Last_menstrual_period);
                    dateView.setText(R.string.activity_user_perfect_information_Last_menstrual_period_hnit);
                }
            } else {
                skipView.setVisibility(View.GONE);
                lastPeriodLayout.setVisibility(View.VISIBLE);

                // The baby layout resets lastPeriodGroup to period_yes every time.
                lastPeriodGroup.check(R.id.period_yes);
                dateView.setText(R.string.activity_user_perfect_information_babybirthday_hnit);
                stateView.setText(R.string.activity_user_perfect_information_baby);
                labelView.setText(R.string.activity_user_perfect_information_baby_birthDay);

            }

        }
    }

    /**
     * Backing out clears the stored uid, the user info, push notifications, the hospital id and
     * the in-memory user before closing, so none of the current user's data stays stored.
     */
    @Override
    public void onBackPressed() {
        PrefsUtils.putInt(this, "uid", 0);
        PrefsUtils.putString(this, "userInfo", "");
        JPushInterface.clearAllNotifications(this);

        DensityUtil.saveHospitalId(this, 0 + "", 0);
        MyApp_.getInstance().clearUserInfo();
        finish();
    }

    @Override
    public void onError() {
        smsCountdown = 0;
    }

    /**
     * Checks only the sections whose layouts are visible and stops at the first failure with a
     * toast. A name must be non-blank, free of special characters, Chinese, and 2 to 8 characters
     * long. An age must parse to a value from 16 to 45; for example, 15 fails and nothing is sent.
     * The status needs text and a date whose tag is true.
     */
    private void submitInfo() {
        String name = nameView.getText().toString();
        String age = ageView.getText().toString();

        String date = dateView.getText().toString();

        if (nameLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(name.trim())) {
                MyApp_.getInstance().showToast("请输入你的真实姓名");
                return;
            } else if (DensityUtil.hasSpecialChar(name)) {
                MyApp_.getInstance().showToast("姓名含有特殊字符");
                return;
            } else if (!DensityUtil.isChinese(name)) {
                MyApp_.getInstance().showToast("姓名必须为中文字符");
                return;
            } else if (name.length() < 2 || name.length() > 8) {
                MyApp_.getInstance().showToast("姓名必须为2-8个中文字符");
                return;
            }
        }
        if (ageLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(age.trim())) {
                MyApp_.getInstance().showToast("请输入你的真实年龄");
                return;
            } else {
                int age_int = DensityUtil.parseInt(age);
                if (age_int < 16 || age_int > 45) {
                    MyApp_.getInstance().showToast("孕期年龄为16-45之间");
                    return;
                }
            }
        }
        if (statusLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(stateView.getText().toString())) {
                MyApp_.getInstance().showToast("请选择你当前所处状态");
                return;
            } else if (TextUtils.isEmpty(date)) {
                showStatusHint();
                return;
            } else if (!(Boolean) dateView.getTag()) {
                showStatusHint();
                return;
            }
            // lastPeriodFlag is read only when the baby layout shows the period group.
            if (lastPeriodLayout.getVisibility() == View.VISIBLE) {
                lastPeriodFlag = (lastPeriodGroup.getCheckedRadioButtonId() == R.id.period_yes) ? 1 : 0;
            }
        }
        int userId = 0;
        if (userInfo != null) {
            userId = userInfo.id;
        }

        // The constructor follows the status. Due date uses the date alone, stateSub 4 passes the
        // date as the third argument, and the baby status passes the date with lastPeriodFlag.
        if (stateType == 2) {
            if (this.stateSub == 3) {
                updateRequest = new UserUpdata(userId, date);
            } else {
                updateRequest = new UserUpdata(userId, null, date, null, null);
            }
        } else {
            updateRequest = new UserUpdata(userId, date, lastPeriodFlag);
        }
        updateRequest.real_name = name;
        updateRequest.age = age;
        // Third-party data takes priority. It sends a ThridRegistReq with the bundle's mobile,
        // password and third-party fields. Otherwise an existing user sends a plain update and a
        // new one sends a RegistInfoReq. Registration requests pass withSecretCode true, and
        // updates pass false.
        if (userBundle != null) {
            ThridRegistReq req = new ThridRegistReq(updateRequest);
            req.setRegistInformation(userBundle.mobile, userBundle.password);
            req.setThirdInfo(userBundle.open_id, userBundle.verified_code, userBundle.nick_name, userBundle.user_img, "" + userBundle.user_type);
            sendRequest(req, true);
        } else if (!fromRegister) {
            sendRequest(updateRequest, false);
        } else {
            RegistInfoReq regist = new RegistInfoReq(updateRequest);
            Bundle info = getIntent().getExtras();
            regist.setRegistInformation(info.getString("uName"), info.getString("uPw"));
            sendRequest(regist, true);
        }
    }

    /**
     * Shows a toast naming the date the current status still needs, chosen by stateType and
     * stateSub.
     */
    private void showStatusHint() {
        String hint = "";
        if (stateType == 2) {
            if (this.stateSub == 3) {
                hint = "请选择你的预产期";
            } else {
                hint = "请选择你的末次月经";
            }
        } else {
            hint = "请选择宝宝生日";
        }

        if (!TextUtils.isEmpty(hint)) {
            MyApp_.getInstance().showToast(hint);
        }
    }

    /**
     * Sends the request through a new Result, with UserInfoResultType supplying the generic reply
     * type used to parse the response.
     */
    private void sendRequest(RequestInfo request, boolean withSecretCode) {
        new Result<>().requestInfo(true, true, request, withSecretCode, new UserInfoResultType(this).getType());
    }

    /**
     * status opens the chooser with pendingChoice 6, next submits the form, and birth_date opens
     * the date picker. skip hides itself and turns a due-date form into the last-period form.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.status: {
                pendingChoice = 6;
                showChooser();
                break;
            }
            case R.id.next: {
                submitInfo();
                break;
            }
            case R.id.birth_date: {
                showDatePicker();
                break;
            }
            case R.id.skip: {
                skipView.setVisibility(View.GONE);
                if (stateSub == 3) {
                    setStatus(false, 2, 4);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * The item list depends on pendingChoice, but the dialog is built only once, so later calls
     * reuse the first list. The isFinishing check keeps a dialog from showing over a closing
     * activity.
     */
    private void showChooser() {
        String[] chooses;
        if (pendingChoice == 6) {
            chooses = getResources().getStringArray(R.array.mom_status_array);
        } else {
            chooses = getResources().getStringArray(R.array.sex_array);
        }
        if (chooserDialog == null) {
            chooserDialog = new BottomChooseDailog(this, chooses, chooseListener);
            chooserDialog.setOnCancelListener(new UserPerfectCancelListener(this));
        }
        if (!isFinishing() && !chooserDialog.isShowing()) {
            chooserDialog.show();
        }
    }

    /**
     * These listener objects handle item choices and picked dates, and each holds a reference to
     * this activity.
     */
    AdapterView.OnItemClickListener chooseListener = new UserPerfectItemClickListener(this);
    DateTimeSelectionListener dateListener = new UserPerfectDatePickListener(this);

    /**
     * Creates the picker once at today's date and shows it, then applies limits for the current
     * status after show. The baby status gets no limits here. For the due date, the range runs
     * from today to 367 days ahead with check offset 280. For the last period, it runs from 367
     * days back to the end of today with offset -280. The later bound is passed first.
     */
    private void showDatePicker() {
        Calendar cal = Calendar.getInstance();
        if (datePicker == null) {
            datePicker = new TimeDailog(this, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), dateListener, true);
            datePicker.setOnDismissListener(new UserPerfectDismissListener(this));
        }
        if (!isFinishing() && !datePicker.isShowing()) {
            datePicker.show();
        }
        if (stateType == 2) {
            if (this.stateSub == 3) {

                Calendar cal1 = Calendar.getInstance();
                cal1.add(Calendar.DAY_OF_MONTH, +367);
                datePicker.setCheckDate(DensityUtil.formatDate(cal), 280);
                datePicker.setDateRange(cal1.getTime().getTime(), cal.getTimeInMillis());
            } else if (this.stateSub == 4) {

                Calendar cal1 = Calendar.getInstance();
                // Setting each field to its maximum moves cal1 to the last millisecond of today,
                // so any time today falls inside the range.
                cal1.set(Calendar.HOUR_OF_DAY, cal1.getMaximum(Calendar.HOUR_OF_DAY));
                cal1.set(Calendar.MINUTE, cal1.getMaximum(Calendar.MINUTE));
                cal1.set(Calendar.SECOND, cal1.getMaximum(Calendar.SECOND));
                cal1.set(Calendar.MILLISECOND, cal1.getMaximum(Calendar.MILLISECOND));
                Calendar cal2 = Calendar.getInstance();
                cal2.add(Calendar.DAY_OF_MONTH, -367);

                datePicker.setDateRange(cal1.getTimeInMillis(), cal2.getTime().getTime());
                datePicker.setCheckDate(DensityUtil.formatDate(cal), -280);
            }

        }
    }

}
