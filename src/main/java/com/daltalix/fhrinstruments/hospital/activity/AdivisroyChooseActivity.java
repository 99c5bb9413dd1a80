/*
 * Opens one of two activities, depending on which of its two click handlers fires.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.app.Activity;
import android.content.Intent;

import com.daltalix.fhrinstruments.angle.activity.AdvisoryActivity_;
import com.daltalix.fhrinstruments.angle.activity.SpringActivity_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity
public class AdivisroyChooseActivity extends Activity{

    @Click
    void onSpringClick() {
        // The underscore subclass is the class that gets started, not the plain activity class.
        startActivity(new Intent(this, SpringActivity_.class));
    }

    @Click
    void onAdvisoryClick() {
        startActivity(new Intent(this, AdvisoryActivity_.class));
    }
}
