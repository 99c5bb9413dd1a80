/*
 * AndroidAnnotations bean that downloads a PDF on a background thread into the net folder and then
 * opens it in MuPDFActivity on the UI thread. Every openPdf call first posts DownloadFinishedEvent
 * on the app event bus, then either starts the viewer or, for an empty url, shows a failure toast.
 */
package com.daltalix.fhrinstruments.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.artifex.mupdfdemo.MuPDFActivity;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.event.DownloadFinishedEvent;

import java.io.File;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;

/**
 * Pdf 下载打开工具类
 */
@EBean
public class PdfOpener {

    @RootContext
    Context context;

    /**
     * 插件文件存在时打开pdf，否则提示失败
     *
     * @param path 插件路径
     */
    private void openCachedPdf(String url, String path) {
        // When the file at path exists, the remote url is handed to the viewer; otherwise the
        // empty url makes openPdf show the toast.
        if (fileExists(path)) openPdf(url, path);
        else openPdf("", null);
    }

    /**
     * 文件是否存在
     *
     * @param path
     * @return
     */
    private boolean fileExists(String path) {
        return new File(path).exists();
    }

    /**
     * 后台程序下载文件,下载好后调用UI线程显示
     */
    @Background
    public void downloadAndOpen(final String url) {
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        String imagePath = FileUtil.getImagePath(context, fileName, url);
        String apkPath = FileUtil.getNetFilePath("PDF_PLUG.dat");
        if (!TextUtils.isEmpty(imagePath)) {
            openPdf(imagePath, apkPath);
        } else {
            openCachedPdf(url, apkPath);
        }
    }


    /**
     * 打开pdf，url为空时提示下载失败
     */
    @UiThread
    public void openPdf(String url, String path) {
        //发送下载结束事件
        MyApp_.getInstance().eventBus.post(new DownloadFinishedEvent());
        if (TextUtils.isEmpty(url)) {
            MyApp_.getInstance().showToast("文件下载失败");
        } else {
            Intent intent = new Intent(context, MuPDFActivity.class);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        }
    }

}
