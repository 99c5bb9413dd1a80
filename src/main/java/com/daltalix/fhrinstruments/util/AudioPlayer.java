/*
 * Drives one MediaPlayer whose error, completion and prepared listeners, attached in the
 * constructor, call back into this object. Calls go setDataSource, then setCallback, then
 * startPlayback, which prepares asynchronously; the prepared listener starts sound unless stopped
 * was set in the meantime. The callback hears onSuccess when preparation begins, and onFailure
 * when playback ends, fails, or is stopped, cancelled or released.
 */
package com.daltalix.fhrinstruments.util;

import android.media.MediaPlayer;

import java.io.IOException;

//音频播放器
public class AudioPlayer {
    private String dataSource = "";// 音频文件

    private ActionCallback callback;// 歌曲动作回调

    private MediaPlayer player;

    /**
     * 播放器第一步：设置数据
     *
     * @param url
     */
    public void setDataSource(String url) {
        dataSource = url;
    }

    /**
     * 播放器第二步：设置回调
     *
     * @param cb
     */
    public void setCallback(ActionCallback cb) {
        callback = cb;
    }

    /**
     * 销毁播放器
     */
    public void releasePlayer() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
                player.release();
                player = null;
                onPlaybackFinished(); // 状态通知
            } else {
                player.release();
                player = null;
                onPlaybackFinished(); // 状态通知
            }
        }
    }

    public AudioPlayer() {
        player = new MediaPlayer();
        player.setOnErrorListener(new PlayerErrorListener(this));// 设置出错回调
        player.setOnCompletionListener(new PlayerCompletionListener(this));// 设置播放完毕回调
        player.setOnPreparedListener(new PlayerPreparedListener(this));// 设置缓冲完毕回调
    }

    /**
     * 播放器第三步：开始播放
     */
    public void startPlayback() {
        // reset returns the player to the idle state, the only state in which setDataSource is
        // allowed, so a second track can be started after an earlier one.
        player.reset();
        try {
            //当调用play来开始播放一首歌时，要复位该标志位
            stopped = false;
            player.setDataSource(dataSource);
            // Fires before preparation finishes, and throws a NullPointerException, which the
            // catches below do not handle, if setCallback was skipped.
            callback.onSuccess(); // 准备回调
            // Set before prepareAsync so that a stopPlaying call during loading still marks the
            // play as stopped.
            preparing = true;
            player.prepareAsync();// 准备完毕后在onPrepared中开始播放
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            onPlaybackFinished(); // 状态通知
        } catch (IllegalStateException e) {
            e.printStackTrace();
            onPlaybackFinished(); // 状态通知
        } catch (IOException e) {
            e.printStackTrace();
            onPlaybackFinished(); // 状态通知
        }
    }

    /**
     * 播放器操作：停止播放
     */
    public void stopPlaying() {
        if (player != null) {
            boolean loading = preparing;
            // While preparing, the player is not yet playing, so stop is skipped and only the
            // stopped flag keeps onPrepared from starting it.
            if (player.isPlaying() || loading) {
                stopped = true;
                callback.onFailure(); // 状态通知
                if (player.isPlaying())
                    player.stop();
            }
        }
    }

    boolean stopped;
    boolean preparing;

    /**
     * 取消播放
     */
    public void cancelPlayback() {
        if (player != null) {
            stopped = true;
            if (player.isPlaying()) {
                player.stop();
                onPlaybackFinished(); // 状态通知
            }
        }
    }

    /**
     * 播放状态通知
     */
    final void onPlaybackFinished() {
        if (callback != null)
            callback.onFailure(); // 状态通知：播放结束、出错或停止时接口调用
    }
}
