/*
 * Lets the user fetch and remove a PDF plugin stored as "PDF_PLUG.dat". initView shows whether the
 * file exists and attaches click and long-click listeners to the plugin row. downloadPlugin runs
 * in the background and asks for the latest plugin version. It downloads the file only when that
 * version is newer than the one saved in preferences. It then always hands back to
 * onDownloadFinished on the UI thread, which hides the loading indicator and refreshes the status.
 * The dialog's positive button deletes the file and refreshes the status.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.RequestFuture;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.TopBaseFragmentActivity;
import com.daltalix.fhrinstruments.bean.request.ResourceReq;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.VersionInfo;
import com.daltalix.fhrinstruments.util.FileUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.util.PrefsUtils;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;

import java.io.File;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity
public class PlugingActivity extends TopBaseFragmentActivity implements ISimpleDialogListener {

    @ViewById LinearLayout pluginLayout;

    @ViewById TextView statusText;

    // Gives the click listener access to the private file check
    static boolean isPluginFileExists(PlugingActivity activity, String path) {
        return activity.fileExists(path);
    }

    @Override public boolean isNeedEventBus() {
        return false;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override public void onResult(Result<?> result) {

    }

    @Override public boolean isNeedInPut() {
        return false;
    }

    @AfterViews public void initView() {
        setTopTitle(R.string.plugin_title);
        setBackOn();

        String path = FileUtil.getNetFilePath("PDF_PLUG.dat");
        updateStatusText(path);
        pluginLayout.setOnClickListener(new PluginItemClickListener(this, path));
        pluginLayout.setOnLongClickListener(new PluginLongClickListener(this));
    }

    @Background public void downloadPlugin(String path) {
        // The future serves as both listener and error listener, so get() blocks this background
        // thread until the request succeeds or fails; a failure surfaces as an exception caught
        // below.
        RequestFuture<Result<VersionInfo>> future = RequestFuture.newFuture();
        ResourceReq resourceReq = new ResourceReq<VersionInfo>("androidPDF插件");
        resourceReq.requestInfo(true, false, false, new PluginVersionTypeToken(this).getType(),
                future, future
        );
        try {
            Result<VersionInfo> result = future.get();
            // A zero msg or a null or empty data list counts as failure; only the first entry of
            // data is used.
            if (result != null && result.msg != 0
                    && result.data != null && !result.data.isEmpty()) {
                VersionInfo info = result.data.get(0);
                int localVersion = PrefsUtils.getInt(this, "plugin_js_version_code", 0);
                String downloadUrl = info.downloadUrl;
                // Versions are compared as integers, with 0 when none is stored: a stored 2 and a
                // server 3 downloads the file and saves 3, while a stored 3 and a server 3 takes
                // the else branch.
                if (localVersion < info.versionNo) {
                    FileUtil.downloadImage(this, "PDF_PLUG.dat", downloadUrl);
                    // Saved after downloadImage returns, so the next run compares against this
                    // version.
                    PrefsUtils.putInt(this, "plugin_js_version_code", info.versionNo);
                } else {
                    FileUtil.getImagePath(this, "PDF_PLUG.dat", downloadUrl);
                }
            } else {
                MyApp_.getInstance().showToast("插件加载失败");
            }
        } catch (Exception e) {
            Logger.debug("请求插件信息失败");
            MyApp_.getInstance().showToast("插件加载失败");
        }
        // Reached after success, after a reported failure and after an exception alike, so the
        // loading indicator is always cleared.
        onDownloadFinished(path);
    }

    @UiThread public void onDownloadFinished(String path) {
        cancelLoading();
        updateStatusText(path);
    }

    private boolean fileExists(String path) {
        return new File(path).exists();
    }

    private void updateStatusText(String path) {
        // The status text reflects only whether the file exists on disk, not its version.
        boolean exists = new File(path).exists();
        if (exists) {
            statusText.setText(R.string.plugin_downloaded);
        } else {
            statusText.setText(R.string.plugin_un_download);
        }
    }

    @Override public void onPositiveButtonClicked(int requestCode) {
        String path = FileUtil.getNetFilePath("PDF_PLUG.dat");
        // The status is refreshed only when the file existed and delete() returned true; otherwise
        // nothing changes.
        if (fileExists(path) && new File(path).delete()) {
            updateStatusText(path);
        }
    }

    @Override public void onNegativeButtonClicked(int requestCode) {
    }

    @Override public void onNeutralButtonClicked(int requestCode) {
    }
}
