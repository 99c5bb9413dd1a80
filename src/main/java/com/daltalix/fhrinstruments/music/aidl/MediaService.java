/*
 * Operations the playback service offers to clients in the same process; ServiceManager calls them
 * only once it holds a bound instance. getPlaylist fills a list the caller supplies rather than
 * returning a new one.
 */
package com.daltalix.fhrinstruments.music.aidl;

import android.graphics.Bitmap;
import android.os.IInterface;

import com.daltalix.fhrinstruments.music.bean.MusicInfo;

import java.util.List;

/**
 * Interface of the music playback service, as its binder serves it in the app's own process.
 */
public interface MediaService extends IInterface {

    boolean isPaused();

    boolean isShuffle();

    boolean isStopped();

    boolean playAt(int position);

    int getPosition();

    int getDuration();

    boolean isFavoriteAt(int percent);

    void setPlaylist(List<MusicInfo> musicList);

    /**
     * ServiceManager passes a fresh empty ArrayList here and returns it to its own caller.
     */
    void getPlaylist(List<MusicInfo> musicList);

    int getVolume();

    int getProgress();

    void setPlayMode(int i);

    void next();

    void previous();

    boolean isPlaying();

    int getPlaylistSize();

    void updateNotification(Bitmap bm, String name, String id);

    void stop();

    boolean removeAt(int id);

    MusicInfo getCurrentMusic();

    boolean updateTrack(int i, int j, String s1, String frontview);

    int getIndex();

    String getTitle();
}
