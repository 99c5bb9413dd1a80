/*
 * Collects pregnancy or baby data on two swipeable fragment pages and sends it to the server. It
 * goes either as an update for an existing user or as a registration, with name and password taken
 * from the launching intent. Fragments call showDatePicker and the sendRegist overloads on this
 * activity. Replies arrive in onResult, which saves the user, posts UserInfoUpdateEvent and picks
 * the next screen from the returned profile. The "loginSetData" extra decides whether the stored
 * user is loaded at start and whether back sends a default update instead of just closing.
 */
package com.daltalix.fhrinstruments.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.daltalix.fhrinstruments.MainActivity_;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.event.UserInfoUpdateEvent;
import com.daltalix.fhrinstruments.base.TopBaseFragmentActivity;
import com.daltalix.fhrinstruments.bean.request.RegistInfoReq;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.fragment.HavababyFragment;
import com.daltalix.fhrinstruments.fragment.PregnantFragment;
import com.daltalix.fhrinstruments.hospital.activity.HospitalChooseActivity_;
import com.daltalix.fhrinstruments.hospital.activity.UserPerfectInformationActivity_;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DateUtil;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.daltalix.fhrinstruments.widget.Dialog.DateTimeSelectionListener;
import com.daltalix.fhrinstruments.widget.Dialog.TimeDailog;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class AddDataActivity extends TopBaseFragmentActivity implements
        View.OnClickListener {
    @ViewById
    Button tab1Button, tab2Button;
    @ViewById
    ViewPager viewPager;
    /**
     * Page fragments in ViewPager order: index 0 is PregnantFragment and index 1 is
     * HavababyFragment.
     */
    ArrayList<Fragment> fragments;
    /**
     * Launch intent extras. They are read again before each registration and used in onResult for
     * the "uName" preference.
     */
    private Bundle extras = null;
    private boolean isLiuliukan;
    private boolean isLoginSetData;

    @Bean
    ApiService apiService;

    /**
     * User whose id goes into each request. It is null unless the activity was launched with
     * "loginSetData", and it is replaced by the user in each update or registration reply.
     */
    private UserInfo user;

    @AfterViews
    void init() {
        extras = getIntent().getExtras();
        isLiuliukan = getIntent().getBooleanExtra("liuliukan", false);
        isLoginSetData = getIntent().getBooleanExtra("loginSetData", false);
        if (isLoginSetData) {
            user = MyApp_.getInstance().getUserInfo();
        }

        setTopTitle(R.string.adddata_title);
        setBackOn2(new AddDataBackClickListener(this));

        tab1Button.setOnClickListener(this);
        tab2Button.setOnClickListener(this);
        setupPager();
    }

    private void setupPager() {
        fragments = new ArrayList<Fragment>();
        // One Bundle instance is shared by both fragments, so they see the same two flags.
        Bundle bundle = new Bundle();
        bundle.putBoolean("liuliukan", isLiuliukan);
        bundle.putBoolean("loginSetData", this.isLoginSetData);
        PregnantFragment f1 = new PregnantFragment();
        f1.setArguments(bundle);
        fragments.add(f1);

        HavababyFragment f2 = new HavababyFragment();
        f2.setArguments(bundle);
        fragments.add(f2);

        AddDataPagerAdapter adapter = new AddDataPagerAdapter(this,
                getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener(this));
        // "status" chooses the starting page: 0 opens the first fragment, and any other value goes
        // to setCurrentItem as is. The tab button for the shown page is disabled, the same rule
        // MyOnPageChangeListener applies after swipes.
        int status = getIntent().getIntExtra("status", 0);
        viewPager.setCurrentItem(status);
        if (status == 0) {
            tab1Button.setEnabled(false);
        } else {
            tab2Button.setEnabled(false);
        }
    }

    /**
     * Created on the first showDatePicker call and reused after that. The date listener and the
     * dismiss listener are attached only when it is created.
     */
    TimeDailog dateDialog;
    int pickerType;

    /**
     * 显示日历
     * 
     * @param aType
     */
    public void showDatePicker(int aType) {
        this.pickerType = aType;
        Calendar ca = Calendar.getInstance();
        if (dateDialog == null) {
            dateDialog = new TimeDailog(this, ca.get(Calendar.YEAR),
                    ca.get(Calendar.MONTH), ca.get(Calendar.DATE), dateListener,
                    true);
            dateDialog.setOnDismissListener(new AddDataDismissListener(this));
        }
        // The dialog is shown before its range is set below, so a reused dialog is reconfigured
        // while visible. A finishing activity skips show but still updates the range.
        if (!isFinishing() && !dateDialog.isShowing()) {
            dateDialog.show();
        }
        // Type 0 limits the dialog to today through 367 days ahead and resets the selection to
        // today. Type 1 limits it to the 367 days before today and keeps the previous selection.
        // Any other type only shows the dialog with its last range.
        if (this.pickerType == 0) {
            Calendar cl = Calendar.getInstance();
            cl.add(Calendar.DATE, 367);
            dateDialog.setDateRange(cl.getTime().getTime(), ca.getTimeInMillis());
            dateDialog
                    .setDate(ca.get(Calendar.YEAR), ca.get(Calendar.MONTH), ca.get(Calendar.DATE));
            dateDialog.setCheckDate(
                    DensityUtil.formatDate(ca), 280);
        } else if (1 == this.pickerType) {
            Calendar cl = Calendar.getInstance();
            cl.add(Calendar.DATE, -367);
            dateDialog.setDateRange(ca.getTimeInMillis(), cl.getTime()
                    .getTime());
            dateDialog.setCheckDate(DensityUtil.formatDate(ca),
                    -280);
        }
    }

    /**
     * 选择日期的监听
     */
    DateTimeSelectionListener dateListener = new AddDataDatePickListener(
            this);

    /**
     * Tab taps only move the pager. The button enabled states are updated by
     * MyOnPageChangeListener when the page changes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tabbutton01:
            viewPager.setCurrentItem(0);
            break;
        case R.id.tabbutton02:
            viewPager.setCurrentItem(1);
            break;
        default:
            break;
        }
    }

    /**
     * The overloads differ only in how RegistInfoReq is built. With the flag set, the request is
     * sent as updateUser. Otherwise it is sent as a registration, with name and password from the
     * "uName" and "uPw" extras.
     */
    public void sendRegist(String info, boolean isLiuliukan) {
        // Without a loaded user the request carries id 0. The same id rule holds in all three
        // overloads.
        RegistInfoReq req = new RegistInfoReq(user == null ? 0 : user.id, info);
        if (isLiuliukan) {
            apiService.updateUser(req);
        } else {
            // Extras are read again from the launching intent, so the registration uses its
            // current "uName" and "uPw" values.
            extras = getIntent().getExtras();
            req.setRegistInformation(extras.getString("uName"),
                    extras.getString("uPw"));
            // The TypeToken makes the reply parse as Result<UserInfo>, the type that onResult
            // casts to.
            new Result<UserInfo>().requestInfo(true, true, req, true, false, true,
                    new TypeToken<Result<UserInfo>>() {}.getType());
        }
    }

    public void sendRegist(String edd, String mLastMeDate, String babyDoB,
            String aLastMeDate, boolean isliuliukan) {
        RegistInfoReq req = new RegistInfoReq(user == null ? 0 : user.id, edd,
                mLastMeDate, babyDoB, aLastMeDate);
        if (isliuliukan) {
            apiService.updateUser(req);
        } else {
            extras = getIntent().getExtras();
            req.setRegistInformation(extras.getString("uName"),
                    extras.getString("uPw"));
            new Result<UserInfo>().requestInfo(true, true, req, true, false, true,
                    new TypeToken<Result<UserInfo>>() {}.getType());
        }
    }

    public void sendRegist(String uName, int uName2, boolean isLiuliukan) {
        RegistInfoReq req = new RegistInfoReq(user == null ? 0 : user.id,
                uName, uName2);
        if (isLiuliukan) {
            apiService.updateUser(req);
        } else {
            extras = getIntent().getExtras();
            req.setRegistInformation(extras.getString("uName"),
                    extras.getString("uPw"));
            new Result<UserInfo>().requestInfo(true, true, req, true, false, true,
                    new TypeToken<Result<UserInfo>>() {}.getType());
        }
    }

    /**
     * Handles two reply methods and ignores all others. For "user_update", the first returned user
     * is saved and the event is posted; a null user just closes the screen. Otherwise the next
     * screen is the profile screen when hasNameAndAge() is true, the hospital chooser when
     * hospitalId is 0, and the main screen in every other case, where "uu" and "uid" are also
     * stored. The activity finishes after every handled reply.
     */
    @Override
    public void onResult(Result<?> result) {
        if ("user_update".equals(result.method)) {
            user = ((Result<UserInfo>) result).data.get(0);
            if (user != null) {
                MyApp_.getInstance().saveUserInfo(user);
            }
            MyApp_.getInstance().eventBus.post(new UserInfoUpdateEvent());
            if (user == null) {
                finish();
                return;
            }
            // 跳转 UserPerfectInformationActivity
            if (user.hasNameAndAge()) {
                // The "firstLogin" flag of this activity's intent is passed on unchanged.
                startActivity(new Intent(this,
                        UserPerfectInformationActivity_.class).putExtra(
                        "firstLogin", getIntent().getBooleanExtra("firstLogin", false)));
            }
            // 跳转 HospitalChooseActivity
            else if (user.hospitalId == 0) {
                startActivity(new Intent(this, HospitalChooseActivity_.class)
                        .putExtra("loginSetData", true));
            }
            // 跳转主界面
            else{
                startActivity(new Intent(this, MainActivity_.class)
                );
                PrefsUtils.putString(this,"uu",extras.getString("uName"));
                PrefsUtils.putInt(this,"uid",user.id);
            }
            finish();
        } else if ("jumper.user.register".equals(result.method)) {
            // 注册
            user = ((Result<UserInfo>) result).data.get(0);
            if (user != null) {
                MyApp_.getInstance().saveUserInfo(user);
                // Unlike the update branch, registration also records the user's hospitalId under
                // the user id through DensityUtil.
                DensityUtil.saveUserHospital(this, user.id + "",
                        user.hospitalId);
            }
            MyApp_.getInstance().eventBus.post(new UserInfoUpdateEvent());

            // Navigation after registration needs the extras, a returned user and a non-empty
            // "uName"; otherwise the activity just finishes. The checks come in the same order as
            // in the update branch, except that the profile screen gets "regist" instead of
            // "firstLogin".
            if (extras != null && user != null && !TextUtils.isEmpty(extras.getString("uName"))) {
                if (user.hasNameAndAge()) {
                    startActivity(new Intent(this,
                            UserPerfectInformationActivity_.class).putExtra("regist", true));
                } else if (user.hospitalId == 0) {
                    startActivity(new Intent(this, HospitalChooseActivity_.class)
                            .putExtra("loginSetData", true));
                } else {
                    startActivity(new Intent(this, MainActivity_.class));
                    PrefsUtils.putString(this,"uu",extras.getString("uName"));
                    PrefsUtils.putInt(this,"uid",user.id);
                }
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // From login setup, back sends DateUtil.getDate(182) through the single-string sendRegist
        // as an update instead of finishing. Closing the screen is then left to onResult.
        if (isLoginSetData) {
            sendRegist(DateUtil.getDate(182), true);
        } else {
            finish();
        }
    }

    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }

    /**
     * 头部滑动切换监听
     */
    public static class MyOnPageChangeListener implements
            ViewPager.OnPageChangeListener {

        final AddDataActivity activity;

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * The button of the selected page is disabled and the other one enabled, so only one tab
         * can be tapped. Positions above 1 change nothing.
         */
        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    activity.tab1Button.setEnabled(false);
                    activity.tab2Button.setEnabled(true);
                    break;
                case 1:
                    activity.tab1Button.setEnabled(true);
                    activity.tab2Button.setEnabled(false);
                    break;
            }
        }

        public MyOnPageChangeListener(AddDataActivity aaddataactivity) {
            super();
            activity = aaddataactivity;
        }
    }
}
