/*
 * Keeps the list of downloaded tracks as a JSON array of MusicInfo in music.json inside the music
 * folder. Every change reads the whole file through FileUtil.readFile, edits the list in memory
 * and writes the whole file back with Gson; save and remove log and swallow any exception.
 */
package com.daltalix.fhrinstruments.util;

import com.google.gson.Gson;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.music.bean.MusicInfo;

import java.io.File;
import java.util.ArrayList;

/**
 * 已下载曲目表操作
 */
public class MusicListStore {

    public static String getMusicListPath() {
        String filePath = MyApp_.getInstance().getFilePath() + "music";
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Same folder that FileUtil.getMusicFilePath uses, so the list sits beside the audio
        // files.
        return filePath + File.separator + "music.json";
    }

    public static void saveMusicInfo(MusicInfo musicInfo) {
        try {
            ArrayList<MusicInfo> musicInfoList = null;
            Gson gson = new Gson();
            if (musicListExists()) {
                musicInfoList = gson.fromJson(FileUtil.readFile(getMusicListPath()), new MusicListSaveType().getType());
                // fromJson returns null for empty or null input, and readFile gives null when the
                // file cannot be opened, so a fresh list is started.
                if (musicInfoList == null) {
                    musicInfoList = new ArrayList<MusicInfo>();
                }
                // Appends without a duplicate check; saving the same track twice stores it twice.
                musicInfoList.add(musicInfo);
                FileUtil.writeFile(getMusicListPath(), gson.toJson(musicInfoList));
            } else {
                musicInfoList = new ArrayList<MusicInfo>();
                musicInfoList.add(musicInfo);
                FileUtil.writeFile(getMusicListPath(), gson.toJson(musicInfoList));
            }
        } catch (Exception e) {
            Logger.error("已下载歌曲列表存取失败", e);
        }
    }

    /**
     * Returns null when the file is missing or empty; parse errors are not caught here and reach
     * the caller.
     */
    public static ArrayList<MusicInfo> loadMusicList() {
        Gson gson = new Gson();
        ArrayList<MusicInfo> musicInfoList = null;
        if (musicListExists()) {
            musicInfoList = gson.fromJson(FileUtil.readFile(getMusicListPath()), new MusicListLoadType().getType());
        }
        return musicInfoList;
    }

    public static void removeMusicInfo(MusicInfo musicInfo) {
        try {
            ArrayList<MusicInfo> musicInfoList = null;
            if (musicListExists()) {
                Gson gson = new Gson();
                musicInfoList = gson.fromJson(FileUtil.readFile(getMusicListPath()), new MusicListDeleteType().getType());
                if (musicInfoList != null && !musicInfoList.isEmpty()) {
                    // ArrayList.remove drops only the first entry that MusicInfo.equals matches.
                    musicInfoList.remove(musicInfo);
                }
                FileUtil.writeFile(getMusicListPath(), gson.toJson(musicInfoList));

                File file = new File(FileUtil.getMusicFilePath(musicInfo.url.substring(musicInfo.url.lastIndexOf("/") + 1)));
                file.delete();
            }
        } catch (Exception e) {
            Logger.error("已下载歌曲列表删除失败", e);
        }
    }

    private static boolean musicListExists() {
        File file = new File(getMusicListPath());
        return file.exists();
    }
}
