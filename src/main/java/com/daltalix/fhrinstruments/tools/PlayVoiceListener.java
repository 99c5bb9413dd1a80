/*
 * Callback pair a caller implements to stop or start recording.
 */
package com.daltalix.fhrinstruments.tools;

public interface PlayVoiceListener {

    public abstract void stopRecord(); //关闭录音

    public abstract void startRecord(); //开始加载录音

}
