/*
 * A Runnable that holds the group with a notice's priority, text and recorders. When run, it
 * passes all four unchanged to AngelDoctorNewsTopViewGroup_.callSuperShowNotice on whatever thread
 * runs it.
 */
package com.daltalix.fhrinstruments.widget.viewgroup;

import com.daltalix.fhrinstruments.bean.response.Recorders;

class NewsTopShowTask implements Runnable {

    final AngelDoctorNewsTopViewGroup_ group;
    final int priority;
    final String text;
    final Recorders recorders;

    NewsTopShowTask(AngelDoctorNewsTopViewGroup_ group, int priority, String text, Recorders recorders) {
        this.group = group;
        this.priority = priority;
        this.text = text;
        this.recorders = recorders;
    }

    @Override
    public void run() {
        AngelDoctorNewsTopViewGroup_.callSuperShowNotice(group, priority, text, recorders);
    }
}
