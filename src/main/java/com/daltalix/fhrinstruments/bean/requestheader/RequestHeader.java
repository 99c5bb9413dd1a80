/*
 * Builds a description of the device and app (model, OS version, app version, screen size in
 * pixels, channel) and caches it in preferences as one JSON string. getHeaderString reads that
 * string and, when it is empty, calls save first, so the first call builds it. Later calls reuse
 * the stored value, so it is not rebuilt when the app version or screen changes. The
 * @SerializedName values set the JSON keys.
 */
package com.daltalix.fhrinstruments.bean.requestheader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.daltalix.fhrinstruments.MyApp;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.daltalix.fhrinstruments.util.Logger;

public class RequestHeader {
    @SerializedName("device_name")
    public String deviceName;// 设备名称
    @SerializedName("os_type")
    public String osType;// 操作系统类型
    @SerializedName("os_version")
    public String osVersion;// 操作系统版本号
    @SerializedName("app_name")
    public String appName;// 应用名称
    @SerializedName("app_version")
    public String appVersion;// 应用版本号
    @SerializedName("screen_width")
    public String screenWidth;// 屏幕宽度
    @SerializedName("screen_height")
    public String screenHeight;// 屏幕高度
    @SerializedName("download_channel")
    public String downloadChannel;// 下载渠道
    
    /**
     * Preference key for the cached JSON. The spelling is the stored key itself, so changing it
     * would leave earlier saved values unread.
     */
    private static final String requestHeader = "reqestHeader";
    
    public static String getHeaderString() {
        MyApp app = MyApp_.getInstance();
        // The preference is read twice: once to test for emptiness, and again after save so that
        // the freshly written value is returned.
        if (TextUtils.isEmpty(PrefsUtils.getString(app, requestHeader, ""))) {
            save(app);
        }
        return PrefsUtils.getString(app, requestHeader, "");
    }
    
    public RequestHeader(String deviceName, String osType, String osVersion, String appName, String appVersion, String screenWidth, String screenHeight, String downloadChannel) {
        
        this.deviceName = deviceName;
        this.osType = osType;
        this.osVersion = osVersion;
        this.appName = appName;
        this.appVersion = appVersion;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.downloadChannel = downloadChannel;
    }
    
    public RequestHeader() {
        
    }
    
    /**
     * Screen size comes from the given context's display metrics and the channel from the manifest
     * meta-data, while the app version comes from the MyApp instance. The result overwrites any
     * stored JSON.
     */
    public static void save(Context context) {
        MyApp app = MyApp_.getInstance();
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        int width = metric.widthPixels;     // 屏幕宽度（像素）
        int height = metric.heightPixels;   // 屏幕高度（像素）
        // Stays null if the package lookup fails; Gson by default skips null fields, so
        // download_channel is then left out of the JSON.
        String userChannel = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            userChannel = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error("获取系统信息报错", e);
        }
        
        // Pixel sizes become strings by concatenating with an empty string, e.g. 1080 becomes
        // "1080"; the app name is a fixed value.
        RequestHeader info = new RequestHeader(Build.MODEL, "Android", Build.VERSION.RELEASE, "angelDoctor", app.getVersionName(), width + "", height + "", userChannel);
        PrefsUtils.putString(context, requestHeader, new Gson().toJson(info));
    }
}
