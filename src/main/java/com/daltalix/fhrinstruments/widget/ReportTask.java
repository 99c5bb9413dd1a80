/*
 * Carries one report row's message-icon update onto the background executor. It keeps the row, the
 * report and the DAO helper so that execute can later call the row's superUpdateMessageIcon on the
 * executor's thread. Any throwable is passed to the default uncaught-exception handler, so it is
 * not swallowed inside the executor.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.bean.db.MessageDaoHelper;
import com.daltalix.fhrinstruments.bean.response.RemotemonitorReportInfo;

import org.androidannotations.api.BackgroundExecutor;

class ReportTask extends BackgroundExecutor.Task {

    final MessageDaoHelper messageDaoHelper;
    final RemotemonitorReportInfo report;
    final RemoteReportItemView_ owner;

    @Override
    public void execute()
    {
        try{
        		owner.superUpdateMessageIcon(report, messageDaoHelper);
        }catch(Throwable throwable){
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }

    ReportTask(RemoteReportItemView_ owner, String id, int delay, String serial, final RemotemonitorReportInfo report, final MessageDaoHelper messageDaoHelper)
    {
        super(id, delay, serial);
    		this.owner = owner;
        this.report = report;
        this.messageDaoHelper = messageDaoHelper;
    }
}
