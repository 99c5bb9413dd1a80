/*
 * Background task that carries two lists, an index range and a flag into the generated oximeter
 * activity's uploadData. It runs through the annotations library's BackgroundExecutor under the
 * given id, serial and tag.
 */
package com.daltalix.fhrinstruments.angle.activity;

import java.util.ArrayList;

import org.androidannotations.api.BackgroundExecutor.Task;

class OximeterSaveTask extends Task {
  final ArrayList list1;
  final int startIndex;
  final int endIndex;
  final ArrayList list;
  final boolean flag;
  final OximeterNewActivity_ activity;

  OximeterSaveTask(OximeterNewActivity_ activity, String id, int serial, String tag,
                   ArrayList list1, ArrayList list, int startIndex, int endIndex, boolean flag) {
    super(id, serial, tag);
    this.activity = activity;
    this.list1 = list1;
    this.list = list;
    this.startIndex = startIndex;
    this.endIndex = endIndex;
    this.flag = flag;
  }

  @Override
  public void execute() {
    try {
      activity.uploadData(list1, list, startIndex, endIndex, flag);
    } catch (Throwable e) {
      // Any Throwable, errors included, is passed with the current thread to the process-wide
      // default uncaught-exception handler, so the failure is reported as if it were uncaught.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
