/*
 * Launch screen that saves the request header, then picks the next screen and finishes itself. The
 * view-ready hook initAfterViews saves and logs the header, then calls routeToNextScreen. That
 * method is marked to run on the UI thread, and the subclass delays it. Routing compares the
 * stored versionid with the app's version code and checks the GUIDEPAGE_SHOW manifest meta-data,
 * then checks the stored uid. Analytics and push sessions follow onResume and onPause.
 */
package com.daltalix.fhrinstruments;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.activity.VerticalGuideActivity_;
import com.daltalix.fhrinstruments.bean.requestheader.RequestHeader;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.umeng.analytics.MobclickAgent;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity
public class WelcomeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status bar flag needs KitKat or later, so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @AfterViews
    void initAfterViews() {
        long time = System.currentTimeMillis();

        // The header is saved before any routing, so whichever screen opens next already has it
        // stored.
        RequestHeader.save(this);
        Logger.debug(RequestHeader.getHeaderString());

        routeToNextScreen();
    }

    @UiThread
    void routeToNextScreen() {
        // This debug line logs the stored versionid, the app version code and the guide flag.
        Logger.error("000000000" + PrefsUtils.getInt(this, "versionid", 0) + "  " +
                MyApp_.getInstance().getVersionCode() + "  " + isGuidePageEnabled());

        // Show the guide pages once per new version, then the main screen when logged in, else the login screen
        if (PrefsUtils.getInt(this, "versionid", 0) != MyApp_.getInstance().getVersionCode() && isGuidePageEnabled()) {
            startActivity(new Intent(this, VerticalGuideActivity_.class)
                    .putExtra("from", "welcome"));
        } else {
            // A uid above 0 counts as a logged-in user. Anything else, including the default 0
            // when none is stored, sends the user to login with toMain set.
            if(PrefsUtils.getInt(this, "uid", 0) > 0) {
                Intent intent = new Intent(this, MainActivity_.class);
                startActivity(intent);
            } else {
                startActivity(new Intent(this, LoginActivity_.class)
                        .putExtra("toMain", true));
            }

        }

        // Finishing removes the welcome screen, so pressing back on the next screen does not
        // return here.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        JPushInterface.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        JPushInterface.onPause(this);
    }

    /**
     * Reads this activity's own manifest meta-data. Only the exact string "show" enables the
     * guide, and any other value, or an absent one, gives false. A NameNotFoundException is logged
     * and also gives false.
     */
    public boolean isGuidePageEnabled() {
        boolean isEnabled = false;
        try {
            ComponentName cn = getComponentName();
            ActivityInfo info = getPackageManager().getActivityInfo(cn,
                    PackageManager.GET_META_DATA);
            String state = info.metaData.getString("GUIDEPAGE_SHOW");
            if ("show".equals(state)) {
                isEnabled = true;
            } else {
                isEnabled = false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            isEnabled = false;
        }
        return isEnabled;
    }


}
