/*
 * Profile editing screen. After the views are bound, initView fills the form from the app's cached
 * user record, wires click listeners and asks the server for fresh user info. Identity, baby sex,
 * dates, area, height, weight and avatar are picked through a bottom choice dialog, a date dialog
 * and child activities, whose results return to onActivityResult by request code. submitEdit
 * validates the fields and builds editSaveRequest. It saves at once, or first checks a
 * verification code when the mobile is new or changed; onResult then resumes the save, possibly
 * after a confirm dialog with request code 24. A successful save stores the returned user, sends a
 * "refreshs" broadcast and closes the screen.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.ChooseProvinceActivity_;
import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.base.TopBaseFragmentActivity;
import com.daltalix.fhrinstruments.bean.request.UserEditSave;
import com.daltalix.fhrinstruments.bean.request.UserInfoReqById;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.bean.response.VerificationInfo;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.CircleImageView;
import com.daltalix.fhrinstruments.widget.Dialog.BottomChooseDailog;
import com.daltalix.fhrinstruments.widget.Dialog.DateTimeSelectionListener;
import com.daltalix.fhrinstruments.widget.Dialog.TimeDailog;
import com.daltalix.fhrinstruments.widget.UpPicDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import eu.inmite.android.lib.dialogs.ISimpleDialogListener;
import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 个人资料编辑页面
 */
@EActivity
public class EditDataActivity extends TopBaseFragmentActivity implements View.OnClickListener, ISimpleDialogListener
{
    @ViewById
    RelativeLayout layoutAvatarRoot;
    @ViewById
    TextView btnSendCode;// 发送验证码按钮
    @ViewById
    EditText etNickname; // 用户昵称
    @ViewById
    EditText etRealname;// 用户真实姓名
    @ViewById
    EditText etAge;// 用户年龄
    @ViewById
    EditText etMobile;// 用户手机号
    @ViewById
    EditText etIdNumber;// 用户身份证号
    @ViewById
    EditText etBabyBirthday;// 宝宝生日
    @ViewById
    EditText etBabySex;// 宝宝性别
    @ViewById
    EditText etExpectedDate;// 预计产期
    @ViewById
    EditText etVerifyCode; // 验证码输入
    
    
    @ViewById
    TextView tvHeight; // 用户身高
    @ViewById
    TextView tvLastPeriodDate;// 用户末次月经日期
    @ViewById
    TextView tvArea;
    @ViewById
    TextView tvWeight;// 用户体重
    @ViewById
    EditText tvIdentity;
    @ViewById
    LinearLayout layoutNickname;// 用户昵称
    @ViewById
    LinearLayout layoutBabyRow;// 包含宝宝生日、宝宝性别
    @ViewById
    LinearLayout layoutBabyRowTwo;// 包含宝宝生日、宝宝性别
    @ViewById
    LinearLayout layoutPregnancyRow;// 预计生产期
    @ViewById
    LinearLayout layoutPeriodRow; // 末次月经时间
    @ViewById
    LinearLayout layoutWeightRow;
    @ViewById
    LinearLayout layoutAreaRow;
    @ViewById
    LinearLayout layoutIdentityRow;
    @ViewById
    ImageView ivArrowSex;
    @ViewById
    ImageView ivArrowAvatar;
    @ViewById
    CircleImageView civAvatar;
    /**
     * When true, and the last-period text splits on "-" into at least three parts, submitEdit
     * sends an empty due date.
     */
    boolean hasFullDate = false;
    boolean fromCheckFlag = false; // 是否从审核页面点击进入的标识
    /**
     * The four area values start from the cached user in fillForm, are replaced by the area picker
     * result under request code 6, and are sent by submitEdit.
     */
    int provinceId; // 用户所在省份的id
    int cityId; // 用户所在城市的id
    String provinceName; // 省份名称
    String cityName; // 城市名称
    /**
     * Sent by submitEdit as text. showPregnancyMode sets it to 0 and showBabyMode sets it to 1, so
     * it follows whichever layout was applied last.
     */
    private int identityType = 0;// 用户身份
    private int checkItemFlag = 0; // 是否爲审核页面请求類型，默认0为从普通页面点击编辑
    // 上传头像的请求对話框
    private UpPicDialog avatarDialog;
    /**
     * Holds the last bitmap returned inline by the crop activity; showAvatarBitmap displays it.
     */
    private Bitmap avatarBitmap;

