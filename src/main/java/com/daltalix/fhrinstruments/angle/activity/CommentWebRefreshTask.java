package com.daltalix.fhrinstruments.angle.activity;

/**
 * Runnable that calls CommentWebActivity_.callSuperShowShareDialog on its stored activity whenever
 * a handler or executor runs it.
 */
class CommentWebRefreshTask implements Runnable {
    final CommentWebActivity_ activity;

    CommentWebRefreshTask(CommentWebActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CommentWebActivity_.callSuperShowShareDialog(activity);
    }
}
