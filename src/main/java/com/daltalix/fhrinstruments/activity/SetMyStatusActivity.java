/*
 * Status picker that opens AddDataActivity_ with the chosen status and then closes. The default
 * button maps to 0 and the unnormal button to 1. The incoming loginSetData flag is passed through,
 * and its inverse goes out as the liuliukan extra.
 */
package com.daltalix.fhrinstruments.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class SetMyStatusActivity extends Activity {

    @ViewById
    ImageView optionOneImage, optionTwoImage;

    @Click
    void onStatusClick(View v) {
        // Status stays -1 for any other view routed to this handler.
        int status = -1;
        switch (v.getId()) {
            case R.id.default_status_btn:
                status = 0;
                break;
            case R.id.unnormal_status_btn:
                status = 1;
                break;
        }
        Intent intent = new Intent(this, AddDataActivity_.class);
        intent.putExtra("status", status);

        boolean isSetData = getIntent().getBooleanExtra(
                "loginSetData", false);

        intent.putExtra("loginSetData", isSetData);
        // The liuliukan extra is always the opposite of loginSetData, so a missing loginSetData
        // extra sends false and true.
        intent.putExtra("liuliukan", !isSetData);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        //disable back key
    }
}