    // 选择省市返回的数据
    private Bundle resultExtras;
    /**
     * Assigned in fillForm. submitEdit and onResult compare the form against it to detect cleared
     * or changed values, so fillForm must run before either of them.
     */
    UserInfo currentUser; // 当前登录用户信息
    /**
     * Rebuilt by each submitEdit that passes validation and sent later by onPositiveButtonClicked
     * or onResult. It therefore holds the form exactly as it was at the last submit.
     */
    private UserEditSave editSaveRequest; // 保存用户资料信息接口
    @Bean
    ApiService userService;
    /**
     * 获取验证码操作
     */
    private VerificationInfo verificationInfo; // 验证码信息
    /**
     * Counter behind the send-code button. startCountdown decrements it and restores 60 at zero;
     * setting it to 0 from elsewhere ends the countdown at the next call.
     */
    private int countdownSeconds = 60;

    // 底部弹出选择对话框
    String[] mainOptions, subOptions;
    /**
     * Kept while it is showing; showChooseDialog builds a new one whenever it is null or hidden.
     */
    BottomChooseDailog chooseDialog = null;
    // 1：使用主选项，2：使用副选项
    int chooseMode;

    // 日期选择弹出对话框
    TimeDailog timeDialog = null;

    /**
     * 日期选择类型，决定日期对话框的默认日期与可选范围
     **/
    int dateMode;

    /**
     * DialogFragment 点击确定 即正面回调
     * 
     * @param requestCode
     */
    @Override
    public void onPositiveButtonClicked(int requestCode)
    {
        // Code 24 is the request code of the mobile-change confirmation dialog shown by submitEdit
        // and onResult. Confirming sends the editSaveRequest built by the last submitEdit;
        // cancelling sends nothing.
        switch (requestCode)
        {
            case 24:
                // 如果用户确定了修改号码的操作，那么数据保存
                userService.saveUserData(editSaveRequest);// 编辑资料接口
                break;
            default:
                break;
        }
    }

    /**
     * DialogFragment 点击取消 即反面回调
     * 
     * @param requestCode
     */
    @Override
    public void onNegativeButtonClicked(int requestCode)
    {

    }

    @Override
    public void onNeutralButtonClicked(int requestCode)
    {

    }

    @Override
    public void onResult(Result<?> result)
    {
        // A successful save carries the updated user as its first data element. That user replaces
        // the cached record, the "refreshs" broadcast is sent, a toast is added only when entry
        // came from the review page, and the screen closes.
        if (result.method.equals("edit_data_save") && result.msg == 1)
        {
            UserInfo user = (UserInfo) result.data.get(0);
            if (user != null)
            {
                MyApp_.getInstance().saveUserInfo(user);
            }
            sendBroadcast(new Intent("refreshs"));
            if (fromCheckFlag)
            {
                MyApp_.getInstance().showToast(R.string.doc_register_confirm_goon);
            }
            finish();
        }
        else if ("get_sms_code".equals(result.method))// 获取验证码接口
        {
            if (result.msg == 1)
            {
                // Success is accepted only when exactly one verification record comes back; zero
                // or several records show a failure toast.
                if (result.data.size() == 1)
                {
                    verificationInfo = (VerificationInfo) result.data.get(0);
                }
                else
                {
                    MyApp_.getInstance().showToast("获取验证码失败");
                }
            }
            else
            {
                // A failed SMS request zeroes the counter, so the next startCountdown call
                // re-enables the send button straight away.
                countdownSeconds = 0;
            }
        }
        else if ("verifed_code".equals(result.method))
        {
            // A passed code check resumes the save that submitEdit deferred. Replacing a
            // previously bound number still needs confirmation through dialog 24, while a
            // first-time number is saved directly.
            if (result.msg == 1)
            {
                // 号码做了更改，弹出提示框确认保存数据
                if (!TextUtils.isEmpty(currentUser.mobile) && !currentUser.mobile.equals(etMobile.getText().toString()))
                {
                    SimpleDialogFragment.createBuilder(this, getSupportFragmentManager()).setTitle("温馨提醒").setMessage("更换绑定手机号码后，原手机号码将无法登录使用。确定修改?")
                            .setPositiveButtonText("确定").setNegativeButtonText("取消").setRequestCode(24).setTag("custom-tag").show();
                }
                else
                {
                    userService.saveUserData(editSaveRequest);// 编辑资料接口
                }
            }
        }
    }

    @Override
    public boolean isNeedEventBus()
    {
        return true;
    }

    @Override
    public boolean isNeedInPut()
    {
        return true;
    }

