/*
 * A BackgroundExecutor task that passes the group and recorders to
 * AngelDoctorNewsTopViewGroup_.callSuperDeleteRecorders when executed. Its id, priority and tag go
 * to the base Task.
 */
package com.daltalix.fhrinstruments.widget.viewgroup;

import com.daltalix.fhrinstruments.bean.response.Recorders;

import org.androidannotations.api.BackgroundExecutor;

class NewsTopBackgroundTask extends BackgroundExecutor.Task {

    final AngelDoctorNewsTopViewGroup_ group;
    final Recorders recorders;

    NewsTopBackgroundTask(AngelDoctorNewsTopViewGroup_ group, String id, int priority, String tag, Recorders recorders) {
        super(id, priority, tag);
        this.group = group;
        this.recorders = recorders;
    }

    @Override
    public void execute() {
        try {
            AngelDoctorNewsTopViewGroup_.callSuperDeleteRecorders(group, recorders);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
