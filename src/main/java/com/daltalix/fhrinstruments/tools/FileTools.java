/*
 * Resolves storage paths under the application's file directory and does simple whole-file I/O:
 * downloading a URL into a local file, and writing or reading text files. downPicFile picks a path
 * in the music or "net" subdirectory, reuses the file if it is already there, and otherwise
 * streams the URL into it. Each path helper creates its directory before returning the full path,
 * so callers can open the file without preparing folders. The JSON helpers take full paths and
 * treat the file as one string, written in one go or read back line by line.
 */
package com.daltalix.fhrinstruments.tools;

import android.content.Context;
import android.os.Environment;

import com.daltalix.fhrinstruments.MyApp_;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class FileTools {

	public static final boolean Debug = true;


    /**
     * 根据指定的图片路径从网上下载后并返回新的本地路径
     *
     * @param context
     *            上下文
     * @param fileName
     *            图片名称
     * @param urlLink
     *            指定的图片路径
     * @return 成功则返回文件路径，失败则返回null
     */
    public static String downPicFile(Context context, String fileName,
                                     String urlLink) {
        // Defaults to the "net" directory rather than the music directory.
        return downPicFile(context, fileName, urlLink, false);
    }

    /**
     * 根据指定的图片路径从网上下载后并返回新的本地路径
     *
     * @param context
     *            上下文
     * @param fileName
     *            图片名称
     * @param urlLink
     *            指定的图片路径
     * @return 成功则返回文件路径，失败则返回null
     */
    public static String downPicFile(Context context, String fileName, String urlLink, boolean isMusic) {
        // Set only after the file is known to exist locally, so it stays null on every failure
        // path and callers test null to detect failure.
        String localPath = null;
        OutputStream os = null;
        InputStream is = null;
        String filePath = null;

        try {
            if(isMusic){
                filePath = getMusicPath(fileName);
            }else{
                filePath = getFilePath(fileName);
            }

            if (filePath == null) {
                return localPath;
            }
            // String concatenation turns a null base directory or file name into the text "null",
            // so any path containing it is rejected as unusable.
            if (filePath.contains("null")) {
                return localPath;
            }
            // 文件
            File file = new File(filePath);
            // An existing file is returned as it is, with no size or content check, so the URL is
            // not fetched again while the file exists.
            if (!file.exists()) {
                L.d(urlLink + "图片将从网络下载");
                file.createNewFile();
                os = new FileOutputStream(file);

                is = new BaseImageDownloader(context).getStream(urlLink, null);
                IoUtils.copyStream(is, os, null);
            } else {
                L.d(urlLink + "图片已经存在本地");
            }
            localPath = file.getAbsolutePath();

        } catch (Exception e) {
            // os is non-null only once the file has been created and opened, so a partly written
            // file is deleted and a later call downloads again instead of returning a truncated
            // copy.
            if (os != null) {
                IoUtils.closeSilently(os);
                new File(filePath).delete();
            }
            L.e("下载网络图片报错", e);
        } finally {
            // Closing in finally releases both streams whether the copy succeeded or threw;
            // closeSilently swallows close errors.
            IoUtils.closeSilently(is);
            IoUtils.closeSilently(os);
        }
        return localPath;
    }

	/**
	 * 获取保存图片路径
	 */
	public static String getFilePath(String fileName) {

		// No separator is added after the base, so it must already end with one: base
		// "/data/files/" and name "a.jpg" give "/data/files/net/a.jpg".
		String path = MyApp_.getInstance().getFilePath() + "net";
		File dictionay = new File(path);
        if (!dictionay.exists()) {
            dictionay.mkdirs();
        }
        return path + File.separator + fileName;
	}

    /**
     * 获取保存图片路径
     */
    public static String getDownFilePath(String fileName) {

        // Same layout as getFilePath but under the image base directory and an "Images" folder.
        String path = MyApp_.getInstance().getImageFilePath() + "Images";
        File dictionay = new File(path);
        if (!dictionay.exists()) {
            dictionay.mkdirs();
        }
        return path + File.separator + fileName;
    }

    /**
     *
     * 获取SD卡路径
     *
     */
    public static String getSDPath() {
        File sdDir = null;

        // Returns null when external storage is not mounted, including a read-only mount, which
        // reports a different state.
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();// 获取根目录
        }
        return sdDir == null ? null : sdDir.toString();

    }

    /**
     * 获取音乐SD路径
     */
    public static String getMusicPath(String fileName) {

        // This directory also holds the music.json index kept by JsonHelper.
        String path = MyApp_.getInstance().getFilePath() + "music";
        File dictionay = new File(path);
        if (!dictionay.exists()) {
            dictionay.mkdirs();
        }
        return path + File.separator + fileName;
    }



    /**
     * 保存到Json文件
     * @param fileName : 文件名
     * @param jsonString : Json格式字符串
     */
    public static void writeJsonFile(String fileName, String jsonString) {
        FileWriter fw = null;
        File file = new File(fileName);
        try {
            // Parent directories are created first because FileWriter cannot create missing
            // folders.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }

            // Opened without append, so any earlier content is replaced by jsonString.
            fw = new FileWriter(new File(fileName));
            fw.write(jsonString);
            fw.flush();
            fw.close();

        } catch (IOException e) {
            // A failed write is not reported to the caller; the writer is only closed here.
            try {
                if (fw != null) {
                    fw.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Writes the bytes between the buffer's position and limit and replaces the file's content; a
     * freshly filled buffer must be flipped first or nothing useful is written.
     */
    public static void wirteNioJsonFile(String fileName, ByteBuffer bb){
        FileOutputStream outputStream = null;
        FileChannel fileChannel = null;
        try {
            File file = new File(fileName);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }

            outputStream = new FileOutputStream(fileName);
            fileChannel = outputStream.getChannel();
            fileChannel.write(bb);
            fileChannel.close();
            outputStream.close();

        } catch (IOException e) {
            try {
                if(!(fileChannel == null)) {
                    fileChannel.close();
                }
                outputStream.close();
            } catch (Exception e1) {

            }
            e.printStackTrace();
        }
    }

    /**
     * 读取指定路径Json文件
     * @param fileName :文件路径
     */
    public static String ReadJsonFile(String fileName) {
        // Stays null when the file cannot be opened, so a missing file yields null rather than an
        // empty string.
        StringBuilder jsonStr = null;
        File jsonFile = new File(fileName);

        BufferedReader bfr = null;
        try {
            bfr = new BufferedReader(new FileReader(jsonFile));
            String lineStr = "";
            jsonStr = new StringBuilder();
            // readLine strips line terminators and none are added back, so "{\n\"a\":1\n}" comes
            // back as "{\"a\":1}".
            while ((lineStr = bfr.readLine()) != null) {
                jsonStr.append(lineStr);
            }
            bfr.close();
        } catch (Exception e) {
            try {
                if (bfr != null) {
                    bfr.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return jsonStr == null ? null : jsonStr.toString();
    }

}
