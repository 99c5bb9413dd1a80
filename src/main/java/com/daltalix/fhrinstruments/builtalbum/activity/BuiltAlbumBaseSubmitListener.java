/*
 * A click handler that forwards to submitForm on the generated BuiltAlbumBaseInformationActivity_,
 * so the button runs the activity's own submission.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.view.View;

class BuiltAlbumBaseSubmitListener implements View.OnClickListener {
    final BuiltAlbumBaseInformationActivity_ activity;

    BuiltAlbumBaseSubmitListener(BuiltAlbumBaseInformationActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitForm();
    }
}
