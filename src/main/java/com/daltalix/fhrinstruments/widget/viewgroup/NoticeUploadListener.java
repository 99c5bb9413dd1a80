/*
 * Click listener set on the whole notice when it carries recorders. A click calls
 * UploadFHRService.startUpload with the notice's Context and those recorders, and does not change
 * the notice's visibility.
 */
package com.daltalix.fhrinstruments.widget.viewgroup;

import android.view.View;

import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.service.UploadFHRService;

class NoticeUploadListener implements View.OnClickListener {

    final NoticeViewGroup noticeGroup;
    final Recorders recorders;

    NoticeUploadListener(NoticeViewGroup noticeGroup, Recorders recorders) {
        this.noticeGroup = noticeGroup;
        this.recorders = recorders;
    }

    @Override
    public void onClick(View view) {
        UploadFHRService.startUpload(noticeGroup.getContext(), recorders);
    }
}
