/*
 * Holds a fragment and a Message so that, when the task is posted and run, the pair goes to the
 * static callSuperHandleUploadMessage bridge of RecoderNewFragment_.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Message;

/**
 * Runs handleUploadMessage for the fragment on the main thread.
 */
class RecoderMessageTask implements Runnable {
    final RecoderNewFragment_ fragment;
    final Message message;

    RecoderMessageTask(RecoderNewFragment_ _fragment, Message _message) {
        fragment = _fragment;
        message = _message;
    }

    @Override
    public void run() {
        RecoderNewFragment_.callSuperHandleUploadMessage(fragment, message);
    }
}
