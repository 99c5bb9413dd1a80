/*
 * On a tap on one image in an advisory question header, opens the large-picture viewer with that
 * image's index.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Intent;
import android.view.View;

import com.daltalix.fhrinstruments.angle.activity.ShowLargePictureActivity_;
import com.daltalix.fhrinstruments.bean.response.UserProblemInfo;

class QuestionImageClickListener implements View.OnClickListener {
    final UserProblemInfo info;
    final AdvisoryListHeader header;
    final int position;

    QuestionImageClickListener(AdvisoryListHeader advisoryListHeader, int i, UserProblemInfo userProblemInfo) {
        this.header = advisoryListHeader;
        this.position = i;
        this.info = userProblemInfo;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intent intent = new Intent(this.header.getContext(), ShowLargePictureActivity_.class);
        intent.putExtra("position", this.position);
        // Sends the stored index as position together with the whole file_url value, whereas the
        // doctor and user picture listeners wrap a single path in a one-element array.
        intent.putExtra("imgPath", this.info.questionInfo.file_url);
        this.header.getContext().startActivity(intent);
    }
}
