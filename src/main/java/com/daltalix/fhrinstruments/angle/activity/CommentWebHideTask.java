package com.daltalix.fhrinstruments.angle.activity;

/**
 * Runnable that calls CommentWebActivity_.callSuperReloadPage on its stored activity whenever a
 * handler or executor runs it.
 */
class CommentWebHideTask implements Runnable {
    final CommentWebActivity_ activity;

    CommentWebHideTask(CommentWebActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CommentWebActivity_.callSuperReloadPage(activity);
    }
}
