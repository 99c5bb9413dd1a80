/*
 * Callback interface that is handed a boolean playing flag when the state changes.
 */
package com.daltalix.fhrinstruments.clazz.activity;

public interface VideoDetailStateListener
{
    public void onStateChanged(boolean isPlaying);
}