    @AfterViews
    void initView()
    {
        setBackOn();
        setTopTitle(R.string.editdata_title);
        // The "tag" extra only adds a toast after a successful save. A "flag_check_item" of 1 or
        // more makes the mobile required, and exactly 1 also makes the ID number required.
        fromCheckFlag = getIntent().getBooleanExtra("tag", false);
        checkItemFlag = getIntent().getIntExtra("flag_check_item", 0);
        setRightText("提交", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                submitEdit();
            }
        });
        // 主选项
        mainOptions = getResources().getStringArray(R.array.mom_status_array);
        // 副选项
        subOptions = getResources().getStringArray(R.array.sex_array);

        // fillForm runs before the phone watcher is attached, so the watcher receives the stored
        // mobile as its starting text.
        fillForm();
        layoutAreaRow.setOnClickListener(this);
        layoutIdentityRow.setOnClickListener(this);
        btnSendCode.setOnClickListener(this);
        // 监听手机号编辑框
        String phone = etMobile.getText().toString();
        etMobile.addTextChangedListener(new NicknameWatcher(this, phone));
        loadUserInfo(); // 加载用户个人信息
    }

    /**
     * 根据请求参数的类型type，获取用户信息
     */
    private void loadUserInfo()
    {
        UserInfo user = MyApp_.getInstance().getUserInfo();
        // Falls back to uid 0 when no user is cached. The response is parsed with the type from
        // ResultTypeToken and handled by SaveUserInfoListener.
        int uid = user == null ? 0 : user.id;
        Type type = new ResultTypeToken(this).getType();
        UserInfoReqById req = new UserInfoReqById(uid);
        new Result<>().requestInfo(true, req, type, new SaveUserInfoListener(this), null);

        // This is the only place cropOutputFile is assigned. startCrop and uploadAvatar both
        // depend on it, so loadUserInfo must run first.
        cropOutputFile = new File(MyApp_.getInstance().getImageDir(), "Baby_crop.jpg");
        // 告知图片加载配置项为:显示正在加载/显示空URI/加载失败 3种状态
        ImageLoader.getInstance().displayImage(user.user_img, civAvatar,
                new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).showImageForEmptyUri(R.drawable.head).showImageOnFail(R.drawable.head).showImageOnLoading(R.drawable.head).build());
    }

    /**
     * 提交表单编辑结果
     */
    final void submitEdit()
    {
        // All fields are read as text first. The checks below run in a fixed order, and the first
        // failure shows a toast and returns without sending anything.
        String nickName = etNickname.getText().toString();
        String userName = etRealname.getText().toString();
        String ageStr = etAge.getText().toString();
        String mobile = etMobile.getText().toString();
        String weight = tvWeight.getText().toString();
        String height = tvHeight.getText().toString();
        String idNumber = etIdNumber.getText().toString();
        String expectedestDate = etExpectedDate.getText().toString();
        String lastPeriodDate = tvLastPeriodDate.getText().toString();
        String[] params = lastPeriodDate.split("-");
        if (hasFullDate && params.length >= 3)
        {
            expectedestDate = ""; // 有完整的末次月经日期时不提交预产期
        }
        String babyLabel = etBabyBirthday.getText().toString();

        String babyGender = etBabySex.getText().toString();
        // Baby fields are sent empty when the field view itself is gone. A visible sex field is
        // mapped to a server code: "男" becomes "1", and any other text, including empty, becomes
        // "0".
        if (etBabyBirthday.getVisibility() == View.GONE)
        {
            babyLabel = "";
        }
        if (etBabySex.getVisibility() == View.GONE)
        {
            babyGender = "";
        }
        else
        {
            if ("男".equals(babyGender))
            {
                babyGender = "1";
            }
            else
            {
                babyGender = "0";
            }
        }
        // The nickname may stay empty only if it was already empty. Otherwise it must be at most
        // 16 characters and not only spaces, so "   " (length 3, empty after trim) is rejected.
        if (TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(currentUser.nick_name))
        {
            MyApp_.getInstance().showToast("不允许将昵称修改为空");
            return;
        }
        else if (!TextUtils.isEmpty(nickName))
        {
            if (nickName.length() > 16)
            {
                MyApp_.getInstance().showToast("昵称最长为16字符");
                return;
            }
            else if (TextUtils.isEmpty(nickName.trim()))
            {
                MyApp_.getInstance().showToast("昵称请不要全空格");
                return;
            }
        }
        // The real name is required, must be 2 to 8 characters long, and must pass the DensityUtil
        // special-character and Chinese checks; a one-character name fails the length test.
        if (TextUtils.isEmpty(userName))
        {
            MyApp_.getInstance().showToast("请输入真实姓名");
            return;
        }
        else if (TextUtils.isEmpty(userName) && !TextUtils.isEmpty(currentUser.realname))
        {
            MyApp_.getInstance().showToast("不允许将姓名修改为空");
            return;
        }
        // 过滤真实姓名
        else if (!TextUtils.isEmpty(userName) && (userName.length() > 8 || userName.length() < 2))
        {
            MyApp_.getInstance().showToast("姓名长度为2-8字符");
            return;
        }
        else if (DensityUtil.containsSpecialChar(userName))
        {
            MyApp_.getInstance().showToast("姓名含有特殊字符");
            return;
        }
        else if (!DensityUtil.isChinese(userName))
        {
            MyApp_.getInstance().showToast("姓名必须为中文字符");
            return;
        }
        // Age is required. The value from DensityUtil.getAge must lie between 16 and 45 inclusive,
        // so 16 and 45 pass while 15 and 46 fail.
        if (TextUtils.isEmpty(ageStr))
        {
            MyApp_.getInstance().showToast("请输入年龄");
            return;
        }
        else if (TextUtils.isEmpty(ageStr) && !TextUtils.isEmpty("" + currentUser.age) && !"0".equals("" + currentUser.age))
        {
            MyApp_.getInstance().showToast("不允许将年龄修改为空");
            return;
        }
        // 过滤年龄
        if (!TextUtils.isEmpty(ageStr))
        {
            int age = DensityUtil.getAge(ageStr);
            if (age < 16 || age > 45)
            {
                MyApp_.getInstance().showToast("合法年龄值为16-45");
                return;
            }
        }
        // The mobile is required when checkItemFlag is 1 or more. A stored mobile cannot be
        // cleared, and any non-empty value must pass DensityUtil.isMobile.
        if (checkItemFlag >= 1 && TextUtils.isEmpty(mobile))
        {
            MyApp_.getInstance().showToast("请输入手机号");
            return;
        }
        else if (TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(currentUser.mobile))
        {
            MyApp_.getInstance().showToast("不允许将手机号修改为空");
            return;
        }
        // 过滤电话号码
        else if (!TextUtils.isEmpty(mobile) && !DensityUtil.isMobile(mobile))
        {
            MyApp_.getInstance().showToast("手机号输入不合法");
            return;
        }
        // The ID number is required only when checkItemFlag is exactly 1, so a flag of 2 still
        // needs a mobile but not an ID.
        if (checkItemFlag == 1 && TextUtils.isEmpty(idNumber))
        {
            MyApp_.getInstance().showToast("请输入身份证号");
            return;
        }
        else if (TextUtils.isEmpty(idNumber) && !TextUtils.isEmpty(currentUser.identification))
        {
            MyApp_.getInstance().showToast("不允许将身份证号修改为空");
            return;
        }
        // 过滤身份证号码
        else if (!TextUtils.isEmpty(idNumber) && !DensityUtil.isIdCard(idNumber))
        {
            MyApp_.getInstance().showToast("身份证号码输入不合法");
            return;
        }
        // A stored nonzero weight cannot be cleared. The "" + prefix turns the float into text
        // that is never empty, so the zero comparison decides the case.
        if (TextUtils.isEmpty(weight) && !TextUtils.isEmpty("" + currentUser.weight) && 0F != currentUser.weight)
        {
            MyApp_.getInstance().showToast("不允许将体重修改为空");
            return;
        }
        // 过滤体重
        if (!TextUtils.isEmpty(weight))
        {
            // Text that fails to parse is logged and keeps the 50 default, which lies inside the
            // range. Values from 30 to 100 inclusive pass, so "30" is accepted and "29.9" is
            // rejected.
            double weightDouble = 50D;
            try
            {
                weightDouble = Double.parseDouble(weight);
            }
            catch (NumberFormatException e1)
            {
                Logger.error(e1.toString());
            }
            if (weightDouble < 30D || weightDouble > 100D)
            {
                MyApp_.getInstance().showToast("合法体重值为30-100");
                return;
            }
        }
        if (TextUtils.isEmpty(height) && !TextUtils.isEmpty("" + currentUser.height) && 0 != currentUser.height)
        {
            // TextUtils.isEmpty("" + currentUser.height)带的是int类型
            MyApp_.getInstance().showToast("不允许将身高修改为空");
            return;
        }
        // 过滤身高
        if (!TextUtils.isEmpty(height))
        {
            // This follows the weight pattern: a parse failure keeps the 160 default, and 140 to
            // 250 inclusive is accepted, so "139" fails, "250" passes and "160.5" falls back to
            // 160.
            int heightIntç = 160;
            try
            {
                heightIntç = Integer.parseInt(height);
            }
            catch (NumberFormatException e)
            {
                Logger.error(e.toString());
            }
            if (heightIntç < 140 || heightIntç > 250)
            {
                MyApp_.getInstance().showToast("合法身高值为140-250");
                return;
            }
        }
        // 如果是宝宝身份，那么以下验证宝宝生日字段
        if (getString(R.string.havababy).equals(tvIdentity.getText().toString()))
        {
            // 在编辑页面时宝宝生日字段不能为空
            if (TextUtils.isEmpty(babyLabel))
            {
                // The identity is read from the displayed tvIdentity text, not from identityType.
                // The baby identity needs only a birthday here.
                MyApp_.getInstance().showToast("请输入宝宝生日");
                return;
            }
        }
        // 如果是准妈妈身份，验证末次月经时间和预产期字段
        else if (getString(R.string.pregnant).equals(tvIdentity.getText().toString()) && layoutPeriodRow.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(lastPeriodDate))
        {
            // The pregnant identity needs the last-period date when its row is visible. Otherwise
            // it needs at least one of the due date and the last-period date.
            MyApp_.getInstance().showToast("请输入末次月经第一天");
            return;
        }
        else if (getString(R.string.pregnant).equals(tvIdentity.getText().toString()) && TextUtils.isEmpty(expectedestDate) && TextUtils.isEmpty(lastPeriodDate))
        {
            MyApp_.getInstance().showToast("请输入预产期");
            return;
        }
        // The area ids are sent as text from the int fields, holding whatever fillForm or the area
        // picker last stored. The app version name is sent with the form.
        editSaveRequest = new UserEditSave("" + MyApp_.getInstance().getUserInfo().id, nickName, userName, ageStr, mobile, provinceId + "", cityId + "", provinceName, cityName, idNumber,
                height, weight, identityType + "", expectedestDate, babyLabel, babyGender, lastPeriodDate, MyApp_.getInstance().getVersionName());
        // 如果电话号码做了修改，则需要验证验证码
        if (!TextUtils.isEmpty(currentUser.mobile))
        {
            // A changed mobile is not saved here. A non-empty code is sent for checking, and the
            // save resumes in onResult under "verifed_code"; an empty code only shows a toast.
            // Either way the method returns.
            if (!currentUser.mobile.equals(mobile))
            {
                if (TextUtils.isEmpty(etVerifyCode.getText().toString()))
                {
                    MyApp_.getInstance().showToast("验证码为空");
                }
                else
                {
                    userService.getVerifyCode(mobile, etVerifyCode.getText().toString(), 1);
                }
                return;
            }
        }
        else if (!TextUtils.isEmpty(mobile))
        {
            // With no stored mobile, entering any number counts as a change and needs the same
            // code check before saving.
            if (TextUtils.isEmpty(etVerifyCode.getText().toString()))
            {
                MyApp_.getInstance().showToast("验证码为空");
            }
            else
            {
                userService.getVerifyCode(mobile, etVerifyCode.getText().toString(), 1);
            }
            return;
        }
        Logger.debug("user.mobile-->" + currentUser.mobile);
        Logger.debug("phone      -->" + mobile);
        // 号码做了更改，弹出提示框确认保存数据
        if (!TextUtils.isEmpty(currentUser.mobile) && !currentUser.mobile.equals(mobile))
        {
            SimpleDialogFragment.createBuilder(this, getSupportFragmentManager()).setTitle("温馨提醒").setMessage("更换绑定手机号码后，原手机号码将无法登录使用。确定修改?")
                    .setPositiveButtonText("确定").setNegativeButtonText("取消").setRequestCode(24).setTag("custom-tag").show();
        }
        else
        {
            // This point is reached with the mobile unchanged, so the form is saved directly, and
            // the reply arrives in onResult as "edit_data_save".
            userService.saveUserData(editSaveRequest);// 编辑资料接口
        }
    }

    /**
     * Copies the cached user into the form. A currentIdentity of 0 selects the pregnant layout and
     * any other value the baby layout; a baby sex of "1" shows "男" and anything else "女". Zero
     * weight, height and age are shown as empty text, so submitEdit treats them as unset.
     */
    void fillForm()
    {
        if (MyApp_.getInstance().getUserInfo().currentIdentity == 0)
        {
            tvIdentity.setText(getString(R.string.pregnant));
            layoutBabyRow.setVisibility(View.GONE);
            layoutBabyRowTwo.setVisibility(View.GONE);
            ivArrowSex.setVisibility(View.GONE);
            layoutPregnancyRow.setVisibility(View.VISIBLE);
            etExpectedDate.setText(MyApp_.getInstance().getUserInfo().expected_confinement);
            showPregnancyMode();
        }
        else
        {
            tvIdentity.setText(getString(R.string.havababy));
            layoutBabyRow.setVisibility(View.VISIBLE);
            layoutBabyRowTwo.setVisibility(View.VISIBLE);
            ivArrowSex.setVisibility(View.VISIBLE);
            layoutPregnancyRow.setVisibility(View.GONE);
            etBabyBirthday.setText(MyApp_.getInstance().getUserInfo().baby_birthday);
            etBabySex.setText("1".equals(MyApp_.getInstance().getUserInfo().baby_sex) ? "男" : "女");
            showBabyMode();
        }
        currentUser = MyApp_.getInstance().getUserInfo();
        tvWeight.setText(currentUser.weight == 0F ? "" : currentUser.weight + "");
        tvHeight.setText(currentUser.height == 0 ? "" : currentUser.height + "");
        etNickname.setText(currentUser.nick_name);
        etRealname.setText(currentUser.realname);
        etAge.setText(currentUser.age == 0 ? "" : currentUser.age + "");
        etMobile.setText(currentUser.mobile);
        // The area text is the province name followed directly by the city name, the same form
        // that the area picker result writes.
        tvArea.setText(currentUser.provice_name + currentUser.city_name);
        etIdNumber.setText(currentUser.identification);
        provinceId = currentUser.province;
        cityId = currentUser.city;
        provinceName = currentUser.provice_name;
        cityName = currentUser.city_name;
    }

    @Click
    void onSectionClicked(View v)
    {
        // Each row sets chooseMode or dateMode before opening the shared dialog, because
        // showChooseDialog and showDatePicker read those fields to pick the option list and the
        // date rules.
        switch (v.getId())
        {
            case R.id.layout_prevince: // 选择区域
                Intent intent = new Intent(EditDataActivity.this, ChooseProvinceActivity_.class);
                startActivityForResult(intent, 6);
                break;
            case R.id.layout_current_identity: // 身份变化
                chooseMode = 1;
                showChooseDialog();
                break;
            case R.id.layout_last_period: // 末次月经
                dateMode = 3;
                showDatePicker();
                break;
            case R.id.layout_baby_birthday: // 选择宝宝生日
                dateMode = 2;
                showDatePicker();
                break;
            case R.id.layout_baby_sex: // 选择宝宝性别
                chooseMode = 2;
                showChooseDialog();
                break;
            case R.id.layout_expected_date: // 预计产期
                dateMode = 1;
                showDatePicker();
                break;
            default:
                break;
        }
    }

    AdapterView.OnItemClickListener regionItemListener = new PickerItemClickListener(this);

    private void showChooseDialog()
    {
        // A dialog that is not showing is rebuilt, so switching between identity (mainOptions) and
        // baby sex (subOptions) always shows the right list. The isFinishing check keeps a window
        // from opening on a closing activity.
        String[] selectDatarray = (chooseMode == 1) ? mainOptions : subOptions;
        if (chooseDialog == null || !chooseDialog.isShowing())
        {
            chooseDialog = new BottomChooseDailog(this, selectDatarray, regionItemListener);
            chooseDialog.setOnCancelListener(new DialogCancelListener(this));
        }
        if (!isFinishing() && !chooseDialog.isShowing())
        {
            chooseDialog.show();
        }
    }

    // 日期选择回调
    DateTimeSelectionListener timeSetListener = new DatePickedListener(this);

    /**
     * 应显示宝宝隐藏准妈的时候调这个
     */
    final void showBabyMode()
    {
        layoutBabyRow.setVisibility(View.VISIBLE);
        layoutBabyRowTwo.setVisibility(View.VISIBLE);
        ivArrowSex.setVisibility(View.VISIBLE);
        // Both layout modes hide the last-period row. submitEdit demands a last-period date only
        // while that row is visible.
        layoutPeriodRow.setVisibility(View.GONE);
        layoutPregnancyRow.setVisibility(View.GONE);
        // submitEdit sends this value: 1 for the baby layout, 0 for the pregnancy layout.
        identityType = 1;
    }

    final void showPregnancyMode()
    {
        layoutBabyRow.setVisibility(View.GONE);
        layoutBabyRowTwo.setVisibility(View.GONE);
        ivArrowSex.setVisibility(View.GONE);
        layoutPeriodRow.setVisibility(View.GONE);
        layoutPregnancyRow.setVisibility(View.VISIBLE);
        identityType = 0;
    }

    /**
     * 选择日期的对话框 此处主要根据三种 情况选择不同的默认选中日，日期范围的选择
     */
    private void showDatePicker()
    {
        Calendar cal = Calendar.getInstance();
        // The dialog is built once, starting at today's date, and reused. Later calls only show it
        // again and reapply the range for the current dateMode, and that range is set after show()
        // on the already visible dialog.
        if (timeDialog == null)
        {
            timeDialog = new TimeDailog(this, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), timeSetListener, true);
            timeDialog.setOnDismissListener(new DialogDismissListener(this));
        }
        if (!isFinishing() && !timeDialog.isShowing())
        {
            timeDialog.show();
        }
        // The date modes are: 1 for due date, 2 for baby birthday, 3 for last period. The range's
        // first argument is always the later bound. In mode 1 that is 367 days ahead down to now.
        // In mode 3 it is now plus 100 ms down to 367 days back.
        if (dateMode == 1)
        {
            Calendar ca = Calendar.getInstance();
            ca.add(Calendar.DATE, 367);
            tvArea.requestFocus();
            timeDialog.setCheckDate(DensityUtil.formatDate(cal), 280);
            timeDialog.setDateRange(ca.getTime().getTime(), cal.getTimeInMillis());
            timeDialog.setBottomClickListener(new DismissDialogClickListener(this));
        }
        else if (dateMode == 2)
        {
            // Baby birthday picks are limited to today or earlier; no lower bound is set in this
            // branch.
            timeDialog.setMaxDateToToday();
        }
        else if (dateMode == 3)
        {
            Calendar ca = Calendar.getInstance();
            ca.add(Calendar.DATE, -367);
            timeDialog.setDateRange(cal.getTimeInMillis() + 100, ca.getTime().getTime());
            timeDialog.setCheckDate(DensityUtil.formatDate(cal), -280);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only the area and camera cases check resultCode. The crop, gallery, height and weight
        // cases act whenever data is non-null.
        switch (requestCode)
        {
            case 3: // 剪裁结果
                if (data != null)
                {
                    handleCropResult(data);
                }
                break;
            case 6: // 选择省市区域的返回
                if (data != null)
                {
                    if (resultCode == RESULT_OK)
                    {
                        resultExtras = data.getExtras();
                        // Bundle keys must match the picker's extras exactly, including the
                        // spellings "proviceId" and "cityid". The new values replace those set by
                        // fillForm.
                        provinceName = resultExtras.getString("provinceName");
                        cityName = resultExtras.getString("cityName");
                        provinceId = resultExtras.getInt("proviceId"); // 所在省份的id
                        cityId = resultExtras.getInt("cityid"); // 所在城市的id
                        tvArea.setText(provinceName + cityName);
                    }
                }
                break;
            // 从图库选择图片后进行裁剪
            case 11:
                if (data != null)
                {
                    startCrop(data.getData());
                }
                break;
            case 12: // 相机拍照返回，裁剪拍得的图片
                // The photo is read from the app's camera image path rather than from data.
                // Cropping starts only if that file exists.
                if (resultCode != RESULT_CANCELED)
                {
                    File cameraOutputFile = new File(MyApp_.getInstance().getCameraImagePath());
                    if (cameraOutputFile.exists())
                    {
                        startCrop(Uri.fromFile(cameraOutputFile));
                    }
                    System.out.println("启动相机拍照图片作为头像");
                }
                break;
            // 身高，以厘米为单位
            case 130:
                if (data != null)
                {
                    // The height screen returns its value as text under "height"; it is shown as
                    // is and checked later by submitEdit.
                    tvHeight.setText(data.getStringExtra("height"));
                }
                break;
            // 体重，以kg为单位
            case 110:
                if (data != null)
                {
                    // The weight screen returns its value as text under "weight"; it is shown as
                    // is and checked later by submitEdit.
                    tvWeight.setText(data.getStringExtra("weight"));
                }
                break;
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    /************************* 个人信息资料处理 *************************/

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_get_verifyCode: // 发送验证码到手机
                // The button is disabled and the countdown started before the SMS request. A
                // failed SMS result in onResult, or onError, zeroes the counter, which re-enables
                // the button at the next tick.
                if (!TextUtils.isEmpty(etMobile.getText().toString()))
                {
                    btnSendCode.setEnabled(false);
                    startCountdown();
                    userService.getSmsCode(etMobile.getText().toString(), 2);
                }
                else
                {
                    MyApp_.getInstance().showToast("请输入手机号");
                }
                break;
            case R.id.layout_weight: // 体重
                // The weight picker opens at the typed weight. If the field is empty, unparsable
                // or 0, it uses the stored weight, or 0 when none is stored; the result returns
                // under request code 110.
                String weightString = tvWeight.getText().toString();
                double weightDouble = 0D;
                if (!TextUtils.isEmpty(weightString))
                {
                    try
                    {
                        weightDouble = Double.parseDouble(weightString);
                    }
                    catch (NumberFormatException e1)
                    {
                        Logger.error(e1.toString());
                    }
                }
                if (weightDouble == 0D && currentUser.weight != 0F)
                {
                    weightDouble = currentUser.weight;
                }
                Bundle weightBundle = new Bundle();
                weightBundle.putDouble("number", weightDouble);
                weightBundle.putBoolean("forResult", true);
                startActivityForResult(new Intent(EditDataActivity.this, WeightSetActivity_.class).putExtras(weightBundle), 110);
                break;
            case R.id.layout_height: // 身高
                // Same fallback as weight, using whole centimetres: typed value, then stored
                // height, then 0. The result returns under request code 130.
                String heightString = tvHeight.getText().toString();
                int heightInt = 0;
                if (!TextUtils.isEmpty(heightString))
                {
                    try
                    {
                        heightInt = Integer.parseInt(heightString);
                    }
                    catch (NumberFormatException e)
                    {
                        Logger.error(e.toString());
                    }
                }
                if (heightInt == 0 && currentUser.height != 0)
                {
                    heightInt = currentUser.height;
                }
                Bundle heightBundle = new Bundle();
                heightBundle.putInt("number", heightInt);
                heightBundle.putBoolean("forResult", true);
                startActivityForResult(new Intent(EditDataActivity.this, HeightSetActivity_.class).putExtras(heightBundle), 130);
                break;
        }
    }

    /**************** 头像相关操作 *******************/

    /***
     * 用户选择上传用户头像
     */
    @Click
    void onAvatarClicked()
    {
        // Logged-out users are sent to the login screen instead. The upload dialog is created
        // once, given this activity, and reused on later clicks.
        if (!MyApp_.getInstance().isLogin())
        {
            Intent intent = new Intent(EditDataActivity.this, LoginActivity_.class);
            startActivity(intent);
        }
        else
        {
            if (avatarDialog == null)
            {
                avatarDialog = new UpPicDialog(this);
                avatarDialog.setActivity((Activity) this);
            }
            if (!isFinishing() && !avatarDialog.isShowing())
            {
                avatarDialog.show();
            }
        }
    }

    // 剪切后上传
    public void startCrop(Uri uri)
    {
        // 发给系统的裁剪请求Intent
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Asks the system crop activity for a square 100 by 100 image, both written to
        // cropOutputFile and returned inline. The result arrives under code 3 and goes to
        // handleCropResult.
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 宽高比例为1:1
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 宽高设置为100,100
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        intent.putExtra("output", Uri.fromFile(cropOutputFile));
        // 返回裁剪后的图片数据
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

    File cropOutputFile = null;

    /**
     * 显示用户选择的头像到头像资源图片上
     * 
     * @param data
     */
    private void handleCropResult(Intent data)
    {
        // Only the inline bitmap in the "data" extra is checked. When it is present it is
        // displayed, and the file at cropOutputFile is uploaded, so the preview and the upload
        // come from two copies of the crop.
        Bundle extras = data.getExtras();
        if (extras != null)
        {
            avatarBitmap = extras.getParcelable("data");
            if (avatarBitmap != null)
            {
                showAvatarBitmap();
                // 将用户新的头像信息上传到服务器
                uploadAvatar();
            }
        }
    }

    @UiThread
    void showAvatarBitmap()
    {
        // Runs through the generated UI-thread wrapper, so the image view is always updated on the
        // main thread.
        civAvatar.setImageBitmap(avatarBitmap);
    }

    /**
     * 上传用户头像
     */
    void uploadAvatar()
    {
        // Uploads the crop file under the cached user's id with the fixed name "Baby_crop.jpg";
        // the reply and any error go to the two listeners.
        int uid = MyApp_.getInstance().getUserInfo().id;
        userService.uploadFile(cropOutputFile, "" + uid, "", "Baby_crop.jpg", new UserInfoResponseListener(this), new UserInfoErrorListener(this));
    }

    /**
     * 发送获取验证码请求倒计时
     */
    @UiThread
    void startCountdown()
    {
        // The recursive call goes through the generated UI-thread wrapper, which queues it, so
        // this call still sets the text and decrements first. Starting from 60 the button shows 60
        // down to 1; the next call re-enables it and restores 60 for the next send.
        if (countdownSeconds > 0)
        {
            startCountdown();
            btnSendCode.setText("\t" + countdownSeconds + "s\t");
            countdownSeconds--;
        }
        else
        {
            resetCountdown();
            countdownSeconds = 60;
        }
    }

    /**
     * 重置倒计数
     */
    private void resetCountdown()
    {
        // Restores the button's original label and makes it clickable for the next send.
        btnSendCode.setEnabled(true);
        btnSendCode.setText(R.string.registe_string5);
    }

    /**
     * 在请求验证服务端返回了错误的请求时调用倒计时终止
     */
    @Override
    public void onError()
    {
        // Zeroing the counter makes the running countdown reset the send button at its next call.
        countdownSeconds = 0;
    }

}
