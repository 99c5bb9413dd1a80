/*
 * Builds local file paths under the app's file and image directories, creating each folder on
 * first use, downloads URLs into them with Universal Image Loader's BaseImageDownloader, and reads
 * and writes whole text files. The download methods return the absolute path on success and null
 * on failure, deleting any half-written file so a later call does not mistake it for a finished
 * download. Every stream is closed in a finally block through closeQuietly.
 */
package com.daltalix.fhrinstruments.util;

import android.content.Context;
import android.os.Environment;

import com.daltalix.fhrinstruments.MyApp_;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件工具类
 */
public class FileUtil {

    /**
     * 获取网络图片的本地路径，本地不存在时从网络下载
     */
    public static String getImagePath(Context context, String fileName, String url) {
        // Image lookups use the net folder and download the file when it is missing.
        return getImagePathOrDownload(context, fileName, url, false, true);
    }

    /**
     * 获取文件的本地路径，needDown为true且本地不存在时从网络下载，失败返回null
     */
    public static String getImagePathOrDownload(Context context, String fileName, String url, boolean isMusic, boolean needDown) {
        String result = null;
        String path = null;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        File file = null;
        try {
            if (isMusic) {
                path = getMusicFilePath(fileName);
            } else {
                path = getNetFilePath(fileName);
            }

            // String concatenation turns a null base path or a null name into the text null, e.g.
            // a null base gives nullnet/..., so such paths are rejected and null is returned.
            if (path != null && !path.contains("null")) {
                file = new File(path);
                //图片不存在则下载
                if (!file.exists() && needDown) {
                    Logger.debug(url + "图片将从网络下载");
                    // The empty file exists from here on; if the copy fails, the catch block
                    // deletes it so the next call downloads again instead of finding it.
                    file.createNewFile();
                    fileOutputStream = new FileOutputStream(file);
                    BaseImageDownloader imageDownloader = new BaseImageDownloader(context);
                    inputStream = imageDownloader.getStream(url, null);
                    IoUtils.copyStream(inputStream, fileOutputStream, null);
                } else {
                    Logger.debug(url + "图片已经存在本地");
                }
                result = file.getAbsolutePath();
            }
        } catch (Exception e) {
            if (file != null && file.exists()) {
                file.delete();
            }
            Logger.error("下载网络图片报错", e);
        } finally {
            closeQuietly(inputStream);
            closeQuietly(fileOutputStream);
        }
        return result;
    }

    /**
     * 从网络下载图片并返回本地路径，失败返回null
     */
    public static String downloadImage(Context context, String fileName, String url) {
        String result = null;
        String path = null;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        File file = null;
        try {
            path = getNetFilePath(fileName);

            if (path != null && !path.contains("null")) {
                file = new File(path);
                Logger.debug(url + "图片将从网络下载");
                file.createNewFile();
                // FileOutputStream truncates, so an existing file is overwritten rather than
                // reused.
                fileOutputStream = new FileOutputStream(file);
                BaseImageDownloader imageDownloader = new BaseImageDownloader(context);
                inputStream = imageDownloader.getStream(url, null);
                IoUtils.copyStream(inputStream, fileOutputStream, null);
                result = file.getAbsolutePath();
            }
        } catch (Exception e) {
            if (file != null && file.exists()) {
                file.delete();
            }
            Logger.error("下载网络图片报错", e);
        } finally {
            closeQuietly(inputStream);
            closeQuietly(fileOutputStream);
        }
        return result;
    }

    public static String getNetFilePath(String fileName) {
        // No separator is added before net, so the app file path must end with one for net to be a
        // subfolder, e.g. /data/app/files/ gives /data/app/files/net/a.pdf.
        String filePath = MyApp_.getInstance().getFilePath() + "net";
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return filePath + File.separator + fileName;
    }

    public static String getImageFilePath(String fileName) {
        String filePath = MyApp_.getInstance().getImageFilePath() + "Images";
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return filePath + File.separator + fileName;
    }

    public static String getExternalStoragePath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);//判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();//获取根目录
        }
        // Returns null when external storage is not mounted.
        return sdDir == null ? null : sdDir.toString();
    }

    public static String getMusicFilePath(String fileName) {
        String filePath = MyApp_.getInstance().getFilePath() + "music";
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return filePath + File.separator + fileName;
    }

    /**
     * 功能：写TXT文件 <br>
     */
    public static void writeFile(String filePath, String content) {
        FileWriter writer = null;
        File file = new File(filePath);
        try {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }

            // FileWriter replaces the whole content, and an IOException is swallowed, so callers
            // cannot tell whether the write happened.
            writer = new FileWriter(new File(filePath));
            writer.write(content);
            writer.flush();
            writer.close();
        } catch (IOException e) {
        } finally {
            closeQuietly(writer);
        }
    }

    public static String readFile(String filePath) {
        StringBuilder sb = null;
        BufferedReader reader = null;
        File file = new File(filePath);

        try {
            reader = new BufferedReader(new FileReader(file));
            sb = new StringBuilder();
            String tempString;
            // readLine drops line breaks and none are added back, so a file with lines a and b
            // reads back as ab.
            while ((tempString = reader.readLine()) != null) {
                sb.append(tempString);
            }
            reader.close();
        } catch (Exception e) {
        } finally {
            closeQuietly(reader);
        }
        // null only when the file could not be opened; a failure mid-read returns the text read so
        // far.
        return sb == null ? null : sb.toString();
    }

    /**
     * 16位采样转为小端字节，dest 至少为 src 的两倍长
     */
    public static void shortToByte(short[] src, byte[] dest) {
        for (int i = 0; i < src.length; i++) {
            // Low byte first: 0x1234 becomes 0x34, 0x12, and -1 becomes 0xFF, 0xFF.
            dest[2 * i] = (byte) (src[i] & 0xff);
            dest[2 * i + 1] = (byte) ((src[i] >> 8) & 0xff);
        }
    }

    /**
     * Closes 'closeable', ignoring any checked exceptions. Does nothing if 'closeable' is null.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            // Catches Exception, so runtime failures from close are ignored too.
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception ignored) {
        }
    }

}
