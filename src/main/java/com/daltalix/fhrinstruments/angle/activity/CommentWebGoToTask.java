package com.daltalix.fhrinstruments.angle.activity;

/**
 * Runnable that, when run, passes its stored id and extra to CommentWebActivity_.callSuperGoTo for
 * the activity it holds, so the call can be posted or deferred.
 */
class CommentWebGoToTask implements Runnable {
    final CommentWebActivity_ activity;
    final int id;
    final String extra;

    CommentWebGoToTask(CommentWebActivity_ activity, int id, String extra) {
        this.activity = activity;
        this.id = id;
        this.extra = extra;
    }

    @Override
    public void run() {
        CommentWebActivity_.callSuperGoTo(activity, id, extra);
    }
}
