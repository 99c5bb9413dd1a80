/*
 * Keeps the list of downloaded music entries as a JSON array in music.json, inside the same music
 * directory FileTools.getMusicPath uses for the downloads themselves. Each change reads the whole
 * file with FileTools.ReadJsonFile, parses it with Gson into a list, edits it in memory and
 * rewrites the whole file with FileTools.writeJsonFile. checkFile decides whether there is a file
 * to read; when there is none, adding creates it and listing or deleting does nothing.
 */
package com.daltalix.fhrinstruments.tools;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.music.bean.MusicInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class JsonHelper {

    /**
     * Creates the music directory if needed and returns "<base>music/music.json".
     */
    public static String getMusicPath() {

        String path = MyApp_.getInstance().getFilePath() + "music";
        File dictionay = new File(path);
        if (!dictionay.exists()) {
            dictionay.mkdirs();
        }
        return path + File.separator + "music.json";
    }

    /**
     * 添加已下载好的音乐
     */
    public static void addMusic(MusicInfo musicInfo) {
        try {
            Gson gson = new Gson();

            // With no file yet, a one-element list is written, which also creates the file.
            if (checkFile()) {
                ArrayList<MusicInfo> musicList = gson.fromJson(FileTools.ReadJsonFile(JsonHelper.getMusicPath()), new TypeToken<List<MusicInfo>>() {
                }.getType());
                // An empty file parses to null, so start from a fresh list.
                if (musicList == null) {
                    musicList = new ArrayList<MusicInfo>();
                }
                // No duplicate check: adding the same entry twice stores it twice.
                musicList.add(musicInfo);
                FileTools.writeJsonFile(JsonHelper.getMusicPath(), gson.toJson(musicList));

            } else {
                ArrayList<MusicInfo> musicList = new ArrayList<MusicInfo>();
                musicList.add(musicInfo);
                FileTools.writeJsonFile(JsonHelper.getMusicPath(), gson.toJson(musicList));
            }
        } catch (Exception e) {
            L.e("已下载歌曲列表存取失败", e);
        }
    }

    /**
     * 获取已下载音乐列表
     */
    public static ArrayList<MusicInfo> getMusicList() {
        // Null, not an empty list, when music.json does not exist yet or is empty.
        ArrayList<MusicInfo> musicList = null;
        if (checkFile()) {
            Gson gson = new Gson();
            musicList = gson.fromJson(FileTools.ReadJsonFile(JsonHelper.getMusicPath()), new TypeToken<List<MusicInfo>>() {
            }.getType());
        }
        return musicList;
    }


    /**
     * 删除已保存的音乐
     */
    public static void deleteMusic(MusicInfo musicInfo) {
        try {
            if (checkFile()) {
                Gson gson = new Gson();
                ArrayList<MusicInfo> musicList = gson.fromJson(FileTools.ReadJsonFile(JsonHelper.getMusicPath()), new TypeToken<List<MusicInfo>>() {
                }.getType());
                if (musicList != null && !musicList.isEmpty()) {
                    // remove(Object) drops only the first entry equal to musicInfo by its equals
                    // method; with no match the list is rewritten unchanged.
                    musicList.remove(musicInfo);
                }
                FileTools.writeJsonFile(JsonHelper.getMusicPath(), gson.toJson(musicList));
                // The download is named after the URL's last path segment, e.g. ".../m/song.mp3"
                // gives music/song.mp3; a URL without "/" uses the whole URL, because lastIndexOf
                // returns -1 and adding 1 gives 0.
                File pic = new File(FileTools.getMusicPath(musicInfo.url.substring(musicInfo.url.lastIndexOf("/") + 1)));
                // 删除文件
                pic.delete();
            }
        } catch (Exception e) {
            L.e("已下载歌曲列表删除失败", e);
        }
    }

    /**
     * 判断文件是否存在
     */
    private static boolean checkFile() {
        File file = new File(JsonHelper.getMusicPath());
        return file.exists();
    }

}
