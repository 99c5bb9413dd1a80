/*
 * Application object that builds app-wide services in onCreate (event bus, Volley queue, image
 * loader, music ServiceManager, location client) and binds AutoLoginService until
 * onAutoLoginFinished unbinds it. It holds the current user in memory, loads it lazily from an
 * encrypted preference, and writes it back through Gson and CipherUtil. It also gives file paths
 * under the external files dir with an internal fallback, version and device data, and
 * addToRequestQueue, which every request should use so it gets the single-attempt policy.
 */
package com.daltalix.fhrinstruments;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.baidu.location.LocationClient;
import com.daltalix.fhrinstruments.api.CipherUtil;
import com.daltalix.fhrinstruments.bean.response.BaseCityInfo;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.music.service.ServiceManager;
import com.daltalix.fhrinstruments.service.AutoLoginService;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.util.NetworkUtil;
import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.androidannotations.annotations.EApplication;
import org.androidannotations.annotations.UiThread;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The application: app-wide event bus, request queue, current user, music service and location
 * client. Reached through MyApp_.getInstance().
 */
@EApplication
public class MyApp extends Application {

    public EventBus eventBus;
    public RequestQueue requestQueue;
    public Handler mainHandler;
    public ServiceManager serviceManager;
    public MusicNotification musicNotification;
    public LocationClient locationClient;
    public List<SparseArray<Integer>> advisoryNotificationIds = new ArrayList<SparseArray<Integer>>();

    /**
     * Null until loaded or saved; while null, getUserInfo tries the preference again.
     */
    private UserInfo userInfo;
    private List<? extends BaseCityInfo> cityList;
    private boolean albumCommitted;
    private boolean springEnabled;
    private int notificationId;
    /**
     * Starts at 0, so the first getRequestCode returns 1.
     */
    private int requestCode;
    /**
     * Non-null only while AutoLoginService is bound.
     */
    private MusicServiceConnection loginConnection;

    @Override
    public void onCreate() {
        super.onCreate();
        eventBus = EventBus.getDefault();
        requestQueue = Volley.newRequestQueue(this);
        mainHandler = new Handler(Looper.getMainLooper());
        // Must run before any ImageLoader call, such as MainActivity.showMusicNotification.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        serviceManager = new ServiceManager(this);
        musicNotification = new MusicNotification(this);
        locationClient = new LocationClient(this);
        // 自动登录
        loginConnection = new MusicServiceConnection(this);
        // BIND_AUTO_CREATE starts the service if needed; the binding lasts until
        // onAutoLoginFinished.
        bindService(new Intent(this, AutoLoginService.class), loginConnection, Context.BIND_AUTO_CREATE);
    }

    @UiThread
    public void showToast(String message) {
        // Called through MyApp_, which posts this onto the main thread.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @UiThread
    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * The user in memory, else the one cached (encrypted) in the "userInfo" preference; null when
     * nobody is logged in.
     */
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            String cache = PrefsUtils.getString(this, MyAppInfo.USERINFO);
            // A missing or empty cache leaves null; a failed decrypt or parse is logged, returns
            // null, and the next call tries again.
            if (!TextUtils.isEmpty(cache)) {
                try {
                    userInfo = new Gson().fromJson(CipherUtil.decrypt(cache, "CHANGEME"), UserInfo.class);
                } catch (Exception e) {
                    Logger.error("读取用户信息报错", e);
                }
            }
        }
        return userInfo;
    }

    public int getUserId() {
        // 0 means nobody is logged in; once the first call has loaded a user, the second returns
        // the same object.
        return getUserInfo() == null ? 0 : getUserInfo().id;
    }

    public boolean isLogin() {
        return getUserInfo() != null;
    }

    public void saveUserInfo(UserInfo user) {
        saveUserInfo(user, true);
    }

    /**
     * Makes the user current; with save, also caches it encrypted in the "userInfo" preference.
     */
    public void saveUserInfo(UserInfo user, boolean save) {
        userInfo = user;
        // With save false, or a null user, the preference keeps its previous contents.
        if (save && user != null) {
            try {
                PrefsUtils.putString(this, MyAppInfo.USERINFO, CipherUtil.encrypt(new Gson().toJson(user), "CHANGEME"));
            } catch (Exception e) {
                Logger.error("保存用户信息报错", e);
            }
        }
    }

    public void clearUserInfo() {
        // Only the in-memory user is dropped; a cached copy in the preference is read back by the
        // next getUserInfo.
        userInfo = null;
    }

    public void onAutoLoginFinished() {
        // The null check makes repeated calls do nothing, since unbinding a connection that is not
        // bound throws.
        if (loginConnection != null) {
            unbindService(loginConnection);
            loginConnection = null;
        }
    }

    public int getVersionCode() {
        PackageInfo info = getPackageInfo();
        // 0 and "" below stand in for package info that cannot be read.
        return info == null ? 0 : info.versionCode;
    }

    public String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    private PackageInfo getPackageInfo() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getDeviceId() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public boolean isNetworkConnected() {
        return NetworkUtil.isNetworkConnected(this);
    }

    /**
     * Data directory (ends with a separator): files, json, music and net caches go under it.
     */
    public String getFilePath() {
        File dir = getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is not available; the internal
        // files dir is used then, e.g. ".../files/" and for images ".../files/image/".
        if (dir == null) {
            dir = getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    public String getImageFilePath() {
        return getFilePath() + "image" + File.separator;
    }

    public File getImageDir() {
        File dir = new File(getImageFilePath());
        // Created on first use, with any missing parents.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public String getCameraImagePath() {
        return new File(getImageDir(), "camera.jpg").getAbsolutePath();
    }

    public String getSavePath() {
        return getImageFilePath() + "save" + File.separator;
    }

    /**
     * Each call gives a new request code, so pending intents made with it never replace each other.
     */
    public int getRequestCode() {
        // Pre-increment: 1, 2, 3 and so on; past Integer.MAX_VALUE it wraps to negative values.
        return ++requestCode;
    }

    public void setNotificationId(int id) {
        notificationId = id;
    }

    public void cancelNotification(int id) {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
    }

    public List<? extends BaseCityInfo> getCityList() {
        return cityList;
    }

    public void setCityList(List<? extends BaseCityInfo> cityList) {
        this.cityList = cityList;
    }

    public boolean isAlbumCommitted() {
        return albumCommitted;
    }

    public void setAlbumCommitted(boolean albumCommitted) {
        this.albumCommitted = albumCommitted;
    }

    public boolean isSpringEnabled() {
        return springEnabled;
    }

    public void stopMusic() {
        // No-op before onCreate has built the service manager.
        if (serviceManager != null) {
            serviceManager.pause();
        }
    }

    /**
     * Volley's own retries would send a request twice; requests go out once.
     */
    public <T> void addToRequestQueue(Request<T> request) {
        // Timeout is 4 × 2500 ms = 10000 ms and max retries is 0, so a slow reply ends in a
        // timeout error instead of a resend.
        request.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS * 4, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }
}
