/*
 * init starts one binding and passes this manager to MusicServiceConnection; mediaService and
 * connectListener are package-visible so that class can reach them. Until mediaService is set,
 * getters return null, 0, -1, an empty or pending list, or false, and setters do nothing, except
 * setMusicList, which keeps a copy. connectListener forwards that copy to the service before it
 * notifies the registered callback.
 */
package com.daltalix.fhrinstruments.music.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.daltalix.fhrinstruments.music.bean.MusicInfo;
import com.daltalix.fhrinstruments.music.callback.MusicCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide handle on the music service: binds it once (init) and forwards the players' calls.
 * Until the service is bound, queries answer as if nothing plays; a queue set before then is kept
 * and handed to the service once it is bound.
 */
public class ServiceManager {

    private Context context;
    com.daltalix.fhrinstruments.music.aidl.MediaService mediaService;
    /**
     * pendingList is cleared after it is handed over, so the same queue is not sent again if this
     * listener runs a second time; the app callback always sees the service after the queue is
     * set.
     */
    MusicCallback connectListener = new MusicCallback() {
        @Override
        public void onMusicEvent(com.daltalix.fhrinstruments.music.aidl.MediaService service) {
            // 绑定前设置的播放队列交给服务
            if (pendingList != null) {
                service.setPlaylist(pendingList);
                pendingList = null;
            }
            if (musicCallback != null) {
                musicCallback.onMusicEvent(service);
            }
        }
    };
    private MusicCallback musicCallback;
    private List<MusicInfo> pendingList;
    private MusicServiceConnection connection;

    public ServiceManager(Context context) {
        this.context = context;
    }

    public void init() {
        // A non-null connection works as the once-only flag, so repeated init calls bind only
        // once; nothing here resets it.
        if (connection == null) {
            connection = new MusicServiceConnection(this);
            // BIND_AUTO_CREATE starts the service if it is not running. Binding is asynchronous,
            // so mediaService stays null after this returns.
            context.bindService(new Intent(context, MediaService.class), connection, Context.BIND_AUTO_CREATE);
        }
    }

    public void setMusicCallback(MusicCallback callback) {
        // Holds a single callback: a new one replaces the old, and null stops the forwarding in
        // connectListener.
        musicCallback = callback;
    }

    public MusicInfo getCurrentMusic() {
        return mediaService == null ? null : mediaService.getCurrentMusic();
    }

    public int getPlayState() {
        return mediaService == null ? 0 : mediaService.getVolume();
    }

    public int getPlayMode() {
        return mediaService == null ? 0 : mediaService.getProgress();
    }

    public void setPlayMode(int mode) {
        if (mediaService != null) {
            mediaService.setPlayMode(mode);
        }
    }

    public List<MusicInfo> getMusicList() {
        // A new list on each call, so the caller may change it without touching the service's list
        // or pendingList.
        List<MusicInfo> list = new ArrayList<MusicInfo>();
        if (mediaService != null) {
            mediaService.getPlaylist(list);
        } else if (pendingList != null) {
            // Before binding, gives a copy of the pending queue, or an empty list if none was set.
            list.addAll(pendingList);
        }
        return list;
    }

    public void setMusicList(List<MusicInfo> musicList) {
        if (mediaService != null) {
            mediaService.setPlaylist(musicList);
        } else {
            // Copies the list, so later changes by the caller do not reach the queue handed over
            // at bind time; a second call before binding replaces the first queue.
            pendingList = new ArrayList<MusicInfo>(musicList);
        }
    }

    public String getViewName() {
        return mediaService == null ? null : mediaService.getTitle();
    }

    public boolean next() {
        return mediaService != null && mediaService.isStopped();
    }

    public int getPlayIndex() {
        // -1 means no service is bound yet.
        return mediaService == null ? -1 : mediaService.getIndex();
    }

    public boolean playMusic(int index, int musicId, String viewName, String frontView) {
        return mediaService != null && mediaService.updateTrack(index, musicId, viewName, frontView);
    }

    public boolean pause() {
        return mediaService != null && mediaService.isPaused();
    }

    public boolean resume() {
        return mediaService != null && mediaService.isPlaying();
    }

    public void setCoverBitmap(Bitmap bitmap, String name, String id) {
        if (mediaService != null) {
            mediaService.updateNotification(bitmap, name, id);
        }
    }

    public void hideNotification() {
        if (mediaService != null) {
            mediaService.stop();
        }
    }
}
