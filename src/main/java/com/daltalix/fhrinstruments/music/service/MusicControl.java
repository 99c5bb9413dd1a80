/*
 * Wraps one MediaPlayer with a playlist, a current index and a state code, and sends a broadcast
 * after most changes. Each track change goes through prepareAndPlay, which resets the player,
 * picks a downloaded file or the stream URL and prepares asynchronously. resume then starts at
 * once if prepared; otherwise it sets playWhenReady so PreparedListener starts playback when
 * preparation ends. broadcastState also updates currentMusic and currentMusicId, which playMusic
 * and playById compare against to toggle the same track. onCompletion advances or repeats
 * according to the play mode.
 */
package com.daltalix.fhrinstruments.music.service;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.music.bean.MusicInfo;
import com.daltalix.fhrinstruments.util.FileUtil;
import com.daltalix.fhrinstruments.util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MusicControl
   implements MediaPlayer.OnCompletionListener{
    /**
     * PreparedListener sets this when async preparation finishes, and each prepareAndPlay clears
     * it.
     */
    boolean prepared;
    /**
     * Tells PreparedListener to call resume once the player is prepared.
     */
    boolean playWhenReady;
    /**
     * Offset in ms that resume seeks to. pause saves it, and playAt, playNext and playPrevious set
     * it to 0.
     */
    private int seekPosition;
    /**
     * Only playMusic sets this, and every broadcast carries it.
     */
    private String viewName = null;
    private String frontView = null;
    /**
     * Only broadcastState refreshes this value.
     */
    private int currentMusicId;
    private int playMode;
    private int unusedPlayMode;
    private MusicInfo currentMusic;

    public MusicControl(Context context) {
        prepared = false;
        playWhenReady = false;
        seekPosition = 0;
        unusedPlayMode = 1;
        playlist = new ArrayList<MusicInfo>();
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnCompletionListener(this);
        player.setOnPreparedListener(new PreparedListener(this));

        playMode = 0;
        state = -1;
        index = -1;
        currentMusicId = -1;

        this.context = context;
    }

    /**
     * prepareAndPlay returns before the player is ready, so resume here usually just sets
     * playWhenReady.
     */
    public boolean playAt(int i) {
        seekPosition = 0;
        if (!prepareAndPlay(i))
            return false;
        return resume();
    }
    public boolean playById(int id) {
        boolean flag = true;
        // index becomes 0 before the id check, and when the id differs the first playlist entry is
        // prepared.
        index = 0;
        // With the same id, a stopped player starts if prepared or is marked to start once
        // prepared, and a playing one pauses.
        if (currentMusicId == id) {
            if (!player.isPlaying()) {
                if (prepared) {
                    player.start();
                    state = 2;
                } else {
                    playWhenReady = true;
                }
                broadcastState();
            } else {
                pause();
            }
        } else if (prepareAndPlay(0)) {
            flag = resume();
        } else {
            flag = false;
        }
        return flag;
    }




    /**
     * Acts only in state 2, saving the position so resume can continue from it; returns false in
     * all cases.
     */
    public boolean pause() {
        if (state == 2) {
            player.pause();
            seekPosition = player.getCurrentPosition();
            state = 3;
            broadcastState();
        }
        return false;
    }

    public boolean playPrevious() {
        boolean flag = false;
        seekPosition = 0;
        // Refused only with an empty playlist (state -1), so stepping back still works in error
        // state 4.
        if (state != -1) {
            index--;
            index = wrapIndex(index);
            if (prepareAndPlay(index)) {
                flag = resume();
            } else {
                flag = false;
            }
        }
        return flag;
    }

    public boolean playNext() {
        boolean flag = false;
        seekPosition = 0;
        // Also refused in error state 4.
        if (state != -1 && state != 4) {
            index++;
            index = wrapIndex(index);

            if (prepareAndPlay(index)) {
                flag = resume();
            } else {
                flag = false;
            }
        }
        return flag;
    }

    /**
     * Wraps around both ends: with 5 entries, index 5 becomes 0 and -1 becomes 4.
     */
    private int wrapIndex(int i) {
        if (i < 0)
            i = playlist.size() - 1;
        if (i >= playlist.size())
            i = 0;
        return i;
    }

    public int getCurrentPosition() {
        int i = 0;
        // Other states report 0 instead of asking the player.
        if (state == 2 || state == 3)
            i = player.getCurrentPosition();
        return i;
    }

    public int getDuration() {
        if (state == 0 || state == -1)
            return 0;
        else
            return player.getDuration();
    }

    public boolean seekToPercent(int i) {
        boolean flag = false;
        if (state != 0 && state != -1) {
            // A 200000 ms track and 25 give 200000 * 0.25 = 50000 ms; 150 is clamped to 100, the
            // end of the track.
            int j = (int) ((float) player.getDuration() * ((float) clampPercent(i) / 100F));
            player.seekTo(j);
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    private int clampPercent(int i) {
        if (i < 0)
            i = 0;
        else if (i > 100)
            i = 100;
        return i;
    }


    public void setPlaylist(List<MusicInfo> musicList) {
        // The same list object is refilled, so a reference obtained from getPlaylist sees the
        // change.
        playlist.clear();
        playlist.addAll(musicList);

        // A non-empty list keeps the old index and state, so index may now point at a different
        // track.
        if (playlist.size() == 0) {
            state = -1;
            index = -1;
        }
    }


    private boolean prepareAndPlay(int i) {
        // index is updated first, even when the entry turns out to be missing.
        index = i;
        // reset clears the previous source so setDataSource can be called again.
        player.reset();
        prepared = false;

        String s = null;
        try {
            MusicInfo musicInfo = playlist.get(i);
            s = musicInfo.url;
        } catch (Exception e) {
            // An out-of-range index throws. State becomes error 4 only when the list has entries;
            // an empty list keeps -1.
            if (playlist.size() > 0) {
                state = 4;
            }
            return false;
        }

        // The part of the url after the last "/" is looked up in the music folder, so "a/b/c.mp3"
        // looks for "c.mp3". A local copy that exists is played instead of the url.
        File file = new File(FileUtil.getMusicFilePath(s.substring(s.lastIndexOf("/") + 1)));
        if (file != null && file.exists()) {
            s = file.getAbsolutePath();
        }
        System.out.println("path===" + s);

        try {
            player.setDataSource(s);
            prepared = false;
            state = 1;
            // Preparation ends later in PreparedListener; state 1 marks the wait.
            player.prepareAsync();
        } catch (Exception _ex) {
            // Error state 4 stops playNext from advancing, and a toast is shown.
            state = 4;
            MyApp_.getInstance().showToast("\u97f3\u4e50\u6587\u4ef6\u65e0\u6548");
            return false;
        }

        broadcastState();
        return true;
    }

    public void broadcastState() {
        Intent intent = new Intent("com.daltalix.fhrinstruments.music.broadcast");
        intent.putExtra("PLAY_STATE_NAME", state);
        intent.putExtra("PLAY_MUSIC_INDEX", index);
        intent.putExtra("VIEWNAME", viewName);
        intent.putExtra("frontView", frontView);
        // Track details and the current id are filled in only when the list is not empty and the
        // index is in range.
        if (state != -1 && index >= 0 && index < playlist.size()) {
            currentMusic = playlist.get(index);
            currentMusicId = currentMusic.id;
            intent.putExtra("musicName", playlist.get(index).name);
            intent.putExtra("musicID", playlist.get(index).id);
            intent.putExtra("musicImage", playlist.get(index).coverUrl);
        }
        context.sendBroadcast(intent);
    }

    public int getCurrentMusicId() {
        return currentMusicId;
    }

    public MusicInfo getCurrentMusic() {
        return currentMusic;
    }

    public int getState() {
        return state;
    }

    public int getPlayMode() {
        return playMode;
    }

    public int getIndex() {
        return index;
    }

    public void setPlayMode(int i) {
        // Only modes 0 and 3 are accepted; any other value leaves the mode unchanged.
        switch (i) {
            case 0:
                playMode = i;
                break;
            default:
                if (i != 3) {
                    return;
                } else {
                    playMode = i;
                    return;
                }
        }
    }

    public List<MusicInfo> getPlaylist() {
        return playlist;
    }

    public void onCompletion(MediaPlayer mp) {
        Logger.debug("this is the MediaPlayer,the PlayMode is --->" + playMode);
        // Mode 0 moves to the next track and wraps to the first after the last. Mode 3 replays the
        // same index from the start.
        switch (playMode) {
            case 0:
                playNext();
                break;
            case 3:
                playAt(index);
                break;
        }
    }

    public void release() {
        // Stops and frees the player, empties the playlist and sets index to -1.
        player.stop();
        player.release();
        index = -1;
        playlist.clear();
    }


    private List<MusicInfo> playlist;
    private MediaPlayer player;

    private int index;
    //播放状态
    //-1：空播放列表
    //0：释放
    //1：正在准备
    //2：正在播放
    //3：暂停
    //4：错误
    private int state;
    private Context context;


    public boolean playMusic(int position  ,int musicId,String viewName,String frontView) {
        //判断播放列表是否为空
        if (playlist.size() == 0) {
            return false;
        } else {
            this.viewName=viewName;
            this.frontView=frontView;
            // The same index and id toggle: if index 2 with id 7 is playing, a call with (2, 7)
            // pauses, while (3, 8) prepares entry 3.
            if (index == position && musicId == currentMusicId) {
                //判断当前播放器的状态
                if (!player.isPlaying()) {
                    if (prepared)
                        player.start();
                    state = 2;
                    broadcastState();
                } else {
                    pause();
                    return true;
                }
                return true;
            } else if (prepareAndPlay(position)) {
                return resume();
            } else {
                return false;
            }
        }
    }

    public boolean resume() {
        // States -1 and 0 have nothing to play.
        if (state == 0 || state == -1) {
            return false;
        } else {
            if (prepared) {
                playWhenReady = false;
                // Seeks to the saved offset before starting, so playback continues where the pause
                // left it.
                player.seekTo(seekPosition);
                player.start();
                state = 2;
            } else {
                playWhenReady = true;
            }
            //发出广播
            broadcastState();
            return true;
        }
    }

    public String getViewName() {
        return viewName;
    }
}
