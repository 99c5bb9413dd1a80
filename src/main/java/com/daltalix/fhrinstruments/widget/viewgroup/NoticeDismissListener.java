/*
 * Click listener for the notice icon. It starts the slide-out and then asks the group to delete
 * the attached recorders, which deleteRecorders skips if they are null or their state is not
 * negative.
 */
package com.daltalix.fhrinstruments.widget.viewgroup;

import android.view.View;

import com.daltalix.fhrinstruments.bean.response.Recorders;

class NoticeDismissListener implements View.OnClickListener {

    final NoticeViewGroup noticeGroup;
    final Recorders recorders;

    NoticeDismissListener(NoticeViewGroup noticeGroup, Recorders recorders) {
        this.noticeGroup = noticeGroup;
        this.recorders = recorders;
    }

    @Override
    public void onClick(View view) {
        noticeGroup.setVisibilityAnimation(View.GONE);
        noticeGroup.deleteRecorders(recorders);
    }
}
