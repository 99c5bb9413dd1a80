/*
 * Settings screen for the current user: version label, auto-upload switch, menu links, version
 * check and logout. The auto-upload switch is stored in preferences under
 * "record_auto_upload_swith" and defaults to true. onMenuClick routes clicks by view id. Dialogs
 * are told apart by request code: 42 for an update offer, 43 to confirm turning auto-upload off,
 * 44 to confirm a backup on a non-Wi-Fi network. onPositiveButtonClicked acts on each code.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.activity.VerticalGuideActivity_;
import com.daltalix.fhrinstruments.alarm.AlarmScheduler;
import com.daltalix.fhrinstruments.base.TopBaseFragmentActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.VersionInfo;
import com.daltalix.fhrinstruments.health.activity.HealthRemindSettingActivity_;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.service.UpLoadHeartRateService_;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.NetworkUtil;
import com.daltalix.fhrinstruments.util.PrefsUtils;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;
import eu.inmite.android.lib.dialogs.SimpleDialogFragment;
import eu.inmite.android.lib.dialogs.SimpleDialogFragment.SimpleDialogBuilder;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class SettingCenterActivity extends TopBaseFragmentActivity implements ISimpleDialogListener {


    @ViewById
    TextView accountText;
    @ViewById
    TextView heartRateText;
    @ViewById
    TextView versionText;
    @ViewById
    TextView remindText;
    @ViewById
    CheckedTextView autoUploadCheck;
    @ViewById
    LinearLayout listLayout;
    @Bean
    ApiService service;
    @ViewById
    Button logoutButton;

    @Override
    public boolean isNeedEventBus() {
        return true;
    }

    @Override
    public boolean isNeedInPut() {
        return false;
    }

    @AfterViews
    void initView() {
        setBackOn();
        setTopTitle(R.string.setting_title);
        versionText.setText("当前版本:" + MyApp_.getInstance().getVersionName());
        boolean autoUpload = PrefsUtils.getBoolean(this, "record_auto_upload_swith", true);
        autoUploadCheck.setChecked(autoUpload);
    }

    @Click
    void onMenuClick(View view) {
        switch (view.getId()) {
            case R.id.heart_rate_text:
                startActivity(new Intent(this, VerticalGuideActivity_.class).putExtra("from", "SettingCenterActivity"));
                break;
            case R.id.remind_text:
                startActivity(new Intent(this, HealthRemindSettingActivity_.class));
                break;
            case R.id.auto_upload_check:
                // Turning auto-upload off only opens a confirmation; the checkbox and preference
                // change in the code 43 callback. Turning it on takes effect at once.
                if (autoUploadCheck.isChecked()) {
                    SimpleDialogFragment.createBuilder(this, getSupportFragmentManager())
                            .setTitle("温馨提示")
                            .setMessage("关闭自动备份将无法同步胎心数据到云端数据库")
                            .setPositiveButtonText("确定")
                            .setNegativeButtonText("取消").setRequestCode(43).setTag("custom-tag").showAllowingStateLoss();
                } else {
                    // The checkbox is flipped here by hand and stored as true. Upload then starts
                    // directly on Wi-Fi, is offered by dialog 44 on another network, and does not
                    // start with no network.
                    autoUploadCheck.setChecked(!autoUploadCheck.isChecked());
                    PrefsUtils.putBoolean(this, "record_auto_upload_swith", true);
                    if (NetworkUtil.isNetworkConnected(this)) {
                        if (NetworkUtil.isWifiConnected(this)) {
                            startService(new Intent(this, UpLoadHeartRateService_.class));
                        } else {
                            SimpleDialogFragment.createBuilder(this, getSupportFragmentManager())
                                    .setTitle("温馨提示")
                                    .setMessage("当前不在WIFI网络环境下，\n是否备份历史胎心数据?")
                                    .setPositiveButtonText("确定")
                                    .setNegativeButtonText("取消").setRequestCode(44).setTag("custom-tag").showAllowingStateLoss();
                        }
                    }
                }
                break;
            case R.id.update_text:
                service.getAppVersion();
                break;
            case R.id.logout_button:
                logout();
                break;
        }
    }

    String downloadUrl;
    private DialogFragment dialog;

    @Override
    public void onResult(Result<?> result) {
        if (result.msg == 1) {
            // The prefix check accepts every method name starting with "get_app_version"; a name
            // that also ends with "home" still gets the update dialog but never the up-to-date
            // toast.
            if (result.method != null && result.method.startsWith("get_app_version")) {
                VersionInfo info = (VersionInfo) result.data.get(0);
                // The server's versionNo is compared with the installed version code. For example,
                // 12 against 11 shows the dialog, while 11 against 11 shows the toast.
                if (info.versionNo > MyApp_.getInstance().getVersionCode()) {
                    downloadUrl = info.downloadUrl;
                    dialog = null;
                    SimpleDialogBuilder builder = SimpleDialogFragment.createBuilder(this, getSupportFragmentManager())
                            .setTitle("新版本发布")
                            .setMessage(info.remark)
                            .setPositiveButtonText("立即更新")
                            .setRequestCode(42)
                            .setTag("custom-tag");
                    // With forcedUpdate 1 the dialog has no negative button and can't be closed by
                    // back or an outside tap, so only the update button remains; any other value
                    // adds "以后再说".
                    if (info.forcedUpdate == 1) {
                        builder.setCancelable(false);
                        builder.setCancelableOnTouchOutside(false);
                    } else {
                        builder.setNegativeButtonText("以后再说");
                    }
                    dialog = builder.show();
                } else {
                    if (!result.method.endsWith("home")) {
                        MyApp_.getInstance().showToast("当前已经是最新版本");
                    }
                }
            }
        }
    }

    void openUrl(String url){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(normalizeUrl(url)));
        startActivity(intent);

    }

    public static String normalizeUrl(String url) {
        String norUrl = url.trim().replace(" ", "");
        String lower = norUrl.toLowerCase(java.util.Locale.US);
        if (!lower.startsWith("http://") && !lower.startsWith("https://")) {
            norUrl = "http://" + norUrl;
        }
        return norUrl;
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        switch (requestCode) {
            case 42:
                // downloadUrl is set only when a newer version was reported, so this does nothing
                // if no update offer came first.
                if (downloadUrl != null) {
                    openUrl(downloadUrl);
                }
                break;
            case 43:
                // Code 43 confirms turning auto-upload off: the checkbox is flipped and false is
                // stored.
                autoUploadCheck.setChecked(!autoUploadCheck.isChecked());
                PrefsUtils.putBoolean(this, "record_auto_upload_swith", false);
                break;
            case 44:
                // Code 44 starts the upload even though the device is not on Wi-Fi.
                startService(new Intent(this, UpLoadHeartRateService_.class));
                break;
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        // Every negative answer returns without a change, so a cancelled 43 leaves auto-upload on
        // and a cancelled 44 leaves it on without starting an upload.
        switch (requestCode) {
            default:
                return;
        }
    }

    @Override
    public void onNeutralButtonClicked(int i) {

    }

    /**
     * Turns off all alarms, resets the stored uid to 0 and userInfo to "", clears push
     * notifications, sets the push alias to "0" and clears the in-memory user. Only then does it
     * open LoginActivity_ with toMain, broadcast the login action and close this screen.
     */
    private void logout()  {
        AlarmScheduler.setAllAlarmsEnabled(this, false);
        PrefsUtils.putInt(this, "uid", 0);
        PrefsUtils.putString(this, "userInfo", "");
        JPushInterface.clearAllNotifications(this);
        DensityUtil.setPushAlias(SettingCenterActivity.this, "0", 0);
        MyApp_.getInstance().clearUserInfo();
        startActivity(new Intent(this, LoginActivity_.class).putExtra("toMain", true));
        sendBroadcast(new Intent("com.daltalix.fhrinstruments.login"));
        finish();

    }
}
